// Stand-in for the IDE's XML attribute: only what com.rallemex.ywt calls.
package com.rallemex.xml;

public class XMLAttr extends XMLNode {

	String fValue;
	Region fValueRegion;

	public int getNodeType() {
		return 2;
	}

	public String getValue() {
		return fValue;
	}

	/**
	 * The value with its quotes, relative to the start of the element's start tag.
	 */
	public INodeRegion getValueRegion() {
		return fValueRegion;
	}
}
