/*
 * Handles the pull-to-refresh response for the comment screen. It rebuilds the list from the
 * response and always ends both the refresh and load-more indicators.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.CommentAdapter;
import com.telsavik.entity.TeachersComment;
import com.telsavik.util.PreferenceUtils;

/**
 * Handles a comment list response by replacing the adapter's contents rather than appending to
 * them.
 */
class AllCommentsRefreshListener implements HttpListener {
    /**
     * The shared screen whose adapter, list and paging fields are updated.
     */
    final AllCommentsActivity activity;

    AllCommentsRefreshListener(AllCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object error) {
        // The casts expect ErrorObject on failure and TeachersComment on success; any other type
        // throws ClassCastException.
        handleError((ErrorObject) error);
    }

    @Override
    public void onSuccess(Object result) {
        handleComments((TeachersComment) result);
    }

    @Override
    public void onStart() {
    }

    public void handleComments(TeachersComment teachersComment) {
        // Only code 1 counts as success.
        if (teachersComment.getCode() == 1) {
            // A non-empty token in the response replaces the stored one.
            if (!TextUtils.isEmpty(teachersComment.getToken())) {
                PreferenceUtils.updateToken(activity.context, teachersComment.getToken());
            }
            if (teachersComment != null && teachersComment.getData() != null) {
                // nextPage is updated here too, so load-more after a refresh follows the refreshed
                // response.
                activity.nextPage = teachersComment.getData().getNext_page();
                if (teachersComment.getData().getLists() != null) {
                    // Without a first page (opened offline, say) there is no adapter yet.
                    if (activity.commentAdapter == null) {
                        activity.commentAdapter = new CommentAdapter(activity);
                        activity.commentsList.setAdapter(activity.commentAdapter);
                    }
                    // Clearing first makes each response replace the list.
                    activity.commentAdapter.clearData();
                    activity.commentAdapter.addData(teachersComment.getData().getLists());
                    activity.commentAdapter.notifyDataSetChanged();
                }
            }
        }
        // These run for every response code, so a response with code other than 1 still stops the
        // spinner.
        activity.refreshLayout.refreshComplete();
        activity.commentsList.onLoadMoreComplete(true);
    }

    /**
     * Nothing from the error is read; the indicators are only reset.
     */
    public void handleError(ErrorObject errorObject) {
        activity.refreshLayout.refreshComplete();
        activity.commentsList.onLoadMoreComplete(true);
    }
}
