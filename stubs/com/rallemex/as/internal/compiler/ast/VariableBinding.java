// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler.ast;

public class VariableBinding extends Statement {

	public Expression[] attributes;
	public char[] name;
	public Expression type;

	public VariableBinding(Expression[] attributes, char[] name, Expression type) {
		this.attributes = attributes;
		this.name = name;
		this.type = type;
	}
}
