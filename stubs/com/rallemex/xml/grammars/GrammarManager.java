// Stand-in for the IDE's grammar manager: loads the XML Schema registered at com.rallemex.xml.grammars
// for a namespace with Xerces, and shows it through the CM types.
package com.rallemex.xml.grammars;

import com.rallemex.xml.XMLAttr;
import com.rallemex.xml.XMLElement;
import com.rallemex.xml.XMLModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.xerces.dom.DOMInputImpl;
import org.apache.xerces.impl.xs.XMLSchemaLoader;
import org.apache.xerces.xs.XSAttributeUse;
import org.apache.xerces.xs.XSComplexTypeDefinition;
import org.apache.xerces.xs.XSConstants;
import org.apache.xerces.xs.XSElementDeclaration;
import org.apache.xerces.xs.XSModel;
import org.apache.xerces.xs.XSModelGroup;
import org.apache.xerces.xs.XSObject;
import org.apache.xerces.xs.XSParticle;
import org.apache.xerces.xs.XSTypeDefinition;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;

public class GrammarManager {

	protected final XMLModel fModel;
	private final Map<String, CMDocument> fDocuments = new HashMap<>();

	public GrammarManager(XMLModel model) {
		fModel = model;
	}

	/**
	 * Null when no grammar is registered for the namespace or it cannot be read. The symbol
	 * provider registered beside the grammar seeds the model's symbol table first.
	 */
	public CMDocument getCMDocument(String namespace) {
		if (!fDocuments.containsKey(namespace)) {
			CMDocument document = null;
			IConfigurationElement grammar = findGrammar("namespace", namespace);
			if (grammar != null) {
				try (InputStream input = FileLocator.find(Platform.getBundle(grammar.getContributor().getName()),
						new Path(grammar.getAttribute("location")), null).openStream()) {
					if (grammar.getAttribute("symbolProvider") != null)
						((ISymbolProvider) grammar.createExecutableExtension("symbolProvider"))
								.initialize(fModel.getSymbolTable());
					XSModel model = new XMLSchemaLoader().load(new DOMInputImpl(null, null, null, input, null));
					if (model != null)
						document = new Document(model, namespace);
				} catch (IOException | CoreException e) {
					Platform.getLog(GrammarManager.class).error("Cannot load the grammar of " + namespace, e);
				}
			}
			fDocuments.put(namespace, document);
		}
		return fDocuments.get(namespace);
	}

	/**
	 * The element's xmlns, else the namespace registered for the name of the document's root.
	 */
	public String getNamespace(XMLElement element) {
		XMLAttr xmlns = element.getAttr("xmlns");
		if (xmlns != null)
			return xmlns.getValue();
		if (element.getParent() instanceof XMLElement)
			return getNamespace((XMLElement) element.getParent());
		IConfigurationElement grammar = findGrammar("rootElement", element.getLocalName());
		return grammar == null ? null : grammar.getAttribute("namespace");
	}

	/**
	 * The declaration of an element, looked up by name from the root down; null where the grammar
	 * has none.
	 */
	public CMElement getCMElement(XMLElement element) {
		CMNamedNodeMap elements;
		if (element.getParent() instanceof XMLElement) {
			CMElement parent = getCMElement((XMLElement) element.getParent());
			elements = parent == null ? null : parent.getElements();
		} else {
			CMDocument document = getCMDocument(getNamespace(element));
			elements = document == null ? null : document.getElements();
		}
		CMNode node = elements == null ? null : elements.getNamedItem(element.getLocalName());
		return node instanceof CMElement ? (CMElement) node : null;
	}

	private static IConfigurationElement findGrammar(String attribute, String value) {
		for (IConfigurationElement grammar : Platform.getExtensionRegistry()
				.getConfigurationElementsFor("com.rallemex.xml.grammars"))
			if (value != null && value.equals(grammar.getAttribute(attribute)))
				return grammar;
		return null;
	}

	private static class Document implements CMDocument {
		final Map<Object, Object> fProperties = new HashMap<>();
		final CMNamedNodeMap fElements = new CMNamedNodeMap();
		final String fNamespace;

