// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.as.internal.compiler.problem;

import com.rallemex.as.internal.compiler.DefaultErrorHandlingPolicies;
import com.rallemex.as.internal.compiler.impl.CompilerOptions;

import java.util.ArrayList;
import java.util.List;

public class ProblemReporter {

	public final DefaultErrorHandlingPolicies policy;
	public final DefaultProblemFactory problemFactory;
	public final List<String> problems = new ArrayList<String>();

	public ProblemReporter(DefaultErrorHandlingPolicies policy, CompilerOptions options,
			DefaultProblemFactory problemFactory) {
		this.policy = policy;
		this.problemFactory = problemFactory;
	}

	public boolean syntaxError(String message, int start, int end) {
		problems.add(problemFactory.createProblem(message, start, end));
		return policy.proceedOnErrors;
	}
}
