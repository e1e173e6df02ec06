// Stand-in for the IDE's string helpers: only what com.rallemex.ywt calls.
package com.rallemex.util;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

	public static final String[] EMPTY_STRINGS = new String[0];

	/**
	 * Splits at each separator; empty parts are kept only when keepEmpty is set.
	 */
	public static String[] split(String s, char separator, boolean keepEmpty) {
		List<String> parts = new ArrayList<>();
		int start = 0;
		for (int i = 0; i <= s.length(); i++) {
			if (i == s.length() || s.charAt(i) == separator) {
				if (keepEmpty || i > start)
					parts.add(s.substring(start, i));
				start = i + 1;
			}
		}
		return parts.toArray(EMPTY_STRINGS);
	}
}
