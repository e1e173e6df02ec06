/*
 * XML model for KON documents that supplies the shared symbol table, tag icons, templates, a KON
 * grammar manager and a cached lexer provider for script regions. Elements named action, and
 * on-prefixed names found in the symbol table, count as script, the same rule the partition
 * scanner applies. The lexer provider is reused while the requested offset stays within its range
 * and dropped before any buffer change, so it is never reused across an edit.
 */
package com.rallemex.ywt.model;

import com.rallemex.buffer.BufferChangedEvent;
import com.rallemex.js.model.ILexerContext;
import com.rallemex.js.model.ILexerProvider;
import com.rallemex.mime.text.IScriptDetector;
import com.rallemex.xml.PositionInfo;
import com.rallemex.xml.XMLElement;
import com.rallemex.xml.XMLModel;
import com.rallemex.xml.grammars.GrammarManager;
import com.rallemex.ywt.internal.YWTImages;
import com.rallemex.ywt.internal.YWTPlugin;

import org.apache.xerces.util.SymbolTable;
import org.eclipse.jface.text.templates.ContextTypeRegistry;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.jface.text.templates.persistence.TemplateStore;
import org.eclipse.swt.graphics.Image;

public class KONModel extends XMLModel implements ILexerContext, IScriptDetector {

	/**
	 * Static and shared by every model and by KONPartitionScanner; the static block fills it from
	 * YWTHelper when the class loads.
	 */
	public static SymbolTable gSymbolTable = new SymbolTable();
	static {
		YWTHelper.initSymbolTable(gSymbolTable);
	}

	private YWTLexerProvider fProvider;

	@Override
	public SymbolTable getSymbolTable() {
		return gSymbolTable;
	}

	/**
	 * Icons are found by local name, so a namespace prefix does not matter; non-elements and
	 * elements without a local name get null.
	 */
	public Image getImage(Object value) {
		if(value instanceof XMLElement) {
			String name = ((XMLElement)value).getLocalName();
			if(name != null) {
				return YWTImages.get(name);
			}
		}
		return null;
	}

	public ILexerProvider getLexerProvider(int offset) {
		// The range check is inclusive at both ends: with start 10 and end 20, offsets 10 to 20
		// reuse the provider and 21 builds a new one at that offset.
		if(fProvider == null || offset < fProvider.getStart() || offset > fProvider.getEnd()) {
			fProvider = new YWTLexerProvider(this, offset);
		}
		return fProvider;
	}

	public TemplateContextType getContextType(PositionInfo position) {
		ContextTypeRegistry registry = YWTPlugin.getDefault().getTemplateContextRegistry();
		// The position is ignored; every position maps to the single ywt context type.
		return registry.getContextType("ywt");
	}

	public Template[] getTemplates(String contextTypeId) {
		TemplateStore templateStore = YWTPlugin.getDefault().getTemplateStore();
		// Returns every stored template whatever context type id is asked for.
		return templateStore.getTemplates();
	}

	@Override
	public boolean isScript(XMLElement element) {
		String name = element.getLocalName();
		// "action" elements and "on..." elements named in the shared symbol table hold script,
		// matching KONPartitionScanner.
		return "action".equals(name)
				|| (name != null && name.startsWith("on") && gSymbolTable.containsSymbol(name));
	}

	@Override
	protected void onBufferAboutToBeChanged(BufferChangedEvent event) {
		// Drops the cached provider before the edit so its old offsets are not served afterwards.
		fProvider = null;
		super.onBufferAboutToBeChanged(event);
	}

	@Override
	protected GrammarManager createGrammarManager() {
		return new KONGrammarManager(this);
	}


}
