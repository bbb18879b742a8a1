/*
 * Handles the reply to submitting a teacher evaluation from EvaluateTeacherActivity. The cast
 * response goes to handleSubmit and a failure goes to handleError. Both hide the loading view
 * before anything else.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.util.Navigator;
import com.telsavik.util.PreferenceUtils;

/**
 * Result 2 tells CourseListActivity (request 501) to reload the schedule.
 */
class EvaluateSubmitListener implements HttpListener {
    final EvaluateTeacherActivity activity;

    EvaluateSubmitListener(EvaluateTeacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleSubmit((RequestWrapEntity) response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    public void handleSubmit(RequestWrapEntity response) {
        activity.showLoading(false);
        if (response.getCode() == 1) {
            if (!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context, response.getToken());
            activity.showToast(response.getMessage());
            // setResult comes before the finish call so the caller receives 2; leaving through the
            // back button sets no result.
            activity.setResult(2);
            Navigator.finishWithSlide(activity);
        }
        // Code 2 keeps the screen open and only shows the server's message.
        if (response.getCode() == 2) {
            activity.showToast(response.getMessage());
        }
    }

    /**
     * A failed request only hides the loading view. No result is set and the screen stays open.
     */
    public void handleError(ErrorObject error) {
        activity.showLoading(false);
    }
}
