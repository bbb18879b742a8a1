/*
 * Evaluates a lesson from the schedule: the test opens the schedule through ScheduleTest's
 * helpers, taps lesson 1031 and its card action, and runs the EvaluateTeacherActivity that was
 * started for a result. Submitting is validated in order (tags first, then the comment text), and
 * only a full form finishes with result code 2. Feeding that code back to the schedule must make
 * it reload until the lesson's status reads evaluated.
 */
package com.telsavik.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.CourseListActivity;
import com.telsavik.activity.EvaluateTeacherActivity;
import com.telsavik.entity.ScheduleEntity;
import com.telsavik.entity.TotalScheduleEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EvaluateTeacherTest {

	@Before
	public void setUp() {
		TestSupport.server().reset();
		TestSupport.login("13800000001");
	}

	/**
	 * Looks only at each day's forenoon lessons and returns the first lesson with this id; a
	 * lesson elsewhere or absent gives null.
	 */
	private static String status(CourseListActivity schedule, String lessonId) {
		ListView days = schedule.findViewById(R.id.listview);
		for (int i = 0; i < days.getAdapter().getCount(); i++) {
			TotalScheduleEntity day = (TotalScheduleEntity) days.getAdapter().getItem(i);
			if (day.getForenoon() != null) {
				for (ScheduleEntity lesson : day.getForenoon()) {
					if (lesson.getLesson_id().equals(lessonId)) {
						return lesson.getText_status();
					}
				}
			}
		}
		return null;
	}

	@Test
	public void tagsAndCommentEvaluateTheLessonWhichThenShowsEvaluated() throws Exception {
		CourseListActivity schedule = ScheduleTest.openSchedule();
		assertEquals("去评价", status(schedule, "1031"));
		ScheduleTest.tapLesson(schedule, "1031");
		ScheduleTest.tapCardAction(schedule, "去评价");
		Intent evaluate = shadowOf(schedule).getNextStartedActivityForResult().intent;

		EvaluateTeacherActivity activity = Robolectric.buildActivity(EvaluateTeacherActivity.class, evaluate).setup().get();
		ViewGroup tags = activity.findViewById(R.id.eva_flowlayout);
		// The nine tags load asynchronously into the flow layout, and clicks before they arrive
		// would have nothing to hit.
		TestSupport.waitFor(() -> tags.getChildCount() == 9);
		ViewGroup title = activity.findViewById(R.id.eva_setting_title);

		// With nothing filled in, the tag check fires first; only after two tags are picked does
		// the comment check show, and neither check closes the screen.
		title.findViewById(R.id.submit).performClick();
		assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
		tags.getChildAt(1).performClick();
		tags.getChildAt(4).performClick();
		title.findViewById(R.id.submit).performClick();
		assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());

		((EditText) activity.findViewById(R.id.edit_content)).setText("讲得很清楚");
		TestSupport.idleFor(100);
		title.findViewById(R.id.submit).performClick();
		TestSupport.waitFor(activity::isFinishing);
		// A successful submit finishes with code 2, the same code then handed to the schedule.
		assertEquals(2, shadowOf(activity).getResultCode());

		shadowOf(schedule).receiveResult(evaluate, 2, null);
		TestSupport.waitFor(() -> "已评价".equals(status(schedule, "1031")));
	}
}
