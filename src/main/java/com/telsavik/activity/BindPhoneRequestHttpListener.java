/*
 * Receives the reply to the bind-phone request that BindPhoneNumberActivity starts. Both outcomes
 * are cast and passed to the handlers, which read the response code but change no state and show
 * nothing.
 */
package com.telsavik.activity;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.RequestWrapEntity;

class BindPhoneRequestHttpListener implements HttpListener {
    final BindPhoneNumberActivity activity;

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    @Override
    public void onSuccess(Object result) {
        handleResponse((RequestWrapEntity) result);
    }

    @Override
    public void onStart() {
    }


    BindPhoneRequestHttpListener(BindPhoneNumberActivity activity) {
        this.activity = activity;
    }


    public void handleResponse(RequestWrapEntity wrapEntity) {
        wrapEntity.getCode();
    }

    public void handleError(ErrorObject errorObject) {

    }

}
