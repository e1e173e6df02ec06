// Stand-in for the IDE's element declaration: only what com.rallemex.ywt calls or overrides.
package com.rallemex.xml.grammars;

public interface CMElement extends CMNode, CMContent {

	CMDocument getDocument();

	CMNamedNodeMap getAttributes();

	CMContent getContent();

	/**
	 * 0 empty, 1 simple, 2 elements only, 3 mixed.
	 */
	int getContentType();

	/**
	 * The elements allowed as children.
	 */
	CMNamedNodeMap getElements();
}
