// Stand-in for the IDE's JavaScript object model: only what com.rallemex.ywt and the stand-in call.
package com.rallemex.js.model;

public interface JSObject {

	/**
	 * Looked up on the object, then along its prototype chain; null when not found.
	 */
	JSObject getProperty(String name);

	boolean hasProperty(String name);

	/**
	 * Writes go to the object itself.
	 */
	void setProperty(String name, JSObject value);

	/**
	 * The object's own slot of that name, or null.
	 */
	ISlot getSlot(String name);

	void setParentScope(JSObject scope);

	/**
	 * Every property name visible on the object, its prototype chain included.
	 */
	String[] getPropertyNames();
}
