// Stand-in for the IDE's position info: what lies at an offset, and the range where that stays so.
package com.rallemex.xml;

public class PositionInfo {

	/**
	 * 1 in a tag, 2 in an attribute, 3 in the text of node (an element), 4 in a CDATA node, 0 outside the root.
	 */
	public int nodeType;
	public XMLNode node;
	public int start, end;

	PositionInfo set(int nodeType, XMLNode node, int start, int end) {
		this.nodeType = nodeType;
		this.node = node;
		this.start = start;
		this.end = end;
		return this;
	}
}
