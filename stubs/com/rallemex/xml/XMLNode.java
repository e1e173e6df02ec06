// Stand-in for the IDE's XML node: only what com.rallemex.ywt and the stand-in call.
package com.rallemex.xml;

public abstract class XMLNode {

	XMLNode fParent;
	String fName;
	int fStart, fEnd;

	/**
	 * DOM numbering: 1 element, 2 attribute, 4 CDATA, 9 document.
	 */
	public abstract int getNodeType();

	public String getLocalName() {
		return fName == null ? null : fName.substring(fName.indexOf(':') + 1);
	}

	public XMLNode getParent() {
		return fParent;
	}

	public INodeRegion getRegion() {
		return new Region(fStart, fEnd);
	}

	static class Region implements INodeRegion {
		final int start, end;

		Region(int start, int end) {
			this.start = start;
			this.end = end;
		}

		public int getStart() {
			return start;
		}

		public int getEnd() {
			return end;
		}

		public int getLength() {
			return end - start;
		}
	}
}
