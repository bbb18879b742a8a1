/*
 * Agreement link handler on LoginActivity. It passes agreementUrl and a fixed title string to
 * Navigator.openWebView.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

/**
 * Opens the user agreement page in the web view screen.
 */
class LoginAgreementClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginAgreementClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.openWebView(activity, activity.agreementUrl, "用户协议");
    }
}
