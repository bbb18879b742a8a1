/*
 * Login button handler that checks the phone and code fields before calling requestLogin.
 */
package com.telsavik.activity;

import android.text.TextUtils;
import android.view.View;

import com.telsavik.util.NetworkUtils;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Both fields must be non-empty, and then the phone must pass NetworkUtils.isPhoneNumber.
        // Each failed check shows its own toast and sends nothing.
        if (!TextUtils.isEmpty(activity.phoneInput.getText().toString()) && !TextUtils.isEmpty(activity.codeInput.getText().toString())) {
            if (NetworkUtils.isPhoneNumber(activity.phoneInput.getText().toString())) {
                // The first argument false and the last two empty strings are fixed values that
                // this button always sends.
                activity.requestLogin(false, activity.phoneInput.getText().toString(),
                        activity.codeInput.getText().toString(), "", "");
            } else {
                activity.showToast("请输入正确的手机号");
            }
        } else {
            activity.showToast("手机号或验证码不能为空");
        }
    }
}
