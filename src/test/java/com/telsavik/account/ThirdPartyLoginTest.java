/*
 * Tests third-party sign-in on the login screen, with no real sign-in service, against the reset
 * shared backend. The first test clicks each provider button and checks that an error toast is the
 * only outcome. The second test reaches into the screen's private authListener and calls
 * onComplete with a made-up uid. That sends an unknown account to the phone binding screen, where
 * a phone is bound by SMS code. The test then repeats the same answer to show that a bound account
 * now logs in directly.
 */
package com.telsavik.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.BindPhoneNumberActivity;
import com.telsavik.activity.LoginActivity;
import com.telsavik.server.BackendServer;
import com.telsavik.util.PreferenceUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Job 2: WeChat / QQ / Weibo sign-in, and binding a phone for an account not bound yet.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

	private BackendServer server;

	@Before
	public void resetServer() {
		server = TestSupport.server();
		server.reset();
	}

	@Test
	public void buttonsReachTheSignInServiceAndItsRefusalIsShown() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		for (int id : new int[] {R.id.wx, R.id.qq, R.id.weibo}) {
			// Resetting per button makes each assert see the toast from that click, not one left
			// by the click before.
			ShadowToast.reset();
			login.findViewById(id).performClick();
			// The stand-in has no sign-in service and answers with an error.
			assertNotNull(ShadowToast.getTextOfLatestToast());
		}
		assertFalse(login.isFinishing());
		assertNull(shadowOf(login).getNextStartedActivity());
		assertFalse(PreferenceUtils.isLoggedIn(login));
	}

	@Test
	public void unboundAccountBindsAPhoneThenSignsInDirectly() {
		String phone = "13911120001";
		Map<String, String> answer = new HashMap<String, String>();
		// nanoTime makes the uid unique, so even a long-running shared server cannot already know
		// it.
		answer.put("uid", "wx-" + System.nanoTime());

		// The sign-in service answers for an account the backend does not know yet.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// The listener is a private field, read by reflection, so the provider's callback can be
		// driven by hand.
		UMAuthListener auth = ReflectionHelpers.getField(login, "authListener");
		auth.onComplete(SHARE_MEDIA.WEIXIN, 0, answer);
		// The bind screen starts only after a backend round trip, so the test peeks until it
		// appears before taking it.
		TestSupport.waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult bind = shadowOf(login).getNextStartedActivityForResult();
		assertEquals(210, bind.requestCode);
		assertEquals(BindPhoneNumberActivity.class.getName(), bind.intent.getComponent().getClassName());

		// Built from the captured intent, so whatever extras the login screen packed reach the
		// bind screen.
		BindPhoneNumberActivity bindPhone = Robolectric.buildActivity(BindPhoneNumberActivity.class, bind.intent).setup().get();
		((EditText) bindPhone.findViewById(R.id.bind_phone)).setText(phone);
		bindPhone.findViewById(R.id.obtain_btn).performClick();
		TestSupport.waitFor(() -> server.codeFor(phone) != null);
		// A wrong code is refused with the backend's message and the page stays.
		((EditText) bindPhone.findViewById(R.id.bind_phone_code)).setText(server.codeFor(phone).equals("000000") ? "111111" : "000000");
		// The wrong code is whichever of the two fixed values differs from the real one.
		bindPhone.findViewById(R.id.bind_btn).performClick();
		TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(bindPhone.isFinishing());
		((EditText) bindPhone.findViewById(R.id.bind_phone_code)).setText(server.codeFor(phone));
		bindPhone.findViewById(R.id.bind_btn).performClick();
		TestSupport.waitFor(bindPhone::isFinishing);
		// The bind screen must finish with result 2 and leave the user logged in.
		assertEquals(2, shadowOf(bindPhone).getResultCode());
		assertTrue(PreferenceUtils.isLoggedIn(bindPhone));

		// Passing result 2 back against the same intent makes the login screen finish with 1, as
		// after any other login.
		shadowOf(login).receiveResult(bind.intent, 2, null);
		assertTrue(login.isFinishing());
		assertEquals(1, shadowOf(login).getResultCode());

		// Bound now: the same answer logs that student in without the bind screen.
		PreferenceUtils.saveToken(login, "");
		// The token is cleared along with the flag, so the final token check can only pass through
		// a fresh login.
		PreferenceUtils.setLoggedIn(login, false);
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((UMAuthListener) ReflectionHelpers.getField(again, "authListener")).onComplete(SHARE_MEDIA.WEIXIN, 0, answer);
		TestSupport.waitFor(again::isFinishing);
		assertEquals(1, shadowOf(again).getResultCode());
		// No for-result start this time: a bound uid skips the bind screen.
		assertNull(shadowOf(again).getNextStartedActivityForResult());
		assertTrue(PreferenceUtils.isLoggedIn(again));
		assertEquals(server.tokenFor(phone), PreferenceUtils.getToken(again, ""));
	}
}
