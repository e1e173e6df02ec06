// Stand-in for the IDE's buffer change event: the replaced range and its new text.
package com.rallemex.buffer;

public class BufferChangedEvent {

	public final int offset;
	public final int length;
	public final String text;

	public BufferChangedEvent(int offset, int length, String text) {
		this.offset = offset;
		this.length = length;
		this.text = text;
	}
}
