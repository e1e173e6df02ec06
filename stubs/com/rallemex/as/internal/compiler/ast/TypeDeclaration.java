// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler.ast;

public class TypeDeclaration extends Statement {

	public Expression[] attributes;
	public char[] name;
	public Expression superclass;
	public Block body;

	public TypeDeclaration(Expression[] attributes, char[] name) {
		this.attributes = attributes;
		this.name = name;
	}
}
