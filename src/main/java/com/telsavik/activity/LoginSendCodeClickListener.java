/*
 * Send-code button handler. An empty phone field and an invalid number each show their own toast;
 * only a number accepted by NetworkUtils.isPhoneNumber leads to sendVerifyCode.
 */
package com.telsavik.activity;

import android.text.TextUtils;
import android.view.View;

import com.telsavik.util.NetworkUtils;

class LoginSendCodeClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginSendCodeClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.phoneInput.getText().toString())) {
            if (NetworkUtils.isPhoneNumber(activity.phoneInput.getText().toString())) {
                // No number is passed along here.
                activity.sendVerifyCode();
            } else {
                activity.showToast("请输入正确的手机号");
            }
        } else {
            activity.showToast("手机号不能为空");
        }
    }
}
