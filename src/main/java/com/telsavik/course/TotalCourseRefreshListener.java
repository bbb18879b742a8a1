/*
 * Handles a refresh response for TotalCourseFragment after refreshCourses has reset pageIndex to
 * 1. A code 1 reply with rows replaces lessons and scrolls to the top; requestType 2 builds and
 * installs a new adapter, any other type refills the current one. An empty list shows the no-data
 * layout, and the refresh header and load-more footer are closed after every response and on
 * failure.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.MyLessonsAdapter;
import com.telsavik.entity.MyLessonsCourseEntityData;
import com.telsavik.util.PreferenceUtils;

class TotalCourseRefreshListener implements HttpListener {

    final TotalCourseFragment fragment;
    /**
     * Chosen by the caller of refreshCourses; onRefresh passes 1.
     */
    private final int requestType;

    TotalCourseRefreshListener(TotalCourseFragment fragment,int requestType) {
        this.fragment = fragment;
        this.requestType = requestType;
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
                    if (requestType == 2) {
                        fragment.adapter = null;
                        fragment.adapter = new MyLessonsAdapter(fragment.getActivity(), 0);
                        fragment.adapter.clearData();
                        fragment.lessons.clear();
                        fragment.lessons = data.getData().getLists();
                        fragment.adapter.addData(fragment.lessons);
                        fragment.courseListView.smoothScrollToPosition(0);
                        fragment.courseListView.setAdapter(fragment.adapter);
                    } else {
                        // This branch reuses fragment.adapter, so it relies on an earlier page-1
                        // load having created it; requestType 2 avoids that by building one.
                        fragment.adapter.clearData();
                        fragment.lessons.clear();
                        fragment.lessons = data.getData().getLists();
                        fragment.adapter.addData(fragment.lessons);
                        fragment.courseListView.smoothScrollToPosition(0);
                        fragment.adapter.notifyDataSetChanged();
                    }
                    fragment.noDataLayout.setVisibility(View.GONE);
                    fragment.refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                    fragment.refreshLayout.setVisibility(View.GONE);
                }
            }
        }
        // Closed whatever the response code, so a code other than 1 still ends the pull.
        fragment.refreshLayout.refreshComplete();
        fragment.courseListView.onLoadMoreComplete(true);
    }

    public void handleError(ErrorObject error) {
        fragment.courseListView.onLoadMoreComplete(true);
        fragment.refreshLayout.refreshComplete();
    }
}
