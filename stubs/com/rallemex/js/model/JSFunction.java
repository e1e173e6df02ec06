// Stand-in for the IDE's callable object: only what com.rallemex.ywt calls or overrides.
package com.rallemex.js.model;

public interface JSFunction extends JSObject {

	/**
	 * A new object whose prototype is this function's "prototype".
	 */
	JSObject construct(Context ctx, JSObject scope, Object[] args);

	/**
	 * The call's result, or null when it is not known.
	 */
	JSObject invoke(Context ctx, JSObject target, Object[] args);
}
