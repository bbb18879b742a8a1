/*
 * Receives the payment SDK's result for PayTuitionActivity. Success is handled only for payType 1:
 * the result is parsed with AlipayResult, and status "9000" opens PayResultActivity for the order.
 * Failure parses the result whatever the payType: "6001" returns result 1 to the caller, resets
 * AppConfig.payState to -2 and closes the screen, while "6002" shows a toast.
 */
package com.telsavik.activity;

import android.content.Intent;

import com.telsavik.R;
import com.telsavik.pay.PayResultListener;
import com.telsavik.util.AlipayResult;
import com.telsavik.util.AppConfig;
import com.telsavik.util.Navigator;

class PayTuitionAlipayCallback extends PayResultListener {
    final PayTuitionActivity activity;

    PayTuitionAlipayCallback(PayTuitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result, int payType) {
        // Other pay types match no case and do nothing.
        switch (payType) {
            case 1:// 支付宝支付
                String resultStatus = new AlipayResult(result).getResultStatus();
                if (resultStatus.equals("9000")) {
                    Intent intent = new Intent(activity.context, PayResultActivity.class);
                    intent.putExtra("order_id", activity.orderId);
                    // Request code 401 identifies this launch when PayResultActivity's result
                    // returns to PayTuitionActivity.
                    activity.startActivityForResult(intent, 401);
                    activity.overridePendingTransition(R.anim.left_out, R.anim.left_in);
                }
                break;
        }
    }

    @Override
    public void onFailure(String result, int payType) {
        String resultStatus = new AlipayResult(result).getResultStatus();
        // Status strings other than "6001" and "6002" are ignored.
        if (resultStatus.equals("6001")) {
            activity.setResult(1);
            AppConfig.payState=-2;
            Navigator.finishWithSlide(activity);
        }
        if (resultStatus.equals("6002")) {
            activity.showToast("");
        }
    }
}
