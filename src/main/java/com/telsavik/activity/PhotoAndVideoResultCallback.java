/*
 * Handles the teacher photo and video list reply for PhotoAndVideoActivity. On code 1 it saves any
 * returned token and passes a non-empty data list to showMedia. Every success and failure path
 * hides the loading indicator, and a failure shows nothing else.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.TeachersPhotoOrVideoData;
import com.telsavik.util.PreferenceUtils;

class PhotoAndVideoResultCallback implements HttpListener {
    final PhotoAndVideoActivity activity;

    PhotoAndVideoResultCallback(PhotoAndVideoActivity activity) {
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
        handlePhotoVideoSuccess((TeachersPhotoOrVideoData) object);
    }

    public void handlePhotoVideoSuccess(TeachersPhotoOrVideoData o) {
        if (o.getCode() == 1) {
            if (o != null) {
                if (!TextUtils.isEmpty(o.getToken())) {
                    PreferenceUtils.saveToken(activity.context,
                            o.getToken());
                }
                if (o.getData() != null && o.getData().size() > 0) {
                    activity.showMedia(o.getData());
                }
            }
        }
        // Outside the code check, so a reply with any code still ends the loading state.
        activity.showLoading(false);
    }

    public void handleFailure(ErrorObject error) {
        activity.showLoading(false);
    }
}
