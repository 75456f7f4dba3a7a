// Stand-in for the phone: starts the app's launcher activity under Robolectric on an 800x480
// landscape screen (density 1), and works as the device does: it delivers taps, drags and the
// Back key, lets time pass, fires due alarms, runs the activities and services that the app
// starts, and prints what is on the screen. It uses only the app's real classes.
// Commands on standard input: tap X Y, drag X1 Y1 X2 Y2, back, wait SECONDS, screen, quit.
package com.solnerio.kingdom.phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltatra.framework.AdContentView;
import com.solnerio.kingdom.WormWarActivity;
import com.wiyun.engine.nodes.AtlasLabel;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.ColorLayer;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GetInstallerPackageNameMode;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = Phone.SCREEN)
@GetInstallerPackageNameMode(GetInstallerPackageNameMode.Mode.REALISTIC)
public class Phone {
	public static final String SCREEN = "w800dp-h480dp-land-mdpi";

	private final List<ActivityController<? extends Activity>> stack = new ArrayList<ActivityController<? extends Activity>>();
	private final List<String> events = new ArrayList<String>();
	private int notificationsSeen;
	private long waited;

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Phone.class);
		for (Failure f : result.getFailures()) {
			System.out.println(f.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	/** The console: one command a line until quit or the end of the input. */
	@Test
	public void console() throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		System.out.println("phone ready: tap X Y | drag X1 Y1 X2 Y2 | back | wait SECONDS | screen | quit");
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			try {
				if (w[0].equals("quit")) {
					break;
				} else if (w[0].equals("tap")) {
					tap(f(w[1]), f(w[2]));
				} else if (w[0].equals("drag")) {
					drag(f(w[1]), f(w[2]), f(w[3]), f(w[4]));
				} else if (w[0].equals("back")) {
					back();
				} else if (w[0].equals("wait")) {
					waitSeconds(f(w[1]));
				} else if (w[0].equals("screen")) {
					System.out.print(screen());
				} else if (!w[0].isEmpty()) {
					System.out.println("unknown command: " + line);
				}
			} catch (IndexOutOfBoundsException | NumberFormatException e) {
				System.out.println("bad command: " + line);
			}
			System.out.flush();
		}
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	/**
	 * Starts the launcher activity and lets its surface get its size. The system property
	 * phone.config names an online_config.properties that the phone hands to the app first.
	 */
	public WormWarActivity start() {
		String config = System.getProperty("phone.config", "");
		if (!config.isEmpty()) {
			try {
				Files.copy(Paths.get(config), new File(RuntimeEnvironment.getApplication().getFilesDir(),
						"online_config.properties").toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		ActivityController<WormWarActivity> main = Robolectric.buildActivity(WormWarActivity.class).setup();
		stack.add(main);
		settle();
		return main.get();
	}

	public Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** A tap while the app is not running starts it again, as its launcher icon does. */
	public void tap(float x, float y) {
		if (stack.isEmpty()) {
			start();
			return;
		}
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/**
	 * Each of the ten evenly spaced moves gets its own down time from uptimeMillis, whereas on a
	 * device every event of a gesture keeps the down time of its ACTION_DOWN, and the number of
	 * moves depends on the touchscreen.
	 */
	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	private void touch(int action, float x, float y) {
		Activity a = top();
		if (a != null) {
			long now = SystemClock.uptimeMillis();
			MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
			a.dispatchTouchEvent(e);
			e.recycle();
		}
		settle();
	}

	public void back() {
		Activity a = top();
		if (a != null) {
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		}
		settle();
	}

	/** Lets time pass in steps of 1/60 s, so that the app and the phone take turns. */
	public void waitSeconds(float seconds) {
		long end = SystemClock.uptimeMillis() + (long) (seconds * 1000);
		while (SystemClock.uptimeMillis() < end) {
			long step = Math.min(17, end - SystemClock.uptimeMillis());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
			waited += step;
			fireAlarms();
			settle();
		}
	}

	/**
	 * Sends the operations of the alarms that are due. The phone's wall clock runs ahead of the
	 * real one by the time that waits have let pass.
	 */
	private void fireAlarms() {
		ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(
				Context.ALARM_SERVICE));
		for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
			boolean wallClock = a.type == AlarmManager.RTC || a.type == AlarmManager.RTC_WAKEUP;
			if (a.triggerAtTime <= (wallClock ? System.currentTimeMillis() + waited : SystemClock.elapsedRealtime())) {
				alarms.fireAlarm(a);
			}
		}
	}

	/** Runs what is due, then starts what the app asked for and closes finished activities. */
	private void settle() {
		Application app = RuntimeEnvironment.getApplication();
		for (boolean changed = true; changed;) {
			shadowOf(Looper.getMainLooper()).idle();
			changed = false;
			for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; changed = true) {
				launch(i);
			}
			for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; changed = true) {
				runService(i);
			}
			while (!stack.isEmpty() && top().isFinishing()) {
				ActivityController<? extends Activity> c = stack.remove(stack.size() - 1);
				events.add("finished " + c.get().getClass().getSimpleName());
				c.pause().stop().destroy();
				if (!stack.isEmpty()) {
					stack.get(stack.size() - 1).restart().resume();
				}
				changed = true;
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void launch(Intent intent) {
		// An intent without a component is only recorded here, whereas a device would resolve it
		// to a matching activity or throw ActivityNotFoundException.
		if (intent.getComponent() == null) {
			events.add("started intent " + intent.getAction() + " " + intent.getDataString());
			return;
		}
		String name = intent.getComponent().getClassName();
		events.add("started activity " + name);
		try {
			ActivityController<? extends Activity> c = Robolectric.buildActivity(
					(Class<? extends Activity>) Class.forName(name), intent).create();
			if (c.get().isFinishing()) {
				c.destroy();
				events.add("finished " + c.get().getClass().getSimpleName());
				return;
			}
			if (!stack.isEmpty()) {
				stack.get(stack.size() - 1).pause().stop();
			}
			stack.add(c.start().postCreate(null).resume().visible());
		} catch (ClassNotFoundException e) {
			events.add("no such activity " + name);
		}
	}

	@SuppressWarnings("unchecked")
	private void runService(Intent intent) {
		events.add("started service " + intent.getComponent().getClassName());
		// The service is created and started but never destroyed here, even after stopSelf; on a
		// device a service that stops itself gets onDestroy.
		try {
			Robolectric.buildService((Class<? extends Service>) Class.forName(intent.getComponent().getClassName()), intent)
					.create().startCommand(0, 1);
		} catch (ClassNotFoundException e) {
			events.add("no such service " + intent.getComponent());
		}
	}

	/** What the screen shows, and what the app started since the last call. */
	public String screen() {
		StringBuilder out = new StringBuilder();
		Activity a = top();
		if (a == null) {
			out.append("the app is not running (tap to start it)\n");
		} else if (a instanceof WormWarActivity) {
			Scene scene = Director.getInstance().getRunningScene();
			out.append("scene ").append(scene == null ? "none" : scene.getClass().getSimpleName()).append('\n');
			if (scene != null) {
				nodes(scene, out);
			}
			View banner = a.getWindow().getDecorView().findViewWithTag("banner");
			out.append("banner ").append(banner == null || banner.getVisibility() != View.VISIBLE ? "hidden"
					: (((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity & 0x70) == 0x50 ? "bottom" : "top")
					.append('\n');
		} else {
			out.append("activity ").append(a.getClass().getSimpleName()).append('\n');
			views(a.getWindow().getDecorView(), out);
		}
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(
				Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(nm).getAllNotifications();
		for (Notification n : posted.subList(Math.min(notificationsSeen, posted.size()), posted.size())) {
			out.append("notification \"").append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append("\" \"")
					.append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append("\"\n");
		}
		notificationsSeen = posted.size();
		for (String e : events) {
			out.append(e).append('\n');
		}
		events.clear();
		return out.toString();
	}

	private void nodes(Node node, StringBuilder out) {
		for (Node n : node.getChildren()) {
			if (!n.isShown()) {
				continue;
			}
			String what = null;
			if (n instanceof Button) {
				Button b = (Button) n;
				what = "button " + name(b.getTexture()) + (b.isActive() ? " enabled" : " disabled")
						+ (b.isFocused() ? " focused" : "");
			} else if (n instanceof AtlasLabel) {
				what = "text \"" + ((AtlasLabel) n).getText() + "\"";
			} else if (n instanceof Label) {
				what = "label \"" + ((Label) n).getText() + "\"";
			} else if (n instanceof Sprite) {
				what = "image " + name(((Sprite) n).getTexture());
			} else if (n instanceof ColorLayer) {
				out.append("colour layer\n");
			}
			float w = Math.abs(n.getWidth() * n.getWorldScaleX()), h = Math.abs(n.getHeight() * n.getWorldScaleY());
			if (what != null && w >= 0.5f && h >= 0.5f) {
				WYPoint c = n.getWorldCenter();
				out.append(String.format(Locale.ROOT, "%s at %.0f,%.0f size %.0fx%.0f%n", what, c.x,
						Director.getInstance().getWindowSize().height - c.y, w, h));
			}
			nodes(n, out);
		}
	}

	private static String name(Texture2D t) {
		return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(t.getResId());
	}

	private void views(View v, StringBuilder out) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		int[] at = new int[2];
		v.getLocationOnScreen(at);
		String where = String.format(Locale.ROOT, " at %d,%d size %dx%d%n", at[0], at[1], v.getWidth(), v.getHeight());
		if (v instanceof TextView) {
			out.append("text \"").append(((TextView) v).getText()).append('"').append(where);
		} else if (v instanceof ImageView) {
			boolean image = ((ImageView) v).getDrawable() instanceof BitmapDrawable;
			out.append(image ? "image" : "empty image").append(where);
		} else if (v instanceof AdContentView) {
			out.append(((AdContentView) v).image == null ? "no ad image" : "ad image").append(where);
		} else if (v.getClass().getName().startsWith("android.webkit")) {
			out.append("web page").append(where);
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				views(((ViewGroup) v).getChildAt(i), out);
			}
		}
	}
}
