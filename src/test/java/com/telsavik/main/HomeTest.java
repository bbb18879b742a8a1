/*
 * Runs MainActivity's home tab against a backend that is reset before every test, polling the UI
 * with TestSupport.waitFor because every answer arrives asynchronously. Two tests reach into the
 * backend's private field m by reflection to empty its category or area tree, or to change the
 * page size, before the screen loads. Row counts always leave out header and footer views, so they
 * compare directly with the number of groups the backend returns.
 */
package com.telsavik.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.MainActivity;
import com.telsavik.activity.StudentGroupDetailsActivity;
import com.telsavik.adapter.AreaAdapter;
import com.telsavik.adapter.CityListAdapter;
import com.telsavik.server.BackendServer;
import com.telsavik.server.Model;
import com.telsavik.util.PreferenceUtils;
import com.telsavik.widget.LoadMoreListView;
import com.telsavik.widget.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;


/**
 * Home tab: the class-group list from the backend replacement (14 groups, 10 a page), its paging, pull to
 * refresh, city and category filters, empty state and the row that opens a group.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

	@Before
	public void resetServer() {
		TestSupport.server().reset();
	}

	private static int rows(ListView list) {
		// A list with no adapter counts as zero rows; otherwise header and footer views are left
		// out, so a full first page reads 10.
		return list.getAdapter() == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		// Looks the view up through the decor view, so it works for any id in the activity's
		// window.
		return text(activity.getWindow().getDecorView(), id);
	}



	@Test
	public void listLoadsPagesRefreshesOnPullAndRowOpensTheGroup() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.homepage_listview);
		// The first page has 10 groups and the second the remaining 4, giving 14; the third scroll
		// finds nothing and the footer says so.
		TestSupport.waitFor(() -> rows(list) == 10);

		TestSupport.scrollToEnd(list);
		TestSupport.waitFor(() -> rows(list) == 14);
		TestSupport.scrollToEnd(list);
		TestSupport.waitFor(() -> "无更多数据!".equals(text(list, R.id.sng_foot_loading_tv1)));
		assertEquals(14, rows(list));

		// The list is brought back to the top first, since pull to refresh is only expected there;
		// the refresh then goes back to the first page of 10.
		list.setSelection(0);
		TestSupport.idleFor(100);
		TestSupport.pull(main.findViewById(R.id.homepage_ptrframe));
		TestSupport.waitFor(() -> rows(list) == 10);

		// The row at position 1 holds group 114; it is opened for result with request 1000 and fl
		// set to 2.
		list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
		ShadowActivity.IntentForResult detail = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(StudentGroupDetailsActivity.class.getName(), detail.intent.getComponent().getClassName());
		assertEquals(1000, detail.requestCode);
		assertEquals("114", detail.intent.getStringExtra("student_course_id"));
		assertEquals(2, detail.intent.getIntExtra("fl", 0));
	}

	@Test
	public void categoryPopupOpenedBeforeTheCategoriesArriveShowsThemNextTime() {
		MainActivity main;
		// the backend answers nothing until the popup has been opened once
		synchronized (TestSupport.server()) {
			main = Robolectric.buildActivity(MainActivity.class).setup().get();
			main.findViewById(R.id.hotlayout).performClick();
		}
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_cancle).performClick();
		// Cancelling the early popup resets the label to 全部 once the list has reloaded.
		TestSupport.waitFor(() -> "全部".equals(text(main, R.id.hotTextView)));

		main.findViewById(R.id.hotlayout).performClick();
		PopupWindow categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(categories.isShowing());
		// Opening the popup a second time shows all six top-level categories that have arrived by
		// then.
		assertEquals(6, ((TagFlowLayout) categories.getContentView().findViewById(R.id.id_flowlayout)).getChildCount());
	}

	@Test
	public void emptyCategoryTreeLeavesTheListUsable() throws Exception {
		// The model sits in a private field, so it is reached by reflection and emptied before the
		// activity starts.
		Field field = BackendServer.class.getDeclaredField("m");
		field.setAccessible(true);
		((Model) field.get(TestSupport.server())).categories = new JSONArray();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.homepage_listview);
		TestSupport.waitFor(() -> rows(list) == 10);
		TestSupport.settle();
		// With no categories the label stays empty, and the list still loads its first page.
		assertEquals("", text(main, R.id.hotTextView));
	}

	@Test
	public void emptyCityTreeAndAnEmptyLaterPageLeaveTheListUsable() throws Exception {
		Field field = BackendServer.class.getDeclaredField("m");
		field.setAccessible(true);
		Model model = (Model) field.get(TestSupport.server());
		model.areas = new JSONArray();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.homepage_listview);
		TestSupport.waitFor(() -> rows(list) == 10);
		TestSupport.settle();

		// page 2 comes back empty: load-more completes, so the next one tells there is no more
		model.page_size = 14;
		TestSupport.scrollToEnd(list);
		TestSupport.settle();
		TestSupport.scrollToEnd(list);
		assertEquals("无更多数据!", text(((LoadMoreListView) list).getFooterView(), R.id.sng_foot_loading_tv1));
		assertEquals(10, rows(list));
	}

	@Test
	public void cityAndCategoryFilterTheListAndTheCityIsKept() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.homepage_listview);
		// Waits for both the first page and the province label before the popups are opened.
		TestSupport.waitFor(() -> rows(list) == 10 && "广东省".equals(text(main, R.id.city)));

		// city: 深圳市 / 福田区 holds one group
		main.findViewById(R.id.city).performClick();
		PopupWindow cities = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView left = cities.getContentView().findViewById(R.id.left);
		ListView right = cities.getContentView().findViewById(R.id.right);
		// Position 1 in each list selects the city and then the district; the view is null because
		// the item handlers don't use it.
		left.performItemClick(null, 1, 1);
		right.performItemClick(null, 1, 1);
		TestSupport.waitFor(() -> rows(list) == 1);
		assertEquals("深圳市", text(main, R.id.city));
		// Choosing a district closes the popup and brings the window back to full opacity.
		assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);

		// category: reset closes the popup and keeps the list; 数学 / 初中数学 has none there
		main.findViewById(R.id.hotlayout).performClick();
		PopupWindow categories = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		categories.getContentView().findViewById(R.id.btn_cancle).performClick();
		assertFalse(categories.isShowing());
		assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);
		main.findViewById(R.id.hotlayout).performClick();
		assertTrue(categories.isShowing());
		((TagFlowLayout) categories.getContentView().findViewById(R.id.id_flowlayout)).getChildAt(1).performClick();
		((TagFlowLayout) categories.getContentView().findViewById(R.id.subject_flowlayout)).getChildAt(1).performClick();
		categories.getContentView().findViewById(R.id.btn_ok).performClick();
		TestSupport.waitFor(() -> main.findViewById(R.id.no_data_layout).getVisibility() == View.VISIBLE);
		// When the filter leaves no groups, the list frame is hidden and the no-data layout shows
		// in its place.
		assertEquals(View.GONE, main.findViewById(R.id.homepage_ptrframe).getVisibility());
		assertEquals("数学", text(main, R.id.hotTextView));
		assertEquals(1f, main.getWindow().getAttributes().alpha, 0f);

		// a new start reads the kept city back and marks it in the popup
		assertEquals("440300", PreferenceUtils.getCityId(main, ""));
		assertEquals("440304", PreferenceUtils.getDistrictId(main, ""));
		MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.waitFor(() -> "广东省".equals(text(again, R.id.city)));
		again.findViewById(R.id.city).performClick();
		PopupWindow kept = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The restored city is marked at position 1 in the left list and the district in the right
		// list.
		assertEquals(1, ((CityListAdapter) ((ListView) kept.getContentView().findViewById(R.id.left)).getAdapter()).getSelectedPosition());
		AreaAdapter districts = (AreaAdapter) ((ListView) kept.getContentView().findViewById(R.id.right)).getAdapter();
		assertEquals("福田区", districts.getData().get(districts.getSelectedPosition()).getName());
	}
}
