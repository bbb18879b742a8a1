/*
 * Handles a RequestWrapEntity reply for StudentGroupDetailsActivity. Code 1 stores any new token,
 * shows the message and calls loadGroupDetail with the activity's courseId; code 2 only shows the
 * message.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.util.PreferenceUtils;

/**
 * Answer to joining directly; a success reloads the details.
 */
class GroupDetailsJoinCallback implements HttpListener {
    final StudentGroupDetailsActivity activity;

    GroupDetailsJoinCallback(StudentGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleJoin((RequestWrapEntity) response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    /**
     * Unlike GroupDetailCallback, nothing here touches the loading view, either before or after
     * the reload.
     */
    public void handleJoin(RequestWrapEntity response) {
        if (response.getCode() == 1) {
            if (!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context, response.getToken());
            activity.showToast(response.getMessage());
            // courseId is read from the activity when the reply arrives, so the reload fetches the
            // group the screen currently holds.
            activity.loadGroupDetail(activity.courseId);
        }
        if (response.getCode() == 2) {
            activity.showToast(response.getMessage());
        }
    }

    /**
     * Network failures are ignored, leaving the shown details unchanged and showing no message.
     */
    public void handleError(ErrorObject error) {

    }
}
