// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler.parser;

import java.util.Arrays;

public class Scanner {

	public static final int EOF = 0, IDENTIFIER = 1, STRING = 2, NUMBER = 3;

	protected char[] source = new char[0];
	protected int sourceOffset, startPosition, currentPosition;

	public void setSource(char[] source) {
		this.source = source == null ? new char[0] : source;
		startPosition = currentPosition = 0;
	}

	public int getNextToken() {
		char[] s = source;
		int n = s.length, p = currentPosition;
		for (;;) {
			while (p < n && Character.isWhitespace(s[p]))
				p++;
			if (p + 1 < n && s[p] == '/' && s[p + 1] == '/') {
				while (p < n && s[p] != '\n' && s[p] != '\r')
					p++;
			} else if (p + 1 < n && s[p] == '/' && s[p + 1] == '*') {
				p += 2;
				while (p < n && !(s[p] == '*' && p + 1 < n && s[p + 1] == '/'))
					p++;
				p = Math.min(p + 2, n);
			} else
				break;
		}
		startPosition = p;
		if (p == n) {
			currentPosition = p;
			return EOF;
		}
		char c = s[p++];
		int token = c;
		if (Character.isJavaIdentifierStart(c)) {
			while (p < n && Character.isJavaIdentifierPart(s[p]))
				p++;
			token = IDENTIFIER;
		} else if (c == '"' || c == '\'') {
			while (p < n && s[p] != c && s[p] != '\n')
				p += s[p] == '\\' ? 2 : 1;
			p = p < n && s[p] == c ? p + 1 : Math.min(p, n);
			token = STRING;
		} else if (Character.isDigit(c) || c == '.' && p < n && Character.isDigit(s[p])) {
			while (p < n && (Character.isLetterOrDigit(s[p]) || s[p] == '.'
					|| (s[p] == '-' || s[p] == '+') && (s[p - 1] | 32) == 'e'))
				p++;
			token = NUMBER;
		}
		currentPosition = p;
		return token;
	}

	public char[] getCurrentTokenSource() {
		return Arrays.copyOfRange(source, startPosition, currentPosition);
	}

	public int getCurrentTokenStartPosition() {
		return sourceOffset + startPosition;
	}

	public int getCurrentTokenEndPosition() {
		return sourceOffset + currentPosition - 1;
	}
}
