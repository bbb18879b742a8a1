/*
 * Handles the response to a page request made by NotEvaluatedFragment.loadOrders and writes the
 * result straight into the fragment's fields. Code 1 with data stores nextPage, then on page 1
 * installs a fresh adapter or shows the no-data layout, and on later pages appends to lessons and
 * ends the load-more footer. Code 2 and failures undo the page advance made by
 * NotEvaluatedLoadMoreTask.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.MyLessonsAdapter;
import com.telsavik.entity.MyLessonsCourseEntityData;
import com.telsavik.util.PreferenceUtils;

class NotEvaluatedListener implements HttpListener {

	final NotEvaluatedFragment fragment;

	NotEvaluatedListener(NotEvaluatedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onFailure(Object error) {
		handleError((ErrorObject) error);
	}

	@Override
	public void onSuccess(Object result) {
		handleData((MyLessonsCourseEntityData) result);
	}

	public void handleData(MyLessonsCourseEntityData data) {
		if (data.getCode() == 1) {
			if (!TextUtils.isEmpty(data.getToken())) {
				PreferenceUtils.saveToken(fragment.getActivity(), data.getToken());
			}

			if (data.getData() != null) {
				fragment.nextPage = data.getData().getNext_page();

				if (fragment.pageIndex == 1) {
					if (data.getData().getLists() != null && data.getData().getLists().size()>0) {
						// Page 1 always builds a new adapter and swaps it into the list, so a
						// repeated first-page load discards earlier rows.
						fragment.adapter = new MyLessonsAdapter(fragment.getActivity(), 3);
						fragment.adapter.clearData();
						fragment.lessons.clear();
						fragment.lessons = data.getData().getLists();
						fragment.adapter.addData(fragment.lessons);
						fragment.listView.setAdapter(fragment.adapter);
						fragment.refreshLayout.setVisibility(View.VISIBLE);
						fragment.noDataLayout.setVisibility(View.GONE);
					} else {
						fragment.refreshLayout.setVisibility(View.GONE);
						fragment.noDataLayout.setVisibility(View.VISIBLE);
					}
				} else {
					if (data.getData().getLists() != null && data.getData().getLists().size()>0) {
						fragment.lessons.addAll(data.getData().getLists());
						fragment.adapter.clearData();
						fragment.adapter.addData(fragment.lessons);
						fragment.adapter.notifyDataSetChanged();
					}
					fragment.listView.onLoadMoreComplete(true);
				}
			}
		}
		if (data.getCode() == 2) {
			if (fragment.pageIndex == 1) {
				fragment.refreshLayout.setVisibility(View.GONE);
				fragment.noDataLayout.setVisibility(View.VISIBLE);
			} else {
				// Rolls back the load-more task's increment so the same page is asked for next
				// time; for example 3 becomes 2 and the next load-more requests 3 again.
				fragment.pageIndex--;
				fragment.listView.onLoadMoreComplete(true);
			}
		}
	}

	public void handleError(ErrorObject error) {
		fragment.listView.onLoadMoreComplete(true);
		fragment.refreshLayout.refreshComplete();
		// Page 1 is never decremented, so pageIndex stays at least 1.
		if (fragment.pageIndex > 1) {
			fragment.pageIndex--;
		}
	}
}
