// Stand-in for the engine (com.wiyun.engine, not served by any registry): a scene-graph node
// with position, scale, anchor, rotation, visibility, colour, children in z order, scheduled
// selectors and running actions. Nothing is drawn; the Director only ticks and hit-tests.
package com.wiyun.engine.nodes;

import com.wiyun.engine.actions.Action;
import com.wiyun.engine.types.WYColor3B;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.utils.TargetSelector;

import java.util.ArrayList;
import java.util.List;

public class Node {
	private float x, y, scaleX = 1, scaleY = 1, anchorX = 0.5f, anchorY = 0.5f, rotation;
	private boolean visible = true, enabled = true;
	private int alpha = 255, z;
	private WYColor3B color = WYColor3B.make(255, 255, 255);
	private Node parent;
	private final List<Node> children = new ArrayList<Node>();
	private final List<TargetSelector> scheduled = new ArrayList<TargetSelector>();
	private final List<Action> actions = new ArrayList<Action>();

	public void addChild(Node child) {
		addChild(child, 0);
	}

	public void addChild(Node child, int z) {
		child.parent = this;
		child.z = z;
		int i = children.size();
		while (i > 0 && children.get(i - 1).z > z) {
			i--;
		}
		children.add(i, child);
	}

	/**
	 * In this stub the cleanup flag is ignored: the removed child keeps its running actions and
	 * scheduled selectors and only loses its parent link. In the cocos2d-style engine, passing
	 * true stops the child's actions and unschedules its selectors.
	 */
	public void removeChild(Node child, boolean cleanup) {
		if (children.remove(child)) {
			child.parent = null;
		}
	}

	public List<Node> getChildren() {
		return new ArrayList<Node>(children);
	}

	public Node getParent() {
		return parent;
	}

	public Node autoRelease() {
		return this;
	}

	public Node autoRelease(boolean release) {
		return this;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getPositionX() {
		return x;
	}

	public float getPositionY() {
		return y;
	}

	public void setScale(float scale) {
		setScale(scale, scale);
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setAnchor(float x, float y) {
		anchorX = x;
		anchorY = y;
	}

	public void setAnchorX(float x) {
		anchorX = x;
	}

	public void setRotation(float rotation) {
		this.rotation = rotation;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setColor(WYColor3B color) {
		this.color = color;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	/** Unscaled content size; a plain node has none. */
	public float getWidth() {
		return 0;
	}

	public float getHeight() {
		return 0;
	}

	public void runAction(Action action) {
		actions.add(action);
		action.start(this);
	}

	public void schedule(TargetSelector selector) {
		scheduled.add(selector);
	}

	/** Visible only if every parent is. */
	public boolean isShown() {
		return visible && (parent == null || parent.isShown());
	}

	/** Enabled only if every parent is. */
	public boolean isActive() {
		return enabled && (parent == null || parent.isActive());
	}

	public float getWorldScaleX() {
		return scaleX * (parent == null ? 1 : parent.getWorldScaleX());
	}

	public float getWorldScaleY() {
		return scaleY * (parent == null ? 1 : parent.getWorldScaleY());
	}

	/** Where the anchor point lies in GL coordinates. */
	public WYPoint getWorldPosition() {
		if (parent == null) {
			return WYPoint.make(x, y);
		}
		WYPoint p = parent.getWorldPosition();
		return WYPoint.make(p.x + x * parent.getWorldScaleX(), p.y + y * parent.getWorldScaleY());
	}

	/** Centre of the scaled content box in GL coordinates. */
	public WYPoint getWorldCenter() {
		WYPoint p = getWorldPosition();
		return WYPoint.make(p.x + (0.5f - anchorX) * getWidth() * getWorldScaleX(),
				p.y + (0.5f - anchorY) * getHeight() * getWorldScaleY());
	}

	public boolean contains(float glX, float glY) {
		WYPoint c = getWorldCenter();
		return Math.abs(glX - c.x) <= Math.abs(getWidth() * getWorldScaleX()) / 2
				&& Math.abs(glY - c.y) <= Math.abs(getHeight() * getWorldScaleY()) / 2;
	}

	public WYPoint convertToNodeSpace(float glX, float glY) {
		WYPoint p = getWorldPosition();
		return WYPoint.make((glX - p.x) / getWorldScaleX(), (glY - p.y) / getWorldScaleY());
	}

	/** One frame: scheduled selectors get the delta, running actions advance. */
	void tick(float delta) {
		for (TargetSelector s : new ArrayList<TargetSelector>(scheduled)) {
			s.invoke(delta);
		}
		for (Action a : new ArrayList<Action>(actions)) {
			if (a.step(delta)) {
				actions.remove(a);
			}
		}
	}
}
