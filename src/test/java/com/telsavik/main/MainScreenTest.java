/*
 * Covers the way in and the main screen's shared behaviour: splash timing, the five tabs,
 * teacher-list paging and refresh, the phone calls, the first-launch guide and floating layer, the
 * crash handler and the back press. The default uncaught-exception handler is saved when each test
 * instance is built and put back after every test, because starting the splash replaces it. Paging
 * tests change the backend model's private field m by reflection. The launch flag kept in
 * preferences carries from one activity to the next within a test, which is how a second
 * MainActivity counts as a second launch.
 */
package com.telsavik.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.library.storage.dir.DirType;
import com.library.storage.dir.DirectoryManager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.GuidePageActivity;
import com.telsavik.activity.MainActivity;
import com.telsavik.activity.SplashActivity;
import com.telsavik.course.ConsultationFragment;
import com.telsavik.course.GoodTeacherFragment;
import com.telsavik.course.HomeFragment;
import com.telsavik.course.MyAccountFragment;
import com.telsavik.course.PublishGroupFragment;
import com.telsavik.popup.FloatingLayerPopup;
import com.telsavik.server.BackendServer;
import com.telsavik.server.Model;
import com.telsavik.util.CrashHandler;
import com.telsavik.util.PreferenceUtils;
import com.telsavik.widget.LoadMoreListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The start and the main screen: splash hand-over, the five tabs, the consultation calls, the first
 * launch (guide and floating layer), the crash handler and the double back press.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {

	/**
	 * Captured when the test instance is constructed, before any activity has had a chance to
	 * replace it.
	 */
	private final Thread.UncaughtExceptionHandler hostHandler = Thread.getDefaultUncaughtExceptionHandler();

	@Before
	public void resetServer() {
		TestSupport.server().reset();
	}

	@After
	public void restoreHandler() {
		// the app's handler ends the process; the test JVM keeps its own
		Thread.setDefaultUncaughtExceptionHandler(hostHandler);
	}

	private static MainActivity splashToMain() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Nothing starts right away; the hand-over to the main screen only happens after the
		// splash delay, passed here by idling 1.5 s.
		assertNull(shadowOf(splash).getNextStartedActivity());
		TestSupport.idleFor(1500);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// back on the main screen must not return to the splash
		assertTrue(splash.isFinishing());
		return Robolectric.buildActivity(MainActivity.class, next).setup().get();
	}

	@Test
	public void splashInitsTheAppAndHandsOverToFiveTabs() {
		MainActivity main = splashToMain();

		assertTrue(ImageLoader.getInstance().isInited());
		assertTrue(DirectoryManager.getInstance().getDir(DirType.LOG).isDirectory());
		ViewPager pager = main.findViewById(R.id.viwpager);
		assertEquals(5, pager.getAdapter().getCount());
		int[] tabs = {R.id.firstradiobutton, R.id.secondradiobutton, R.id.group_class_radiobutton, R.id.goodteacher,
				R.id.threeradiobutton};
		Class<?>[] pages = {HomeFragment.class, ConsultationFragment.class, PublishGroupFragment.class,
				GoodTeacherFragment.class, MyAccountFragment.class};
		// Goes from the last tab to the first so that every click changes the page, including the
		// first tab, whose page is already showing at start.
		for (int i = tabs.length - 1; i >= 0; i--) {
			main.findViewById(tabs[i]).performClick();
			assertEquals(i, pager.getCurrentItem());
			// Each page's fragment is tagged with its class's simple name, and its view must sit
			// directly in the pager.
			assertSame(pager, main.getSupportFragmentManager().findFragmentByTag(pages[i].getSimpleName()).getView().getParent());
		}
	}

	@Test
	public void teacherListPullReleasedOfflineStopsSpinning() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.goodteacher).performClick();
		ListView list = main.findViewById(R.id.good_teacher_listview);
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getCount() > list.getFooterViewsCount());

		// the network drops while the finger pulls the list down (offline, no pull starts)
		View frame = main.findViewById(R.id.good_refresh_layout);
		TestSupport.pullLosingNetwork(frame);
		// 2.5 s of idle time lets any refresh timeout run, after which the frame must no longer be
		// refreshing.
		TestSupport.idleFor(2500);
		assertFalse(TestSupport.refreshing(frame));
	}


	private static LoadMoreListView teacherList(int rows) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.goodteacher).performClick();
		LoadMoreListView list = main.findViewById(R.id.good_teacher_listview);
		// Counts only data rows, without header and footer views, then settles so that no load is
		// still running when the list is returned.
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == rows);
		TestSupport.settle();
		return list;
	}

	@Test
	public void teacherListAsksAFailedPageAgainAndAnEmptyPageEndsLoading() throws Exception {
		Field field = BackendServer.class.getDeclaredField("m");
		field.setAccessible(true);
		Model model = (Model) field.get(TestSupport.server());
		// With pages of 6, two full pages make 12 rows.
		model.page_size = 6;
		List<Model.Teacher> teachers = model.teachers;

		// the backend fails page 2 once; the next load-more asks for page 2 again
		LoadMoreListView list = teacherList(6);
		// A null teacher list makes the backend fail page 2; restoring it before the next scroll
		// shows page 2 is asked for again, not skipped.
		model.teachers = null;
		TestSupport.scrollToEnd(list);
		TestSupport.settle();
		model.teachers = teachers;
		TestSupport.scrollToEnd(list);
		TestSupport.settle();
		assertEquals(12, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

		// page 2 comes back empty: load-more completes, so the next one tells there is no more
		LoadMoreListView again = teacherList(6);
		// Only six teachers remain, so page 2 is empty and the following scroll shows the
		// no-more-data footer.
		model.teachers = new ArrayList<>(teachers.subList(0, 6));
		TestSupport.scrollToEnd(again);
		TestSupport.settle();
		TestSupport.scrollToEnd(again);
		assertEquals("无更多数据!", ((TextView) again.getFooterView().findViewById(R.id.sng_foot_loading_tv1)).getText().toString());
	}

	@Test
	public void crashHandlerIsInstalledAtTheStart() {
		// installed as the splash is created; analytics, started on resume, wraps it and passes crashes on
		Robolectric.buildActivity(SplashActivity.class).create();
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
	}

	@Test
	public void consultationRowsDial() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.secondradiobutton).performClick();
		// Gives the consultation tab time to build its views.
		TestSupport.idleFor(1000);
		for (int id : new int[] {R.id.call_gh, R.id.call_us}) {
			// Cleared on every pass, so each button's own call intent is the one read.
			shadowOf(main).clearNextStartedActivities();
			main.findViewById(id).performClick();
			Intent call = shadowOf(main).getNextStartedActivity();
			assertEquals(Intent.ACTION_CALL, call.getAction());
			assertEquals("tel", call.getData().getScheme());
		}
	}

	@Test
	public void firstLaunchShowsGuideAndFloatingLayerOnce() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The launch flag is set during the first start, which also starts the guide.
		assertTrue(PreferenceUtils.isLaunched(main));
		Intent guide = shadowOf(main).getNextStartedActivity();
		assertEquals(GuidePageActivity.class.getName(), guide.getComponent().getClassName());
		TestSupport.idleFor(1000);
		PopupWindow layer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(layer instanceof FloatingLayerPopup);
		assertTrue(layer.isShowing());
		// While the floating layer shows, the window is dimmed to half opacity.
		assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);

		// The call button starts a call, closes the layer and restores full opacity.
		layer.getContentView().findViewById(R.id.call_float).performClick();
		assertEquals(Intent.ACTION_CALL, shadowOf(main).getNextStartedActivity().getAction());
		assertFalse(layer.isShowing());
		assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);

		// the guide: the start button on its last page closes it
		GuidePageActivity guidePage = Robolectric.buildActivity(GuidePageActivity.class, guide).setup().get();
		ViewPager guidePager = guidePage.findViewById(R.id.viewpager);
		// Page 3 is the guide's last page, where the start button is.
		guidePager.setCurrentItem(3);
		TestSupport.idleFor(1000);
		guidePager.findViewById(R.id.ima_in_first).performClick();
		assertTrue(guidePage.isFinishing());

		// second launch: neither shows again
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertNull(shadowOf(again).getNextStartedActivity());
		TestSupport.idleFor(1000);
		// No new popup was shown on the second launch, so the latest popup is still the first one.
		assertSame(layer, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
	}

	@Test
	public void floatingLayerCloseButtonClosesIt() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The floating layer appears after a delay, so the looper is idled before it is looked up.
		TestSupport.idleFor(1000);
		PopupWindow layer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		layer.getContentView().findViewById(R.id.close_float).performClick();
		assertFalse(layer.isShowing());
		assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
	}

	@Test
	public void backTwiceWithinTwoSecondsFinishesEveryActivity() throws Exception {
		// A second activity is started so the test can check that the double press finishes every
		// activity, not just the main screen.
		Activity other = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

		pressBack(main);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		// the flag clears after 2 s: the next press only warns again
		Thread.sleep(2300);
		pressBack(main);
		assertFalse(main.isFinishing());
		pressBack(main);
		assertTrue(main.isFinishing());
		assertTrue(other.isFinishing());
	}

	/**
	 * Sends both key down and key up so the press is a complete back press.
	 */
	private static void pressBack(Activity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
