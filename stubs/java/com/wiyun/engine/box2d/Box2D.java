// Stand-in for the engine's Box2D node (com.wiyun.engine, not served by any registry): a node
// that owns a physics world, at 32 pixels a metre.
package com.wiyun.engine.box2d;

import com.wiyun.engine.box2d.dynamics.World;
import com.wiyun.engine.nodes.Node;

public class Box2D extends Node {
	private static final float METER_PIXELS = 32;
	private final World world = new World();

	public static Box2D make() {
		return new Box2D();
	}

	public World getWorld() {
		return world;
	}

	public float pixel2Meter(float pixels) {
		return pixels / METER_PIXELS;
	}

	public float getMeterPixels() {
		return METER_PIXELS;
	}
}
