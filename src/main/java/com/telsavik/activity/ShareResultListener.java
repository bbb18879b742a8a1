/*
 * Share callback that answers every outcome (success, error or cancel) with a short toast naming
 * the platform; TeacherHomeShareListener reuses it unchanged.
 */
package com.telsavik.activity;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareResultListener implements UMShareListener {
    /**
     * The activity serves as the Context for the toasts.
     */
    final Activity owner;

    ShareResultListener(Activity activity) {
        owner = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(owner, platform + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The Throwable is not shown, so an error produces the same toast as a success.
        Toast.makeText(owner, platform + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(owner, platform + "", Toast.LENGTH_SHORT).show();
    }
}
