// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.core.compiler;

import java.util.Arrays;

public final class CharOperation {

	public static boolean equals(char[] first, char[] second) {
		return Arrays.equals(first, second);
	}
}
