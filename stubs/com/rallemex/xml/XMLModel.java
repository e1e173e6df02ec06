// Stand-in for the IDE's XML model: parses its document into XMLDocument nodes and reparses on each edit.
package com.rallemex.xml;

import com.rallemex.buffer.BufferChangedEvent;
import com.rallemex.buffer.IBuffer;
import com.rallemex.xml.XMLNode.Region;
import com.rallemex.xml.grammars.GrammarManager;

import org.apache.xerces.util.ShadowedSymbolTable;
import org.apache.xerces.util.SymbolTable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.swt.graphics.Image;

public class XMLModel implements IDocumentListener {

	private IBuffer fBuffer;
	private IPath fPath;
	private XMLDocument fDocument;
	private SymbolTable fSymbolTable;
	private GrammarManager fGrammarManager;

	/**
	 * Connects the model to the document of the file at path and parses it.
	 */
	public void setDocument(IDocument document, IPath path) {
		fPath = path;
		fBuffer = new IBuffer() {
			public String get(int offset, int length) {
				try {
					return document.get(offset, length);
				} catch (BadLocationException e) {
					throw new IndexOutOfBoundsException(e.getMessage());
				}
			}

			public char get(int offset) {
				try {
					return document.getChar(offset);
				} catch (BadLocationException e) {
					throw new IndexOutOfBoundsException(e.getMessage());
				}
			}

			public int getLength() {
				return document.getLength();
			}
		};
		document.addDocumentListener(this);
		parse();
	}

	public IBuffer getBuffer() {
		return fBuffer;
	}

	public IPath getPath() {
		return fPath;
	}

	public XMLDocument getXMLDocument() {
		return fDocument;
	}

	public SymbolTable getSymbolTable() {
		if (fSymbolTable == null)
			fSymbolTable = new SymbolTable();
		return fSymbolTable;
	}

	public GrammarManager getGrammarManager() {
		if (fGrammarManager == null)
			fGrammarManager = createGrammarManager();
		return fGrammarManager;
	}

	protected GrammarManager createGrammarManager() {
		return new GrammarManager(this);
	}

	/**
	 * The outline image of a node; none here.
	 */
	public Image getImage(Object value) {
		return null;
	}

	public TemplateContextType getContextType(PositionInfo position) {
		return null;
	}

	public Template[] getTemplates(String contextTypeId) {
		return new Template[0];
	}

	protected void onBufferAboutToBeChanged(BufferChangedEvent event) {
	}

	public void documentAboutToBeChanged(DocumentEvent event) {
		onBufferAboutToBeChanged(new BufferChangedEvent(event.getOffset(), event.getLength(), event.getText()));
	}

	public void documentChanged(DocumentEvent event) {
		parse();
	}

	public PositionInfo getPositionInfo(int offset) {
		PositionInfo info = new PositionInfo();
		XMLElement e = fDocument.fRoot;
		if (e == null || offset <= e.fStart || offset > e.fEnd)
			return info;
		descend: while (true) {
			Region tag = e.fStartTag;
			if (offset < tag.end) {
				for (XMLAttr attr : e.fAttrs)
					if (offset >= attr.fStart && offset <= attr.fEnd)
						return info.set(2, attr, attr.fStart, attr.fEnd);
				return info.set(1, e, tag.start, tag.end);
			}
			if (e.fEndTag != null && offset > e.fEndTag.start)
				return info.set(1, e, e.fEndTag.start, e.fEndTag.end);
			int start = tag.end, end = e.fEndTag != null ? e.fEndTag.start : e.fEnd;
			for (XMLNode child : e.fChildren) {
				// the content of an unclosed element runs to its end
				boolean open = child instanceof XMLElement && ((XMLElement) child).fEndTag == null
						&& !((XMLElement) child).fEmpty;
				if (offset > child.fStart && (offset < child.fEnd || open && offset == child.fEnd)) {
					if (child instanceof XMLElement) {
						e = (XMLElement) child;
						continue descend;
					}
					return info.set(child.getNodeType(), child, child.fStart, child.fEnd);
				}
				if (child.fEnd <= offset)
					start = child.fEnd;
				else {
					end = child.fStart;
					break;
				}
			}
			return info.set(3, e, start, end);
		}
	}

