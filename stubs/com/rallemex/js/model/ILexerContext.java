// Stand-in for the IDE's lexer context: a model that gives script code assist its provider.
package com.rallemex.js.model;

public interface ILexerContext {

	ILexerProvider getLexerProvider(int offset);
}
