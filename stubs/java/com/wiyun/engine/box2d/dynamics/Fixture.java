// Stand-in for the engine's Box2D binding (com.wiyun.engine, not served by any registry): a
// JBox2D fixture known to the game by an int pointer, as the engine's native objects are.
package com.wiyun.engine.box2d.dynamics;

import java.util.HashMap;
import java.util.Map;

public class Fixture {
	private static final Map<Integer, Fixture> pointers = new HashMap<Integer, Fixture>();
	private static int nextPointer = 1;

	final org.jbox2d.dynamics.Fixture fixture;
	final int pointer;
	private final Body body;
	private Object userData;

	Fixture(org.jbox2d.dynamics.Fixture fixture, Body body) {
		this.fixture = fixture;
		this.body = body;
		pointer = nextPointer++;
		pointers.put(pointer, this);
		fixture.setUserData(this);
	}

	public static Fixture from(int pointer) {
		return pointers.get(pointer);
	}

	static Fixture of(org.jbox2d.dynamics.Fixture fixture) {
		return (Fixture) fixture.getUserData();
	}

	void forget() {
		pointers.remove(pointer);
	}

	public Body getBody() {
		return body;
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}
}
