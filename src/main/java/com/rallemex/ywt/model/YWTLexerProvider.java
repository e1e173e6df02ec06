/*
 * Supplies script-aware lexing context for one XML model at a given offset. prepare scans the
 * root's 'action' children once. It collects 'file' attribute values as includes, and turns the
 * bodies of inline actions triggered by 'onLoad' into scanners placed at their buffer offsets;
 * getIncludes and getScripts both run it lazily. getGlobalForEdit builds a scope over the shared
 * library global and walks the document, binding each element's name to a new instance of the
 * class the library maps that element to. isScript decides whether the current position lies in
 * script code.
 */
package com.rallemex.ywt.model;

import com.rallemex.as.internal.compiler.parser.BufferedScanner;
import com.rallemex.buffer.IBuffer;
import com.rallemex.js.model.Context;
import com.rallemex.js.model.ISlot;
import com.rallemex.js.model.JSFunction;
import com.rallemex.js.model.JSObject;
import com.rallemex.js.model.ObjectImpl;
import com.rallemex.js.model.ObjectWrapper;
import com.rallemex.mime.text.LexerProvider;
import com.rallemex.util.StringUtils;
import com.rallemex.xml.INodeRegion;
import com.rallemex.xml.PositionInfo;
import com.rallemex.xml.XMLAttr;
import com.rallemex.xml.XMLCDATA;
import com.rallemex.xml.XMLDocument;
import com.rallemex.xml.XMLElement;
import com.rallemex.xml.XMLModel;
import com.rallemex.xml.XMLNode;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.swt.graphics.Point;
import org.w3c.dom.Node;

public class YWTLexerProvider extends LexerProvider {

	/**
	 * Null until prepare runs, and doubles as its run-once flag.
	 */
	private String[] fIncludes;
	/**
	 * Assigned only when at least one onLoad action yields code; otherwise it stays null and
	 * getScripts returns null.
	 */
	private BufferedScanner[] fScripts;
	
	public YWTLexerProvider(XMLModel xmlModel, int offset) {
		super(xmlModel, offset);
	}
	
	public Context getContext() {
		return YWTLibrary.getInstance();
	}
	
	/**
	 * Each call builds a new scope object; while the library is uninitialized it returns an empty
	 * object and skips the document walk.
	 */
	public JSObject getGlobalForEdit() {
		YWTLibrary library = YWTLibrary.getInstance();
		JSObject global;

		boolean isInitialized = library.isInitialized();

		if (isInitialized)
			global = new ObjectWrapper(library.getGlobal());
		else
			global = new ObjectImpl();

		if (isInitialized) {
			// visit document here
			XMLDocument document = fModel.getXMLDocument();
			if (null != document)
				visit(document.getDocumentElement(), global);
		}

		return global;
	}
	
	public String[] getIncludes() {
		prepare();
		return fIncludes;
	}

	public BufferedScanner[] getScripts() {
		prepare();
		return fScripts;
	}

	public JSObject getThisScope(JSObject parentScope) {
		return parentScope;
	}

	/**
	 * Node types follow DOM numbering. Script means an "on..." attribute, or text inside an action
	 * element or an "on..." element.
	 */
	protected boolean isScript() {
		PositionInfo pi = getPosition();
		switch (pi.nodeType) {
		case Node.ATTRIBUTE_NODE:
			return isEvent(pi.node.getLocalName());
		case Node.TEXT_NODE:
		case Node.CDATA_SECTION_NODE: {
			XMLNode node = pi.node;
			// When the position node is not itself an element, its parent is used, so the
			// enclosing element decides.
			if (node.getNodeType() != Node.ELEMENT_NODE)
				node = node.getParent();
			if (null != node && node.getNodeType() == Node.ELEMENT_NODE) {
				String tagName = node.getLocalName();
				if ("action".equals(tagName))
					return true;
				return isEvent(tagName);
			}
			break;
		}
		default:
			return false;
		}
		// Reached only when no enclosing element was found; falls back to the position node's own
		// name.
		return isEvent(pi.node.getLocalName());
	}
	
	protected boolean isEvent(String s) {
		// Requires at least one character after the 'on' prefix: 'onLoad' passes, while 'on' and
		// 'order' do not.
		return s != null && s.length() > 2 && s.charAt(0) == 'o' && s.charAt(1) == 'n';
	}
	
