// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler.impl;

public class CompilerOptions {

	public long sourceLevel;
}
