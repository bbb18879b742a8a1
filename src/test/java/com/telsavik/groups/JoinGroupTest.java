/*
 * Follows a new student from the detail screen's join button into JoinGroupActivity and back
 * again. The form refuses to send while a field is empty. Once the backend has added the student,
 * it finishes with JOIN_REQUEST_CODE. Handing that result to the detail screen makes it reload
 * with one seat fewer, show the 已加入 state and show no duplicated tuition rows.
 */
package com.telsavik.groups;

import static com.telsavik.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.JoinGroupActivity;
import com.telsavik.activity.StudentGroupDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 3: the join form sends the join and the detail screen reloads with one seat fewer.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinGroupTest {

	@Before
	public void setUp() {
		// Seed data again, so group 101 starts with three free seats.
		TestSupport.server().reset();
	}

	/**
	 * Each form row holds an EditText with id edit, and the row id selects which row.
	 */
	static void fill(JoinGroupActivity join, int menu, String value) {
		((EditText) join.findViewById(menu).findViewById(R.id.edit)).setText(value);
	}

	@Test
	public void theFormJoinsAndTheDetailsReloadWithOneSeatFewer() {
		// A new student: no child details stored, so the detail screen asks for the form.
		TestSupport.login("13900000088");
		StudentGroupDetailsActivity detail = GroupDetailTest.open("101");
		assertEquals("3席", GroupDetailTest.text(detail, R.id.stilling));
		detail.findViewById(R.id.more_state).performClick();
		ShadowActivity.IntentForResult form = shadowOf(detail).getNextStartedActivityForResult();

		// Built from the exact intent the detail screen started, so course_id arrives as it would
		// in the app.
		JoinGroupActivity join = Robolectric.buildActivity(JoinGroupActivity.class, form.intent).setup().get();
		TextView send = join.findViewById(R.id.join_class);

		// An empty field is refused before anything is sent.
		fill(join, R.id.real_name_join, "周小天");
		fill(join, R.id.school_name_join, "育才中学");
		// Grade is still empty, so this send is refused.
		send.performClick();
		assertEquals("请您填写完整信息", ShadowToast.getTextOfLatestToast());
		assertFalse(join.isFinishing());

		fill(join, R.id.grade_join, "初二");
		send.performClick();
		// The form finishing is the sign that the join answer came back successful.
		waitFor(join::isFinishing);
		assertEquals(JoinGroupActivity.JOIN_REQUEST_CODE, shadowOf(join).getResultCode());
		assertTrue(TestSupport.server().members("101").contains("周小天"));

		// Passes the form's own result code and data back, as the framework would when the form
		// returns.
		shadowOf(detail).receiveResult(form.intent, shadowOf(join).getResultCode(), shadowOf(join).getResultIntent());
		waitFor(() -> GroupDetailTest.text(detail, R.id.stilling).equals("2席"));
		assertEquals("已加入", GroupDetailTest.text(detail, R.id.more_state));
		// The reload shows the teacher's price tiers once, not again beside the first ones.
		assertEquals(3, ((ViewGroup) detail.findViewById(R.id.top_layout_tuition)).getChildCount());
		assertEquals(2, ((ViewGroup) detail.findViewById(R.id.bottom_layout_tuition)).getChildCount());
	}
}
