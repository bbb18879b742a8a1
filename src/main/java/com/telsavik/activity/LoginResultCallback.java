/*
 * Wired as the HttpListener of the login request. The cast reply goes to handleLogin and a failure
 * goes to the empty handleError, so a network error leaves the screen unchanged with no message.
 */
package com.telsavik.activity;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.LoginDataEntity;
import com.telsavik.util.Navigator;
import com.telsavik.util.PreferenceUtils;

/**
 * Finishes the SMS login: on code 1 it stores the token, marks the user logged in and returns
 * result 1 to the screen that asked for login; code 2 shows the server's message.
 */
class LoginResultCallback implements HttpListener {
    final LoginActivity activity;

    LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    @Override
    public void onSuccess(Object result) {
        handleLogin((LoginDataEntity) result);
    }

    @Override
    public void onStart() {

    }

    public void handleError(ErrorObject errorObject) {

    }

    public void handleLogin(LoginDataEntity dataEntity) {
        if (dataEntity.getCode() == 1) {
            // The token is written before the logged-in flag and the result are set, so a caller
            // reacting to result 1 can read both.
            PreferenceUtils.saveToken(activity.context, dataEntity.getToken());
            PreferenceUtils.setLoggedIn(activity.context, true);
            activity.setResult(1);
            // This uses finishWithSlideOne rather than finishWithSlide. setResult comes first so
            // that the result is delivered.
            Navigator.finishWithSlideOne(activity);
        } else {
            // Any code other than 1 lands here, not only 2.
            activity.showToast(dataEntity.getMessage());
        }
    }
}
