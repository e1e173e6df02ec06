// Stand-in for the IDE's XML element. Text content is not a child node; CDATA sections are.
package com.rallemex.xml;

import java.util.ArrayList;
import java.util.List;

public class XMLElement extends XMLNode {

	final List<XMLNode> fChildren = new ArrayList<>();
	final List<XMLAttr> fAttrs = new ArrayList<>();
	Region fStartTag, fEndTag;
	boolean fEmpty;

	public int getNodeType() {
		return 1;
	}

	public int getChildrenCount() {
		return fChildren.size();
	}

	public XMLNode[] getChildren() {
		return fChildren.toArray(new XMLNode[0]);
	}

	public XMLAttr getAttr(String name) {
		for (XMLAttr attr : fAttrs)
			if (attr.fName.equals(name))
				return attr;
		return null;
	}

	/**
	 * True for a tag closed by itself: &lt;name/&gt;.
	 */
	public boolean isEmptyTag() {
		return fEmpty;
	}

	public boolean hasStartTag() {
		return fStartTag != null;
	}

	public INodeRegion getStartTagRegion() {
		return fStartTag;
	}

	/**
	 * Null when the element is not closed by an end tag.
	 */
	public INodeRegion getEndTagRegion() {
		return fEndTag;
	}
}
