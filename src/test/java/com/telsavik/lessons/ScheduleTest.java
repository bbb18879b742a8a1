/*
 * Exercises the course schedule screen and the paged "my classes" list for the logged-in student.
 * Static helpers open a schedule, either by tapping a row of the class list or directly by course
 * id, then find a lesson among the day rows by period and tap the action on its popup card. The
 * lesson tests check that the card for a running lesson starts the QR screen and an ended one
 * starts teacher evaluation, both with request code 501, and that a result reloads the days. The
 * other tests cover the timeline lines, the popup width and loading that stops for a class the
 * student isn't in. The class-list tests check that rows stay put when a later page is empty or
 * refused, and that the refused page is asked for again.
 */
package com.telsavik.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.CourseListActivity;
import com.telsavik.activity.EvaluateTeacherActivity;
import com.telsavik.activity.MyCourseListActivity;
import com.telsavik.activity.QRcodeActivity;
import com.telsavik.adapter.CourseScheduleAdapter;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.entity.ScheduleEntity;
import com.telsavik.entity.StudentCourstListEntity;
import com.telsavik.entity.TotalScheduleEntity;
import com.telsavik.facade.RequestFacadeImpl;
import com.telsavik.util.PreferenceUtils;
import com.telsavik.widget.LoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScheduleTest {

	@Before
	public void setUp() {
		TestSupport.server().reset();
		TestSupport.login("13800000001");
	}

	/** Opens course 103's schedule from the course list, as the user does. */
	static CourseListActivity openSchedule() throws Exception {
		MyCourseListActivity courses = Robolectric.buildActivity(MyCourseListActivity.class).setup().get();
		ListView list = courses.findViewById(R.id.schedule_course);
		// The student is in five classes; the list fills asynchronously.
		TestSupport.waitFor(() -> Lists.rows(list).size() == 5);
		List<StudentCourstListEntity> rows = Lists.rows(list);
		int position = 0;
		// No bound check: if course 103 were absent, the search would run past the end and throw.
		while (!rows.get(position).getCourse_id().equals("103")) {
			position++;
		}
		// Plus one for the same row offset the other tapRow calls use.
		Lists.tapRow(list, position + 1);
		// The schedule is started with a plain startActivity, not for result.
		Intent schedule = shadowOf(courses).getNextStartedActivity();
		assertEquals(CourseListActivity.class.getName(), schedule.getComponent().getClassName());
		CourseListActivity activity = Robolectric.buildActivity(CourseListActivity.class, schedule).setup().get();
		ListView days = activity.findViewById(R.id.listview);
		// The adapter is set only once the days have loaded, so a non-null adapter means the
		// schedule is ready.
		TestSupport.waitFor(() -> days.getAdapter() != null);
		return activity;
	}

	/** Taps the day and period that hold this lesson; returns the lesson as the schedule shows it. */
	static ScheduleEntity tapLesson(CourseListActivity activity, String lessonId) {
		ListView days = activity.findViewById(R.id.listview);
		ListAdapter adapter = days.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			TotalScheduleEntity day = (TotalScheduleEntity) adapter.getItem(i);
			// The three periods go in the same order as the slots array, so index p picks both a
			// period's lessons and the layout to click.
			List<List<ScheduleEntity>> periods = new ArrayList<>();
			periods.add(day.getForenoon());
			periods.add(day.getNoon());
			periods.add(day.getAfternoon());
			int[] slots = {R.id.morning_layout, R.id.noon_layout, R.id.afternoon_layout};
			for (int p = 0; p < 3; p++) {
				// A day with no lessons in a period may hold null, which is treated as an empty
				// list.
				for (ScheduleEntity lesson : periods.get(p) == null ? new ArrayList<ScheduleEntity>() : periods.get(p)) {
					if (lesson.getLesson_id().equals(lessonId)) {
						// Binds a fresh row for that day with no view to reuse, then clicks the
						// period's slot to open the lesson popup.
						adapter.getView(i, null, days).findViewById(slots[p]).performClick();
						return lesson;
					}
				}
			}
		}
		throw new AssertionError("no lesson " + lessonId);
	}

	/** Taps the action button of the lesson card the popup pager shows. */
	static void tapCardAction(Activity activity, String label) {
		// Gives the popup time to attach its window before the search.
		TestSupport.idleFor(100);
		// The popup is a separate window, so every root view the window manager holds is searched
		// for the visible pager.
		ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
		for (View root : windows.getViews()) {
			View pager = root.findViewById(R.id.id_viewpager);
			if (pager != null && pager.isShown()) {
				TextView action = pager.findViewById(R.id.submit);
				// Checking the label first makes sure the tap hits the intended action and not a
				// different card.
				assertEquals(label, action.getText().toString());
				action.performClick();
				return;
			}
		}
		throw new AssertionError("no lesson popup");
	}

	@Test
	public void courseScheduleByDayAndPeriodOpensLessonActionsAndReloadsOnResult() throws Exception {
		CourseListActivity activity = openSchedule();
		ListView days = activity.findViewById(R.id.listview);
		assertEquals(5, days.getAdapter().getCount());

		ScheduleEntity running = tapLesson(activity, "1033");
		// Status "6" is the running lesson, whose card offers sign-out.
		assertEquals("6", running.getCourse_status());
		tapCardAction(activity, "签退");
		ShadowActivity.IntentForResult qr = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(QRcodeActivity.class.getName(), qr.intent.getComponent().getClassName());
		assertEquals(501, qr.requestCode);
		assertEquals("1033", qr.intent.getStringExtra("lession"));
		assertEquals("2", qr.intent.getStringExtra("code"));
		// After the card action the window is back at full opacity.
		assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);

		tapLesson(activity, "1031");
		tapCardAction(activity, "去评价");
		ShadowActivity.IntentForResult evaluate = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(EvaluateTeacherActivity.class.getName(), evaluate.intent.getComponent().getClassName());
		assertEquals(501, evaluate.requestCode);
		assertEquals("1031", evaluate.intent.getStringExtra("lession_id"));
		assertEquals("103", evaluate.intent.getStringExtra("course_id"));

		// Keeps the current adapter so that a reload can be seen as a new adapter instance.
		ListAdapter before = days.getAdapter();
		// Code 2 from the QR screen on request 501 triggers the reload.
		shadowOf(activity).receiveResult(qr.intent, 2, null);
		TestSupport.waitFor(() -> days.getAdapter() != before);
		assertNotSame(before, days.getAdapter());
		assertTrue(activity.getWindow().getAttributes().alpha == 1f);
	}

	/** Opens a course's schedule by its id and waits for its days. */
	static CourseListActivity schedule(String courseId) {
		CourseListActivity activity = Robolectric.buildActivity(CourseListActivity.class,
				new Intent().putExtra("course_id", courseId)).setup().get();
		ListView days = activity.findViewById(R.id.listview);
		TestSupport.waitFor(() -> days.getAdapter() != null);
		return activity;
	}

	static CourseScheduleAdapter days(CourseListActivity activity) {
		return (CourseScheduleAdapter) ((ListView) activity.findViewById(R.id.listview)).getAdapter();
	}

	@Test
	public void dayRowsDrawTheTimelineOfTheirOwnDay() {
		// Course 101 has no lesson today: every day but the last shows both bottom lines.
		CourseScheduleAdapter noToday = days(schedule("101"));
		// Day 1's row is passed in as the view to reuse when binding day 0, so this checks that
		// day 0 sets its own bottom lines instead of keeping day 1's.
		View row = noToday.getView(0, noToday.getView(1, null, null), null);
		assertEquals(View.VISIBLE, row.findViewById(R.id.bottom_left).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.bottom_right).getVisibility());

		// Course 103's days with today's taken out: no day is the one before today any more.
		CourseScheduleAdapter adapter = days(schedule("103"));
		// Binds the first row once before the data is replaced.
		adapter.getView(0, null, null);
		List<TotalScheduleEntity> others = new ArrayList<>(adapter.getData());
		// Without today's day, the row at index 1 must show its bottom-right line.
		others.removeIf(day -> "1".equals(day.getIs_today()));
		adapter.setData(others);
		assertEquals(View.VISIBLE, adapter.getView(1, null, null).findViewById(R.id.bottom_right).getVisibility());
	}

	@Test
	@Config(qualifiers = "xxhdpi")
	public void lessonPopupIsTheScreenWidthLessTwentyDp() {
		CourseListActivity activity = schedule("103");
		tapLesson(activity, "1033");
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		// Expected width is the screen width less 20 dp; at xxhdpi the density is 3, so 20 dp is
		// 60 pixels.
		assertEquals(metrics.widthPixels - Math.round(20 * metrics.density),
				shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getWidth());
	}

	@Test
	public void scheduleOfAClassTheStudentIsNotInStopsLoading() {
		// The student isn't in class 104; the test only requires that the loading dialog goes
		// away.
		Robolectric.buildActivity(CourseListActivity.class, new Intent().putExtra("course_id", "104")).setup();
		TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void myClassesKeepTheirRowsWhenTheNextPageOrARefreshBringsNoRows() {
		// Joining six more classes makes eleven, so with ten rows per page the second page holds
		// one.
		Lists.join("106", "108", "110", "111", "112", "113");
		MyCourseListActivity courses = Robolectric.buildActivity(MyCourseListActivity.class).setup().get();
		LoadMoreListView list = courses.findViewById(R.id.schedule_course);
		TestSupport.waitFor(() -> Lists.rows(list).size() == 10);
		// Leaving class 113 brings the total back to ten, so the second page comes back empty; the
		// ten rows must stay and the list frame must stay visible.
		quit("113");
		TestSupport.scrollToEnd(list);
		TestSupport.waitFor(() -> !TestSupport.loadingMore(list));
		View frame = courses.findViewById(R.id.schedule_refresh_layout);
		assertEquals(View.VISIBLE, frame.getVisibility());
		assertEquals(10, Lists.rows(list).size());

		// The session ran out: the refresh is answered "请先登录".
		PreferenceUtils.saveToken(RuntimeEnvironment.getApplication(), "expired");
		TestSupport.pull(frame);
		TestSupport.waitFor(() -> !TestSupport.refreshing(frame));
		assertEquals(10, Lists.rows(list).size());
	}

	@Test
	public void myClassesKeepTheirRowsWhenALaterPageIsRefusedAndAskForItAgain() {
		Lists.join("106", "108", "110", "111", "112", "113");
		MyCourseListActivity courses = Robolectric.buildActivity(MyCourseListActivity.class).setup().get();
		LoadMoreListView list = courses.findViewById(R.id.schedule_course);
		TestSupport.waitFor(() -> Lists.rows(list).size() == 10);
		// The refused second page must leave the ten rows and must not switch to the no-data view.
		PreferenceUtils.saveToken(RuntimeEnvironment.getApplication(), "expired");
		TestSupport.scrollToEnd(list);
		TestSupport.waitFor(() -> !TestSupport.loadingMore(list));
		assertEquals(View.VISIBLE, courses.findViewById(R.id.schedule_refresh_layout).getVisibility());
		assertEquals(View.GONE, courses.findViewById(R.id.no_data).getVisibility());

		// After logging in again, the next scroll asks for the same second page and its one class
		// arrives as the eleventh row.
		TestSupport.login("13800000001");
		TestSupport.scrollToEnd(list);
		TestSupport.waitFor(() -> Lists.rows(list).size() == 11);
	}

	/** The logged-in student leaves this class through the app's quit request. */
	static void quit(String courseId) {
		// The listener may run on another thread, so the result is passed back through an
		// AtomicBoolean that waitFor polls.
		AtomicBoolean left = new AtomicBoolean();
		new RequestFacadeImpl().quitClass(courseId, new HttpListener<RequestWrapEntity>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(RequestWrapEntity entity) {
				// Only code 1 counts as having left; any other answer, like a failure, leaves the
				// flag false.
				left.set(entity.getCode() == 1);
			}

			@Override
			public void onFailure(ErrorObject error) {
			}
		});
		TestSupport.waitFor(left::get);
	}
}
