/*
 * Handles the reply to sending feedback from FeedBackActivity. On code 1 it stores any non-empty
 * token, shows the server's message and passes the activity to Navigator.finishWithSlide.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.util.Navigator;
import com.telsavik.util.PreferenceUtils;

class FeedbackSubmitListener implements HttpListener {
    final FeedBackActivity activity;

    FeedbackSubmitListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleFeedback((RequestWrapEntity) response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    public void handleFeedback(RequestWrapEntity response) {
        // Any other code, and any network failure, leaves the screen open with no message, because
        // handleError is empty.
        if (response.getCode() == 1) {
            if (!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context, response.getToken());
            activity.showToast(response.getMessage());
            Navigator.finishWithSlide(activity);
        }
    }

    public void handleError(ErrorObject error) {

    }
}
