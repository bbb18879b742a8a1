/*
 * Handles the reply to the verification code request from LoginActivity. Code 1 shows the server's
 * message, and a failure shows the ErrorObject's error text.
 */
package com.telsavik.activity;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.RequestWrapEntity;

class LoginSendCodeListener implements HttpListener {
    final LoginActivity activity;

    LoginSendCodeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleLogin((RequestWrapEntity) response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }
    public void handleLogin(RequestWrapEntity response){
        // Other codes are ignored, and no token is read from this reply.
        if (response.getCode()==1){
            activity.showToast(response.getMessage());

        }
    }
    public void handleError(ErrorObject error){
        // The error text is shown exactly as the ErrorObject gives it.
        activity.showToast(error.getError());
    }
}
