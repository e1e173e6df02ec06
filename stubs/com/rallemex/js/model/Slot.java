// Stand-in for the IDE's property slot: holds a value, flags and data.
package com.rallemex.js.model;

import java.util.HashMap;
import java.util.Map;

public class Slot implements ISlot {

	private JSObject fObject;
	private int fFlags;
	private final Map<String, Object> fData = new HashMap<>();

	public JSObject getObject() {
		return fObject;
	}

	public void setObject(JSObject object) {
		fObject = object;
	}

	public int getFlags() {
		return fFlags;
	}

	public void setFlag(int flag, boolean on) {
		fFlags = on ? fFlags | flag : fFlags & ~flag;
	}

	public Object getData(String key) {
		return fData.get(key);
	}

	public void setData(String key, Object value) {
		fData.put(key, value);
	}
}
