/*
 * Checks the KON grammar that models load: the content model of about-box, that the grammar for
 * the KON namespace is one object shared by separately opened models and absent for other
 * namespaces, that requesting it fills the model's symbol table, and the helper's tag and
 * attribute lookups in both directions.
 */
package com.rallemex.ywt;

import static org.junit.Assert.*;

import com.rallemex.xml.XMLElement;
import com.rallemex.xml.XMLModel;
import com.rallemex.xml.grammars.CMElement;
import com.rallemex.xml.grammars.CMNode;
import com.rallemex.xml.grammars.GrammarManager;
import com.rallemex.ywt.model.YWTHelper;

import org.eclipse.jface.text.Document;
import org.junit.Test;

public class KONModelIT {

	private static final String NS_KON = "http://www.rallemex.com/kon";

	@Test
	public void aboutBoxAcceptsImageOnce() throws Exception {
		XMLModel model = TestPlatform.open("<widget><about-box/></widget>").getModel();
		GrammarManager grammars = model.getGrammarManager();
		CMElement aboutBox = grammars.getCMElement((XMLElement) model.getXMLDocument().getDocumentElement().getChildren()[0]);
		CMNode image = aboutBox.getElements().getNamedItem("image");
		assertEquals("image", image.getNodeName());
		assertSame(aboutBox.getElements().getNamedItem("about-image").getNamespace(), image.getNamespace());
		// about-box carries USING_TAG_AS_ATTRIBUTE set to TRUE and still has real attributes such
		// as onMouseUp.
		assertEquals(Boolean.TRUE, aboutBox.getProperty(CMNode.USING_TAG_AS_ATTRIBUTE));
		assertNotNull(aboutBox.getAttributes().getNamedItem("onMouseUp"));

		GrammarManager other = TestPlatform.open("<widget/>").getModel().getGrammarManager();
		// A second model gets the very same grammar and even the same image node, so the grammar
		// is held once across models rather than built for each one.
		assertSame(grammars.getCMDocument(NS_KON), other.getCMDocument(NS_KON));
		assertSame(image, ((CMElement) other.getCMDocument(NS_KON).getElements().getNamedItem("about-box"))
				.getElements().getNamedItem("image"));
		assertNull(other.getCMDocument("http://www.rallemex.com/other"));
	}

	@Test
	public void grammarSeedsTheSymbolTable() throws Exception {
		TestPlatform.boot();
		XMLModel model = new XMLModel();
		model.setDocument(new Document("<widget/>"), null);
		// The symbol table lacks onTimerFired until the grammar is first requested, so the request
		// below is what adds it; the check would fail if it came after that request.
		assertFalse(model.getSymbolTable().containsSymbol("onTimerFired"));
		GrammarManager grammars = model.getGrammarManager();
		assertNotNull(grammars.getCMDocument(grammars.getNamespace(model.getXMLDocument().getDocumentElement())));
		assertTrue(model.getSymbolTable().containsSymbol("onTimerFired"));
	}

	@Test
	public void helperMapsNamesAndIds() {
		assertEquals(24, YWTHelper.getTagId("window"));
		assertEquals("about-box", YWTHelper.getTagName(1));
		// A name without a tag id gives Integer.MIN_VALUE, and the id given for null maps back to
		// no tag name.
		assertEquals(Integer.MIN_VALUE, YWTHelper.getTagId("name"));
		assertNull(YWTHelper.getTagName(YWTHelper.getTagId(null)));
		assertEquals("zOrder", YWTHelper.getAttrName(YWTHelper.getAttrId("zOrder")));
		// getAttrID with a tag name gives null, and attribute id 0 has no name.
		assertNull(YWTHelper.getAttrID("about-box"));
		assertNull(YWTHelper.getAttrName(0));
	}
}
