/*
 * Grammar manager for KON models that patches the grammar of the KON namespace once and caches it
 * in a static field shared by all instances. Other namespaces fall through to the superclass
 * unchanged.
 */
package com.rallemex.ywt.model;

import com.rallemex.xml.XMLModel;
import com.rallemex.xml.grammars.CMDocument;
import com.rallemex.xml.grammars.CMElement;
import com.rallemex.xml.grammars.CMNamedNodeMap;
import com.rallemex.xml.grammars.CMNode;
import com.rallemex.xml.grammars.GrammarManager;

public class KONGrammarManager extends GrammarManager {

	private static final String NS_KON = "http://www.rallemex.com/kon";
	
	private static CMDocument konDocument;
	
	public KONGrammarManager(XMLModel model) {
		super(model);
	}

	@Override
	public CMDocument getCMDocument(String namespace) {
		// On first request the grammar is fetched, and if its about-box element has an about-image
		// child but no image child, an image alias wrapping about-image is added to about-box's
		// children.
		if(NS_KON.equals(namespace)) {
			if(konDocument == null) {
				konDocument = super.getCMDocument(namespace);
				// A null grammar is not cached, so the next call tries the superclass again.
				if(konDocument != null) {
					CMNode aboutBox = konDocument.getElements().getNamedItem("about-box");
					if(aboutBox instanceof CMElement) {
						CMNamedNodeMap aboutElements = ((CMElement)aboutBox).getElements();
						if(aboutElements.getNamedItem("image") == null) {
							CMNode aboutImage = aboutElements.getNamedItem("about-image");
							if(aboutImage instanceof CMElement) {
								CMElement image = new CMImage((CMElement)aboutImage);
								aboutElements.put(image);
							}
						}
					}
					// Lets child tags be used as attributes; this is set even when the about-box
					// patch does not apply.
					konDocument.setProperty(CMNode.USING_TAG_AS_ATTRIBUTE, Boolean.TRUE);
				}
			}
			return konDocument;
		}
		return super.getCMDocument(namespace);
	}
	
}
