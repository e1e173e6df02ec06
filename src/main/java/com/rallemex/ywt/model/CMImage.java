/*
 * Wraps a content-model element so that it is reported under the name image, while every other
 * query (document, properties, attributes, content, occurrence limits, namespace, node type) is
 * answered by the wrapped element. KONGrammarManager uses it to offer the about-image element of
 * about-box under the name image as well.
 */
package com.rallemex.ywt.model;

import com.rallemex.xml.grammars.CMContent;
import com.rallemex.xml.grammars.CMDocument;
import com.rallemex.xml.grammars.CMElement;
import com.rallemex.xml.grammars.CMNamedNodeMap;

public class CMImage implements CMElement {
	
	private CMElement image;
	
	/**
	 * The wrapped element must not be null, since each delegating method dereferences it.
	 */
	public CMImage(CMElement image) {
		this.image = image;
		
	}

	@Override
	public CMDocument getDocument() {
		return image.getDocument();
	}

	@Override
	public Object getProperty(Object key) {
		return image.getProperty(key);
	}

	@Override
	public CMNamedNodeMap getAttributes() {
		return image.getAttributes();
	}

	@Override
	public CMContent getContent() {
		return image.getContent();
	}

	@Override
	public int getContentType() {
		return image.getContentType();
	}

	@Override
	public CMNamedNodeMap getElements() {
		return image.getElements();
	}

	@Override
	public int getMaxOccur() {
		return image.getMaxOccur();
	}

	@Override
	public int getMinOccur() {
		return image.getMinOccur();
	}

	@Override
	public String getNodeName() {
		// The one answer not taken from the wrapped element; this is what gives the alias its new
		// name.
		return "image";
	}

	@Override
	public String getNamespace() {
		return image.getNamespace();
	}

	@Override
	public int getNodeType() {
		return image.getNodeType();
	}
	
}
