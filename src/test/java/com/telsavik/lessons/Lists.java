/*
 * Helpers shared by the lesson tests. rows and tapRow work on any ListView, while join and cancel
 * send the app's own requests through RequestFacadeImpl and block until every request has
 * answered. A shared AtomicInteger counts the successes, and any reply other than code 1, or a
 * failure, throws AssertionError from the callback.
 */
package com.telsavik.lessons;

import android.widget.ListView;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.TestSupport;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.facade.RequestFacadeImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** What the lesson tests do to the app's lists, as a finger would. */
final class Lists {

	private Lists() {
	}

	/** The list's items, its header and footer rows left out. */
	@SuppressWarnings("unchecked")
	static <T> List<T> rows(ListView list) {
		List<T> out = new ArrayList<>();
		// Before an adapter is set there are no rows, so an empty list is returned instead of
		// reading counts.
		if (list.getAdapter() == null) {
			return out;
		}
		// Indices skip the headers at the front and the footers at the end; e.g. 1 header, 3 items
		// and 1 footer give a count of 5 and indices 1 to 3.
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
			out.add((T) list.getItemAtPosition(i));
		}
		return out;
	}

	/** Taps the row at this adapter position (the header row is 0). */
	static void tapRow(ListView list, int position) {
		// The row view is made fresh with a null convertView and passed with id 0; because
		// positions count the header, tapRow(list, 1) hits the first item while rows(list).get(0)
		// reads it.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}



	/** The logged-in student joins these classes through the app's join request (each makes an unpaid order). */
	static void join(String... courseIds) {
		final AtomicInteger answered = new AtomicInteger();
		for (String id : courseIds) {
			// The three other joinGroup arguments are sent as empty strings.
			new RequestFacadeImpl().joinGroup(id, "", "", "", answered(answered, "join"));
		}
		// Only successes are counted, so the wait finishes only when every request has been
		// answered with code 1.
		TestSupport.waitFor(() -> answered.get() == courseIds.length);
	}

	/** The logged-in student cancels these orders through the app's cancel request (a paid one is refunded). */
	static void cancel(String... orderIds) {
		final AtomicInteger answered = new AtomicInteger();
		for (String id : orderIds) {
			new RequestFacadeImpl().cancleOrder(id, answered(answered, "cancel"));
		}
		TestSupport.waitFor(() -> answered.get() == orderIds.length);
	}

	/**
	 * One listener is shared by all requests of a call; what labels the error message.
	 */
	private static HttpListener<RequestWrapEntity> answered(AtomicInteger answered, String what) {
		return new HttpListener<RequestWrapEntity>() {
			@Override
			public void onStart() {
			}

			@Override
			public void onSuccess(RequestWrapEntity entity) {
				if (entity.getCode() != 1) {
					throw new AssertionError(what + ": " + entity.getMessage());
				}
				answered.incrementAndGet();
			}

			@Override
			public void onFailure(ErrorObject error) {
				throw new AssertionError(what + " failed");
			}
		};
	}
}
