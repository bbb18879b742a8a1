/*
 * Checks the account tab of the main screen, both logged in and logged out, against the reset
 * shared backend. openAccountTab builds MainActivity with the first-launch guide switched off and
 * selects the third tab. The logged-in test then waits for the student's name and avatar from the
 * backend and clicks every menu. The logged-out test checks that each menu first asks for login
 * with its own request code, and that a successful login result moves on to the menu's screen.
 * Both tests lean on the cached and assertStartedForResult helpers.
 */
package com.telsavik.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.ConsumerCouponActivity;
import com.telsavik.activity.FeedBackActivity;
import com.telsavik.activity.HomeworkActivity;
import com.telsavik.activity.LoginActivity;
import com.telsavik.activity.MainActivity;
import com.telsavik.activity.MyCourseListActivity;
import com.telsavik.activity.MyGroupClassActivity;
import com.telsavik.activity.MyLessonsActivity;
import com.telsavik.activity.SettingManagerActivity;
import com.telsavik.server.BackendServer;
import com.telsavik.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 3: the My account tab on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

	private BackendServer server;

	@Before
	public void resetServer() {
		server = TestSupport.server();
		server.reset();
	}

	@Before
	public void noGuide() {
		// Marking the app as already launched keeps the guide off the main screen, so the tab
		// button can be found and clicked.
		PreferenceUtils.setLaunched(org.robolectric.RuntimeEnvironment.getApplication(), true);
	}

	private MainActivity openAccountTab() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.threeradiobutton).performClick();
		// A short idle lets the tab switch settle before the tab's views are looked up.
		TestSupport.idleFor(100);
		return main;
	}

	@Test
	public void showsTheStudentAndEachMenuOpensItsScreen() {
		TestSupport.login("13800000003");
		MainActivity main = openAccountTab();
		TextView name = main.findViewById(R.id.stu_name);
		TestSupport.waitFor(() -> name.getText().length() > 0);
		assertEquals("王小刚", name.getText().toString());
		// The avatar path the backend serves for this student, joined to the server's base URL.
		String avatarUrl = server.baseUrl() + "files/img/s3.png";
		ImageView avatar = main.findViewById(R.id.head_portrait);
		// Identity check: the view must show the very bitmap the image loader cached for that URL,
		// which proves the avatar came through the loader.
		TestSupport.waitFor(() -> cached(avatarUrl) != null && avatar.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) avatar.getDrawable()).getBitmap() == cached(avatarUrl));

		ShadowActivity shadow = shadowOf(main);
		// Each row pairs a menu view id with the screen it should start without a result; Object[]
		// lets an int id and a Class share one row.
		Object[][] menus = {{R.id.my_lessons, MyLessonsActivity.class}, {R.id.voucher, ConsumerCouponActivity.class},
				{R.id.my_schedule, MyCourseListActivity.class}, {R.id.homework, HomeworkActivity.class},
				{R.id.feedback, FeedBackActivity.class}};
		for (Object[] menu : menus) {
			main.findViewById((Integer) menu[0]).performClick();
			assertEquals(((Class<?>) menu[1]).getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		}
		// These two menus start their screens for a result, so they are checked through the
		// for-result queue together with their request codes.
		main.findViewById(R.id.my_group).performClick();
		assertStartedForResult(shadow, MyGroupClassActivity.class, 1005);
		main.findViewById(R.id.setting_image).performClick();
		assertStartedForResult(shadow, SettingManagerActivity.class, 500);
	}

	@Test
	public void loggedOutMenusAskForLoginFirstAndGoOnAfterIt() {
		MainActivity main = openAccountTab();
		ShadowActivity shadow = shadowOf(main);
		// Each row is a view id and the request code the login screen should be started with; the
		// avatar behaves like a menu here.
		int[][] menus = {{R.id.head_portrait, 600}, {R.id.my_lessons, 205}, {R.id.my_group, 206}, {R.id.voucher, 207},
				{R.id.homework, 208}, {R.id.my_schedule, 209}};
		for (int[] menu : menus) {
			main.findViewById(menu[0]).performClick();
			assertStartedForResult(shadow, LoginActivity.class, menu[1]);
		}
		// The login screen's result 1 for a menu opens that menu's screen.
		main.findViewById(R.id.my_lessons).performClick();
		// Sending result 1 back through the recorded login intent acts as a successful login,
		// after which the pending menu's screen must start.
		shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, 1, null);
		assertEquals(MyLessonsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
	}

	/**
	 * Returns the first memory-cache bitmap whose key starts with the URL followed by an
	 * underscore, so any cached size matches; returns null while nothing is cached.
	 */
	private static Bitmap cached(String url) {
		for (String key : ImageLoader.getInstance().getMemoryCache().keys()) {
			if (key.startsWith(url + "_")) {
				return ImageLoader.getInstance().getMemoryCache().get(key);
			}
		}
		return null;
	}

	/**
	 * Consumes the next for-result start, so consecutive calls check the starts in the order they
	 * happened.
	 */
	private static void assertStartedForResult(ShadowActivity shadow, Class<?> screen, int requestCode) {
		ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		assertEquals(screen.getName(), started.intent.getComponent().getClassName());
		assertEquals(requestCode, started.requestCode);
	}
}
