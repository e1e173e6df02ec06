class Global {
	var widget: Widget;
	var system: System;
	function print(message: String);
	function log(message: String);
	function alert(message: String, button?: String): Number;
	function include(file: String);
	function beep();
	function sleep(ms: Number);
	function openURL(url: String): Boolean;
	function runCommand(command: String): String;
}
class Object {
	function toString(): String;
}
class String {
	static function fromCharCode(code: Number): String;
	var length: Number;
	function charAt(index: Number): String;
	function indexOf(search: String, start?: Number): Number;
	function substring(start: Number, end?: Number): String;
	function split(separator: String): String[];
}
class Number {
	function toFixed(digits?: Number): String;
}
class Boolean {
}
class Array {
	var length: Number;
	function push(item: Object): Number;
	function join(separator: String = ","): String;
}
class Function {
	function apply(target: Object, args?: Array);
}
class RegExp {
	var source: String;
	function test(text: String): Boolean;
}
plain class Math {
	static var PI: Number;
	static function random(): Number;
	static function floor(x: Number): Number;
}
