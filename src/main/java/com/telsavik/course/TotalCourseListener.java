/*
 * Handles the response to a page request made by TotalCourseFragment.loadCourses. On code 1 with
 * data it records nextPage, then for page 1 installs a new adapter or shows the no-data layout,
 * and for later pages appends rows and closes the load-more footer. Code 2 shows the empty state
 * on page 1 or rolls back the page advance otherwise; failures close both indicators and also roll
 * back. The loading view, shown by loadCourses only for page 1, is dismissed on code 1, code 2 and
 * failure paths for page 1.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.MyLessonsAdapter;
import com.telsavik.entity.MyLessonsCourseEntityData;
import com.telsavik.util.PreferenceUtils;

class TotalCourseListener implements HttpListener {

    final TotalCourseFragment fragment;

    TotalCourseListener(TotalCourseFragment fragment) {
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
            if (fragment.pageIndex == 1) {
                fragment.loadingView.dismissWithSuccess();
            }
            if (!TextUtils.isEmpty(data.getToken())) {
                PreferenceUtils.saveToken(fragment.getActivity(), data.getToken());
            }

            if (data.getData() != null) {
                fragment.nextPage = data.getData().getNext_page();

                if (fragment.pageIndex == 1) {
                    if (data.getData().getLists() != null && data.getData().getLists().size() > 0) {
                        // A fresh adapter is set for page 1, so re-running page 1 drops any rows
                        // shown before.
                        fragment.adapter = new MyLessonsAdapter(fragment.getActivity(), 0);
                        fragment.adapter.clearData();
                        fragment.lessons.clear();
                        fragment.lessons = data.getData().getLists();
                        fragment.adapter.addData(fragment.lessons);
                        fragment.courseListView.setAdapter(fragment.adapter);
                        fragment.noDataLayout.setVisibility(View.GONE);
                        fragment.refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.noDataLayout.setVisibility(View.VISIBLE);
                        fragment.refreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (data.getData().getLists() != null && data.getData().getLists().size() > 0) {
                        // Later pages extend lessons, and the adapter is cleared and refilled from
                        // the whole list rather than given only the new rows.
                        fragment.lessons.addAll(data.getData().getLists());
                        fragment.adapter.clearData();
                        fragment.adapter.addData(fragment.lessons);
                        fragment.adapter.notifyDataSetChanged();
                    }
                    fragment.courseListView.onLoadMoreComplete(true);
                }
            }
        }
        if (data.getCode() == 2) {
            fragment.loadingView.dismissWithSuccess();
            if (fragment.pageIndex == 1) {
                fragment.noDataLayout.setVisibility(View.VISIBLE);
                fragment.refreshLayout.setVisibility(View.GONE);
            } else {
                // Undoes the load-more task's increment; a code 2 reply for page 3 leaves
                // pageIndex at 2, so the next scroll asks for page 3 again.
                fragment.pageIndex--;
                fragment.courseListView.onLoadMoreComplete(true);
            }
        }
    }

    public void handleError(ErrorObject error) {
        fragment.courseListView.onLoadMoreComplete(true);
        fragment.refreshLayout.refreshComplete();
        if (fragment.pageIndex == 1) {
            fragment.loadingView.dismissWithSuccess();
        } else {
            fragment.pageIndex--;
        }
    }
}
