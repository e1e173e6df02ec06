// Stand-in for the IDE's CDATA section node.
package com.rallemex.xml;

public class XMLCDATA extends XMLNode {

	boolean fClosed;

	public int getNodeType() {
		return 4;
	}

	/**
	 * False when the section runs to the end of the text without "]]>".
	 */
	public boolean isClosed() {
		return fClosed;
	}
}
