/*
 * Validates the phone number typed in contentEdit before asking ModifyContactActivity to send a
 * verification code; empty or malformed input only shows a toast.
 */
package com.telsavik.activity;

import android.text.TextUtils;
import android.view.View;

import com.telsavik.util.NetworkUtils;

class ModifyContactSendCodeClickListener implements View.OnClickListener {
    final ModifyContactActivity activity;

    ModifyContactSendCodeClickListener(ModifyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The empty check comes first, so isPhoneNumber is only called on non-empty text.
        if (!TextUtils.isEmpty(activity.contentEdit.getText().toString())) {
            if (NetworkUtils.isPhoneNumber(activity.contentEdit.getText().toString())) {
                activity.sendVerifyCode();
            } else {
                activity.showToast("请输入正确的手机号");
            }

        } else {
            activity.showToast("手机号不能为空");
        }
    }
}
