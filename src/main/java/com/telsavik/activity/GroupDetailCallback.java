/*
 * Receives a group's details for StudentGroupDetailsActivity and hands the whole
 * StudentClassDataEntity to showDetails. Both a reply and a failure hide the loading view first.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.StudentClassDataEntity;
import com.telsavik.util.PreferenceUtils;

class GroupDetailCallback implements HttpListener {
    final StudentGroupDetailsActivity activity;

    GroupDetailCallback(StudentGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleDetail((StudentClassDataEntity) response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    public void handleDetail(StudentClassDataEntity response) {
        activity.showLoading(false);
        if (response.getCode() == 1) {
            if (!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context, response.getToken());
            // showDetails receives the full response rather than only its data part.
            activity.showDetails(response);
        }
        // Code 2 shows the server's message and leaves whatever details were already on screen.
        if (response.getCode() == 2) {
            activity.showToast(response.getMessage());
        }
    }

    /**
     * A failure only hides the loading view, with no message.
     */
    public void handleError(ErrorObject error) {
        activity.showLoading(false);
    }
}
