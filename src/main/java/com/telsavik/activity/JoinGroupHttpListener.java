/*
 * Handles the reply to a join request sent from JoinGroupActivity. Both paths hide the loading
 * view first. Code 1 stores any non-empty token, shows the message, sets the result and closes the
 * screen; code 2 only shows the message.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.util.Navigator;
import com.telsavik.util.PreferenceUtils;

/**
 * A success returns JOIN_REQUEST_CODE, on which the detail screen reloads.
 */
class JoinGroupHttpListener implements HttpListener {
    final JoinGroupActivity activity;

    JoinGroupHttpListener(JoinGroupActivity activity) {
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

    public void handleJoin(RequestWrapEntity response) {
        activity.showLoading(false);
        if (response.getCode() == 1) {
            if (!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context, response.getToken());
            activity.showToast(response.getMessage());
            // JOIN_REQUEST_CODE is used as the result code. It is set before the finish call so
            // that it reaches the caller.
            activity.setResult(JoinGroupActivity.JOIN_REQUEST_CODE);
            Navigator.finishWithSlide(activity);
        }
        if (response.getCode() == 2) {
            activity.showToast(response.getMessage());
        }
    }

    /**
     * A failed request hides the loading view, leaves the screen open and sets no result.
     */
    public void handleError(ErrorObject error) {
        activity.showLoading(false);
    }
}
