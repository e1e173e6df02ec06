// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler.ast;

public class BinaryExpression extends Expression {

	public static final int OR = 1;

	public Expression left, right;
	private final int operator;

	public BinaryExpression(Expression left, Expression right, int operator) {
		this.left = left;
		this.right = right;
		this.operator = operator;
	}

	public int getOperator() {
		return operator;
	}
}
