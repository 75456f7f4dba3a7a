// Stand-in for the engine's director (com.wiyun.engine, not served by any registry): runs one
// scene, ticks it 60 times a second on the main thread's Handler while not paused, and hands it
// the touches and the Back key that the surface view receives.
package com.wiyun.engine.nodes;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYSize;

import java.util.ArrayList;
import java.util.List;

public class Director {
	public interface IDirectorLifecycleListener {
		void onDirectorPaused();

		void onDirectorResumed();

		void onDirectorEnded();

		void onDirectorScreenCaptured(String path);

		void onSurfaceCreated();

		void onSurfaceChanged(int width, int height);

		void onSurfaceDestroyed();
	}

	private static final float DELTA = 1f / 60;
	private static Director instance;

	private Context context;
	private final WYSize size = WYSize.make(0, 0);
	private final List<IDirectorLifecycleListener> listeners = new ArrayList<IDirectorLifecycleListener>();
	private Scene running;
	private boolean paused;
	private Button pressed;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long loopStart;
	private long frames;
	private final Runnable frame = new Runnable() {
		public void run() {
			if (!paused && running != null) {
				tick(running, running);
			}
			handler.postAtTime(this, loopStart + (long) (++frames * 1000.0 / 60));
		}
	};

	public static Director getInstance() {
		if (instance == null) {
			instance = new Director();
		}
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Context getContext() {
		return context;
	}

	public void addLifecycleListener(IDirectorLifecycleListener listener) {
		listeners.add(listener);
	}

	public void surfaceChanged(int width, int height) {
		// onSurfaceCreated fires only before the first size change, because width is never reset
		// to 0, whereas the engine's director reports each new GL surface.
		boolean first = size.width == 0;
		size.width = width;
		size.height = height;
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			if (first) {
				l.onSurfaceCreated();
			}
			l.onSurfaceChanged(width, height);
		}
	}

	public void surfaceDestroyed() {
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onSurfaceDestroyed();
		}
	}

	public WYSize getWindowSize() {
		return WYSize.make(size.width, size.height);
	}

	public WYPoint convertToGL(float x, float y) {
		return WYPoint.make(x, size.height - y);
	}

	public void runWithScene(Scene scene) {
		replaceScene(scene);
	}

	/**
	 * Neither scene gets enter or exit callbacks here, whereas the engine's director runs them
	 * when it swaps scenes.
	 */
	public void replaceScene(Scene scene) {
		if (running == null) {
			loopStart = SystemClock.uptimeMillis();
			frames = 0;
			handler.postAtTime(frame, loopStart);
		}
		running = scene;
		pressed = null;
	}

	public Scene getRunningScene() {
		return running;
	}

	public void pause() {
		paused = true;
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onDirectorPaused();
		}
	}

	public void resume() {
		paused = false;
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onDirectorResumed();
		}
	}

	/** Stops the loop and forgets everything: the next getInstance() is a new director. */
	public void end() {
		handler.removeCallbacks(frame);
		running = null;
		for (IDirectorLifecycleListener l : new ArrayList<IDirectorLifecycleListener>(listeners)) {
			l.onDirectorEnded();
		}
		if (instance == this) {
			instance = null;
		}
	}

	private void tick(Node node, Scene scene) {
		if (running != scene) {
			return;
		}
		// Every tick passes a fixed 1/60 s, even when a frame runs late, whereas the engine's
		// director measures the time since the last frame.
		node.tick(DELTA);
		for (Node child : node.getChildren()) {
			if (child.getParent() == node) {
				tick(child, scene);
			}
		}
	}

	/**
	 * A down on a visible, enabled button that also ends on it clicks the button; every other
	 * touch goes to each visible, enabled, touch-enabled layer.
	 */
	public void dispatchTouch(MotionEvent event) {
		if (running == null) {
			return;
		}
		WYPoint p = convertToGL(event.getX(), event.getY());
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			pressed = hitButton(running, p.x, p.y);
		}
		if (pressed != null) {
			if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				Button b = pressed;
				pressed = null;
				if (action == MotionEvent.ACTION_UP && b.isShown() && b.isActive() && b.contains(p.x, p.y)) {
					b.click();
				}
			}
			return;
		}
		List<Layer> layers = new ArrayList<Layer>();
		collectLayers(running, layers);
		for (Layer layer : layers) {
			if (action == MotionEvent.ACTION_DOWN) {
				layer.wyTouchesBegan(event);
			} else if (action == MotionEvent.ACTION_MOVE) {
				layer.wyTouchesMoved(event);
			} else if (action == MotionEvent.ACTION_UP) {
				layer.wyTouchesEnded(event);
			} else if (action == MotionEvent.ACTION_CANCEL) {
				layer.wyTouchesCancelled(event);
			}
		}
	}

	/** The topmost shown, enabled button under the point. */
	private Button hitButton(Node node, float x, float y) {
		List<Node> children = node.getChildren();
		for (int i = children.size() - 1; i >= 0; i--) {
			Button b = hitButton(children.get(i), x, y);
			if (b != null) {
				return b;
			}
		}
		if (node instanceof Button && node.isShown() && node.isActive() && node.contains(x, y)) {
			return (Button) node;
		}
		return null;
	}

	private void collectLayers(Node node, List<Layer> layers) {
		List<Node> children = node.getChildren();
		for (int i = children.size() - 1; i >= 0; i--) {
			collectLayers(children.get(i), layers);
		}
		if (node instanceof Layer && ((Layer) node).isTouchEnabled() && node.isShown() && node.isActive()) {
			layers.add((Layer) node);
		}
	}

	/** The Back key goes to the running scene when it is key-enabled. */
	public boolean dispatchBack() {
		return running != null && running.isKeyEnabled() && running.onBackButton();
	}
}
