/*
 * Receives the result of the fragment's lesson-list request, with onSuccess and onFailure
 * forwarding to handleData and handleError. handleData stores next_page for paging, fills a
 * MyClassAdapter created on first use with the returned lessons, and switches between the list and
 * the no-data view. handleError, and any code other than 1, only end the pull-to-refresh and
 * load-more indicators.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.MyClassAdapter;
import com.telsavik.entity.MyClassDataEntity;
import com.telsavik.util.PreferenceUtils;

/**
 * Applies a MyClassFragment list response. The casts assume the network layer passes these types.
 */
class MyClassRefreshListener implements HttpListener {
    final MyClassFragment fragment;

    MyClassRefreshListener(MyClassFragment fragment) {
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
        this.handleData((MyClassDataEntity) result);
    }

    /**
     * Only code 1 changes the list. Other codes leave the list and views unchanged and only stop
     * the indicators.
     */
    public void handleData(MyClassDataEntity data) {
        if (data.getCode() == 1) {
            if (!TextUtils.isEmpty(data.getToken())) {
                // A non-empty token replaces the stored one.
                PreferenceUtils.saveToken(fragment.context, data.getToken());
            }
            if (data.getData() != null) {
                // nextPage is updated even when the list comes back empty.
                fragment.nextPage = data.getData().getNext_page();
            }
            // Example: data that is present but has an empty lists array still stores next_page
            // above and then takes the no-data branch.
            if (data.getData() != null && data.getData().getLists() != null && data.getData().getLists().size() > 0) {
                // Clearing before reassigning empties the old list object in place for anyone
                // still holding it.
                fragment.lessons.clear();
                fragment.lessons = data.getData().getLists();
                // The adapter is created and attached to listView once, on the first non-empty
                // page; later responses reuse it.
                if (fragment.adapter == null) {
                    fragment.adapter = new MyClassAdapter(fragment.getActivity());
                    fragment.listView.setAdapter(fragment.adapter);
                }
                // Every response replaces the whole adapter content. Nothing is appended here.
                fragment.adapter.clearData();
                fragment.adapter.addData(fragment.lessons);
                // The indicators are stopped only after the adapter holds the new rows.
                fragment.listView.onLoadMoreComplete(true);
                fragment.refreshLayout.refreshComplete();
                // The no-data view is hidden so that only the list shows.
                fragment.noDataLayout.setVisibility(View.GONE);
                fragment.refreshLayout.setVisibility(View.VISIBLE);
            } else {
                // A missing or empty list shows the no-data view instead of the refresh layout.
                fragment.noDataLayout.setVisibility(View.VISIBLE);
                // This branch leaves both indicators as they are; only the non-empty branch and
                // the other codes stop them.
                fragment.refreshLayout.setVisibility(View.GONE);
            }
        } else {
            fragment.listView.onLoadMoreComplete(true);
            fragment.refreshLayout.refreshComplete();
        }
    }

    /**
     * On failure, only the indicators stop. Data and visibility stay as they were.
     */
    public void handleError(ErrorObject errorObject) {
        fragment.listView.onLoadMoreComplete(true);
        fragment.refreshLayout.refreshComplete();
    }
}
