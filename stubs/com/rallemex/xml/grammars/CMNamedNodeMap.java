// Stand-in for the IDE's map of content-model nodes by name.
package com.rallemex.xml.grammars;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CMNamedNodeMap implements Iterable<CMNode> {

	private final Map<String, CMNode> fNodes = new LinkedHashMap<>();

	public CMNode getNamedItem(String name) {
		return fNodes.get(name);
	}

	public void put(CMNode node) {
		fNodes.put(node.getNodeName(), node);
	}

	public Iterator<CMNode> iterator() {
		return fNodes.values().iterator();
	}
}
