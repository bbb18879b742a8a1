/*
 * Handles the response to one page request of MyInvolvedFragment's list and writes the rows, the
 * next-page flag and the page counter back into the fragment's shared fields. The page number is
 * fixed when the listener is made, so each response is judged by the page it asked for, not by
 * fragment.page at arrival. A first page with rows attaches a new adapter and replaces the list;
 * later pages append and finish the load-more footer. Code 2 and failures on a later page step
 * page back.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.MyJoinAdapter;
import com.telsavik.entity.MyjoinEntityListData;
import com.telsavik.util.PreferenceUtils;

class InvolvedListListener implements HttpListener {
    final MyInvolvedFragment fragment;
    /**
     * Page this request asked for; reading it rather than fragment.page keeps a late response tied
     * to its own request.
     */
    private final int requestPage;

    InvolvedListListener(MyInvolvedFragment fragment, int requestPage) {
        this.fragment = fragment;
        this.requestPage = requestPage;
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

    public void handleData(MyjoinEntityListData data) {
        // Only a code-1 response changes the stored token, the rows and nextPage.
        if (data.getCode() == 1) {
            if (!TextUtils.isEmpty(data.getToken())) {
                PreferenceUtils.saveToken(fragment.context, data.getToken());
            }
            if (data.getData() != null) {
                // Taken from every code-1 response with data, even one with no rows; the load-more
                // task reads it to decide whether to ask for more.
                fragment.nextPage = data.getData().getNext_page();
                if (requestPage == 1) {
                    if (data.getData().getLists() != null && data.getData().getLists().size() > 0) {
                        // Each first-page load makes a fresh adapter and sets it on the list, so
                        // rows held by an earlier adapter are dropped.
                        fragment.adapter = new MyJoinAdapter(fragment.context);
                        fragment.dataList.clear();
                        fragment.adapter.clearData();
                        // dataList now refers to the response's own list, which later pages extend
                        // in place with addAll.
                        fragment.dataList = data.getData().getLists();
                        fragment.adapter.addData(fragment.dataList);
                        fragment.listView.setAdapter(fragment.adapter);
                        fragment.noDataView.setVisibility(View.GONE);
                        fragment.refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        // An empty first page hides the refresh layout and shows the no-data view
                        // in its place.
                        fragment.noDataView.setVisibility(View.VISIBLE);
                        fragment.refreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (data.getData().getLists() != null && data.getData().getLists().size() > 0) {
                        // Relies on the adapter from a first page with rows; it is emptied and
                        // refilled with the whole accumulated list, e.g. 10 shown rows plus 10 new
                        // give 20 rows.
                        fragment.adapter.clearData();
                        fragment.dataList.addAll(data.getData().getLists());
                        fragment.adapter.addData(fragment.dataList);
                    }
                    // The footer is finished even when a later page brings no rows.
                    fragment.listView.onLoadMoreComplete(true);
                }
            }
        }
        // Code 2 shows the no-data view for the first page; a later page keeps the rows shown.
        if (data.getCode() == 2) {
            if (requestPage == 1) {
                fragment.noDataView.setVisibility(View.VISIBLE);
                fragment.refreshLayout.setVisibility(View.GONE);
            } else {
                // The next load-more asks for this page again.
                fragment.page = requestPage - 1;
                fragment.listView.onLoadMoreComplete(true);
            }
        }
    }

    /**
     * Failure only stops the indicators and keeps the shown data; a failed later page is asked for
     * again on the next load-more.
     */
    public void handleError(ErrorObject errorObject) {
        if (requestPage > 1) {
            fragment.page = requestPage - 1;
        }
        fragment.listView.onLoadMoreComplete(true);
        fragment.refreshLayout.refreshComplete();
    }
}
