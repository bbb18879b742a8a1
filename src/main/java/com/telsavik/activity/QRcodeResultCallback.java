/*
 * Handles the card reply for QRcodeActivity and shows the returned QR image. Loading is hidden
 * first on both paths. Code 1 updates any returned token and, when data carries a non-empty path,
 * loads that path into qrImage through imageLoader with the shared display options; other codes
 * show the server message. A failure only hides loading.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.CardsEntityData;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.util.PreferenceUtils;

class QRcodeResultCallback implements HttpListener {
    final QRcodeActivity activity;

    QRcodeResultCallback(QRcodeActivity activity) {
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
        handleCardsSuccess((CardsEntityData) object);
    }

    public void handleCardsSuccess(CardsEntityData o) {
        activity.showLoading(false);
        if (o.getCode() == 1) {
            if (!TextUtils.isEmpty(o.getToken())) {
                PreferenceUtils.updateToken(activity.context, o.getToken());
            }
            if (o.getData() != null) {
                if (!TextUtils.isEmpty(o.getData().getPath())) {
                    activity.imageLoader.displayImage(o.getData().getPath(),
                            activity.qrImage, ImageLoaderHelper.getDisplayOptions());
                }
            }
        } else {
            activity.showToast(o.getMessage());
        }
    }

    public void handleFailure(ErrorObject error) {
        activity.showLoading(false);
    }
}
