// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler.ast;

import java.util.Arrays;

public class StringLiteral extends Expression {

	public char[] token;

	public StringLiteral(char[] token) {
		this.token = token;
	}

	public char[] source() {
		int n = token.length;
		return Arrays.copyOfRange(token, 1, n > 1 && token[n - 1] == token[0] ? n - 1 : n);
	}
}
