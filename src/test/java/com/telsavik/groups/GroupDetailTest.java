/*
 * Opens StudentGroupDetailsActivity for group 101 in several viewer states and checks what the
 * screen shows and where its buttons lead. A logged-out viewer is sent to login with request code
 * 203, and a login result then leads to JoinGroupActivity. The creator's bottom bar opens
 * DeleteMemberActivity, and a student whose details are already stored joins in place while the
 * screen reloads. JoinGroupTest and PublishTest reuse open() and text(), so open()'s wait applies
 * there too.
 */
package com.telsavik.groups;

import static com.telsavik.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.DeleteMemberActivity;
import com.telsavik.activity.JoinGroupActivity;
import com.telsavik.activity.LoginActivity;
import com.telsavik.activity.StudentGroupDetailsActivity;
import com.telsavik.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 2: the group detail screen shows the backend's group and acts on the viewer's status; share.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailTest {

	@Before
	public void setUp() {
		// Every test starts from seed data and logged out; a later TestSupport.login overrides
		// this.
		TestSupport.server().reset();
		Context context = RuntimeEnvironment.getApplication();
		// Clears both the token and the logged-in flag, so a token left by an earlier test does
		// not count as a session.
		PreferenceUtils.saveToken(context, "");
		PreferenceUtils.setLoggedIn(context, false);
	}

	/** Opens a group as a list row does and waits for its details. */
	static StudentGroupDetailsActivity open(String courseId) {
		// fl 2 matches what search rows and joined-group rows send; created groups still under
		// review send 1 instead.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentGroupDetailsActivity.class);
		intent.putExtra("student_course_id", courseId);
		intent.putExtra("fl", 2);
		return open(intent);
	}

	static StudentGroupDetailsActivity open(Intent intent) {
		StudentGroupDetailsActivity activity = Robolectric.buildActivity(StudentGroupDetailsActivity.class, intent).setup().get();
		TextView state = activity.findViewById(R.id.more_state);
		// Non-empty more_state text is taken as the sign that the detail answer has been applied,
		// and every later assertion relies on this wait.
		waitFor(() -> state.getText().length() > 0);
		return activity;
	}

	static String text(StudentGroupDetailsActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void loggedOutSeesTheGroupAndJoiningGoesThroughLoginToTheJoinForm() {
		StudentGroupDetailsActivity activity = open("101");
		assertEquals("代数·实验中学初二组班", text(activity, R.id.group_name));
		assertEquals("数学80分以上，想提高代数综合题", text(activity, R.id.condition));
		assertEquals("张小明", text(activity, R.id.promoter));
		assertEquals("天河区体育西路101号3楼", text(activity, R.id.location));
		assertEquals("6", text(activity, R.id.people_number));
		// Of six places, three remain as 3席, which matches the three avatars in the grid checked
		// below.
		assertEquals("3席", text(activity, R.id.stilling));
		assertEquals("陈静", text(activity, R.id.teacher_name));
		// For the two times, only presence is checked.
		assertFalse(text(activity, R.id.start_time).isEmpty());
		assertFalse(text(activity, R.id.end_time).isEmpty());
		assertEquals(3, ((GridView) activity.findViewById(R.id.student_group_gridview)).getAdapter().getCount());

		activity.findViewById(R.id.more_state).performClick();
		// Logged out, the action button starts login for a result instead of joining.
		ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		// The request code the detail screen expects back from login.
		assertEquals(203, login.requestCode);

		// Logged in as a new student (no child details stored yet), the join form follows.
		TestSupport.login("13900000099");
		// Result code 1 from login, now with a session but no stored child details, makes the
		// screen open the join form instead of joining directly.
		shadowOf(activity).receiveResult(login.intent, 1, null);
		ShadowActivity.IntentForResult join = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(JoinGroupActivity.class.getName(), join.intent.getComponent().getClassName());
		assertEquals("101", join.intent.getStringExtra("course_id"));
		assertEquals(StudentGroupDetailsActivity.JOIN_REQUEST_CODE, join.requestCode);
	}

	@Test
	public void theCreatorManagesMembers() {
		// 13800000001 is group 101's promoter 张小明, so the bottom bar manages members instead of
		// joining.
		TestSupport.login("13800000001");
		StudentGroupDetailsActivity activity = open("101");
		activity.findViewById(R.id.bottom_layout).performClick();
		// Started as a plain activity, not for a result.
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(DeleteMemberActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("101", next.getStringExtra("course_id"));
	}

	@Test
	public void aStudentWithStoredDetailsJoinsDirectlyAndTheScreenReloads() {
		// This account already has child details stored, so no form is needed.
		TestSupport.login("13800000005");
		StudentGroupDetailsActivity activity = open("101");
		assertEquals("3席", text(activity, R.id.stilling));
		activity.findViewById(R.id.more_state).performClick();
		// The drop from 3 to 2 seats shows that the screen reloaded after the join.
		waitFor(() -> text(activity, R.id.stilling).equals("2席"));
		assertEquals(4, ((GridView) activity.findViewById(R.id.student_group_gridview)).getAdapter().getCount());
		assertTrue(TestSupport.server().members("101").contains("陈小乐"));
		// No activity was started, so the join needed neither the form nor login.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void shareReachesTheShareServiceAndItsAnswerIsShown() {
		// Logged out; sharing does not require a session.
		StudentGroupDetailsActivity activity = open("101");
		activity.findViewById(R.id.share).performClick();
		// The stand-in answers with an error for the first platform of the panel.
		assertEquals("WEIXIN", ShadowToast.getTextOfLatestToast());
	}
}
