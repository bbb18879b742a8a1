/*
 * Exercises the feedback screen's validation and submission, and the about screen's version text
 * and call row, against the shared backend. What the server received is read back through
 * lastFeedback. resetServer clears the backend before each test so earlier feedback cannot leak
 * in.
 */
package com.telsavik.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.telsavik.BaseApplication;
import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.AboutLSDActivity;
import com.telsavik.activity.FeedBackActivity;
import com.telsavik.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Jobs 5 and 6: feedback and the about screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackAndAboutTest {

	private BackendServer server;

	@Before
	public void resetServer() {
		server = TestSupport.server();
		server.reset();
	}

	@Test
	public void feedbackIsSentAndAnEmptyTextIsRefused() {
		FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
		EditText text = feedback.findViewById(R.id.feed_back_edit);
		((EditText) feedback.findViewById(R.id.email_phone)).setText("13911140001");
		// Captured so the refused submission can be shown to have sent nothing.
		Map<String, String> before = server.lastFeedback();

		feedback.findViewById(R.id.submit).performClick();
		// With the text left empty, the first validation toast appears.
		assertEquals("请填写完整您的信息", ShadowToast.getTextOfLatestToast());
		// Advances the clock so any request the click posted would have had time to run.
		TestSupport.idleFor(200);
		assertEquals(before, server.lastFeedback());
		assertFalse(feedback.isFinishing());

		// nanoTime makes the text unique, so a match cannot come from earlier feedback.
		String suggest = "希望增加晚间课程 " + System.nanoTime();
		text.setText(suggest);
		((EditText) feedback.findViewById(R.id.email_phone)).setText("139111");
		feedback.findViewById(R.id.submit).performClick();
		assertEquals("请填写正确的联系方式", ShadowToast.getTextOfLatestToast());

		((EditText) feedback.findViewById(R.id.email_phone)).setText("13911140001");
		feedback.findViewById(R.id.submit).performClick();
		// Finishing marks the submission as done; only then is the server's record read.
		TestSupport.waitFor(feedback::isFinishing);
		Map<String, String> sent = server.lastFeedback();
		assertEquals(suggest, sent.get("suggest"));
		assertEquals("13911140001", sent.get("contact"));
	}

	@Test
	public void aboutShowsTheVersionAndItsCallRowDials() {
		AboutLSDActivity about = Robolectric.buildActivity(AboutLSDActivity.class).setup().get();
		assertEquals("v" + BaseApplication.getInstance().getVersionName(),
				((TextView) about.findViewById(R.id.version)).getText().toString());
		about.findViewById(R.id.call_teacher).performClick();
		// Robolectric records the started intent instead of placing a call, so it is read from the
		// shadow.
		Intent dial = shadowOf(about).getNextStartedActivity();
		// ACTION_CALL rather than ACTION_DIAL: the row calls straight away instead of opening the
		// dialer.
		assertEquals(Intent.ACTION_CALL, dial.getAction());
		assertEquals("tel", dial.getData().getScheme());
	}
}
