tag("frame") class Frame {
	var name: String;
	var hOffset: Number;
	var vOffset: Number;
	var width: Number;
	var height: Number;
	var opacity: Number;
	var visible: Boolean;
	function addSubview(view: Frame);
	function removeFromSuperview();
}
tag("window") class Window extends Frame {
	var title: String;
	function Window(name?: String);
	function getFrame(name: String): Frame|Image;
}
tag("image") class Image extends Frame {
	var src: String;
	function slide(direction: String, amount: Number, duration: Number = 250);
}
tag("text") class Text extends Frame {
	var data: String;
	var font: String;
	var color: String;
}
tag("textarea") class TextArea extends Text {
	var editable: Boolean;
}
tag("scrollbar") class ScrollBar extends Frame {
	var value: Number;
}
tag("timer") class Timer {
	var name: String;
	var interval: Number;
	var ticking: Boolean;
	function reset();
}
tag("hotkey") class HotKey {
	var name: String;
	var key: String;
}
tag("menuItem") class MenuItem {
	var title: String;
	var enabled: Boolean;
	var onSelect: String;
}
tag("preference") class Preference {
	var name: String;
	var value: String;
	var defaultValue: String;
}
class Widget {
	var name: String;
	var version: String;
	function getWindows(): Window[];
}
class System {
	var platform: String;
}
