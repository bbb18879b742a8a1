/*
 * Checks the phone field before asking for a verification code. An empty field and a number that
 * fails NetworkUtils.isPhoneNumber each show their own toast, and only a number that passes calls
 * requestCode.
 */
package com.telsavik.activity;

import android.text.TextUtils;
import android.view.View;

import com.telsavik.util.NetworkUtils;

class BindPhoneSendCodeClickListener implements View.OnClickListener {
    final BindPhoneNumberActivity activity;

    BindPhoneSendCodeClickListener(BindPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The empty check comes first, so a blank field gets the empty-input toast rather than the
        // format toast.
        if (!TextUtils.isEmpty(activity.phoneInput.getText().toString())) {
            if (NetworkUtils.isPhoneNumber(activity.phoneInput.getText().toString())) {
                activity.requestCode();
            } else {
                activity.showToast("请输入正确的手机号");
            }
        } else {
            activity.showToast("手机号不能为空");
        }
    }
}
