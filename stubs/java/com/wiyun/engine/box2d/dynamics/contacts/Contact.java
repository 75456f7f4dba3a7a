// Stand-in for the engine's Box2D binding (com.wiyun.engine, not served by any registry): a
// JBox2D contact, known to the contact listener by an int pointer while its callback runs.
package com.wiyun.engine.box2d.dynamics.contacts;

import com.wiyun.engine.box2d.dynamics.Fixture;

import java.util.HashMap;
import java.util.Map;

public class Contact {
	private static final Map<Integer, Contact> pointers = new HashMap<Integer, Contact>();
	private static int nextPointer = 1;

	private final org.jbox2d.dynamics.contacts.Contact contact;
	private final Fixture a, b;

	private Contact(org.jbox2d.dynamics.contacts.Contact contact, Fixture a, Fixture b) {
		this.contact = contact;
		this.a = a;
		this.b = b;
	}

	/** Registers the contact for one callback; release the pointer after it. */
	public static int register(org.jbox2d.dynamics.contacts.Contact contact, Fixture a, Fixture b) {
		int pointer = nextPointer++;
		pointers.put(pointer, new Contact(contact, a, b));
		return pointer;
	}

	public static void release(int pointer) {
		pointers.remove(pointer);
	}

	public static Contact from(int pointer) {
		return pointers.get(pointer);
	}

	public Fixture getFixtureA() {
		return a;
	}

	public Fixture getFixtureB() {
		return b;
	}

	public void setEnabled(boolean enabled) {
		contact.setEnabled(enabled);
	}
}
