/*
 * Handles a paged group reply for SearchActivity. On page 1 it builds a new ParentGroupAdapter,
 * replaces parentGroups and attaches the adapter to listView; later pages append to both
 * parentGroups and the adapter. An empty first page clears any old adapter and shows a toast. A
 * non-1 code or a failure after page 1 steps page back, and every path ends the load-more, refresh
 * and loading indicators.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.ParentGroupAdapter;
import com.telsavik.entity.ParentGroupDataEntity;
import com.telsavik.util.PreferenceUtils;

class SearchParentGroupCallback implements HttpListener {
    final SearchActivity activity;

    SearchParentGroupCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(Object error) {
        handleFailure((ErrorObject) error);
    }

    @Override
    public void onSuccess(Object object) {
        handleParentGroupSuccess((ParentGroupDataEntity) object);
    }

    public void handleParentGroupSuccess(ParentGroupDataEntity o) {
        if (o.getCode() == 1) {
            if (!TextUtils.isEmpty(o.getToken())) {
                PreferenceUtils.saveToken(activity.context,
                        o.getToken());
            }
            if (o.getData() != null) {
                // total feeds SearchLoadMoreRunnable: 1 allows another page, 0 makes the list show
                // no more data.
                activity.total = o.getData().getNext_page();
                if (o.getData().getLists() != null && o.getData().getLists().size() > 0) {
                    if (activity.page == 1) {


                        activity.groupAdapter = new ParentGroupAdapter(activity.context);

                        activity.groupAdapter.setData(o.getData().getLists());

                        activity.parentGroups.clear();
                        activity.parentGroups = o.getData().getLists();
                        activity.listView.setAdapter(activity.groupAdapter);
                    } else {
                        activity.parentGroups.addAll(o.getData().getLists());
                        activity.groupAdapter.addData(o.getData().getLists());
                        activity.listView.onLoadMoreComplete(true);
                    }
                } else if (activity.page == 1) {
                    if (activity.groupAdapter != null) {
                        activity.groupAdapter.clearData();
                    }
                    activity.showToast("");
                }
            }
        } else if (activity.page > 1) {
            // The next load-more asks for this page again.
            activity.page--;
        }
        activity.listView.onLoadMoreComplete(true);
        activity.refreshLayout.refreshComplete();
        activity.showLoading(false);
    }

    public void handleFailure(ErrorObject error) {
        // Undoes the increment made by SearchLoadMoreRunnable, but page never drops below 1.
        // Example: a failure on page 3 sets page to 2, and the next increment asks for page 3
        // again.
        if (activity.page > 1) {
            activity.page--;
        }
        activity.showLoading(false);
        activity.listView.onLoadMoreComplete(true);
        activity.refreshLayout.refreshComplete();
    }
}
