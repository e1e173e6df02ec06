// Stand-in for the IDE's text buffer: only what com.rallemex.ywt calls.
package com.rallemex.buffer;

public interface IBuffer {

	String get(int offset, int length);

	char get(int offset);

	int getLength();
}
