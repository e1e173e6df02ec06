// Stand-in for the IDE's node region: a range of the document, end exclusive.
package com.rallemex.xml;

public interface INodeRegion {

	int getStart();

	int getEnd();

	int getLength();
}
