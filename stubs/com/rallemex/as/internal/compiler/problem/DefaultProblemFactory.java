// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler.problem;

public class DefaultProblemFactory {

	public String createProblem(String message, int start, int end) {
		return message + " [" + start + ".." + end + "]";
	}
}
