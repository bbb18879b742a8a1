/*
 * Drives the consumer coupon screen under Robolectric against the test backend, which setUp resets
 * and logs the same student into before every test. Each test opens the screen the way the app
 * does (through Navigator, with a flag extra, or from the payment screen's voucher tap) and waits
 * for the asynchronous first page of three coupons. It then checks row order, paging past the end,
 * a later page refused by a bad token and asked for again, the not-use button's result handed back
 * to PayTuitionActivity, and the refresh header closing when the network drops during a pull.
 */
package com.telsavik.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.ConsumerCouponActivity;
import com.telsavik.activity.PayTuitionActivity;
import com.telsavik.entity.ConsumerCouponEntity;
import com.telsavik.util.Navigator;
import com.telsavik.util.PreferenceUtils;
import com.telsavik.widget.LoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponsTest {

	@Before
	public void setUp() {
		// The reset comes before the login so the login lands on fresh backend state, since other
		// tests cancel, pay or join orders on the same server.
		TestSupport.server().reset();
		TestSupport.login("13800000001");
	}

	@Test
	public void myCouponsListPageByPage() throws Exception {
		// Only built, not set up: it serves as the context Navigator starts from, and the intent
		// it would have started is read back from its shadow.
		ConsumerCouponActivity from = Robolectric.buildActivity(ConsumerCouponActivity.class).get();
		Navigator.openConsumerCoupon(from, 1);
		Intent mine = shadowOf(from).getNextStartedActivity();
		// setup() runs the lifecycle through resume, which is what sends the first page request.
		ConsumerCouponActivity coupons = Robolectric.buildActivity(ConsumerCouponActivity.class, mine).setup().get();
		LoadMoreListView list = coupons.findViewById(R.id.coupon_consumer);
		// Rows arrive asynchronously, so waitFor polls until the three coupons are shown;
		// Lists.rows leaves out the header and footer.
		TestSupport.waitFor(() -> Lists.rows(list).size() == 3);
		List<String> ids = new ArrayList<>();
		for (Object row : Lists.rows(list)) {
			ids.add(((ConsumerCouponEntity) row).getCoupon_id());
		}
		// The backend's order is 5, 1, 2 rather than by id, so this pins exactly the order the
		// server returns.
		assertEquals(List.of("5", "1", "2"), ids);
		// Opened this way the not-use button stays hidden; opened from the payment screen it
		// shows.
		assertEquals(View.GONE, coupons.findViewById(R.id.not_use).getVisibility());

		// Position 1 is the first coupon because the header row is position 0, and tapping it here
		// must not close the screen.
		Lists.tapRow(list, 1);
		assertFalse(coupons.isFinishing());
		// All three coupons came on the one page, so scrolling to the end only shows the
		// no-more-data footer and the row count stays at 3.
		TestSupport.scrollToEnd(list);
		assertEquals("无更多数据!", ((TextView) list.findViewById(R.id.sng_foot_loading_tv1)).getText().toString());
		assertEquals(3, Lists.rows(list).size());
	}

	@Test
	public void aLaterPageRefusedOrEmptyKeepsTheRowsAndTheListPaging() throws Exception {
		ConsumerCouponActivity coupons = Robolectric.buildActivity(ConsumerCouponActivity.class,
				new Intent().putExtra("flag", 1)).setup().get();
		LoadMoreListView list = coupons.findViewById(R.id.coupon_consumer);
		TestSupport.waitFor(() -> Lists.rows(list).size() == 3);
		// The first page said more follow; the session runs out before the next is asked for.
		Field next = ConsumerCouponActivity.class.getDeclaredField("selectedIndex");
		next.setAccessible(true);
		next.setInt(coupons, 1);
		// The server does not know this token, so the page 2 request is refused.
		PreferenceUtils.saveToken(RuntimeEnvironment.getApplication(), "expired");
		TestSupport.scrollToEnd(list);
		// After the refusal pageNo stays at 1, so the same page 2 is asked for again later, and
		// the list keeps its three rows and stays visible.
		TestSupport.waitFor(() -> coupons.pageNo == 1);
		assertEquals(View.VISIBLE, coupons.findViewById(R.id.coupon_refresh_layout).getVisibility());
		assertEquals(3, Lists.rows(list).size());

		// Logged in again, page 2 is asked for again and comes back empty; the end is still reached.
		TestSupport.login("13800000001");
		TestSupport.scrollToEnd(list);
		// Field.getInt declares IllegalAccessException, which the waitFor lambda cannot throw, so
		// it is rethrown as an AssertionError to fail the test.
		TestSupport.waitFor(() -> {
			try {
				return next.getInt(coupons) == 0;
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		});
		// The first scroll only fetched the empty page and cleared the marker; this second one is
		// what shows the footer.
		TestSupport.scrollToEnd(list);
		assertEquals("无更多数据!", ((TextView) list.findViewById(R.id.sng_foot_loading_tv1)).getText().toString());
		assertEquals(3, Lists.rows(list).size());
	}

	@Test
	public void notUsingACouponPaysTheFullTotal() {
		// Extras as the order screen would send them with a coupon applied: 300.00 total, coupon 1
		// worth 20.00, so 300.00 − 20.00 = 280.00 to pay.
		Intent payIntent = new Intent().putExtra("order_id", "5002").putExtra("total_price", "300.00")
				.putExtra("real_price", "280.00").putExtra("cound_id", "1").putExtra("cound_text", "20.00");
		PayTuitionActivity pay = Robolectric.buildActivity(PayTuitionActivity.class, payIntent).setup().get();
		assertEquals(View.VISIBLE, pay.findViewById(R.id.quan_layout_re).getVisibility());
		// The voucher tap starts the coupon picker for a result, and the intent it passes is what
		// makes not_use visible below.
		pay.findViewById(R.id.voucher).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(pay).getNextStartedActivityForResult();
		ConsumerCouponActivity coupons = Robolectric.buildActivity(ConsumerCouponActivity.class, pick.intent).setup().get();
		TestSupport.waitFor(() -> Lists.rows(coupons.findViewById(R.id.coupon_consumer)).size() == 3);
		assertEquals(View.VISIBLE, coupons.findViewById(R.id.not_use).getVisibility());
		coupons.findViewById(R.id.not_use).performClick();
		// Not using a coupon finishes with result code 5, which is fed to the payment screen with
		// null data.
		assertEquals(5, shadowOf(coupons).getResultCode());

		shadowOf(pay).receiveResult(pick.intent, 5, null);
		// The payment screen then shows the full 300.00 instead of 280.00 and hides the coupon
		// row.
		assertEquals("300.00", OrderDetailsTest.text(pay, R.id.real_pay));
		assertEquals(View.GONE, pay.findViewById(R.id.quan_layout_re).getVisibility());
	}

	@Test
	public void networkLostDuringAPullClosesTheRefreshHeader() {
		ConsumerCouponActivity coupons = Robolectric.buildActivity(ConsumerCouponActivity.class,
				new Intent().putExtra("flag", 1)).setup().get();
		TestSupport.waitFor(() -> Lists.rows(coupons.findViewById(R.id.coupon_consumer)).size() == 3);
		View frame = coupons.findViewById(R.id.coupon_refresh_layout);
		TestSupport.pullLosingNetwork(frame);
		// The header must not be left spinning after the failed pull.
		assertFalse(TestSupport.refreshing(frame));
	}
}
