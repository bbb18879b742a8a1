/*
 * On submit, derives payType from alipayCheck (2 if checked, otherwise 1), shows the loading
 * indicator and asks the presenter for payment info for orderId and couponId, with
 * PayTuitionSubmitCallback handling the reply.
 */
package com.telsavik.activity;

import android.util.Log;
import android.view.View;

class PayTuitionSubmitListener implements View.OnClickListener {
    final PayTuitionActivity activity;

    PayTuitionSubmitListener(PayTuitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.alipayCheck.isChecked()) {
            activity.payType = 2;
        } else {
            activity.payType = 1;
        }
        Log.i("ppay", activity.payType + "=========" + activity.alipayCheck.isChecked());
        if (activity.payType != -1) {
            activity.showLoading(true);
            activity.presenter.getAiPay(activity.orderId,
                    activity.couponId, activity.payType, new PayTuitionSubmitCallback(this));
        }
    }
}