		Document(XSModel model, String namespace) {
			fNamespace = namespace;
			for (Object declaration : model.getComponents(XSConstants.ELEMENT_DECLARATION).values())
				fElements.put(new Element(this, (XSElementDeclaration) declaration, 1, 1));
		}

		public String getNodeName() {
			return fNamespace;
		}

		public int getNodeType() {
			return 9;
		}

		public String getNamespace() {
			return fNamespace;
		}

		public Object getProperty(Object key) {
			return fProperties.get(key);
		}

		public CMNamedNodeMap getElements() {
			return fElements;
		}

		public void setProperty(Object key, Object value) {
			fProperties.put(key, value);
		}
	}

	private static class Element implements CMElement {
		final Document fDocument;
		final XSElementDeclaration fDeclaration;
		final int fMin, fMax;
		CMNamedNodeMap fElements, fAttributes;

		Element(Document document, XSElementDeclaration declaration, int min, int max) {
			fDocument = document;
			fDeclaration = declaration;
			fMin = min;
			fMax = max;
		}

		public String getNodeName() {
			return fDeclaration.getName();
		}

		public int getNodeType() {
			return 1;
		}

		public String getNamespace() {
			return fDeclaration.getNamespace();
		}

		/**
		 * Properties are the document's.
		 */
		public Object getProperty(Object key) {
			return fDocument.getProperty(key);
		}

		public CMDocument getDocument() {
			return fDocument;
		}

		public int getMinOccur() {
			return fMin;
		}

		public int getMaxOccur() {
			return fMax;
		}

		private XSComplexTypeDefinition complexType() {
			XSTypeDefinition type = fDeclaration.getTypeDefinition();
			return type.getTypeCategory() == XSTypeDefinition.COMPLEX_TYPE ? (XSComplexTypeDefinition) type : null;
		}

		public int getContentType() {
			XSComplexTypeDefinition type = complexType();
			return type == null ? 1 : type.getContentType();
		}

		public CMContent getContent() {
			XSComplexTypeDefinition type = complexType();
			XSParticle particle = type == null ? null : type.getParticle();
			return particle == null ? null : new CMContent() {
				public int getMinOccur() {
					return particle.getMinOccurs();
				}

				public int getMaxOccur() {
					return particle.getMaxOccursUnbounded() ? -1 : particle.getMaxOccurs();
				}
			};
		}

		/**
		 * A reference to a global declaration shares the global one's children.
		 */
		public CMNamedNodeMap getElements() {
			CMNode global = fDocument.fElements.getNamedItem(getNodeName());
			if (global != this && global instanceof Element && ((Element) global).fDeclaration == fDeclaration)
				return ((Element) global).getElements();
			if (fElements == null) {
				fElements = new CMNamedNodeMap();
				XSComplexTypeDefinition type = complexType();
				if (type != null && type.getParticle() != null)
					collect(type.getParticle());
			}
			return fElements;
		}

		private void collect(XSParticle particle) {
			XSObject term = particle.getTerm();
			if (term instanceof XSElementDeclaration)
				fElements.put(new Element(fDocument, (XSElementDeclaration) term, particle.getMinOccurs(),
						particle.getMaxOccursUnbounded() ? -1 : particle.getMaxOccurs()));
			else if (term instanceof XSModelGroup)
				for (Object child : ((XSModelGroup) term).getParticles())
					collect((XSParticle) child);
		}

		public CMNamedNodeMap getAttributes() {
			if (fAttributes == null) {
				fAttributes = new CMNamedNodeMap();
				XSComplexTypeDefinition type = complexType();
				if (type != null)
					for (Object use : type.getAttributeUses()) {
						String name = ((XSAttributeUse) use).getAttrDeclaration().getName();
						fAttributes.put(new CMNode() {
							public String getNodeName() {
								return name;
							}

							public int getNodeType() {
								return 2;
							}

							public String getNamespace() {
								return null;
							}

							public Object getProperty(Object key) {
								return null;
							}
						});
					}
			}
			return fAttributes;
		}
	}
}
