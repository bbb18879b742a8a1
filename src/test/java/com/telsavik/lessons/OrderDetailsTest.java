/*
 * Tests the order detail screen for an unpaid and a paid order. open builds the screen and waits
 * until the order number is filled, so every field is read after the detail request answered; text
 * and tapText are shared with the other lesson tests. The unpaid order must show its amounts and a
 * pay bar that starts PayTuitionActivity with request code 101. The paid order, opened from the
 * lessons list, must refund after a confirm dialog, finish with RESULT_REFUNDED, and make the list
 * show the refund.
 */
package com.telsavik.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.MyLessonsActivity;
import com.telsavik.activity.OrderDetailsActivity;
import com.telsavik.activity.PayTuitionActivity;
import com.telsavik.entity.MyLessonsCourseEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderDetailsTest {

	@Before
	public void setUp() {
		TestSupport.server().reset();
		TestSupport.login("13800000001");
	}

	static OrderDetailsActivity open(Intent intent) {
		OrderDetailsActivity activity = Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
		// The order number is filled only once the detail answer is shown, so this marks the
		// screen as loaded.
		TestSupport.waitFor(() -> text(activity, R.id.order_number).length() > 0);
		return activity;
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Taps the view in the tree that shows this text. */
	static boolean tapText(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view.performClick();
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (tapText(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void unpaidOrderShowsAmountsAndPayBarWhichOpensPayment() throws Exception {
		OrderDetailsActivity activity = open(new Intent().putExtra("order_id", "5002"));
		assertEquals("300.00", text(activity, R.id.total_price));
		assertEquals("300.00", text(activity, R.id.my_money));
		assertEquals("待付款", text(activity, R.id.state_text));
		assertEquals("赵磊", text(activity, R.id.teacher_name));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_layout_detils).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.refund).getVisibility());
		// With no coupon applied, the discount row is hidden and the amount to pay equals the
		// 300.00 total.
		assertEquals(View.GONE, activity.findViewById(R.id.discount).getVisibility());

		activity.findViewById(R.id.is_okpaid).performClick();
		ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(PayTuitionActivity.class.getName(), pay.intent.getComponent().getClassName());
		assertEquals(101, pay.requestCode);
		assertEquals("5002", pay.intent.getStringExtra("order_id"));
		assertEquals("300.00", pay.intent.getStringExtra("total_price"));
		// With no coupon chosen, the payment screen gets cound_id 0.
		assertEquals("0", pay.intent.getStringExtra("cound_id"));
	}

	@Test
	public void paidOrderRefundsAfterConfirmAndListsRefresh() {
		MyLessonsActivity lessons = Robolectric.buildActivity(MyLessonsActivity.class).setup().get();
		ListView all = lessons.findViewById(R.id.total_course);
		TestSupport.waitFor(() -> Lists.rows(all).size() == 4);
		// Position 4 with the header at 0 is the fourth item, the oldest order 5001.
		Lists.tapRow(all, 4);
		Intent detail = shadowOf(lessons).getNextStartedActivityForResult().intent;

		OrderDetailsActivity activity = open(detail);
		assertEquals("5001", activity.getIntent().getStringExtra("order_id"));
		assertEquals("已付款", text(activity, R.id.state_text));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.refund).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.bottom_layout_detils).getVisibility());

		activity.findViewById(R.id.refund).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		assertTrue(confirm.isShowing());
		// The dialog's confirm button is found by its text in the window's decor view.
		assertTrue(tapText(confirm.getWindow().getDecorView(), "确定"));
		TestSupport.waitFor(activity::isFinishing);
		assertEquals(OrderDetailsActivity.RESULT_REFUNDED, shadowOf(activity).getResultCode());

		shadowOf(lessons).receiveResult(detail, OrderDetailsActivity.RESULT_REFUNDED, null);
		// rows leaves out the header, so index 3 here is the same 5001 row that tapRow reached at
		// position 4.
		TestSupport.waitFor(() -> "已退款".equals(((MyLessonsCourseEntity) Lists.rows(all).get(3)).getText_pay_status()));
	}
}
