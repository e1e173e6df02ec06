// Stand-in for the IDE's script function helpers: only what com.rallemex.ywt calls.
package com.rallemex.js.model;

public class ScriptFunction {

	/**
	 * An instance of the first declared type name that names a class of the context's global
	 * object ("T[]" is an Array); null when none does.
	 */
	public static JSObject resolve(Context ctx, JSObject target, String[] names) {
		JSObject global = ctx.getGlobal();
		for (String name : names) {
			JSObject type = global == null ? null : global.getProperty(name.endsWith("[]") ? "Array" : name);
			if (type instanceof JSFunction)
				return ((JSFunction) type).construct(ctx, global, null);
		}
		return null;
	}
}
