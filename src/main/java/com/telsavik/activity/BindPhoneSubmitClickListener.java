/*
 * Validates the binding form before submitting it. Both the phone and code fields must be
 * non-empty, and the phone must pass NetworkUtils.isPhoneNumber. It then starts the countdown on
 * the obtain-code button and calls submitBind. The code field is checked only for emptiness, not
 * format.
 */
package com.telsavik.activity;

import android.text.TextUtils;
import android.view.View;

import com.telsavik.util.NetworkUtils;

class BindPhoneSubmitClickListener implements View.OnClickListener {
    final BindPhoneNumberActivity activity;

    BindPhoneSubmitClickListener(BindPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.phoneInput.getText().toString()) && !TextUtils.isEmpty(activity.codeInput.getText().toString())) {
            if (NetworkUtils.isPhoneNumber(activity.phoneInput.getText().toString())) {
                // The countdown starts before submitBind, whatever the submit's outcome.
                activity.countdownTimer.start(activity.obtainCodeButton);
                activity.submitBind();
            } else {
                activity.showToast("请输入正确的手机号");
            }
        } else {
            activity.showToast("手机号或验证码不能为空");
        }
    }
}
