package com.telsavik.activity;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Answer of the teacher page's share panel: shows the platform.
 */
class TeacherHomeShareListener implements UMShareListener {
    final TeacherHomePageActivity activity;

    TeacherHomeShareListener(TeacherHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(activity, platform + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(activity, platform + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(activity, platform + "", Toast.LENGTH_SHORT).show();
    }
}
