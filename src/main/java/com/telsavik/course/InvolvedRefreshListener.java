/*
 * Handles the pull-to-refresh response for MyInvolvedFragment, always treating it as a fresh first
 * page. A code-1 response with rows replaces dataList and the adapter's contents and shows the
 * list; one without rows shows the no-data view. Both the load-more footer and the refresh header
 * are finished on every success and failure, since either may be running.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.MyJoinAdapter;
import com.telsavik.entity.MyjoinEntityListData;
import com.telsavik.util.PreferenceUtils;

class InvolvedRefreshListener implements HttpListener {
    final MyInvolvedFragment fragment;

    InvolvedRefreshListener(MyInvolvedFragment fragment) {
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
        this.handleData((MyjoinEntityListData) result);
    }

    /**
     * fragment.adapter normally exists from a first-page load; when that load failed, the first
     * rows create and attach it here.
     */
    public void handleData(MyjoinEntityListData data) {
        if (data.getCode() == 1) {
            if (!TextUtils.isEmpty(data.getToken())) {
                PreferenceUtils.saveToken(fragment.context, data.getToken());
            }
            if (data.getData() != null) {
                // nextPage is taken from the refreshed response, so the load-more task follows the
                // new value from here on.
                fragment.nextPage = data.getData().getNext_page();
                if (data.getData().getLists() != null && data.getData().getLists().size() > 0) {
                    if (fragment.adapter == null) {
                        fragment.adapter = new MyJoinAdapter(fragment.context);
                        fragment.listView.setAdapter(fragment.adapter);
                    }
                    // The existing adapter stays on the list and is emptied and refilled in place,
                    // unlike the first-page listener, which swaps in a new one.
                    fragment.dataList.clear();
                    fragment.adapter.clearData();
                    fragment.dataList = data.getData().getLists();
                    fragment.adapter.addData(fragment.dataList);
                    fragment.noDataView.setVisibility(View.GONE);
                    fragment.refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.noDataView.setVisibility(View.VISIBLE);
                    fragment.refreshLayout.setVisibility(View.GONE);
                }
            }
        }
        // Indicators stop for every response, including empty or missing data and other codes.
        fragment.listView.onLoadMoreComplete(true);
        fragment.refreshLayout.refreshComplete();
    }

    public void handleError(ErrorObject errorObject) {
        // Failure keeps the shown rows and nextPage; page was already set to 1 by onRefresh.
        fragment.listView.onLoadMoreComplete(true);
        fragment.refreshLayout.refreshComplete();
    }
}
