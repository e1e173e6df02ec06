// Stand-in for the IDE's debug output: only what com.rallemex.ywt calls.
package com.rallemex.util;

public class Debug {

	public static void warn(String message) {
		System.err.println("WARNING: " + message);
	}
}
