// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler;

public class DefaultErrorHandlingPolicies {

	private static final DefaultErrorHandlingPolicies PROCEED = new DefaultErrorHandlingPolicies(true);

	public final boolean proceedOnErrors;

	public DefaultErrorHandlingPolicies(boolean proceedOnErrors) {
		this.proceedOnErrors = proceedOnErrors;
	}

	public static DefaultErrorHandlingPolicies proceedWithAllProblems() {
		return PROCEED;
	}
}
