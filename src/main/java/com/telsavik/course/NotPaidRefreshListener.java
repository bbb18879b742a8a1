/*
 * Handles the pull-to-refresh response for NotPaidFragment as a fresh first page. A code-1
 * response with rows replaces dataList, refills the existing adapter and scrolls back to the top;
 * one without rows shows the no-data view instead. The footer and the refresh header are finished
 * on every outcome.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.MyLessonsCourseEntityData;
import com.telsavik.util.PreferenceUtils;

class NotPaidRefreshListener implements HttpListener {
    final NotPaidFragment fragment;

    NotPaidRefreshListener(NotPaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Object error) {
        this.handleError((ErrorObject) error);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object result) {
        this.handleData((MyLessonsCourseEntityData) result);
    }

    public void handleData(MyLessonsCourseEntityData data) {
        if (data.getCode() == 1) {
            if (!TextUtils.isEmpty(data.getToken())) {
                PreferenceUtils.saveToken(fragment.getActivity(), data.getToken());
            }
            if (data.getData() != null) {
                // nextPage is taken from the refreshed response, so load-more follows the new
                // value.
                fragment.nextPage = data.getData().getNext_page();
                if (data.getData().getLists() != null && data.getData().getLists().size() > 0) {
                    // fragment.adapter is expected to exist already, set by a first-page load with
                    // rows; no adapter is created here.
                    fragment.adapter.clearData();
                    fragment.dataList.clear();
                    fragment.dataList = data.getData().getLists();
                    fragment.adapter.addData(fragment.dataList);
                    // Scrolls to the top so the replaced rows are seen from their start.
                    fragment.listView.smoothScrollToPosition(0);
                    fragment.adapter.notifyDataSetChanged();
                    fragment.noDataView.setVisibility(View.GONE);
                    fragment.refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.noDataView.setVisibility(View.VISIBLE);
                    fragment.refreshLayout.setVisibility(View.GONE);
                }
            }
        }
        // Indicators stop for every response, an empty list or another code included.
        fragment.listView.onLoadMoreComplete(true);
        fragment.refreshLayout.refreshComplete();
    }


    public void handleError(ErrorObject errorObject) {
        // Failure keeps the shown rows and nextPage; page was already set to 1 by refreshData.
        fragment.listView.onLoadMoreComplete(true);
        fragment.refreshLayout.refreshComplete();
    }
}
