// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler.ast;

public class CompilationUnitDeclaration {

	public Statement[] statements;

	public CompilationUnitDeclaration(Statement[] statements) {
		this.statements = statements;
	}
}
