// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler.ast;

public class FunctionDeclaration extends Statement {

	public Expression[] attributes;
	public char[] name;
	public Parameter[] parameters;
	public Expression resultType;

	public FunctionDeclaration(Expression[] attributes, char[] name, Parameter[] parameters,
			Expression resultType) {
		this.attributes = attributes;
		this.name = name;
		this.parameters = parameters;
		this.resultType = resultType;
	}
}
