// Stand-in for the IDE's grammar document: only what com.rallemex.ywt calls.
package com.rallemex.xml.grammars;

public interface CMDocument extends CMNode {

	/**
	 * The global element declarations.
	 */
	CMNamedNodeMap getElements();

	void setProperty(Object key, Object value);
}
