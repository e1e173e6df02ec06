/*
 * Builds and holds the shared JavaScript model for the ywt profile. loadClasses reads three script
 * files from the plugin bundle's config folder, joins them with newlines and parses the result. It
 * passes the unit to visit, which creates one global property per type declaration in a first
 * pass, then wires superclass prototypes and fills in fields and methods in a second pass. Along
 * the way visit records the element-name-to-class map that mapClass answers from. getInstance
 * keeps a single instance, and the constructor refuses a second one.
 */
package com.rallemex.ywt.model;

import com.rallemex.as.core.compiler.CharOperation;
import com.rallemex.as.internal.compiler.DefaultErrorHandlingPolicies;
import com.rallemex.as.internal.compiler.ast.BinaryExpression;
import com.rallemex.as.internal.compiler.ast.CompilationUnitDeclaration;
import com.rallemex.as.internal.compiler.ast.Expression;
import com.rallemex.as.internal.compiler.ast.FunctionDeclaration;
import com.rallemex.as.internal.compiler.ast.IdentifierReference;
import com.rallemex.as.internal.compiler.ast.InvokeExpression;
import com.rallemex.as.internal.compiler.ast.Parameter;
import com.rallemex.as.internal.compiler.ast.Statement;
import com.rallemex.as.internal.compiler.ast.StringLiteral;
import com.rallemex.as.internal.compiler.ast.TypeDeclaration;
import com.rallemex.as.internal.compiler.ast.VariableBinding;
import com.rallemex.as.internal.compiler.impl.CompilerOptions;
import com.rallemex.as.internal.compiler.parser.Scanner;
import com.rallemex.as.internal.compiler.problem.DefaultProblemFactory;
import com.rallemex.as.internal.compiler.problem.ProblemReporter;
import com.rallemex.js.model.Context;
import com.rallemex.js.model.Flags;
import com.rallemex.js.model.FunctionImpl;
import com.rallemex.js.model.ISlot;
import com.rallemex.js.model.JSFunction;
import com.rallemex.js.model.JSObject;
import com.rallemex.js.model.ObjectImpl;
import com.rallemex.js.model.ObjectWrapper;
import com.rallemex.js.model.Slot;
import com.rallemex.js.parser.CompletionParser;
import com.rallemex.util.ByteArrayBuffer;
import com.rallemex.util.Debug;
import com.rallemex.ywt.internal.YWTPlugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.apache.xerces.util.ShadowedSymbolTable;
import org.apache.xerces.util.SymbolTable;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.osgi.framework.Bundle;

public class YWTLibrary extends Context {

	private final static String PROFILE_ID = "com.rallemex.ywt";
	/**
	 * Joined in this order into one source; if any file is missing, none of them is parsed.
	 */
	private final static String[] libraries = new String[] {
		"core.js", "dom.js", "ywe.js" };
	
	private static YWTLibrary library; // singleton instance
	
	/**
	 * getContext(PROFILE_ID) can itself end up constructing the instance, so the field is checked
	 * again afterwards. The constructor assigns the field, so either path leaves it set, and
	 * initialize runs only on a call that found it null.
	 */
	public static YWTLibrary getInstance() {
		if (null == library) {
			getContext(PROFILE_ID);
			if (null == library) {
				YWTLibrary library = new YWTLibrary();
				if (null == YWTLibrary.library) // not swapped from callback?
					YWTLibrary.library = library;
			}
			YWTLibrary.library.initialize();
		}
		return library;
	}
	
	/**
	 * Turns a type annotation into text. An identifier gives its name, and an OR expression joins
	 * both sides as 'A|B', dropping a side that yields nothing. A no-argument call on an
	 * identifier, such as Node(), gives 'Node[]'. Any other expression, or an OR whose sides both
	 * yield nothing, returns null.
	 */
	private static final String getType(Expression exp) {
        if (exp instanceof IdentifierReference) {
            return new String(((IdentifierReference)exp).token);
        } else if (exp instanceof BinaryExpression) {
            BinaryExpression be = (BinaryExpression)exp;
            if (be.getOperator() == BinaryExpression.OR) { // union of types: "A|B"
                StringBuffer sb = new StringBuffer();
                String left = getType(be.left);
                if (left != null)
                    sb.append(left);
                String right = getType(be.right);
                if (right != null) {
                    if (sb.length() > 0)
                        sb.append('|');
                    sb.append(right);
                }
                if (sb.length() > 0)
                    return sb.toString();
            }
        } else if (exp instanceof InvokeExpression) {
            InvokeExpression ie = (InvokeExpression)exp;
            if (ie.getOperator() == InvokeExpression.INVOKE
                    && ie.arguments == null
                    && ie.receiver instanceof IdentifierReference) {
                return new StringBuffer().append(new String(((IdentifierReference)ie.receiver).token)).append("[]").toString();
            }
        }
        return null;
    }
	
