// Stand-in for the IDE's content-model node: only what com.rallemex.ywt calls or overrides.
package com.rallemex.xml.grammars;

public interface CMNode {

	/**
	 * Document property: child elements named like attributes stand for those attributes.
	 */
	String USING_TAG_AS_ATTRIBUTE = "usingTagAsAttribute";

	String getNodeName();

	/**
	 * 1 element, 2 attribute, 9 document.
	 */
	int getNodeType();

	String getNamespace();

	Object getProperty(Object key);
}
