/*
 * Helpers for Robolectric screen tests, built around the main looper. Requests run on
 * ThreadPoolFactory's default pool and post their answers to the main looper. waitFor idles the
 * looper in a polling loop, waitForRequests watches the pool, and settle combines the two with a
 * clock advance. The touch helpers synthesise MotionEvent sequences, offline and online swap the
 * shadow ConnectivityManager's active network, and field() reads private widget state by
 * reflection.
 */
package com.telsavik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.library.resource.ThreadPoolFactory;
import com.telsavik.server.BackendServer;
import com.telsavik.widget.LoadMoreListView;
import com.telsavik.util.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * Shared by the screen tests: the backend replacement, a logged-in student, waiting for requests, and a
 * PNG of a screen (drawn for real under Robolectric's native graphics mode).
 */
public final class TestSupport {

	private TestSupport() {
	}

	/** Starts the backend replacement once and points the app at it; call before any request class loads. */
	public static BackendServer server() {
		return BackendServer.startShared();
	}

	/** Logs the student with this phone in, as the login screen leaves it: token saved, flag set. */
	public static void login(String phone) {
		Context context = RuntimeEnvironment.getApplication();
		// Going through server() here also makes sure the backend exists before it is asked for
		// this phone's token.
		PreferenceUtils.saveToken(context, server().tokenFor(phone));
		PreferenceUtils.setLoggedIn(context, true);
	}

	/** Runs the main looper until the condition holds (requests answer on other threads); fails after 10 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			// Checked after each idle, so answers already posted have been applied before the
			// condition is read.
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in 10 s");
			}
			try {
				// The pause between rounds gives worker threads time to finish and post.
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/**
	 * Waits until no request is running or queued. A request handed to a worker thread that has not started yet is
	 * neither queued nor active, so the pool has to be seen idle for 100 ms on end.
	 */
	public static void waitForRequests() {
		ThreadPoolExecutor requests = (ThreadPoolExecutor) ThreadPoolFactory.defaultInstance();
		// A one-element array so the lambda can update it; the clock restarts whenever anything is
		// active or queued.
		long[] idleSince = {System.currentTimeMillis()};
		waitFor(() -> {
			long now = System.currentTimeMillis();
			if (requests.getActiveCount() > 0 || !requests.getQueue().isEmpty()) {
				idleSince[0] = now;
			}
			// Example: busy at t=0 and idle from t=40, it returns at the first check at or after
			// t=140.
			return now - idleSince[0] >= 100;
		});
	}

	/** Waits until no request is running and their answers have been applied. */
	public static void settle() {
		waitForRequests();
		// Answers posted with a delay still need the looper clock advanced once the pool is idle.
		idleFor(100);
	}

	/** Advances the main looper's clock, running what was posted with a delay. */
	public static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Tells a list a finger scrolled it to its end, and lets the load-more it posts (500 ms later) run. */
	public static void scrollToEnd(ListView list) {
		// The list is its own scroll listener; the cast fails for a list that is not one.
		AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) list;
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		// First visible item count-1, one visible item, count items in total: the last row is
		// shown.
		listener.onScroll(list, list.getCount() - 1, 1, list.getCount());
		idleFor(600);
	}

	/** Pulls a refresh frame down from the top of its list and lets go; the first move stays small, as a finger's. */
	public static void pull(View frame) {
		long t = SystemClock.uptimeMillis();
		float x = frame.getWidth() / 2f;
		// Every event shares down time t and event times step by 10 ms. y goes 20, 25, 320, 620: a
		// 5-pixel first move, then two long drags.
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 25, 0));
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 320, 0));
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, x, 620, 0));
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, 620, 0));
	}

	/** Takes the device's network away (NetworkUtils then answers false), as flight mode does; returns it for online(). */
	public static NetworkInfo offline() {
		NetworkInfo network = connectivity().getActiveNetworkInfo();
		// The old NetworkInfo is returned so online() can restore it; null leaves no active
		// network.
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		return network;
	}

	/** Gives the device back the network that offline() took. */
	public static void online(NetworkInfo network) {
		shadowOf(connectivity()).setActiveNetworkInfo(network);
	}

	private static ConnectivityManager connectivity() {
		return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	/**
	 * Pulls each frame as pull() does, the network dropping before the fingers let go (no pull starts offline);
	 * returns the network taken away.
	 */
	public static NetworkInfo pullLosingNetwork(View... frames) {
		long t = SystemClock.uptimeMillis();
		// Every frame is pressed and dragged while still online. The network drops only after
		// that, so all frames move on and release offline.
		for (View frame : frames) {
			float x = frame.getWidth() / 2f;
			frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
			frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 25, 0));
			frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 320, 0));
		}
		NetworkInfo network = offline();
		for (View frame : frames) {
			float x = frame.getWidth() / 2f;
			frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, x, 620, 0));
			frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, 620, 0));
		}
		return network;
	}

	/** Whether a pulled refresh frame still spins: its refresh started and nothing completed it. */
	public static boolean refreshing(View frame) {
		// status may be held in any numeric type, so it is read as a Number.
		return ((Number) field(frame, "status")).intValue() == 3;
	}

	/** Whether a list's load-more footer still shows its spinner. */
	public static boolean loadingMore(LoadMoreListView list) {
		// The footer count is checked first; the progress bar only counts while a footer is
		// attached.
		return list.getFooterViewsCount() > 0 && ((View) field(list, "mProgressBarLoadMore")).getVisibility() == View.VISIBLE;
	}

	private static Object field(Object owner, String name) {
		// Walks up the superclasses because getDeclaredField sees only a class's own fields; the
		// first match wins, so a subclass field hides a same-named one above it.
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(owner);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** Draws the activity's window into target/NAME.png (needs @GraphicsMode(NATIVE) on the test). */
	public static File snapshot(Activity activity, String name) throws IOException {
		View view = activity.getWindow().getDecorView();
		// Uses the decor view's laid-out size; a width or height of 0 makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// Resolved against the working directory.
		File file = new File("target", name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}
}
