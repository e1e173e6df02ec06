class DOMNode {
	var nodeName: String;
	var nodeValue: String;
	var parentNode: DOMNode;
	var firstChild: DOMNode;
	var childNodes: DOMNode[];
	function appendChild(child: DOMNode): DOMNode;
}
class DOMElement extends DOMNode {
	function getAttribute(name: String): String;
	function setAttribute(name: String, value: String);
	function getElementsByTagName(name: String): DOMNode[];
}
class DOMDocument extends DOMNode {
	var documentElement: DOMElement;
	function createElement(name: String): DOMElement;
}
plain class XMLDOM {
	static function parse(text: String): DOMDocument;
}
