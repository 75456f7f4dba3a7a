// Stand-in for the engine's Box2D binding (com.wiyun.engine, not served by any registry): a
// JBox2D body.
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.types.WYPoint;

import org.jbox2d.common.Vec2;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one JBox2D body; positions and velocities pass through unscaled, in the world's metres.
 */
public class Body {
	final org.jbox2d.dynamics.Body body;
	final List<Fixture> fixtures = new ArrayList<Fixture>();

	Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
	}

	public Fixture createFixture(FixtureDef def) {
		Fixture f = new Fixture(body.createFixture(def.def), this);
		fixtures.add(f);
		return f;
	}

	public WYPoint getPosition() {
		Vec2 p = body.getPosition();
		return WYPoint.make(p.x, p.y);
	}

	public void setLinearVelocity(WYPoint v) {
		body.setLinearVelocity(new Vec2(v.x, v.y));
	}

	public void setTransform(float x, float y, float angle) {
		body.setTransform(new Vec2(x, y), angle);
	}
}
