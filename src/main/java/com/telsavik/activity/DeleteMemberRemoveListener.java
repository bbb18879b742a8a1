/*
 * Handles the server's answer to a member removal sent from DeleteMemberActivity. Both outcomes
 * hide the loading view first. Code 1 also stores any new token, shows the message and calls
 * removeSelectedMembers with the current selection map.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.util.PreferenceUtils;

/**
 * A success takes the removed members out of the list.
 */
class DeleteMemberRemoveListener implements HttpListener {
    final DeleteMemberActivity activity;

    DeleteMemberRemoveListener(DeleteMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleRemove((RequestWrapEntity) response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    public void handleRemove(RequestWrapEntity response) {
        activity.showLoading(false);
        if (response.getCode() == 1) {
            if (!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context, response.getToken());
            activity.showToast(response.getMessage());
            // The selection is read when the reply arrives, so ticks changed while the request was
            // out decide which rows are taken away.
            activity.removeSelectedMembers(activity.adapter.getSelectionMap());
        }
        if (response.getCode() == 2) {
            activity.showToast(response.getMessage());
        }
    }

    /**
     * A failed request only hides the loading view; the list and its ticks stay as they were.
     */
    public void handleError(ErrorObject error) {
        activity.showLoading(false);
    }
}
