// Stand-in for the IDE's plain JavaScript object: named slots and a prototype chain.
package com.rallemex.js.model;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ObjectImpl implements JSObject {

	private final String fClassName;
	private final Map<String, Slot> fSlots = new LinkedHashMap<>();
	private JSObject fPrototype;
	private JSObject fParentScope;

	public ObjectImpl() {
		this("Object");
	}

	public ObjectImpl(String className) {
		fClassName = className;
	}

	public String getClassName() {
		return fClassName;
	}

	public JSObject getPrototype() {
		return fPrototype;
	}

	public void setPrototype(JSObject prototype) {
		fPrototype = prototype;
	}

	public JSObject getParentScope() {
		return fParentScope;
	}

	public void setParentScope(JSObject scope) {
		fParentScope = scope;
	}

	public void defineProperty(String name, Slot slot) {
		fSlots.put(name, slot);
	}

	public ISlot getSlot(String name) {
		return fSlots.get(name);
	}

	public JSObject getProperty(String name) {
		Slot slot = fSlots.get(name);
		if (slot != null)
			return slot.getObject();
		return fPrototype == null ? null : fPrototype.getProperty(name);
	}

	public boolean hasProperty(String name) {
		return fSlots.containsKey(name) || fPrototype != null && fPrototype.hasProperty(name);
	}

	public void setProperty(String name, JSObject value) {
		Slot slot = fSlots.get(name);
		if (slot == null)
			fSlots.put(name, slot = new Slot());
		slot.setObject(value);
	}

	public String[] getPropertyNames() {
		Set<String> names = new LinkedHashSet<>(fSlots.keySet());
		if (fPrototype != null)
			for (String name : fPrototype.getPropertyNames())
				names.add(name);
		return names.toArray(new String[0]);
	}

	public String toString() {
		return fClassName;
	}
}
