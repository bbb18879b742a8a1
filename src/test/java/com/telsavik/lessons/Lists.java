package com.telsavik.lessons;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.TestSupport;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.facade.RequestFacadeImpl;
import com.telsavik.widget.LoadMoreListView;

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
		if (list.getAdapter() == null) {
			return out;
		}
		for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
			out.add((T) list.getItemAtPosition(i));
		}
		return out;
	}

	/** Taps the row at this adapter position (the header row is 0). */
	static void tapRow(ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	/** Scrolls to the end of the list as a finger does, and lets the posted load-more run. */
	static void scrollToEnd(LoadMoreListView list) {
		list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
		int total = list.getCount();
		list.onScroll(list, total - 2, 2, total);
		TestSupport.idleFor(600);
	}

	/** Pulls the refresh frame down from the top of its list and lets go. */
	static void pull(View frame) {
		long t = SystemClock.uptimeMillis();
		float x = frame.getWidth() / 2f;
		float y = 20;
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + 5, 0));
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + 300, 0));
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, x, y + 600, 0));
		frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x, y + 600, 0));
	}

	/** The logged-in student joins these classes through the app's join request (each makes an unpaid order). */
	static void join(String... courseIds) {
		final AtomicInteger answered = new AtomicInteger();
		for (String id : courseIds) {
			new RequestFacadeImpl().joinGroup2(id, "", "", "", new HttpListener<RequestWrapEntity>() {
				@Override
				public void onStart() {
				}

				@Override
				public void onSuccess(RequestWrapEntity entity) {
					if (entity.getCode() != 1) {
						throw new AssertionError("join: " + entity.getMessage());
					}
					answered.incrementAndGet();
				}

				@Override
				public void onFailure(ErrorObject error) {
					throw new AssertionError("join failed");
				}
			});
		}
		TestSupport.waitFor(() -> answered.get() == courseIds.length);
	}
}
