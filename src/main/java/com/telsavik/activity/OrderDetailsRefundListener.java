/*
 * Handles the refund request's answer for OrderDetailsActivity. On code 1 it saves any token, sets
 * RESULT_REFUNDED and closes the screen; a failed request only hides the loading state.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.util.Navigator;
import com.telsavik.util.PreferenceUtils;

class OrderDetailsRefundListener implements HttpListener {
    final OrderDetailsActivity activity;

    OrderDetailsRefundListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleSubmit((RequestWrapEntity)response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject)error);
    }
    public void handleSubmit(RequestWrapEntity response){
        // Any other code changes nothing on the screen.
        if (response.getCode()==1){
            if (!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context,response.getToken());
            activity.showToast("");
            // The result is set before finishing so the calling activity receives RESULT_REFUNDED
            // in onActivityResult.
            activity.setResult(OrderDetailsActivity.RESULT_REFUNDED);
            activity.showLoading(false);
            Navigator.finishWithSlide(activity);
        }


    }
    public void handleError(ErrorObject error){
        activity.showLoading(false);
    }
}
