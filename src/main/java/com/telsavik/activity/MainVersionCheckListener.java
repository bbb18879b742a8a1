/*
 * Handles the version-check response for MainActivity. On code 1 it saves any new token, compares
 * the installed version name with the server's, and opens either the forced or the optional update
 * dialog. Failures reach handleError, which does nothing, so a failed check leaves the screen
 * unchanged.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.library.utils.UIUtil;
import com.telsavik.entity.VersionDataInFo;
import com.telsavik.util.NetworkUtils;
import com.telsavik.util.PreferenceUtils;

class MainVersionCheckListener implements HttpListener {
    final MainActivity activity;

    MainVersionCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleVersion((VersionDataInFo) response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    public void handleVersion(VersionDataInFo response) {
        // Any code other than 1 is ignored, including its token.
        if (response.getCode() == 1) {
            if (!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context, response.getToken());
            if (response.getData() != null) {
                String serverVersionName = response.getData().getVersionName();
                String localVersionName = UIUtil.getAppVersionName(activity.context);
                String downloadUrl = response.getData().getDownloadUrl();
                String info = response.getData().getUpdateLog();
                // No dialog is shown unless the server version is newer than the installed one.
                if (NetworkUtils.isNewerVersion(localVersionName, serverVersionName)) {

                    // The forced update wins: recomUpdate is read only when forceUpdate is not
                    // "1". Both flags must be non-null, since equals is called on them. For
                    // example, forceUpdate "0" with recomUpdate "1" gives the optional dialog, and
                    // "0" with "0" gives none.
                    if (response.getData().getForceUpdate().equals("1")) {
                        activity.showForcedUpdate(serverVersionName, downloadUrl,info);
                    } else {
                        if (response.getData().getRecomUpdate().equals("1")) {
                            activity.showOptionalUpdate(serverVersionName, downloadUrl,info);
                        }
                    }

                }

            }
        }

    }

    public void handleError(ErrorObject error) {

    }
}
