/*
 * Handles one paged homework reply for HomeworkActivity, sharing the activity's adapter, nextPage,
 * pageNo and list views with the load-more and refresh classes. Each request gets its own listener
 * carrying the page it asked for, so a late reply is still judged by that page. Page 1 owns the
 * loading view and the empty view; later pages only append rows and end the load-more footer.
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
 * Handles one page of homework. Page 1 builds the adapter, later pages append to it.
 */
class HomeworkListListener implements HttpListener {
    final HomeworkActivity activity;
    /**
     * The page this request asked for, fixed at construction. It can differ from activity.pageNo
     * by the time the reply arrives.
     */
    private final int pageNo;

    HomeworkListListener(HomeworkActivity activity, int pageNo) {
        this.activity = activity;
        this.pageNo = pageNo;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleHomework((HomeworkDataEntity) response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    public void handleHomework(HomeworkDataEntity response) {
        if (response.getCode() == 1) {
            if (pageNo == 1) {
                activity.showLoading(false);
            }
            if (!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context, response.getToken());
            if (response.getData() != null) {
                // Stored for every page so that HomeworkLoadMoreRunnable knows whether to fetch
                // again or show the no-data footer.
                activity.nextPage = response.getData().getNext_page();
                if (pageNo == 1) {
                    // An empty first page shows noDataLayout in place of the refreshable list.
                    if (response.getData().getLists() != null && response.getData().getLists().size() > 0) {
                        activity.adapter = new HomeworkAdapter(activity.context);
                        activity.adapter.setData(response.getData().getLists());
                        activity.listView.setAdapter(activity.adapter);
                        activity.noDataLayout.setVisibility(View.GONE);
                        activity.refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        activity.noDataLayout.setVisibility(View.VISIBLE);
                        activity.refreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (response.getData().getLists() != null && response.getData().getLists().size() > 0) {
                        activity.adapter.addData(response.getData().getLists());
                    }
                    // Called even when a later page brings no rows, so the footer does not stay in
                    // its loading state.
                    activity.listView.onLoadMoreComplete(true);
                }
            }
        }
        // Example: code 2 on page 1 shows the empty view. Code 2 on page 3 falls to handleError,
        // which sets activity.pageNo to 2, so the next load-more asks for page 3 again.
        if (response.getCode() == 2 && pageNo == 1) {
            activity.showLoading(false);
            activity.noDataLayout.setVisibility(View.VISIBLE);
            activity.refreshLayout.setVisibility(View.GONE);
        } else if (response.getCode() != 1) {
            handleError(null);
        }
    }

    /**
     * Stops the indicators; a failed later page is asked for again on the next load-more.
     */
    public void handleError(ErrorObject error) {
        if (pageNo == 1) {
            activity.showLoading(false);
        } else {
            activity.pageNo = pageNo - 1;
        }
        activity.listView.onLoadMoreComplete(true);
        // This also ends a pull-to-refresh header, so a failure does not leave either indicator
        // spinning.
        activity.refreshLayout.refreshComplete();
    }
}
