// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler.ast;

public class InvokeExpression extends Expression {

	public static final int INVOKE = 46;

	public Expression receiver;
	public Expression[] arguments;
	private final int operator;

	public InvokeExpression(Expression receiver, Expression[] arguments, int operator) {
		this.receiver = receiver;
		this.arguments = arguments;
		this.operator = operator;
	}

	public int getOperator() {
		return operator;
	}
}
