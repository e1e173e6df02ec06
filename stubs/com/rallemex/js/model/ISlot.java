// Stand-in for the IDE's property slot: only what com.rallemex.ywt calls.
package com.rallemex.js.model;

public interface ISlot {

	/** Data key: the file that defines the property. */
	String P_SOURCE = "source";
	/** Data key: the defining range, a Point from first to last character. */
	String P_RANGE = "range";
	/** Data key: the declared type name. */
	String P_TYPE = "type";

	JSObject getObject();

	int getFlags();

	Object getData(String key);

	void setData(String key, Object value);
}
