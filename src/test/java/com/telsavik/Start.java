/*
 * Drives the app's launch in a fixed order. TestSupport.server() runs first so requests reach the
 * local backend, and idleFor(1500) lets the splash's delayed hand-over record its intent. That
 * intent then builds MainActivity, and the test waits until the home list has rows before printing
 * and drawing.
 */
package com.telsavik;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telsavik.activity.MainActivity;
import com.telsavik.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start under Robolectric (README): the backend replacement, then the manifest's launcher
 * splash, which hands over to the main screen; once the Home list is back, its visible text is printed
 * and it is drawn to target/start.png. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		TestSupport.server();
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		TestSupport.idleFor(1500);
		// Robolectric does not start activities by itself, so the intent the splash recorded is
		// used to build MainActivity.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
				.setup().get();
		ListView list = main.findViewById(R.id.homepage_listview);
		// True once the list has rows beyond its headers and footers, meaning the home request has
		// answered.
		TestSupport.waitFor(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
		print(main.getWindow().getDecorView());
		System.out.println("Screen drawn to " + TestSupport.snapshot(main, "start").getAbsolutePath());
	}

	private static void print(View view) {
		// Prints only TextViews that have a visible on-screen rect and non-empty text; children
		// are walked depth-first.
		if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())
				&& ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
