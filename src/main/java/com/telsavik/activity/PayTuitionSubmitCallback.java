/*
 * Receives the reply to the payment request started by PayTuitionSubmitListener and hands the
 * returned payment string to the activity. Both paths first hide the loading indicator, and a
 * failure does nothing more. On success a code other than 1 shows the server message, while code 1
 * stores any new token and then, if pay_info holds a non-empty string for the chosen payType,
 * calls payWithWeChat or payWithAlipay.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.AiAndWxPayEntityData;
import com.telsavik.util.PreferenceUtils;

class PayTuitionSubmitCallback implements HttpListener {
    final PayTuitionSubmitListener parent;

    PayTuitionSubmitCallback(PayTuitionSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(Object error) {
        handlePayFailure((ErrorObject) error);
    }

    @Override
    public void onSuccess(Object object) {
        handlePaySuccess((AiAndWxPayEntityData) object);
    }

    public void handlePayFailure(ErrorObject error) {
        parent.activity.showLoading(false);
    }

    public void handlePaySuccess(AiAndWxPayEntityData o) {
        parent.activity.showLoading(false);
        if (o.getCode() == 1) {
            if (!TextUtils.isEmpty(o.getToken())) {
                PreferenceUtils.updateToken(parent.activity.context, o.getToken());
            }
            if (o.getData() != null) {
                // payType 1 is set by the submit listener when alipayCheck is unchecked; any other
                // value, in practice 2, takes the ali branch and reads getAli instead.
                if (parent.activity.payType == 1) {
                    if (o.getData().getPay_info() != null
                            && !TextUtils.isEmpty(o.getData().getPay_info().getWx())) {
                        parent.activity.payWithWeChat(o.getData().getPay_info().getWx());
                    }
                } else {
                    if (o.getData().getPay_info() != null
                            && !TextUtils.isEmpty(o.getData().getPay_info().getAli())) {
                        parent.activity.payWithAlipay(o.getData().getPay_info().getAli());
                    }
                }
            }
        } else {
            parent.activity.showToast(o.getMessage());
        }
    }
}
