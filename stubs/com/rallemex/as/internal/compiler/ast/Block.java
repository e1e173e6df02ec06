// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler.ast;

public class Block extends Statement {

	public Statement[] statements;

	public Block(Statement[] statements) {
		this.statements = statements;
	}
}
