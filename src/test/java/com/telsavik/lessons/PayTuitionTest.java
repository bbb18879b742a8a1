/*
 * Drives the tuition payment screen for order 5002 under Robolectric, always starting from the
 * order detail screen's pay button, so the pay screen gets exactly the intent the detail screen
 * builds. The tests cover switching between the two payment rows, picking a coupon through the
 * coupon screen, the Alipay and WeChat answers, and the result screen's paid and unpaid views.
 * Results never travel back by themselves: each test takes the intent a screen started for result
 * and calls receiveResult on the screen that launched it, with the code the child set, so every
 * link of detail → pay → result is checked on its own. The state shared across tests is the
 * backend server, AppConfig.payState and PayTask's test answer.
 */
package com.telsavik.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.ConsumerCouponActivity;
import com.telsavik.activity.OrderDetailsActivity;
import com.telsavik.activity.PayResultActivity;
import com.telsavik.activity.PayTuitionActivity;
import com.telsavik.entity.ConsumerCouponEntity;
import com.telsavik.server.BackendServer;
import com.telsavik.util.AppConfig;
import com.telsavik.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayTuitionTest {

	/**
	 * Reset in setUp; tests mark orders paid on it so the screens' status queries see the change.
	 */
	private BackendServer server;
	private OrderDetailsActivity detail;
	/**
	 * The intent the detail screen started for result; it builds every pay screen and is the
	 * request key when results are fed back to the detail screen.
	 */
	private Intent payIntent;

	@Before
	public void setUp() {
		server = TestSupport.server();
		server.reset();
		TestSupport.login("13800000001");
		// payState is a static field, so without this reset a value left by an earlier test would
		// carry into the next one.
		AppConfig.payState = -1;
		detail = OrderDetailsTest.open(new Intent().putExtra("order_id", "5002"));
		// The intent is read from the detail screen's shadow rather than built by hand, so it
		// carries whatever extras the detail screen really sends.
		detail.findViewById(R.id.is_okpaid).performClick();
		payIntent = shadowOf(detail).getNextStartedActivityForResult().intent;
	}

	@After
	public void tearDown() {
		// The Alipay answer set through setResultForTest is static; clearing it keeps one test's
		// paid answer out of the others.
		PayTask.setResultForTest(null);
	}

	private static boolean checked(PayTuitionActivity pay, int id) {
		return ((CheckBox) pay.findViewById(id)).isChecked();
	}

	@Test
	public void choosesMethodAndCouponAndAlipayAnswersNotPaid() throws Exception {
		ActivityController<PayTuitionActivity> controller = Robolectric.buildActivity(PayTuitionActivity.class, payIntent).setup();
		PayTuitionActivity pay = controller.get();
		// Order 5002 opens at 300.00 with the Alipay row preselected.
		assertEquals("300.00", OrderDetailsTest.text(pay, R.id.real_pay));
		assertTrue(checked(pay, R.id.alipay_check));
		// The two rows behave as a radio pair: clicking one row checks its box and unchecks the
		// other.
		pay.findViewById(R.id.wechartpay).performClick();
		assertTrue(checked(pay, R.id.wechat_pay));
		assertFalse(checked(pay, R.id.alipay_check));
		pay.findViewById(R.id.alpay).performClick();
		assertTrue(checked(pay, R.id.alipay_check));
		assertFalse(checked(pay, R.id.wechat_pay));

		pay.findViewById(R.id.voucher).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(pay).getNextStartedActivityForResult();
		assertEquals(ConsumerCouponActivity.class.getName(), pick.intent.getComponent().getClassName());
		assertEquals(PayTuitionActivity.REQUEST_COUPON, pick.requestCode);
		ConsumerCouponActivity coupons = Robolectric.buildActivity(ConsumerCouponActivity.class, pick.intent).setup().get();
		ListView list = coupons.findViewById(R.id.coupon_consumer);
		// The coupon list loads asynchronously from the backend, so this polls until all three
		// coupons are shown.
		TestSupport.waitFor(() -> Lists.rows(list).size() == 3);
		List<ConsumerCouponEntity> rows = Lists.rows(list);
		// The tap position is the data index plus one, the same offset the other tapRow calls use;
		// coupon 2 must be refused with a toast and leave the picker open.
		Lists.tapRow(list, 1 + indexOf(rows, "2"));
		assertEquals("该券不满足使用条件", ShadowToast.getTextOfLatestToast());
		assertFalse(coupons.isFinishing());
		Lists.tapRow(list, 1 + indexOf(rows, "1"));
		assertTrue(coupons.isFinishing());
		// A usable coupon closes the picker with result code 900; the new total is 300.00 less the
		// 20.00 coupon, which gives 280.00.
		assertEquals(900, shadowOf(coupons).getResultCode());
		Intent chosen = shadowOf(coupons).getResultIntent();
		assertEquals("280.00", chosen.getStringExtra("real_pay"));

		// The pick intent supplies the request code, so the pay screen treats this as the coupon
		// answer and shows the discounted total and the coupon amount.
		shadowOf(pay).receiveResult(pick.intent, 900, chosen);
		assertEquals("280.00", OrderDetailsTest.text(pay, R.id.real_pay));
		assertEquals("20.00", OrderDetailsTest.text(pay, R.id.consumer_money));
		// Lets the UI work posted by the coupon result run before paying.
		TestSupport.idleFor(100);

		// With no Alipay answer set, the pay screen finishes with code 1, and the detail screen
		// closes itself when it gets that code.
		pay.findViewById(R.id.paid_ok).performClick();
		TestSupport.waitFor(pay::isFinishing);
		assertEquals(1, shadowOf(pay).getResultCode());
		shadowOf(detail).receiveResult(payIntent, 1, null);
		assertTrue(detail.isFinishing());

		// A fresh detail screen still shows the order unpaid, yet with the 280.00 total and 20.00元
		// discount, so the coupon choice was stored on the server even though payment never
		// completed.
		OrderDetailsActivity again = OrderDetailsTest.open(new Intent().putExtra("order_id", "5002"));
		assertEquals("待付款", OrderDetailsTest.text(again, R.id.state_text));
		assertEquals("280.00", OrderDetailsTest.text(again, R.id.my_money));
		assertEquals("20.00元", OrderDetailsTest.text(again, R.id.discount_text));
	}

	/**
	 * Throws AssertionError instead of returning -1, so a missing coupon fails with its id and
	 * does not become a wrong tap position.
	 */
	private static int indexOf(List<ConsumerCouponEntity> rows, String couponId) {
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).getCoupon_id().equals(couponId)) {
				return i;
			}
		}
		throw new AssertionError("no coupon " + couponId);
	}

	@Test
	public void paidAnswerShowsSuccessAndPayScreensCloseWithTheirResults() throws Exception {
		// The 9000 status makes Alipay report a completed payment, so the pay screen opens the
		// result screen instead of finishing.
		PayTask.setResultForTest("resultStatus={9000};memo={};result={}");
		PayTuitionActivity pay = Robolectric.buildActivity(PayTuitionActivity.class, payIntent).setup().get();
		pay.findViewById(R.id.paid_ok).performClick();
		// Uses peek so that the started intent is still there for the get call that follows.
		TestSupport.waitFor(() -> shadowOf(pay).peekNextStartedActivityForResult() != null);
		ShadowActivity.IntentForResult check = shadowOf(pay).getNextStartedActivityForResult();
		assertEquals(PayResultActivity.class.getName(), check.intent.getComponent().getClassName());
		assertEquals("5002", check.intent.getStringExtra("order_id"));

		// Marked paid before the result screen is created, so its status query returns paid and
		// the success layout appears.
		server.markPaid("5002");
		PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class, check.intent).setup().get();
		TestSupport.waitFor(() -> result.findViewById(R.id.scuess_layout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, result.findViewById(R.id.fail_layout).getVisibility());

		// Back in the result screen's title bar returns code 2; the pay screen passes that same
		// code up when it finishes, and the detail screen maps 2 to RESULT_REFUNDED.
		result.findViewById(R.id.pay_settting).findViewById(R.id.back).performClick();
		assertTrue(result.isFinishing());
		assertEquals(2, shadowOf(result).getResultCode());
		shadowOf(pay).receiveResult(check.intent, 2, null);
		assertTrue(pay.isFinishing());
		assertEquals(2, shadowOf(pay).getResultCode());
		shadowOf(detail).receiveResult(payIntent, 2, null);
		assertEquals(OrderDetailsActivity.RESULT_REFUNDED, shadowOf(detail).getResultCode());
	}

	/**
	 * Nothing marks 5002 paid here, so the server's status leaves only the fail layout visible.
	 */
	@Test
	public void resultScreenShowsNotPaidWhileTheOrderIsUnpaid() {
		PayResultActivity result = Robolectric.buildActivity(PayResultActivity.class,
				new Intent().putExtra("order_id", "5002")).setup().get();
		TestSupport.waitFor(() -> result.findViewById(R.id.fail_layout).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, result.findViewById(R.id.scuess_layout).getVisibility());
	}

	@Test
	public void weChatRowPaysThroughWeChatAndItsAnswerReachesTheResultScreen() {
		ActivityController<PayTuitionActivity> controller = Robolectric.buildActivity(PayTuitionActivity.class, payIntent).setup();
		PayTuitionActivity pay = controller.get();
		pay.findViewById(R.id.wechartpay).performClick();
		pay.findViewById(R.id.paid_ok).performClick();
		// The WeChat row records the order as pending and toasts the failure, while the pay screen
		// stays open to wait for the answer.
		TestSupport.waitFor(() -> "微信支付失败".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("5002", AppConfig.pendingOrderId);
		assertFalse(pay.isFinishing());

		// WeChat answers paid to its callback screen, which the stand-in never opens by itself.
		WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
		// An empty anonymous subclass is enough to build a response; errCode 0 is read as paid.
		BaseResp paid = new BaseResp() {
		};
		paid.errCode = 0;
		entry.onResp(paid);
		// The callback screen opens the result screen for the recorded pending order 5002 and
		// finishes once it gets code 2 back.
		ShadowActivity.IntentForResult check = shadowOf(entry).getNextStartedActivityForResult();
		assertEquals("5002", check.intent.getStringExtra("order_id"));
		shadowOf(entry).receiveResult(check.intent, 2, null);
		assertTrue(entry.isFinishing());

		// The pay screen only acts on the WeChat outcome when it resumes; pausing and resuming it
		// is what makes it finish with code 2.
		controller.pause().resume();
		assertTrue(pay.isFinishing());
		assertEquals(2, shadowOf(pay).getResultCode());
	}

	@Test
	public void payingAnOrderPaidMeanwhileShowsTheServersAnswer() {
		PayTuitionActivity pay = Robolectric.buildActivity(PayTuitionActivity.class, payIntent).setup().get();
		// The order becomes paid after the pay screen opened but before the tap, so the server's
		// answer decides the outcome: the loading dialog shows, then the paid toast appears and
		// the dialog closes.
		server.markPaid("5002");
		pay.findViewById(R.id.paid_ok).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		TestSupport.waitFor(() -> "订单已支付".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
