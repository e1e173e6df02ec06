// Stand-in for the IDE's natively declared function.
package com.rallemex.js.model;

public class NativeFunction extends FunctionImpl {

	public NativeFunction(String name) {
		super(name);
	}
}
