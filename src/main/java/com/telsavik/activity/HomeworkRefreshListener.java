/*
 * Applies a fresh first-page reply to HomeworkActivity after a pull-to-refresh. It reuses the
 * adapter if one exists and builds one only when none was made before.
 */
package com.telsavik.activity;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.HomeworkAdapter;
import com.telsavik.entity.HomeworkDataEntity;
import com.telsavik.util.PreferenceUtils;

/**
 * Handles a pull-to-refresh reload by replacing the whole list. HomeworkRefreshStopRunnable closes the
 * header.
 */
class HomeworkRefreshListener implements HttpListener {
    final HomeworkActivity activity;

    HomeworkRefreshListener(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleRefresh((HomeworkDataEntity) response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    public void handleRefresh(HomeworkDataEntity response) {
        // Codes other than 1 change nothing, and the view keeps its previous rows.
        if (response.getCode() == 1) {
            if (!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context, response.getToken());
            if (response.getData() != null) {
                // nextPage comes from the refreshed reply, so the next load-more decides on the
                // new data. pageNo is not changed here.
                activity.nextPage = response.getData().getNext_page();
                if (response.getData().getLists() != null && response.getData().getLists().size() > 0) {
                    // The adapter is still null when the first load came back empty. Creating and
                    // attaching it only in that case avoids setting a new adapter on every
                    // refresh.
                    if (activity.adapter == null) {
                        activity.adapter = new HomeworkAdapter(activity.context);
                        activity.listView.setAdapter(activity.adapter);
                    }
                    activity.adapter.setData(response.getData().getLists());
                    // This reopens the load-more footer, which an earlier onLoadMoreNoData call
                    // may have left in its no-data state.
                    activity.listView.onLoadMoreComplete(true);
                    activity.noDataLayout.setVisibility(View.GONE);
                    activity.refreshLayout.setVisibility(View.VISIBLE);
                } else {
                    // An empty refresh hides the list and shows noDataLayout, while any old rows
                    // stay in the adapter.
                    activity.noDataLayout.setVisibility(View.VISIBLE);
                    activity.refreshLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * A failure only resets the load-more footer; the list keeps its rows.
     */
    public void handleError(ErrorObject error) {
        activity.listView.onLoadMoreComplete(true);
    }
}
