/*
 * Click handler that only forwards to TeacherHomePageActivity.share().
 */
package com.telsavik.activity;

import android.view.View;

/**
 * Share button: opens the share panel for this teacher.
 */
class TeacherHomeShareClickListener implements View.OnClickListener {
    final TeacherHomePageActivity activity;

    TeacherHomeShareClickListener(TeacherHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.share();
    }
}
