// Stand-in for the engine's Box2D binding (com.wiyun.engine, not served by any registry): hands
// the shape to JBox2D.
package com.wiyun.engine.box2d.collision;

public class PolygonShape {
	public final org.jbox2d.collision.shapes.PolygonShape shape = new org.jbox2d.collision.shapes.PolygonShape();

	public static PolygonShape make() {
		return new PolygonShape();
	}

	public void setAsBox(float halfWidth, float halfHeight) {
		shape.setAsBox(halfWidth, halfHeight);
	}
}
