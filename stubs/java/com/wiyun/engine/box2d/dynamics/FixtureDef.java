// Stand-in for the engine's Box2D binding (com.wiyun.engine, not served by any registry): a
// JBox2D fixture definition.
package com.wiyun.engine.box2d.dynamics;

import com.wiyun.engine.box2d.collision.PolygonShape;

public class FixtureDef {
	final org.jbox2d.dynamics.FixtureDef def = new org.jbox2d.dynamics.FixtureDef();

	public static FixtureDef make() {
		return new FixtureDef();
	}

	public void setShape(PolygonShape shape) {
		def.shape = shape.shape;
	}

	public void setDensity(float density) {
		def.density = density;
	}

	public void setFilterGroupIndex(int group) {
		def.filter.groupIndex = group;
	}

	public void destroy() {
	}
}
