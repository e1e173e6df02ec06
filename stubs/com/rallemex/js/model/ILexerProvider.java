// Stand-in for the IDE's lexer provider: what script code assist asks at an offset.
package com.rallemex.js.model;

import com.rallemex.as.internal.compiler.parser.BufferedScanner;

public interface ILexerProvider {

	Context getContext();

	JSObject getGlobalForEdit();

	String[] getIncludes();

	BufferedScanner[] getScripts();

	JSObject getThisScope(JSObject parentScope);
}
