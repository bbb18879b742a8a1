/*
 * Checks the homework list: a first page of four tasks that already reaches the end, a
 * pull-to-refresh after an order is refunded through the app's request facade, and a later page
 * that is first refused by a bad token and then comes back empty. HomeworkActivity exposes pageNo
 * and nextPage directly, so the paging test sets and reads them without reflection.
 */
package com.telsavik.lessons;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.HomeworkActivity;
import com.telsavik.entity.HomeworkEntity;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.facade.RequestFacadeImpl;
import com.telsavik.util.PreferenceUtils;
import com.telsavik.widget.LoadMoreListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeworkTest {

	@Before
	public void setUp() {
		TestSupport.server().reset();
		TestSupport.login("13800000001");
	}

	@Test
	public void homeworkListsPagesAndRefreshes() throws Exception {
		HomeworkActivity activity = Robolectric.buildActivity(HomeworkActivity.class).setup().get();
		LoadMoreListView list = activity.findViewById(R.id.homework_list);
		// The four tasks fit on one page, so scrolling to the end shows the no-more-data footer.
		TestSupport.waitFor(() -> Lists.rows(list).size() == 4);
		assertEquals("整理课堂笔记", ((HomeworkEntity) Lists.rows(list).get(0)).getStu_task());
		TestSupport.scrollToEnd(list);
		assertEquals("无更多数据!", ((TextView) list.findViewById(R.id.sng_foot_loading_tv1)).getText().toString());

		// Refunding course 103's order takes the student out of it, and so its three tasks.
		AtomicBoolean refunded = new AtomicBoolean();
		// The refund goes straight through RequestFacadeImpl rather than the UI; refunded turns
		// true only on code 1, so any other answer or a failure shows up as a waitFor timeout.
		new RequestFacadeImpl().cancleOrder("5001", new HttpListener<RequestWrapEntity>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(RequestWrapEntity entity) {
				refunded.set(entity.getCode() == 1);
			}

			@Override
			public void onFailure(ErrorObject error) {
			}
		});
		TestSupport.waitFor(refunded::get);
		// The list does not see the refund until it is pulled; afterwards 4 − 3 = 1 task is left.
		TestSupport.pull(activity.findViewById(R.id.homework_refresh_layout));
		TestSupport.waitFor(() -> Lists.rows(list).size() == 1);
		assertEquals("完成练习册第3章", ((HomeworkEntity) Lists.rows(list).get(0)).getStu_task());
	}

	@Test
	public void aLaterPageRefusedOrEmptyKeepsTheRowsAndTheListPaging() {
		HomeworkActivity activity = Robolectric.buildActivity(HomeworkActivity.class).setup().get();
		LoadMoreListView list = activity.findViewById(R.id.homework_list);
		TestSupport.waitFor(() -> Lists.rows(list).size() == 4);
		// The first page said more follow; the session runs out before the next is asked for.
		activity.nextPage = 1;
		PreferenceUtils.saveToken(RuntimeEnvironment.getApplication(), "expired");
		TestSupport.scrollToEnd(list);
		// The refused request leaves pageNo at 1, so page 2 is asked for again after logging in,
		// and the four rows stay.
		TestSupport.waitFor(() -> activity.pageNo == 1);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.homework_refresh_layout).getVisibility());
		assertEquals(4, Lists.rows(list).size());

		// Logged in again, page 2 is asked for again and comes back empty; the end is still reached.
		TestSupport.login("13800000001");
		TestSupport.scrollToEnd(list);
		// nextPage drops to 0 once the empty page 2 answers, and the next scroll then shows the
		// footer.
		TestSupport.waitFor(() -> activity.nextPage == 0);
		TestSupport.scrollToEnd(list);
		assertEquals("无更多数据!", ((TextView) list.findViewById(R.id.sng_foot_loading_tv1)).getText().toString());
		assertEquals(4, Lists.rows(list).size());
	}
}
