// Stand-in for the IDE's JavaScript completion: member names for the dotted expression before an offset.
package com.rallemex.mime.text;

import com.rallemex.buffer.IBuffer;
import com.rallemex.js.model.ILexerContext;
import com.rallemex.js.model.ILexerProvider;
import com.rallemex.js.model.JSFunction;
import com.rallemex.js.model.JSObject;
import com.rallemex.util.StringUtils;
import com.rallemex.xml.XMLModel;

import java.util.ArrayList;
import java.util.List;

public class ScriptCompletion {

	public static boolean isScript(XMLModel model, int offset) {
		return ((LexerProvider) ((ILexerContext) model).getLexerProvider(offset)).isScript();
	}

	/**
	 * For "a.b(..).c" before offset: a from the global for edit, b's result through invoke, then
	 * the names starting with c. None outside script.
	 */
	public static String[] complete(XMLModel model, int offset) {
		ILexerProvider provider = ((ILexerContext) model).getLexerProvider(offset);
		if (!((LexerProvider) provider).isScript())
			return StringUtils.EMPTY_STRINGS;
		IBuffer buffer = model.getBuffer();
		List<String> chain = new ArrayList<>();
		int i = offset;
		while (true) {
			int start = i;
			while (start > 0 && Character.isJavaIdentifierPart(buffer.get(start - 1)))
				start--;
			chain.add(0, buffer.get(start, i - start));
			if (start < 2 || buffer.get(start - 1) != '.')
				break;
			i = start - 1;
			if (buffer.get(i - 1) == ')') {
				chain.add(0, "()");
				for (int depth = 0; i > 0 && (buffer.get(--i) != '(' || --depth > 0);)
					if (buffer.get(i) == ')')
						depth++;
			}
		}
		JSObject object = provider.getGlobalForEdit();
		for (int k = 0; object != null && k < chain.size() - 1; k++) {
			String name = chain.get(k);
			if (name.equals("()"))
				continue;
			JSObject property = object.getProperty(name);
			object = k + 1 < chain.size() - 1 && chain.get(k + 1).equals("()")
					? property instanceof JSFunction ? ((JSFunction) property).invoke(provider.getContext(), object, null) : null
					: property;
		}
		List<String> names = new ArrayList<>();
		if (object != null)
			for (String name : object.getPropertyNames())
				if (name.startsWith(chain.get(chain.size() - 1)))
					names.add(name);
		return names.toArray(StringUtils.EMPTY_STRINGS);
	}
}