	/**
	 * Tolerant: an end tag closes the nearest open element of its name and every element opened
	 * inside it; a stray end tag is ignored; what is open at the end stays unclosed. Known names
	 * are the symbol table's; new ones stay in a table of this parse.
	 */
	protected void parse() {
		SymbolTable symbols = new ShadowedSymbolTable(getSymbolTable());
		String text = fBuffer.get(0, fBuffer.getLength());
		int n = text.length(), i = 0;
		XMLDocument document = new XMLDocument();
		document.fEnd = n;
		XMLElement open = null;
		while ((i = text.indexOf('<', i)) >= 0) {
			int lt = i;
			if (text.startsWith("<![CDATA[", lt)) {
				XMLCDATA cdata = new XMLCDATA();
				int close = text.indexOf("]]>", lt + 9);
				cdata.fClosed = close >= 0;
				cdata.fStart = lt;
				cdata.fEnd = i = close < 0 ? n : close + 3;
				add(open, cdata);
			} else if (text.startsWith("<!--", lt)) {
				i = endOf(text, "-->", lt);
			} else if (text.startsWith("<!", lt) || text.startsWith("<?", lt)) {
				i = endOf(text, ">", lt);
			} else if (text.startsWith("</", lt)) {
				int end = nameEnd(text, lt + 2);
				String name = symbols.addSymbol(text.substring(lt + 2, end));
				i = endOf(text, ">", end);
				for (XMLElement e = open; e != null; e = (XMLElement) e.fParent) {
					if (e.fName == name) {
						for (; open != e; open = (XMLElement) open.fParent)
							open.fEnd = lt;
						e.fEndTag = new Region(lt, i);
						e.fEnd = i;
						open = (XMLElement) e.fParent;
						break;
					}
				}
			} else {
				int k = nameEnd(text, lt + 1);
				i = lt + 1;
				if (k == i)
					continue;
				XMLElement element = new XMLElement();
				element.fName = symbols.addSymbol(text.substring(i, k));
				element.fStart = lt;
				while ((k = skipSpaces(text, k)) < n && "<>/".indexOf(text.charAt(k)) < 0) {
					int end = nameEnd(text, k);
					if (end == k) {
						k++;
						continue;
					}
					XMLAttr attr = new XMLAttr();
					attr.fParent = element;
					attr.fName = symbols.addSymbol(text.substring(k, end));
					attr.fStart = k;
					k = skipSpaces(text, end);
					if (k < n && text.charAt(k) == '=') {
						int start = skipSpaces(text, k + 1);
						k = start;
						char quote = start < n ? text.charAt(start) : 0;
						int from = quote == '"' || quote == '\'' ? start + 1 : start;
						int close = from > start ? text.indexOf(quote, from) : -1;
						int line = text.indexOf('\n', start);
						if (close >= 0 && (line < 0 || close < line)) {
							k = close + 1;
							attr.fValue = text.substring(from, close);
						} else {
							while (k < n && !XMLUtils.isSpace(text.charAt(k)) && text.charAt(k) != '>')
								k++;
							attr.fValue = text.substring(Math.min(from, k), k);
						}
						attr.fValueRegion = new Region(start - lt, k - lt);
					}
					attr.fEnd = k;
					element.fAttrs.add(attr);
				}
				element.fEmpty = text.startsWith("/>", k);
				i = element.fEmpty ? k + 2 : k < n && text.charAt(k) == '>' ? k + 1 : k;
				element.fStartTag = new Region(lt, i);
				element.fEnd = i;
				if (open != null)
					add(open, element);
				else if (document.fRoot == null)
					document.fRoot = element;
				if (!element.fEmpty)
					open = element;
			}
		}
		for (; open != null; open = (XMLElement) open.fParent)
			open.fEnd = n;
		fDocument = document;
	}

	private static void add(XMLElement parent, XMLNode child) {
		if (parent != null) {
			child.fParent = parent;
			parent.fChildren.add(child);
		}
	}

	private static int endOf(String text, String end, int from) {
		int i = text.indexOf(end, from);
		return i < 0 ? text.length() : i + end.length();
	}

	private static int nameEnd(String text, int i) {
		while (i < text.length() && XMLUtils.isValidNameChar(text.charAt(i)))
			i++;
		return i;
	}

	private static int skipSpaces(String text, int i) {
		while (i < text.length() && XMLUtils.isSpace(text.charAt(i)))
			i++;
		return i;
	}
}
