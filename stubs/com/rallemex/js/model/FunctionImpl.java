// Stand-in for the IDE's function object: parameters, a value, and a "prototype" for what it constructs.
package com.rallemex.js.model;

import java.util.ArrayList;
import java.util.List;

public class FunctionImpl extends ObjectImpl implements JSFunction {

	private final List<String[]> fParameters = new ArrayList<>();
	private Object fValue;

	public FunctionImpl(String name) {
		super(name);
		setProperty("prototype", new ObjectImpl(name));
	}

	/**
	 * flags: 0 required, 512 optional, 1024 with a default value.
	 */
	public void addParameter(String name, String type, int flags) {
		fParameters.add(new String[] { name, type, String.valueOf(flags) });
	}

	/**
	 * Each parameter as { name, type, flags }.
	 */
	public List<String[]> getParameters() {
		return fParameters;
	}

	public Object getValue() {
		return fValue;
	}

	public void setValue(Object value) {
		fValue = value;
	}

	/**
	 * A function extending another: its "prototype" inherits from the other's "prototype" too.
	 */
	public void setPrototype(JSObject prototype) {
		super.setPrototype(prototype);
		JSObject own = getProperty("prototype");
		if (prototype instanceof JSFunction && own instanceof ObjectImpl)
			((ObjectImpl) own).setPrototype(prototype.getProperty("prototype"));
	}

	public JSObject construct(Context ctx, JSObject scope, Object[] args) {
		ObjectImpl object = new ObjectImpl(getClassName());
		object.setPrototype(getProperty("prototype"));
		object.setParentScope(scope);
		return object;
	}

	public JSObject invoke(Context ctx, JSObject target, Object[] args) {
		return null;
	}
}
