/*
 * Handles the pull-to-refresh answer. On code 1 it keeps or creates the adapter, replaces lessons
 * with the returned list and scrolls to the top. Every success and every failure stops both the
 * refresh and the load-more indicators. Unlike CarriedOutListListener, it uses saveToken and
 * leaves page unchanged.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.MyLessonsAdapter;
import com.telsavik.entity.MyLessonsCourseEntityData;
import com.telsavik.util.PreferenceUtils;

class CarriedOutRefreshListener implements HttpListener {

	final CarriedOutFragment fragment;

	CarriedOutRefreshListener(CarriedOutFragment fragment) {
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
	public void onSuccess(Object t) {
		handleData((MyLessonsCourseEntityData) t);
	}

	public void handleData(MyLessonsCourseEntityData t) {
		if (t.getCode() == 1) {
			if (!TextUtils.isEmpty(t.getToken())) {
				PreferenceUtils.saveToken(fragment.getActivity(), t.getToken());
			}
			if (t.getData() != null) {
				fragment.nextPage = t.getData().getNext_page();
				if (t.getData().getLists() != null && t.getData().getLists().size()>0) {
					// The adapter is created only once, so a refresh after load-more reuses the
					// existing one.
					if (fragment.adapter == null) {
						fragment.adapter = new MyLessonsAdapter(fragment.getActivity(), 2);
						fragment.listView.setAdapter(fragment.adapter);
					}
					fragment.refreshLayout.setVisibility(View.VISIBLE);
					fragment.noDataLayout.setVisibility(View.GONE);
					// Clearing before addData drops the rows of every earlier page.
					fragment.adapter.clearData();
					fragment.lessons.clear();
					// lessons becomes the response list itself, so later load-more pages append to
					// it.
					fragment.lessons = t.getData().getLists();
					fragment.adapter.addData(fragment.lessons);
					fragment.listView.smoothScrollToPosition(0);
					fragment.adapter.notifyDataSetChanged();
				} else {
					// An empty refresh hides the list and shows the no-data view.
					fragment.refreshLayout.setVisibility(View.GONE);
					fragment.noDataLayout.setVisibility(View.VISIBLE);
				}
			}
		}
		// Runs for every code, so the spinner also stops on an answer that is not code 1.
		fragment.refreshLayout.refreshComplete();
		fragment.listView.onLoadMoreComplete(true);
	}

	public void handleError(ErrorObject error) {
		fragment.listView.onLoadMoreComplete(true);
		fragment.refreshLayout.refreshComplete();
	}
}
