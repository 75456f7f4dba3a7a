// Stand-in for the engine's Box2D binding (com.wiyun.engine, not served by any registry): the
// game declares a mouse joint but never makes one.
package com.wiyun.engine.box2d.dynamics.joints;

public class MouseJoint {
}
