/*
 * Drives SearchActivity end to end against the backend: a two-page group search, opening a group
 * or teacher row, switching the search type through the picker popup, and an empty keyword that
 * finishes the screen. Other tests reach the screen's answer listeners or its total field by
 * reflection, to feed a code-2 answer or to request a later page that comes back empty. They then
 * check that the loading view, the refresh header and the load-more footer all stop. MyGroupsTest
 * and PublishTest reuse rows() and count(), which unwrap the header adapter.
 */
package com.telsavik.groups;

import static com.telsavik.TestSupport.idleFor;
import static com.telsavik.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.library.network.other.HttpListener;
import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.SearchActivity;
import com.telsavik.activity.StudentGroupDetailsActivity;
import com.telsavik.activity.TeacherHomePageActivity;
import com.telsavik.entity.GoodTeacherDataEntity;
import com.telsavik.entity.GoodTeacherEntity;
import com.telsavik.entity.ParentGroupDataEntity;
import com.telsavik.entity.ParentGroupEntity;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.widget.LoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Job 1: searching class groups and teachers, paging, opening a row, and the empty keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Before
	public void setUp() {
		TestSupport.server().reset();
		// Location permissions are granted before each screen is built.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION);
	}

	static ListAdapter rows(ListView list) {
		ListAdapter a = list.getAdapter();
		// A list with a header wraps its adapter; unwrapping it keeps item indexes free of the
		// header row.
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	static int count(ListView list) {
		// Returns zero while no adapter is set, so waits can poll before the first answer.
		return rows(list) == null ? 0 : rows(list).getCount();
	}


	@Test
	public void searchesGroupsWithPagingThenTeachersAndOpensRows() {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		EditText edit = activity.findViewById(R.id.edit);
		TextView button = activity.findViewById(R.id.cancle_se);
		ListView list = activity.findViewById(R.id.search_listview);

		edit.setText("中学");
		// cancle_se searches when the keyword is non-empty; the empty-keyword test shows it
		// cancels otherwise.
		button.performClick();
		waitFor(() -> count(list) == 10);
		for (int i = 0; i < 10; i++) {
			ParentGroupEntity g = (ParentGroupEntity) rows(list).getItem(i);
			// Each group's school must contain the keyword, and the course id names the row if the
			// check fails.
			assertTrue(g.getCourse_id(), g.getSchool_name().contains("中学"));
		}

		// The end of the list loads page 2 (11 groups match).
		TestSupport.scrollToEnd(list);
		waitFor(() -> count(list) == 11);

		// A row opens the group's details (the list's header row is position 0).
		ParentGroupEntity second = (ParentGroupEntity) rows(list).getItem(1);
		// Position 2 is the second row, because of the header.
		list.performItemClick(null, 2, 0);
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(StudentGroupDetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(second.getCourse_id(), detail.getStringExtra("student_course_id"));
		assertEquals(2, detail.getIntExtra("fl", 0));

		// Switch the type to teachers through the picker.
		activity.findViewById(R.id.search_icon).performClick();
		PopupWindow picker = latestPopup();
		assertTrue(picker.isShowing());
		picker.getContentView().findViewById(R.id.teacher_text).performClick();
		// Choosing a type closes the picker.
		assertTrue(!picker.isShowing());

		edit.setText("初中");
		button.performClick();
		// The list keeps group rows until the teacher answer replaces them, so the wait checks the
		// row type as well as the count.
		waitFor(() -> rows(list) != null && rows(list).getCount() > 0 && rows(list).getItem(0) instanceof GoodTeacherEntity);
		// Four teachers match 初中 in the seed data.
		assertEquals(4, count(list));
		GoodTeacherEntity first = (GoodTeacherEntity) rows(list).getItem(0);
		// Position 1 is the first teacher row.
		list.performItemClick(null, 1, 0);
		Intent teacher = shadowOf(activity).getNextStartedActivity();
		assertEquals(TeacherHomePageActivity.class.getName(), teacher.getComponent().getClassName());
		assertEquals(first.getTch_id(), teacher.getStringExtra("tch_id"));
	}

	@Test
	public void anEmptyLaterPageOfGroupsKeepsTheRowsShown() throws Exception {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.search_listview);
		((EditText) activity.findViewById(R.id.edit)).setText("中学");
		activity.findViewById(R.id.cancle_se).performClick();
		waitFor(() -> count(list) == 10);
		TestSupport.scrollToEnd(list);
		waitFor(() -> count(list) == 11);
		// The last page said more follow, and they were gone by the time the list reached its end.
		Field total = SearchActivity.class.getDeclaredField("total");
		total.setAccessible(true);
		// Reflection writes 1 into the private total field, so another load-more is requested
		// although no rows remain.
		total.setInt(activity, 1);
		TestSupport.scrollToEnd(list);
		// The footer must stop even though the page added nothing, and the 11 rows stay.
		waitFor(() -> !TestSupport.loadingMore((LoadMoreListView) list));
		assertEquals(11, count(list));
	}

	@Test
	public void anEmptyKeywordSendsNoSearchAndTheButtonCancels() {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		EditText edit = activity.findViewById(R.id.edit);
		ListView list = activity.findViewById(R.id.search_listview);

		edit.setText("中学");
		// Clearing the text after typing shows that the text at the time of the tap decides.
		edit.setText("");
		activity.findViewById(R.id.cancle_se).performClick();
		try {
			// A real sleep gives any background request time to start before the looper runs.
			Thread.sleep(500);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// Then main-looper time lets a search answer arrive, had one been sent.
		idleFor(1000);
		// No adapter at all, so nothing was searched.
		assertNull(rows(list));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aPullBeforeAnySearchAndATeacherSearchFindingNothingKeepTheScreen() {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.search_listview);
		View frame = activity.findViewById(R.id.search_layout);
		// A pull before any search must still close its header.
		TestSupport.pull(frame);
		waitFor(() -> !TestSupport.refreshing(frame));
		// 2.1 seconds of looper time lets the header settle before the next pull.
		idleFor(2100);

		activity.findViewById(R.id.search_icon).performClick();
		latestPopup().getContentView().findViewById(R.id.teacher_text).performClick();
		TestSupport.pull(frame);
		waitFor(() -> !TestSupport.refreshing(frame));

		((EditText) activity.findViewById(R.id.edit)).setText("没有这位老师");
		activity.findViewById(R.id.cancle_se).performClick();
		// loadingView must close even when the result is empty.
		waitFor(() -> !activity.loadingView.isShowing());
		assertEquals(0, count(list));
	}

	@Test
	public void aSearchOrRefreshAnsweredWithAnErrorCodeStopsItsSpinners() throws Exception {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		View frame = activity.findViewById(R.id.search_layout);
		((EditText) activity.findViewById(R.id.edit)).setText("中学");
		activity.findViewById(R.id.cancle_se).performClick();
		// The search listener is driven by hand with code 2 right after the search starts.
		answerWithCode2(activity, "SearchParentGroupCallback", new ParentGroupDataEntity());
		assertFalse(activity.loadingView.isShowing());
		TestSupport.pull(frame);
		// Refresh has its own listener, so it is fed separately.
		answerWithCode2(activity, "SearchParentGroupRefreshCallback", new ParentGroupDataEntity());
		assertFalse(TestSupport.refreshing(frame));
		idleFor(2100);

		activity.findViewById(R.id.search_icon).performClick();
		latestPopup().getContentView().findViewById(R.id.teacher_text).performClick();
		// 中学 is still in the field and is now searched as a teacher keyword.
		activity.findViewById(R.id.cancle_se).performClick();
		answerWithCode2(activity, "SearchTeacherListCallback", new GoodTeacherDataEntity());
		assertFalse(activity.loadingView.isShowing());
		TestSupport.pull(frame);
		answerWithCode2(activity, "SearchGoodTeacherCallback", new GoodTeacherDataEntity());
		assertFalse(TestSupport.refreshing(frame));
	}

	/** Hands the screen's listener of that name the answer the server gives a failed request: code 2. */
	static void answerWithCode2(SearchActivity activity, String listener, RequestWrapEntity answer) throws Exception {
		// Listener classes live in com.telsavik.activity and take the activity in their
		// constructor; a wrong name throws and fails the test.
		Constructor<?> c = Class.forName("com.telsavik.activity." + listener).getDeclaredConstructor(SearchActivity.class);
		c.setAccessible(true);
		// Code 2 is a refused answer; MyGroupsTest's Answer treats 1 as success.
		answer.setCode(2);
		((HttpListener) c.newInstance(activity)).onSuccess(answer);
	}

	static PopupWindow latestPopup() {
		// Robolectric records the last PopupWindow shown anywhere in the app, so this returns the
		// picker just opened.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}
}
