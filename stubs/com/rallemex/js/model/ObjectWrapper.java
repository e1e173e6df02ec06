// Stand-in for the IDE's object wrapper: reads go through to the wrapped object, writes stay here.
package com.rallemex.js.model;

public class ObjectWrapper extends ObjectImpl {

	public ObjectWrapper(JSObject object) {
		setPrototype(object);
	}
}
