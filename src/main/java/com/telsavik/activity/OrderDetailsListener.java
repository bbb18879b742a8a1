/*
 * Receives the HTTP result of an order-details request for OrderDetailsActivity, stores any
 * returned token, binds the payload to the screen and hides the loading indicator.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.OrderDetailsDataEntity;
import com.telsavik.util.PreferenceUtils;

class OrderDetailsListener implements HttpListener {
    final OrderDetailsActivity activity;

    OrderDetailsListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleDetails((OrderDetailsDataEntity)response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject)error);
    }
    public void handleDetails(OrderDetailsDataEntity response){
        // Only code 1 reaches the steps below; other codes change nothing on screen.
        if (response.getCode()==1){
            if (!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context,response.getToken());
            // Null data skips binding but still hides the indicator.
            if (response.getData()!=null) {
                activity.bindData(response);
            }
            activity.showLoading(false);
        }

    }
    public void handleError(ErrorObject error){
        // A failed request hides the indicator without touching the saved token or shown data.
        activity.showLoading(false);
    }
}
