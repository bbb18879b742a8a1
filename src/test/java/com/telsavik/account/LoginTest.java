/*
 * Drives the SMS-code login screen under Robolectric against a shared backend server that is reset
 * before each test. Each test builds a fresh LoginActivity, types into its fields by view id and
 * clicks its buttons, then reads the codes and tokens the server issued to check what the screen
 * did. The happy path covers the resend countdown, the result the screen finishes with and the
 * stored login state. The refusal path covers toasts for bad input and for a wrong code, and the
 * last test follows the agreement link into the web view screen.
 */
package com.telsavik.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.BaseWebViewActivity;
import com.telsavik.activity.LoginActivity;
import com.telsavik.server.BackendServer;
import com.telsavik.util.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 1: login by SMS code on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/**
	 * Shared backend handle; codeFor and tokenFor read back what it issued for a given phone.
	 */
	private BackendServer server;

	@Before
	public void resetServer() {
		server = TestSupport.server();
		// Resetting clears codes and accounts left by earlier tests, so a null codeFor here means
		// no request reached the server in this test.
		server.reset();
	}

	@Test
	public void smsCodeLogsInAndAnswersTheAskingScreen() {
		String phone = "13911110001";
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.login_edit)).setText(phone);
		Button obtain = login.findViewById(R.id.obtain_btn);
		// Kept so the label can be compared once the countdown hands the button back.
		CharSequence idle = obtain.getText();
		obtain.performClick();
		// The code request is asynchronous, and waiting on the server rather than the UI proves
		// the request actually arrived.
		TestSupport.waitFor(() -> server.codeFor(phone) != null);
		// The resend countdown runs on the button, then gives it back.
		assertFalse(obtain.isEnabled());
		assertNotEquals(idle.toString(), obtain.getText().toString());
		// 91000 ms must outlast the countdown, because the next two asserts expect the button
		// enabled again with its original label.
		TestSupport.idleFor(91000);
		assertTrue(obtain.isEnabled());
		assertEquals(idle.toString(), obtain.getText().toString());

		((EditText) login.findViewById(R.id.yz)).setText(server.codeFor(phone));
		login.findViewById(R.id.loggin).performClick();
		TestSupport.waitFor(login::isFinishing);
		// On success the screen finishes with result 1, which is what its caller receives.
		assertEquals(1, shadowOf(login).getResultCode());
		assertTrue(PreferenceUtils.isLoggedIn(login));
		// The stored token must be the exact one the server issued for this phone, not merely
		// non-empty.
		assertEquals(server.tokenFor(phone), PreferenceUtils.getToken(login, ""));
	}

	@Test
	public void badPhoneAndWrongCodeAreRefused() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		EditText phoneInput = login.findViewById(R.id.login_edit);
		Button obtain = login.findViewById(R.id.obtain_btn);

		// No number has been typed yet, so the first toast is the empty-number message.
		obtain.performClick();
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		// Ten digits, one short of the eleven-digit numbers used elsewhere, so the format check
		// refuses it and no code is requested.
		phoneInput.setText("1391111000");
		obtain.performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		assertTrue(obtain.isEnabled());
		assertNull(server.codeFor("1391111000"));

		String phone = "13911110002";
		phoneInput.setText(phone);
		obtain.performClick();
		TestSupport.waitFor(() -> server.codeFor(phone) != null);
		// Picks whichever of the two fixed codes differs from the real one, so the guess is wrong
		// even when the server issued 000000.
		String wrong = server.codeFor(phone).equals("000000") ? "111111" : "000000";
		((EditText) login.findViewById(R.id.yz)).setText(wrong);
		login.findViewById(R.id.loggin).performClick();
		// The refusal comes back from the server asynchronously, so the test waits for the toast
		// instead of checking it at once.
		TestSupport.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());
		assertFalse(PreferenceUtils.isLoggedIn(login));
	}

	@Test
	public void agreementLinkOpensTheWebPage() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.user_agreement).performClick();
		// The link starts the web screen without a result, so its intent appears through
		// getNextStartedActivity.
		Intent next = shadowOf(login).getNextStartedActivity();
		assertEquals(BaseWebViewActivity.class.getName(), next.getComponent().getClassName());

		// Building the web screen from the captured intent checks that the intent itself carries
		// the page to load.
		BaseWebViewActivity web = Robolectric.buildActivity(BaseWebViewActivity.class, next).setup().get();
		assertEquals("http://m.school.example/M/User/agreement.html",
				shadowOf((WebView) web.findViewById(R.id.wv_view)).getLastLoadedUrl());
	}
}
