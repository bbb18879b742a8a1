/*
 * Handles the pull-to-refresh response for NotEvaluatedFragment, whose onRefresh has already reset
 * pageIndex to 1. A code 1 reply with rows replaces lessons and refreshes the existing adapter; an
 * empty list shows the no-data layout instead. Whatever the code, the refresh header and load-more
 * footer are closed at the end, and failures close them too.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.MyLessonsCourseEntityData;
import com.telsavik.util.PreferenceUtils;

class NotEvaluatedRefreshListener implements HttpListener {

	final NotEvaluatedFragment fragment;

	NotEvaluatedRefreshListener(NotEvaluatedFragment fragment) {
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
				if (data.getData().getLists() != null && data.getData().getLists().size()>0) {
					// Reuses the adapter installed by the first-page load rather than creating
					// one, so this relies on fragment.adapter already being set.
					fragment.adapter.clearData();
					fragment.lessons.clear();
					fragment.lessons = data.getData().getLists();
					fragment.adapter.addData(fragment.lessons);
					fragment.adapter.notifyDataSetChanged();
					fragment.refreshLayout.setVisibility(View.VISIBLE);
					fragment.noDataLayout.setVisibility(View.GONE);
				} else {
					fragment.refreshLayout.setVisibility(View.GONE);
					fragment.noDataLayout.setVisibility(View.VISIBLE);
				}
			}
		}
		fragment.refreshLayout.refreshComplete();
		fragment.listView.onLoadMoreComplete(true);
	}

	public void handleError(ErrorObject error) {
		fragment.listView.onLoadMoreComplete(true);
		fragment.refreshLayout.refreshComplete();
	}
}
