// Stand-in for the IDE's declaration parser: only what com.rallemex.ywt calls.
package com.rallemex.js.parser;

import com.rallemex.as.internal.compiler.ast.BinaryExpression;
import com.rallemex.as.internal.compiler.ast.Block;
import com.rallemex.as.internal.compiler.ast.CompilationUnitDeclaration;
import com.rallemex.as.internal.compiler.ast.Expression;
import com.rallemex.as.internal.compiler.ast.FunctionDeclaration;
import com.rallemex.as.internal.compiler.ast.IdentifierReference;
import com.rallemex.as.internal.compiler.ast.InvokeExpression;
import com.rallemex.as.internal.compiler.ast.NumberLiteral;
import com.rallemex.as.internal.compiler.ast.Parameter;
import com.rallemex.as.internal.compiler.ast.Statement;
import com.rallemex.as.internal.compiler.ast.StringLiteral;
import com.rallemex.as.internal.compiler.ast.TypeDeclaration;
import com.rallemex.as.internal.compiler.ast.VariableBinding;
import com.rallemex.as.internal.compiler.parser.Scanner;
import com.rallemex.as.internal.compiler.problem.ProblemReporter;

import java.util.ArrayList;
import java.util.List;

public class CompletionParser {

	private static final class SyntaxError extends RuntimeException {
		SyntaxError() {
			super(null, null, false, false);
		}
	}

	private final ProblemReporter problemReporter;
	private final Scanner scanner;
	private int token;
	private boolean aborted;

	public CompletionParser(ProblemReporter problemReporter, Scanner scanner) {
		this.problemReporter = problemReporter;
		this.scanner = scanner;
	}

	public CompilationUnitDeclaration parseProgram() {
		List<Statement> types = new ArrayList<Statement>();
		next();
		while (token != Scanner.EOF && !aborted) {
			try {
				types.add(typeDeclaration());
			} catch (SyntaxError e) {
				if (aborted)
					break;
				recover();
				if (token == '}')
					next();
			}
		}
		return new CompilationUnitDeclaration(types.toArray(new Statement[types.size()]));
	}

	private TypeDeclaration typeDeclaration() {
		List<Expression> attributes = new ArrayList<Expression>();
		while (token == Scanner.IDENTIFIER && !is("class")) {
			Expression attribute = new IdentifierReference(identifier());
			if (accept('(')) {
				if (token != Scanner.STRING)
					throw error("String literal expected");
				attribute = new InvokeExpression(attribute, new Expression[] { literal() },
						InvokeExpression.INVOKE);
				expect(')');
			}
			attributes.add(attribute);
		}
		if (!is("class"))
			throw error("'class' expected");
		next();
		TypeDeclaration type = new TypeDeclaration(attributes.isEmpty() ? null : attributes
				.toArray(new Expression[attributes.size()]), identifier());
		if (is("extends")) {
			next();
			type.superclass = new IdentifierReference(identifier());
		}
		expect('{');
		List<Statement> members = new ArrayList<Statement>();
		while (token != '}' && token != Scanner.EOF) {
			try {
				members.add(member());
			} catch (SyntaxError e) {
				if (aborted)
					throw e;
				recover();
			}
		}
		type.body = new Block(members.toArray(new Statement[members.size()]));
		if (token == '}')
			next();
		else
			report("'}' expected");
		return type;
	}

	private Statement member() {
		Expression[] attributes = null;
		if (is("static")) {
			attributes = new Expression[] { new IdentifierReference(identifier()) };
		}
		Statement member;
		if (is("var")) {
			next();
			member = new VariableBinding(attributes, identifier(), typeAnnotation());
		} else if (is("function")) {
			next();
			char[] name = identifier();
			expect('(');
			List<Parameter> parameters = new ArrayList<Parameter>();
			if (token != ')') {
				do {
					Parameter parameter = new Parameter(identifier());
					if (accept('?'))
						parameter.bits |= Parameter.OPTIONAL;
					parameter.type = typeAnnotation();
					if (accept('='))
						parameter.initializer = literal();
					parameters.add(parameter);
				} while (accept(','));
			}
			expect(')');
			member = new FunctionDeclaration(attributes, name, parameters.isEmpty() ? null
					: parameters.toArray(new Parameter[parameters.size()]), typeAnnotation());
		} else
			throw error("'var' or 'function' expected");
		expect(';');
		return member;
	}

	private Expression typeAnnotation() {
		if (!accept(':'))
			return null;
		Expression type = simpleType();
		while (accept('|'))
			type = new BinaryExpression(type, simpleType(), BinaryExpression.OR);
		return type;
	}

	private Expression simpleType() {
		Expression type = new IdentifierReference(identifier());
		if (accept('[')) {
			expect(']');
			type = new InvokeExpression(type, null, InvokeExpression.INVOKE);
		}
		return type;
	}

	private Expression literal() {
		char[] source = scanner.getCurrentTokenSource();
		Expression literal;
		if (token == Scanner.STRING)
			literal = new StringLiteral(source);
		else if (token == Scanner.NUMBER)
			literal = new NumberLiteral(source);
		else if (token == Scanner.IDENTIFIER)
			literal = new IdentifierReference(source);
		else
			throw error("Literal expected");
		next();
		return literal;
	}

	private char[] identifier() {
		if (token != Scanner.IDENTIFIER)
			throw error("Identifier expected");
		char[] name = scanner.getCurrentTokenSource();
		next();
		return name;
	}

	private boolean is(String keyword) {
		return token == Scanner.IDENTIFIER
				&& keyword.equals(new String(scanner.getCurrentTokenSource()));
	}

	private boolean accept(int expected) {
		if (token != expected)
			return false;
		next();
		return true;
	}

	private void expect(int expected) {
		if (!accept(expected))
			throw error("'" + (char) expected + "' expected");
	}

	private void next() {
		token = scanner.getNextToken();
	}

	private void recover() {
		int depth = 0;
		while (token != Scanner.EOF && !(depth == 0 && token == '}')) {
			int last = token;
			if (last == '{')
				depth++;
			else if (last == '}')
				depth--;
			next();
			if (depth == 0 && (last == ';' || last == '}'))
				return;
		}
	}

	private void report(String message) {
		if (!problemReporter.syntaxError(message, scanner.getCurrentTokenStartPosition(),
				scanner.getCurrentTokenEndPosition()))
			aborted = true;
	}

	private SyntaxError error(String message) {
		report(message);
		return new SyntaxError();
	}
}
