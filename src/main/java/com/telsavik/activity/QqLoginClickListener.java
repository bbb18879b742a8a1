/*
 * QQ sign-in button of LoginActivity.
 */
package com.telsavik.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Signs in through QQ: the answer comes back to the activity's UmengAuthCallback.
 */
class QqLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    QqLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // platform is written before authorize() runs, so anything authorize() reads from that
        // field is QQ.
        activity.platform = SHARE_MEDIA.QQ;
        activity.authorize();
    }
}