	/**
	 * Returns 0 for a plain parameter and 512 when it carries the OPTIONAL bit; an initializer
	 * gives 1024 regardless of that bit. The value goes straight to addParameter.
	 */
	private static final int getParameterType(Parameter p) {
		if (p.initializer == null) {
			return (p.bits & Parameter.OPTIONAL) == 0 ?
					0 : 512;
		} else
			return 1024;
	}

	private JSObject global;
	/**
	 * Element name to class name, filled by visit from declaration attributes.
	 */
	private Map tags;

	/**
	 * Registers itself as the singleton, so getInstance sees it even when construction happens
	 * inside getContext.
	 */
	public YWTLibrary() {
		if (null != library)
			throw new IllegalStateException("Should not be called");
		library = this;
	}
	
	public JSObject getGlobal() {
		return global;
	}
	
	/**
	 * Every call returns a new object, which wraps the global once initialized; unlike the lexer
	 * provider's variant, no document is visited.
	 */
	public JSObject getGlobalForEdit() {
		JSObject global;
		if (this.isInitialized())
			global = new ObjectWrapper(this.global);
		else
			global = new ObjectImpl();
		return global;
	}
	
	/**
	 * Returns null for an element name that no declaration mapped.
	 */
	public String mapClass(String elementName) {
		return (String) tags.get(elementName);
	}
	
	protected void loadClasses() {
		// Both are replaced before any file is read, so a failed load leaves an empty global and
		// an empty tag map rather than stale data.
		tags = new HashMap();
		global = new ObjectImpl(); // creating "Global"
		
		Bundle bundle = YWTPlugin.getDefault().getBundle();
		IPath path = new Path("config");
		
		byte[] buffer = new byte[8192];
		ByteArrayBuffer baf = new ByteArrayBuffer(buffer.length);
		
		// read and concatenate all library files
		for (int i = 0; i < libraries.length; i++) {
			URL url = FileLocator.find(bundle, path.append(libraries[i]), null);
			// A missing file aborts the whole load; files already read are discarded unparsed.
			if (url == null) {
				YWTPlugin.logErrorMessage(libraries[i] + " is missing");
				return;
			}
			InputStream input = null;
			try {
				// A newline between files keeps the last line of one from running into the first
				// line of the next.
				if (i > 0)
					baf.write('\n');
				int read;
				input = url.openStream();
				while ((read = input.read(buffer)) != -1)
					baf.write(buffer, 0, read);
			} catch (IOException e) {
				YWTPlugin.log(e);
				return;
			} finally {
				if (input != null) {
					try {
						input.close();
					} catch (IOException e) {
					}
				}
			}
		}
		Scanner scanner = new Scanner();
		scanner.setSource(baf.toCharArray(null));
		CompilerOptions options = new CompilerOptions();
		options.sourceLevel = 5139;
        ProblemReporter problemReporter = new ProblemReporter(
				DefaultErrorHandlingPolicies.proceedWithAllProblems(),
				options,
				new DefaultProblemFactory());
        CompletionParser parser = new CompletionParser(problemReporter, scanner);
        // When parsing yields no unit, the global stays an empty object.
        CompilationUnitDeclaration parsedUnit = parser.parseProgram();
        if (null != parsedUnit)
        	visit(parsedUnit, (ObjectImpl) global);
	}
	
