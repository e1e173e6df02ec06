// Stand-in for the IDE's growable byte buffer: only what com.rallemex.ywt calls.
package com.rallemex.util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class ByteArrayBuffer extends ByteArrayOutputStream {

	public ByteArrayBuffer(int size) {
		super(size);
	}

	/**
	 * Decodes the bytes with the named charset, UTF-8 when it is null.
	 */
	public char[] toCharArray(String charsetName) {
		Charset charset = charsetName == null ? StandardCharsets.UTF_8 : Charset.forName(charsetName);
		return new String(buf, 0, count, charset).toCharArray();
	}
}
