// Stand-in for the IDE's XML character classes.
package com.rallemex.xml;

public class XMLUtils {

	public static boolean isSpace(int c) {
		return c == ' ' || c == '\t' || c == '\n' || c == '\r';
	}

	public static boolean isValidNameChar(int c) {
		return c >= 0 && (Character.isLetterOrDigit(c) || c == '-' || c == '_' || c == '.' || c == ':');
	}
}
