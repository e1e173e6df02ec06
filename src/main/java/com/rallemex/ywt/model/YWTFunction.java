/*
 * Native script function whose value is a pipe-separated list of names; invoking it splits that
 * list and returns whatever ScriptFunction.resolve gives for those names with the call's context
 * and target.
 */
package com.rallemex.ywt.model;

import com.rallemex.js.model.Context;
import com.rallemex.js.model.JSObject;
import com.rallemex.js.model.NativeFunction;
import com.rallemex.js.model.ScriptFunction;
import com.rallemex.util.StringUtils;

public class YWTFunction extends NativeFunction {

	public YWTFunction(String key) {
		super(key);
	}

	@Override
	public JSObject invoke(Context ctx, JSObject target, Object[] args) {
		Object value = getValue();
		if(value instanceof String) {
			// A non-string value, or a split that yields no names, makes invoke return null; the
			// call arguments are never used.
			String[] names = StringUtils.split((String)value, '|', false);
			if(names.length > 0) {
				return ScriptFunction.resolve(ctx, target, names);
			}
		}
		return null;
	}
}
