// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler.ast;

public class Parameter {

	public static final int OPTIONAL = 0x4000;

	public char[] name;
	public Expression type, initializer;
	public int bits;

	public Parameter(char[] name) {
		this.name = name;
	}
}