	/**
	 * Two passes let a superclass be declared later in the source than the class that extends it,
	 * because prototypes are linked only after every class property exists.
	 */
	protected void visit(CompilationUnitDeclaration unit, ObjectImpl scope) {
		Statement[] statements = unit.statements;
		
		Statement statement;
		TypeDeclaration declaration;
		
		// A fresh table per call; addSymbol returns one canonical string per name, and that string
		// becomes the property ID.
		SymbolTable symbolTable = createSymbolTable();
		
		int L = statements == null ? 0 : statements.length;
		
		for (int i = 0; i < L; i++) {
			statement = statements[i];
			if (statement instanceof TypeDeclaration) {
				declaration = (TypeDeclaration) statement;
				String ID = symbolTable.addSymbol(declaration.name, 0,
						declaration.name.length);
				// The 'Global' declaration gets no property of its own; its members go onto the
				// scope itself in the second pass.
				if ("Global".equals(ID))
					continue;
				Slot slot = new Slot();
				JSObject object;
				if (null != declaration.attributes && declaration.attributes.length > 0) {
					Expression exp = declaration.attributes[0];
					if (exp instanceof IdentifierReference) {
						// an attribute starting with 'p' makes a plain object
						if (((IdentifierReference)exp).token[0] == 'p')
							object = new ObjectImpl(ID);
						else { // function
							object = new FunctionImpl(ID);
							// Flag 4194304 is set only for classes whose first attribute is an
							// identifier not starting with 'p'.
							slot.setFlag(4194304, true);	
						}
					} else {
						object = new FunctionImpl(ID);
						if (exp instanceof InvokeExpression) {
							// map the element name given as string argument to this class
							InvokeExpression ie = (InvokeExpression) exp;
							// For an attribute that calls an identifier with one string argument,
							// the argument's characters become a key mapping to this class ID,
							// which mapClass later returns for that element name.
							if (ie.getOperator() == InvokeExpression.INVOKE
									&& ie.arguments != null
									&& ie.arguments.length == 1
									&& ie.receiver instanceof IdentifierReference
									&& ie.arguments[0] instanceof StringLiteral) {
								char[] tagname = ((StringLiteral) ie.arguments[0])
										.source();
								if (tagname != null && tagname.length > 0)
									tags.put(symbolTable.addSymbol(tagname, 0,
											tagname.length), ID);
							}
						}
					}
				} else
					object = new FunctionImpl(ID);
				object.setParentScope(scope);
				if (null != slot) {
					slot.setObject(object);
					scope.defineProperty(ID, slot);
				}
			} else {
				// Top-level statements other than type declarations are only reported and add
				// nothing to the scope.
				Debug.warn("something wrong?");
			}
		}
		
		// now we have all classes, need to fill those with properties and
		// functions
		for (int i = 0; i < L; i++) {
			if (statements[i] instanceof TypeDeclaration) {
				declaration = (TypeDeclaration) statements[i];
				String ID = symbolTable.addSymbol(declaration.name, 0,
						declaration.name.length);
				ObjectImpl object;
				if ("Global".equals(ID))
					object = scope;
				else if (null == (object = (ObjectImpl) scope.getProperty(ID)))
					continue;
				// extends, if any?
				if (declaration.superclass != null) {
					// ID is reused for the superclass name, which must already be a scope
					// property; a union type such as 'A|B' finds none and leaves the prototype
					// unchanged.
					ID = getType(declaration.superclass);
					if (ID != null) {
						JSObject prototype = scope.getProperty(ID);
						if (prototype != null)
							object.setPrototype(prototype);
					}
				}

				ObjectImpl container;
				// A function keeps instance members on its 'prototype' property and static ones on
				// itself; a plain object holds all members directly.
				if (object instanceof JSFunction)
					container = (ObjectImpl) object.getProperty("prototype");
				else
					container = object;

				// fill properties
				if (null == declaration.body)
					continue;
				Statement[] members = declaration.body.statements;
				if (null == members || members.length == 0)
					continue;
				for (int j = 0; j < members.length; j++) {
					Slot slot = null;
					Statement member = members[j];
					if (member instanceof VariableBinding) {
						VariableBinding variableBinding = (VariableBinding) member;
						slot = new Slot();
						// Any attribute at all marks a field or method as static.
						if (variableBinding.attributes != null)
							slot.setFlag(Flags.STATIC, true);
						ID = new String(variableBinding.name);
						String type = getType(variableBinding.type);
						if (null != type)
							slot.setData(ISlot.P_TYPE, type);
					} else if (member instanceof FunctionDeclaration) {
						FunctionImpl function;
						FunctionDeclaration functionDeclaration = (FunctionDeclaration) member;
						// A method named like its class is the constructor: its parameters go onto
						// the class function itself and no slot is defined for it.
						if (CharOperation.equals(declaration.name,
								functionDeclaration.name)) {
							// constructor
							function = (FunctionImpl) object;
						} else {
							// A leading underscore is stripped, so _show becomes show.
							if (functionDeclaration.name.length > 0
									&& functionDeclaration.name[0] == '_')
								ID = new String(functionDeclaration.name,
										1, functionDeclaration.name.length - 1);
							else
								ID = new String(functionDeclaration.name);
							slot = new Slot();
							if (functionDeclaration.attributes != null)
								slot.setFlag(Flags.STATIC, true);
							function = new YWTFunction(ID);
							function.setParentScope(scope);
							// The result type text, or null, is stored as the function's value.
							function.setValue(getType(functionDeclaration.resultType));
							slot.setObject(function);
						}
						if (functionDeclaration.parameters != null) {
							for (int param = 0; param < functionDeclaration.parameters.length; param++) {
								Parameter p = functionDeclaration.parameters[param];
								function.addParameter(new String(p.name),
										getType(p.type), getParameterType(p));
							}
						}
					}
					if (slot != null) {
						// Flag 2097152 is set on every member slot defined here.
						slot.setFlag(2097152, true);
						if (Flags.isStatic(slot.getFlags()))
							object.defineProperty(ID, slot);
						else
							container.defineProperty(ID, slot);
					}
				}
			}
		}
	}

	protected SymbolTable createSymbolTable() {
		// Layers over KONModel.gSymbolTable and adds the built-in type names plus 'Global' and
		// 'prototype' to this table.
		SymbolTable symbolTable = new ShadowedSymbolTable(KONModel.gSymbolTable);
		symbolTable.addSymbol("Object");
		symbolTable.addSymbol("Boolean");
		symbolTable.addSymbol("Number");
		symbolTable.addSymbol("String");
		symbolTable.addSymbol("Array");
		symbolTable.addSymbol("Function");
		symbolTable.addSymbol("Global");
		symbolTable.addSymbol("RegExp");
		symbolTable.addSymbol("Arguments");
		symbolTable.addSymbol("prototype");
		return symbolTable;
	}
}