	protected void prepare() {
		// fIncludes is set to the empty array before scanning, so later calls return at once even
		// when no include is found.
		if (null != fIncludes)
			return;

		fIncludes = StringUtils.EMPTY_STRINGS;

		XMLDocument document = fModel.getXMLDocument();
		XMLElement root = null == document ? null : document
				.getDocumentElement();
		if (null != root) {
			int C = root.getChildrenCount();
			if (C > 0) {
				List sources = new ArrayList(2);
				List scripts = new ArrayList(2);
				XMLAttr attr;
				XMLNode node, children[] = root.getChildren();
				// Only direct children of the root are examined; nested action elements are never
				// seen.
				for (int i = 0; i < C; i++) {
					node = children[i];
					if (Node.ELEMENT_NODE != node.getNodeType()
							|| !"action".equals(node.getLocalName()))
						continue;
					XMLElement action = (XMLElement) node;
					attr = action.getAttr("file");
					if (null == attr) { // no 'file' attribute?
						if (!action.isEmptyTag() && action.hasStartTag()) {
							int offset = -1, length = 0;
							INodeRegion region = action.getStartTagRegion();
							// Body bounds are taken only for actions that start before fOffset;
							// for later ones offset stays -1 unless a single CDATA child supplies
							// it below.
							if (region.getStart() < fOffset) {
								offset = region.getEnd();
								region = action.getEndTagRegion();
								// skip the action that is unclosed or holds the current offset
								if (null == region || region.getEnd() >= fOffset)
									continue;
								length = region.getStart() - offset;
							}
							attr = action.getAttr("trigger");
							if (null != attr
									&& "onLoad".equals(attr.getValue())) {
								// A single CDATA child replaces those bounds with its content.
								// With a CDATA region from 100 to 130 that is closed, the script
								// starts at 109 and has length 130 - 109 - 3 = 18. A single text
								// child keeps the body bounds; any other single child leaves
								// offset at -1, so nothing is added.
								if (action.getChildrenCount() == 1
										&& Node.TEXT_NODE != action.getChildren()[0].getNodeType()) {
									offset = -1;
									node = action.getChildren()[0];
									if (Node.CDATA_SECTION_NODE == node.getNodeType()) {
										region = node.getRegion();
										offset = region.getStart() + 9; // 9 == "<![CDATA[".length()
										length = region.getEnd() - offset;
										if (((XMLCDATA) node).isClosed()) {
											length -= 3; // 3 == "]]>".length()
										}
									}
								}
								if (offset > 0 && length > 0) {
									String source = null;
									if (length > 0) {
										IBuffer buffer = fModel.getBuffer();
										if (null != buffer)
											source = buffer.get(offset, length);
									}
									if (null != source) {
										// The scanner gets the body's start offset in the buffer
										// along with the extracted text, and is prepared before
										// being stored.
										BufferedScanner scanner = new BufferedScanner(
												Context.JS_1_6);
										scanner.setSourceOffset(offset);
										scanner.setSource(source.toCharArray());
										scanner.prepare();
										scripts.add(scanner);
									}
								}
							}
						}
					} else {
						// An action with a 'file' attribute counts only as an include, whatever
						// its trigger or body.
						String value = attr.getValue();
						if (null != value)
							sources.add(value);
					}
				}
				if (sources.size() > 0) {
					fIncludes = new String[sources.size()];
					sources.toArray(fIncludes);
				}
				if (scripts.size() > 0) {
					fScripts = new BufferedScanner[scripts.size()];
					scripts.toArray(fScripts);
				}
			}
		}
	}

	/**
	 * Depth-first walk: a 'name' attribute wins over a 'name' child element, and 'name' children
	 * are never descended into.
	 */
	protected void visit(XMLElement root, JSObject scope) {
		if (null == root)
			return;
		boolean gotName = false;
		XMLAttr attr = root.getAttr("name");
		if (null != attr) {
			gotName = true;
			define(root, attr, scope);
		}
		int C = root.getChildrenCount();
		if (C > 0) {
			XMLNode node, children[] = root.getChildren();
			for (int i = 0; i < C; i++) {
				node = children[i];
				if (Node.ELEMENT_NODE == node.getNodeType()) {
					if ("name".equals(node.getLocalName())) {
						if (!gotName)
							define(root, node, scope);
					} else
						visit((XMLElement) node, scope);
				}
			}
		}
	}

	protected void define(XMLElement e, XMLNode node, JSObject scope) {
		int offset = -1, length = 0;
		if (node.getNodeType() == Node.ATTRIBUTE_NODE) { // <some ... name="FOO" />
			if (e.hasStartTag()) {
				INodeRegion region = ((XMLAttr) node).getValueRegion();
				if (null != region) {
					offset = e.getStartTagRegion().getStart()
							+ region.getStart();
					// The value region is relative to the start tag, hence the added tag start;
					// subtracting one makes offset + length point at the value's last character.
					length = region.getLength() - 1;
				}
			}
		} else { // <some ...>FOO</some>
			XMLElement elem = (XMLElement) node;
			if (!elem.isEmptyTag()) {
				INodeRegion region = elem.getStartTagRegion();
				if (null != region) {
					offset = region.getEnd();
					region = elem.getEndTagRegion();
					if (null != region) {
						length = region.getStart() - offset;
					}
				}
			}
		}
		if (offset > 0 && length > 0) {
			IBuffer buffer = fModel.getBuffer();
			// Example: for the quoted value "FOO" at 100, offset is 100 and length 4; both ends
			// hold a quote, so length becomes 3 and offset 101, giving FOO.
			if (Node.ATTRIBUTE_NODE == node.getNodeType()) { // <some ... name=THIS />
				// drop the closing quote if it matches the opening one
				if (buffer.get(offset) == buffer.get(offset + length))
					length = length - 1;
				// skip the opening quote
				offset = offset + 1;
				if (length <= 0)
					return;
			}
			String ID = buffer.get(offset, length);
			// The first element to claim a name keeps it; later duplicates are ignored.
			if (scope.hasProperty(ID))
				return; // already defined

			// check if we know this type
			YWTLibrary library = YWTLibrary.getInstance();
			// The element's class name must resolve in the scope to a constructor function;
			// otherwise no instance is created and the name stays unbound.
			String tagName = library.mapClass(e.getLocalName());
			JSObject property;
			if (null != tagName
					&& (property = scope.getProperty(tagName)) instanceof JSFunction) {
				JSObject object = ((JSFunction) property).construct(library,
						scope, null);
				if (null != object) {
					scope.setProperty(ID, object);
					ISlot slot = scope.getSlot(ID);
					if (null != slot) {
						IPath path = fModel.getPath();
						if (null != path)
							slot.setData(ISlot.P_SOURCE, path
									.toPortableString());
						// The end is inclusive: FOO at 101 with length 3 gives the range (101,
						// 103).
						slot.setData(ISlot.P_RANGE, new Point(offset, offset
								+ length - 1));
					}
				}
			}
		}
	}
}
