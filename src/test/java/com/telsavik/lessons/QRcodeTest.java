/*
 * Checks the sign-out QR screen, which is opened with a lesson id in "lession" and code "2". For
 * the running lesson 1033 it waits for the image loaded from the backend and then checks that back
 * returns result 2. For lesson 1031, which has ended, the server's refusal must show as a toast
 * and the loading dialog must close.
 */
package com.telsavik.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.QRcodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRcodeTest {

	@Before
	public void setUp() {
		TestSupport.server().reset();
		// Each test logs in as the same student on a freshly reset server, so the lesson states
		// match the fixture data.
		TestSupport.login("13800000001");
	}

	@Test
	public void showsTheSignOutQrImageTheBackendMade() throws Exception {
		// As the lesson popup opens it for the running lesson 1033.
		Intent card = new Intent().putExtra("lession", "1033").putExtra("code", "2");
		QRcodeActivity activity = Robolectric.buildActivity(QRcodeActivity.class, card).setup().get();
		ImageView qr = activity.findViewById(R.id.qr_codeImage);
		// The image arrives asynchronously; this polls until a 300-pixel-wide bitmap is set on the
		// view.
		TestSupport.waitFor(() -> {
			Drawable d = qr.getDrawable();
			return d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap().getWidth() == 300;
		});

		activity.findViewById(R.id.qr_setting).findViewById(R.id.back).performClick();
		assertTrue(activity.isFinishing());
		// Code 2 is the result the schedule screen reloads on after the QR screen closes.
		assertEquals(2, shadowOf(activity).getResultCode());
	}

	@Test
	public void signOutCardOfALessonThatHasEndedShowsTheServersAnswer() {
		// Lesson 1031 ended after the schedule offering its card was loaded.
		Intent card = new Intent().putExtra("lession", "1031").putExtra("code", "2");
		Robolectric.buildActivity(QRcodeActivity.class, card).setup();
		TestSupport.waitFor(() -> "本节课已结束".equals(ShadowToast.getTextOfLatestToast()));
		// Even when the request is refused, the loading dialog must not stay up.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
