/*
 * Exercises MyLessonsActivity's four tabs (all orders, unpaid, carried out, not evaluated):
 * clicking a tab shows its list, and shown waits for an exact row count and returns the order ids
 * in display order. The backend is kept in a field because tests mark orders paid and change its
 * page size directly. The tests cover the seeded split of orders 5001 to 5004, paging of the
 * all-orders list after seven more joins, a payment result moving an order under carried out,
 * spinners stopping after a lost network or an empty refresh, and each tab's handling of a refused
 * and then an empty later page.
 */
package com.telsavik.lessons;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.MyLessonsActivity;
import com.telsavik.activity.OrderDetailsActivity;
import com.telsavik.entity.MyLessonsCourseEntity;
import com.telsavik.server.BackendServer;
import com.telsavik.server.Model;
import com.telsavik.util.PreferenceUtils;
import com.telsavik.widget.LoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyLessonsTest {

	private BackendServer server;

	@Before
	public void setUp() {
		server = TestSupport.server();
		server.reset();
		TestSupport.login("13800000001");
	}

	/**
	 * Package-visible so the other lesson tests can read order ids the same way.
	 */
	static List<String> orderIds(ListView list) {
		List<String> ids = new ArrayList<>();
		for (Object row : Lists.rows(list)) {
			ids.add(((MyLessonsCourseEntity) row).getOrder_id());
		}
		return ids;
	}

	/**
	 * Waiting for an exact count means a tab showing more or fewer rows fails by timeout.
	 */
	private static List<String> shown(MyLessonsActivity activity, int tab, int listId, int size) {
		activity.findViewById(tab).performClick();
		ListView list = activity.findViewById(listId);
		TestSupport.waitFor(() -> Lists.rows(list).size() == size);
		return orderIds(list);
	}

	@Test
	public void fourTabsListOrdersByTypeAndRowOpensDetail() throws Exception {
		MyLessonsActivity activity = Robolectric.buildActivity(MyLessonsActivity.class).setup().get();
		ListView all = activity.findViewById(R.id.total_course);
		TestSupport.waitFor(() -> Lists.rows(all).size() == 4);
		// Newest order first, from 5004 down to 5001.
		assertEquals(List.of("5004", "5003", "5002", "5001"), orderIds(all));
		// Position 3 is the third item, 5002, since the header is 0; its detail is started for a
		// result with request code 1002.
		Lists.tapRow(all, 3);
		ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(OrderDetailsActivity.class.getName(), opened.intent.getComponent().getClassName());
		assertEquals("5002", opened.intent.getStringExtra("order_id"));
		assertEquals(1002, opened.requestCode);

		// The four seeded orders split as 5002 unpaid, 5003 and 5001 carried out, and 5001 alone
		// not evaluated.
		assertEquals(List.of("5002"), shown(activity, R.id.no_paid, R.id.nopaid_course, 1));
		assertEquals(List.of("5003", "5001"), shown(activity, R.id.carried_out, R.id.carried_course, 2));
		assertEquals(List.of("5001"), shown(activity, R.id.no_evaluate, R.id.noeva_course, 1));
	}

	@Test
	public void listsPageAndRefresh() {
		// Seven joins make 4 + 7 = 11 orders, one more than the first page of 10, so scrolling
		// loads the oldest, 5001, as the 11th row.
		Lists.join("106", "108", "109", "110", "111", "112", "113");
		MyLessonsActivity activity = Robolectric.buildActivity(MyLessonsActivity.class).setup().get();
		LoadMoreListView all = activity.findViewById(R.id.total_course);
		TestSupport.waitFor(() -> Lists.rows(all).size() == 10);

		TestSupport.scrollToEnd(all);
		TestSupport.waitFor(() -> Lists.rows(all).size() == 11);
		assertEquals("5001", orderIds(all).get(10));

		// After the newest order is paid, a pull reloads the first page of 10 with the new pay
		// status on top.
		server.markPaid(orderIds(all).get(0));
		TestSupport.pull(activity.findViewById(R.id.total_refresh_layout));
		TestSupport.waitFor(() -> Lists.rows(all).size() == 10
				&& "1".equals(((MyLessonsCourseEntity) Lists.rows(all).get(0)).getPay_status()));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.total_refresh_layout).getVisibility());
	}

	@Test
	public void firstPaymentsReturnListsThePaidOrderUnderCarriedOut() {
		// This student starts with one unpaid order and nothing carried out, so the carried-out
		// layout is hidden.
		TestSupport.login("13800000005");
		MyLessonsActivity activity = Robolectric.buildActivity(MyLessonsActivity.class).setup().get();
		List<String> unpaid = shown(activity, R.id.no_paid, R.id.nopaid_course, 1);
		View carriedLayout = activity.findViewById(R.id.carried_refresh_layout);
		TestSupport.waitFor(() -> carriedLayout.getVisibility() == View.GONE);
		Lists.tapRow(activity.findViewById(R.id.nopaid_course), 1);
		ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();

		server.markPaid(unpaid.get(0));
		// The order is paid on the server before the detail screen's result arrives; that result
		// must make the carried-out tab list the paid order and show its layout.
		shadowOf(activity).receiveResult(opened.intent, OrderDetailsActivity.RESULT_REFUNDED, null);
		ListView carried = activity.findViewById(R.id.carried_course);
		TestSupport.waitFor(() -> orderIds(carried).equals(unpaid));
		assertEquals(View.VISIBLE, carriedLayout.getVisibility());
	}

	/**
	 * Each row holds a tab button, its list, the row count the seeded data shows there, and its
	 * refresh layout.
	 */
	private static final int[][] TABS = {{R.id.total, R.id.total_course, 4, R.id.total_refresh_layout},
			{R.id.no_paid, R.id.nopaid_course, 1, R.id.nopaid_refresh_layout},
			{R.id.carried_out, R.id.carried_course, 2, R.id.carried_refresh_layout},
			{R.id.no_evaluate, R.id.noeva_course, 1, R.id.noeva_refresh_layout}};

	@Test
	public void pullLosingTheNetworkStopsEachTabsSpinner() {
		MyLessonsActivity activity = Robolectric.buildActivity(MyLessonsActivity.class).setup().get();
		List<String> spinning = new ArrayList<>();
		for (int[] tab : TABS) {
			shown(activity, tab[0], tab[1], tab[2]);
			View frame = activity.findViewById(tab[3]);
			TestSupport.online(TestSupport.pullLosingNetwork(frame));
			if (TestSupport.refreshing(frame)) {
				// Names are collected instead of asserting inside the loop so one run reports
				// every tab that fails.
				spinning.add(activity.getResources().getResourceEntryName(tab[3]));
			}
		}
		assertEquals(List.of(), spinning);
	}

	@Test
	public void refreshBringingNoRowsStopsEachTabsSpinner() {
		MyLessonsActivity activity = Robolectric.buildActivity(MyLessonsActivity.class).setup().get();
		List<String> spinning = new ArrayList<>();
		// Each filtered tab is loaded first so it has rows before they are taken away.
		for (int[] tab : List.of(TABS[1], TABS[2], TABS[3])) {
			shown(activity, tab[0], tab[1], tab[2]);
		}
		// Cancelling all three seeded orders leaves these three tabs empty; each pull must then
		// hide the layout, and settle lets pending work finish before the spinner is checked.
		Lists.cancel("5001", "5002", "5003");
		for (int[] tab : List.of(TABS[1], TABS[2], TABS[3])) {
			activity.findViewById(tab[0]).performClick();
			View frame = activity.findViewById(tab[3]);
			TestSupport.pull(frame);
			TestSupport.waitFor(() -> frame.getVisibility() == View.GONE);
			TestSupport.settle();
			if (TestSupport.refreshing(frame)) {
				spinning.add(activity.getResources().getResourceEntryName(tab[3]));
			}
		}
		assertEquals(List.of(), spinning);
	}


	/**
	 * Turns a waitFor timeout into false so the test records the tab and goes on.
	 */
	private static boolean within(BooleanSupplier condition) {
		try {
			TestSupport.waitFor(condition);
			return true;
		} catch (AssertionError e) {
			return false;
		}
	}

	@Test
	public void aRefusedOrEmptyLaterPageKeepsEachTabsRowsAndStopsItsFooter() throws Exception {
		// Five joins make six unpaid orders with 5002; two of the new ones are then paid, giving
		// all 9, unpaid 4, carried out 4 and not evaluated 3.
		Lists.join("106", "108", "109", "110", "111");
		MyLessonsActivity first = Robolectric.buildActivity(MyLessonsActivity.class).setup().get();
		List<String> unpaid = shown(first, R.id.no_paid, R.id.nopaid_course, 6);
		unpaid.remove("5002");
		server.markPaid(unpaid.get(0));
		server.markPaid(unpaid.get(1));
		// A fresh screen records every tab's full order for comparing against one-row pages below.
		MyLessonsActivity whole = Robolectric.buildActivity(MyLessonsActivity.class).setup().get();
		List<List<String>> all = new ArrayList<>();
		int[] sizes = {9, 4, 4, 3};
		for (int i = 0; i < TABS.length; i++) {
			all.add(shown(whole, TABS[i][0], TABS[i][1], sizes[i]));
		}
		// The backend's Model sits in the private field m; a page_size of 1 makes every page a
		// single row.
		Field field = BackendServer.class.getDeclaredField("m");
		field.setAccessible(true);
		Model model = (Model) field.get(server);
		model.page_size = 1;
		MyLessonsActivity activity = Robolectric.buildActivity(MyLessonsActivity.class).setup().get();
		List<String> wrong = new ArrayList<>();
		for (int i = 0; i < TABS.length; i++) {
			// Set again on each pass because the previous tab left it at 10.
			model.page_size = 1;
			shown(activity, TABS[i][0], TABS[i][1], 1);
			LoadMoreListView list = activity.findViewById(TABS[i][1]);
			View frame = activity.findViewById(TABS[i][3]);
			String name = activity.getResources().getResourceEntryName(TABS[i][3]);
			// page 2 refused (unknown token): the row stays shown and page 2 is asked again
			TestSupport.settle();
			PreferenceUtils.saveToken(RuntimeEnvironment.getApplication(), "bogus");
			TestSupport.scrollToEnd(list);
			TestSupport.settle();
			TestSupport.login("13800000001");
			TestSupport.scrollToEnd(list);
			// After the refused request and the retry, the first two rows of the full order must
			// be shown.
			List<String> two = all.get(i).subList(0, 2);
			if (frame.getVisibility() != View.VISIBLE || !within(() -> orderIds(list).equals(two))) {
				wrong.add(name + " refused");
			}
			// page 3 comes back empty: load-more completes, so the next one tells there is no more
			model.page_size = 10;
			TestSupport.scrollToEnd(list);
			TestSupport.settle();
			TestSupport.scrollToEnd(list);
			TextView footer = list.getFooterView().findViewById(R.id.sng_foot_loading_tv1);
			if (!"无更多数据!".equals(footer.getText().toString())) {
				wrong.add(name + " empty");
			}
		}
		assertEquals(List.of(), wrong);
	}
}
