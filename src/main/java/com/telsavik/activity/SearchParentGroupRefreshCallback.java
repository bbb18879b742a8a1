/*
 * Handles a refresh of the group list. On code 1 it saves any token, updates total from next_page
 * and, when groupAdapter exists and the reply list is non-empty, replaces both parentGroups and
 * the adapter contents. Unlike the paging callback it never changes page and never creates an
 * adapter. Both paths end the refresh and load-more indicators.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.ParentGroupDataEntity;
import com.telsavik.util.PreferenceUtils;

class SearchParentGroupRefreshCallback implements HttpListener {
    final SearchActivity activity;

    SearchParentGroupRefreshCallback(SearchActivity activity) {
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
        handleParentGroupRefresh((ParentGroupDataEntity) object);
    }

    public void handleParentGroupRefresh(ParentGroupDataEntity o) {
        if (o.getCode() == 1) {
            if (!TextUtils.isEmpty(o.getToken())) {
                PreferenceUtils.saveToken(activity.context,
                        o.getToken());
            }
            if (o.getData() != null) {
                activity.total = o.getData().getNext_page();
                // With no adapter yet, meaning no first page was shown, only the token and total
                // are kept from the reply.
                if (activity.groupAdapter != null && o.getData().getLists() != null && o.getData().getLists().size() > 0) {
                    activity.groupAdapter.clearData();
                    activity.parentGroups.clear();
                    activity.parentGroups = o.getData().getLists();
                    activity.groupAdapter.addData(o.getData().getLists());
                }
            }
        }
        activity.refreshLayout.refreshComplete();
        activity.listView.onLoadMoreComplete(true);
    }

    public void handleFailure(ErrorObject error) {
        // A failed refresh empties the adapter, leaving an empty list on screen.
        if (activity.groupAdapter != null) {
            activity.groupAdapter.clearData();
        }
        activity.refreshLayout.refreshComplete();
        activity.listView.onLoadMoreComplete(true);
    }
}
