/*
 * Sets the platform field shared on the activity, then calls authorize; the two steps are linked
 * only through that field.
 */
package com.telsavik.activity;

import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Signs in through SINA: the answer comes back to the activity's UmengAuthCallback.
 */
class WeiboLoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    WeiboLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The platform is assigned first, so it is in place when authorize runs.
        activity.platform = SHARE_MEDIA.SINA;
        activity.authorize();
    }
}
