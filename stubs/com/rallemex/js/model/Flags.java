// Stand-in for the IDE's slot flags.
package com.rallemex.js.model;

public class Flags {

	public static final int STATIC = 16;

	public static boolean isStatic(int flags) {
		return (flags & STATIC) != 0;
	}
}
