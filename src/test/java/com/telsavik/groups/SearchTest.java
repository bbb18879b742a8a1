package com.telsavik.groups;

import static com.telsavik.TestSupport.idleFor;
import static com.telsavik.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.SearchActivity;
import com.telsavik.activity.StudentGroupDetailsActivity;
import com.telsavik.activity.TeacherHomePageActivity;
import com.telsavik.entity.GoodTeacherEntity;
import com.telsavik.entity.ParentGroupEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 1: searching class groups and teachers, paging, opening a row, and the empty keyword.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@Before
	public void setUp() {
		TestSupport.server().reset();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION);
	}

	static ListAdapter rows(ListView list) {
		ListAdapter a = list.getAdapter();
		return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
	}

	static int count(ListView list) {
		return rows(list) == null ? 0 : rows(list).getCount();
	}


	@Test
	public void searchesGroupsWithPagingThenTeachersAndOpensRows() {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		EditText edit = activity.findViewById(R.id.edit);
		TextView button = activity.findViewById(R.id.cancle_se);
		ListView list = activity.findViewById(R.id.search_listview);

		edit.setText("中学");
		button.performClick();
		waitFor(() -> count(list) == 10);
		for (int i = 0; i < 10; i++) {
			ParentGroupEntity g = (ParentGroupEntity) rows(list).getItem(i);
			assertTrue(g.getCourse_id(), g.getSchool_name().contains("中学"));
		}

		// The end of the list loads page 2 (11 groups match).
		TestSupport.scrollToEnd(list);
		waitFor(() -> count(list) == 11);

		// A row opens the group's details (the list's header row is position 0).
		ParentGroupEntity second = (ParentGroupEntity) rows(list).getItem(1);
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
		assertTrue(!picker.isShowing());

		edit.setText("初中");
		button.performClick();
		waitFor(() -> rows(list) != null && rows(list).getCount() > 0 && rows(list).getItem(0) instanceof GoodTeacherEntity);
		assertEquals(4, count(list));
		GoodTeacherEntity first = (GoodTeacherEntity) rows(list).getItem(0);
		list.performItemClick(null, 1, 0);
		Intent teacher = shadowOf(activity).getNextStartedActivity();
		assertEquals(TeacherHomePageActivity.class.getName(), teacher.getComponent().getClassName());
		assertEquals(first.getTch_id(), teacher.getStringExtra("tch_id"));
	}

	@Test
	public void anEmptyKeywordSendsNoSearchAndTheButtonCancels() {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		EditText edit = activity.findViewById(R.id.edit);
		ListView list = activity.findViewById(R.id.search_listview);

		edit.setText("中学");
		edit.setText("");
		activity.findViewById(R.id.cancle_se).performClick();
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		idleFor(1000);
		assertNull(rows(list));
		assertTrue(activity.isFinishing());
	}

	static PopupWindow latestPopup() {
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}
}
