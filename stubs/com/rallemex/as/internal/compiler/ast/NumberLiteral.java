// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler.ast;

public class NumberLiteral extends Expression {

	public char[] token;

	public NumberLiteral(char[] token) {
		this.token = token;
	}
}
