// Stand-in for the IDE's content model of an element: how often it may occur.
package com.rallemex.xml.grammars;

public interface CMContent {

	int getMinOccur();

	/**
	 * -1 for unbounded.
	 */
	int getMaxOccur();
}
