// Stand-in for the IDE's XML document node.
package com.rallemex.xml;

public class XMLDocument extends XMLNode {

	XMLElement fRoot;

	public int getNodeType() {
		return 9;
	}

	public XMLElement getDocumentElement() {
		return fRoot;
	}
}
