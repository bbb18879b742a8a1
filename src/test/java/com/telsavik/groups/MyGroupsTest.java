/*
 * Fills the backend through RequestFacadeImpl calls, then opens MyGroupClassActivity and checks
 * its created and joined lists. Answer turns each facade callback into a blocking wait, so setup
 * steps run strictly in order. The tests cover 10-row paging, which detail each row opens, a
 * teacher sign-up result passed back, and whether refresh headers and load-more footers stop on
 * every kind of answer. Those answers include a code-2 refusal for a stale token, an empty page
 * and a network drop during a pull.
 */
package com.telsavik.groups;

import static com.telsavik.TestSupport.idleFor;
import static com.telsavik.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.R;
import com.telsavik.TestSupport;
import com.telsavik.activity.MyGroupClassActivity;
import com.telsavik.activity.StudentGroupDetailsActivity;
import com.telsavik.entity.MyClassEntity;
import com.telsavik.entity.MyjoinEntity;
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
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

/**
 * Job 6: my groups, created and joined tabs, with paging; a row opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGroupsTest {

	@Before
	public void setUp() {
		// Groups and joins made here must not reach other tests.
		TestSupport.server().reset();
	}

	/** Waits for one facade answer and checks it succeeded. */
	static class Answer implements HttpListener<RequestWrapEntity> {
		/**
		 * Set by onSuccess; null until the facade answers.
		 */
		RequestWrapEntity entity;
		ErrorObject error;

		@Override
		public void onStart() {
		}

		@Override
		public void onSuccess(RequestWrapEntity e) {
			entity = e;
		}

		@Override
		public void onFailure(ErrorObject e) {
			error = e;
		}

		void ok() {
			waitFor(() -> entity != null || error != null);
			// Code 1 means success, and otherwise the backend's message labels the failure. If
			// onFailure fired instead, entity is null, so the expected 1 is compared with 0 and
			// the message reads "failed".
			assertEquals(entity == null ? "failed" : entity.getMessage(), 1, entity == null ? 0 : entity.getCode());
		}
	}

	@Test
	public void createdAndJoinedTabsListPageAndOpenDetails() {
		// A fresh account with no groups, so every row counted comes from this test.
		TestSupport.login("13900000077");
		RequestFacadeImpl facade = new RequestFacadeImpl();
		// Today's year, month and day joined by hyphens without zero padding, used as both start
		// and end date.
		String day = LocalDate.now().getYear() + "-" + LocalDate.now().getMonthValue() + "-" + LocalDate.now().getDayOfMonth();
		// Eleven created groups, one more than a page holds.
		for (int i = 0; i < 11; i++) {
			Answer a = new Answer();
			// Name and school vary with i, so the eleven groups differ.
			facade.newGroup("12", "440106", "6", "孙小" + i, day, day, "第" + i + "中学", "初一", "", "", "", "", a);
			a.ok();
		}
		// Joins two seeded groups, 101 first, so the newest-first list puts 103 on top.
		for (String id : new String[] {"101", "103"}) {
			Answer a = new Answer();
			facade.joinGroup(id, "孙小明", "第一中学", "初一", a);
			a.ok();
		}

		MyGroupClassActivity activity = Robolectric.buildActivity(MyGroupClassActivity.class).setup().get();
		ListView created = activity.findViewById(R.id.my_class_course);
		ListView joined = activity.findViewById(R.id.involved);
		waitFor(() -> SearchTest.count(created) == 10);
		TestSupport.scrollToEnd(created);
		// Gives the list main-looper time to react to the scroll before polling for the eleventh
		// row.
		idleFor(500);
		waitFor(() -> SearchTest.count(created) == 11);

		// Newest first; groups still under review open the reduced detail (fl 1).
		MyClassEntity row = (MyClassEntity) SearchTest.rows(created).getItem(0);
		// Position 1 is item 0, because the list's header takes position 0.
		created.performItemClick(null, 1, 0);
		ShadowActivity.IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(StudentGroupDetailsActivity.class.getName(), detail.intent.getComponent().getClassName());
		assertEquals(row.getCourse_id(), detail.intent.getStringExtra("student_course_id"));
		assertEquals(1, detail.intent.getIntExtra("fl", 0));
		// The created tab starts the detail for a result with code 1001.
		assertEquals(1001, detail.requestCode);

		waitFor(() -> SearchTest.count(joined) == 2);
		assertEquals("103", ((MyjoinEntity) SearchTest.rows(joined).getItem(0)).getCourse_id());
		// Position 2 is the second joined row, group 101.
		joined.performItemClick(null, 2, 0);
		detail = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals("101", detail.intent.getStringExtra("student_course_id"));
		assertEquals(2, detail.intent.getIntExtra("fl", 0));

		// The detail passes a teacher's sign-up on as 2; My groups hands it to MainActivity as 2.
		shadowOf(activity).receiveResult(detail.intent, 2, new Intent().putExtra("tch_id", "1"));
		// My groups finishes at once and forwards the same code 2 to its caller.
		assertTrue(activity.isFinishing());
		assertEquals(2, shadowOf(activity).getResultCode());
	}

	/** A session the server no longer knows (the account signed in elsewhere) gets code 2 for every list request. */
	static void staleSession(boolean stale) {
		// Only the stored token is swapped, so restoring the token the backend issued for
		// 13900000077 brings normal answers back.
		PreferenceUtils.saveToken(RuntimeEnvironment.getApplication(), stale ? "expired" : TestSupport.server().tokenFor("13900000077"));
	}

	@Test
	public void joinedTabStopsItsSpinnersOnEveryAnswerAndKeepsItsRows() {
		// The creator of the full group 104 makes room, so eleven open groups can be joined.
		TestSupport.login("13800000003");
		RequestFacadeImpl facade = new RequestFacadeImpl();
		Answer room = new Answer();
		// Must succeed before the account switch below, or joining 104 would fail.
		facade.removeList("104", "5", room);
		room.ok();
		TestSupport.login("13900000077");
		// Eleven groups, one more than the joined tab's first page.
		for (String id : new String[] {"101", "103", "104", "105", "106", "108", "109", "110", "111", "112", "113"}) {
			Answer a = new Answer();
			facade.joinGroup(id, "孙小明", "第一中学", "初一", a);
			a.ok();
		}
		MyGroupClassActivity activity = Robolectric.buildActivity(MyGroupClassActivity.class).setup().get();
		LoadMoreListView joined = activity.findViewById(R.id.involved);
		View frame = activity.findViewById(R.id.involved_refresh_layout);
		waitFor(() -> SearchTest.count(joined) == 10);

		// A refused later page keeps the rows shown, and the next load-more asks for that page again.
		staleSession(true);
		// With the stale token, the request for page 2 is answered with code 2.
		TestSupport.scrollToEnd(joined);
		waitFor(() -> !TestSupport.loadingMore(joined));
		// The list frame stays visible; it is not replaced by an empty state.
		assertEquals(View.VISIBLE, frame.getVisibility());
		staleSession(false);
		// The next load-more asks again for page 2, which now brings the eleventh row.
		TestSupport.scrollToEnd(joined);
		waitFor(() -> SearchTest.count(joined) == 11);

		// A refused refresh closes its header.
		staleSession(true);
		TestSupport.pull(frame);
		assertTrue(TestSupport.refreshing(frame));
		// The header must close on the refused answer alone.
		waitFor(() -> !TestSupport.refreshing(frame));
		// Lets 2.5 seconds of main-looper time pass, so the frame is ready for another pull.
		idleFor(2500);
		staleSession(false);

		// After leaving a group, the second page comes back empty; its footer still stops.
		TestSupport.pull(frame);
		// A successful refresh goes back to the first page of ten.
		waitFor(() -> SearchTest.count(joined) == 10);
		idleFor(2500);
		Answer quit = new Answer();
		// Leaving 113, the newest join, leaves ten joined groups, so the page 2 that the list asks
		// for next is empty.
		facade.quitClass("113", quit);
		quit.ok();
		TestSupport.scrollToEnd(joined);
		waitFor(() -> !TestSupport.loadingMore(joined));

		// A pull whose network drops before the finger lets go closes its header.
		TestSupport.online(TestSupport.pullLosingNetwork(frame));
		assertFalse(TestSupport.refreshing(frame));
	}

	@Test
	public void createdTabClosesARefusedRefresh() {
		TestSupport.login("13900000077");
		String day = LocalDate.now().getYear() + "-" + LocalDate.now().getMonthValue() + "-" + LocalDate.now().getDayOfMonth();
		Answer a = new Answer();
		// A single created group, so the list shows one row.
		new RequestFacadeImpl().newGroup("12", "440106", "6", "孙小明", day, day, "第一中学", "初一", "", "", "", "", a);
		a.ok();
		MyGroupClassActivity activity = Robolectric.buildActivity(MyGroupClassActivity.class).setup().get();
		ListView created = activity.findViewById(R.id.my_class_course);
		View frame = activity.findViewById(R.id.my_class_refresh_layout);
		waitFor(() -> SearchTest.count(created) == 1);

		staleSession(true);
		TestSupport.pull(frame);
		assertTrue(TestSupport.refreshing(frame));
		waitFor(() -> !TestSupport.refreshing(frame));
		// The refused refresh keeps the row already shown.
		assertEquals(1, SearchTest.count(created));

		idleFor(2500);
		TestSupport.online(TestSupport.pullLosingNetwork(frame));
		assertFalse(TestSupport.refreshing(frame));
	}
}
