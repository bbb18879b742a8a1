/*
 * Shows the outcome of a payment-status query on PayResultActivity. On code 1 it saves any token
 * and shows the failure or success layout according to pay_status; the success path also resets
 * the shared AppConfig.payState and payInfo. A failed request only hides the loading state.
 */
package com.telsavik.activity;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.PayStatusEntityData;
import com.telsavik.util.AppConfig;
import com.telsavik.util.PreferenceUtils;

class PayResultStatusListener implements HttpListener {
    final PayResultActivity activity;

    PayResultStatusListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handlePayStatus((PayStatusEntityData)response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject)error);
    }
    public void handlePayStatus(PayStatusEntityData response){
        // For codes other than 1, the loading state stays visible and the layouts are not touched.
        if (response.getCode()==1){
            activity.showLoading(false);
            if (!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context,response.getToken());
            // pay_status must be non-null. Values other than "0" and "1" leave both layouts as
            // they were.
            if (response.getData().getPay_status().equals("0")){
                activity.successLayout.setVisibility(View.GONE);
                activity.titleView.setText_name("");
                activity.failLayout.setVisibility(View.VISIBLE);
            }
            // Only this path resets AppConfig, setting payState to -2 and clearing payInfo; a "0"
            // status keeps both values.
            if (response.getData().getPay_status().equals("1")) {
                activity.successLayout.setVisibility(View.VISIBLE);
                activity.titleView.setText_name("");
                activity.failLayout.setVisibility(View.GONE);
                AppConfig.payState=-2;
                AppConfig.payInfo="";
            }
        }

    }
    public void handleError(ErrorObject error){
        activity.showLoading(false);
    }
}
