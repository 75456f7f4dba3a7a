// Stand-in for the engine (com.wiyun.engine, not served by any registry): calls "name(int)",
// "name(float)" or "name()" on a target by reflection; a float argument receives the frame delta.
package com.wiyun.engine.utils;

import android.util.Log;

import java.lang.reflect.Method;

public class TargetSelector {
	private final Object target;
	private final String name;
	private final Class<?> argType;
	private final Object[] args;

	public TargetSelector(Object target, String signature, Object[] args) {
		this.target = target;
		this.args = args;
		int open = signature.indexOf('(');
		name = open < 0 ? signature : signature.substring(0, open);
		String type = open < 0 ? "" : signature.substring(open + 1, signature.indexOf(')')).trim();
		argType = "int".equals(type) ? int.class : "float".equals(type) ? float.class : null;
	}

	public void invoke(float delta) {
		Object[] values = argType == null ? new Object[0]
				: new Object[] { argType == float.class ? (Object) delta : args[0] };
		try {
			Method m = findMethod(target.getClass());
			m.setAccessible(true);
			m.invoke(target, values);
		} catch (NoSuchMethodException e) {
			Log.w("TargetSelector", "no method " + name + " on " + target.getClass().getName());
		} catch (Exception e) {
			throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
		}
	}

	private Method findMethod(Class<?> c) throws NoSuchMethodException {
		for (; c != null; c = c.getSuperclass()) {
			try {
				return argType == null ? c.getDeclaredMethod(name) : c.getDeclaredMethod(name, argType);
			} catch (NoSuchMethodException e) {
			}
		}
		throw new NoSuchMethodException(name);
	}
}
