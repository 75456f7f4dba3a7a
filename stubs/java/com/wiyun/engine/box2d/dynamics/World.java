// Stand-in for the engine's Box2D binding (com.wiyun.engine, not served by any registry): a
// JBox2D world whose query and contact callbacks get int pointers, as the engine's do.
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.box2d.dynamics.contacts.Contact;
import com.wiyun.engine.box2d.dynamics.joints.MouseJoint;

import org.jbox2d.callbacks.ContactImpulse;
import org.jbox2d.callbacks.ContactListener;
import org.jbox2d.callbacks.QueryCallback;
import org.jbox2d.collision.AABB;
import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Vec2;

public class World {
	public interface IQueryCallback {
		boolean reportFixture(int fixturePointer);
	}

	public interface IContactListener {
		void beginContact(int contactPointer);

		void endContact(int contactPointer);

		void preSolve(int contactPointer, int oldManifoldPointer);

		void postSolve(int contactPointer, int impulsePointer);
	}

	private final org.jbox2d.dynamics.World world = new org.jbox2d.dynamics.World(new Vec2(0, -10));

	public void setGravity(float x, float y) {
		world.setGravity(new Vec2(x, y));
	}

	public Body createBody(BodyDef def) {
		Body body = new Body(world.createBody(def.def));
		body.body.setUserData(body);
		return body;
	}

	public void destroyBody(Body body) {
		for (Fixture f : body.fixtures) {
			f.forget();
		}
		world.destroyBody(body.body);
	}

	/**
	 * Does nothing here, whereas a Box2D world's destroyJoint removes the joint from the world.
	 */
	public void destroyJoint(MouseJoint joint) {
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
	}

	public void clearForces() {
		world.clearForces();
	}

	public void queryAABB(final IQueryCallback callback, float lowerX, float lowerY, float upperX, float upperY) {
		world.queryAABB(new QueryCallback() {
			public boolean reportFixture(org.jbox2d.dynamics.Fixture fixture) {
				return callback.reportFixture(Fixture.of(fixture).pointer);
			}
		}, new AABB(new Vec2(lowerX, lowerY), new Vec2(upperX, upperY)));
	}

	public void setContactListener(final IContactListener listener) {
		world.setContactListener(new ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
				int p = register(c);
				listener.beginContact(p);
				Contact.release(p);
			}

			public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
				int p = register(c);
				listener.endContact(p);
				Contact.release(p);
			}

			public void preSolve(org.jbox2d.dynamics.contacts.Contact c, Manifold oldManifold) {
				int p = register(c);
				// The old manifold is not handed on: the listener always gets 0 where a manifold
				// pointer would be.
				listener.preSolve(p, 0);
				Contact.release(p);
			}

			public void postSolve(org.jbox2d.dynamics.contacts.Contact c, ContactImpulse impulse) {
				int p = register(c);
				// The impulse is dropped the same way, so the listener always receives 0 for it.
				listener.postSolve(p, 0);
				Contact.release(p);
			}
		});
	}

	private static int register(org.jbox2d.dynamics.contacts.Contact c) {
		return Contact.register(c, Fixture.of(c.getFixtureA()), Fixture.of(c.getFixtureB()));
	}
}
