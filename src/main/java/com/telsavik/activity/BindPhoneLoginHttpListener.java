/*
 * Handles the reply to the bind-phone login request. A failure shows the error text from the error
 * object. A reply with code 1 saves the token, marks the user as logged in, returns result code 2
 * and closes the screen. Any other code shows the server message in a toast.
 */
package com.telsavik.activity;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.LoginDataEntity;
import com.telsavik.util.Navigator;
import com.telsavik.util.PreferenceUtils;

class BindPhoneLoginHttpListener implements HttpListener {
    final BindPhoneNumberActivity activity;

    BindPhoneLoginHttpListener(BindPhoneNumberActivity activity) {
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
        // The message comes straight from the error object passed to onFailure.
        activity.showToast(errorObject.getError());
    }

    public void handleLogin(LoginDataEntity dataEntity) {
        // Any other code leaves the token, the login flag and the screen unchanged, and shows the
        // server's message.
        if (dataEntity.getCode() == 1) {
            PreferenceUtils.saveToken(activity.context, dataEntity.getToken());
            PreferenceUtils.setLoggedIn(activity.context, true);
            // Result code 2 is what the calling screen receives to learn that binding and login
            // succeeded. It is set before finishing so that it is delivered.
            activity.setResult(2);
            Navigator.finishWithSlideOne(activity);
        } else {
            activity.showToast(dataEntity.getMessage());
        }
    }
}
