// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler.parser;

public class BufferedScanner extends Scanner {

	protected final int level;

	public BufferedScanner(int level) {
		this.level = level;
	}

	public void setSourceOffset(int sourceOffset) {
		this.sourceOffset = sourceOffset;
	}

	public int getSourceOffset() {
		return sourceOffset;
	}

	public char[] getSource() {
		return source;
	}

	public void prepare() {
		startPosition = currentPosition = 0;
	}
}
