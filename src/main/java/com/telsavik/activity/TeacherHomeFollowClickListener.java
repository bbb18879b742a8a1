package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

/**
 * Opens the all-comments page for the teacherId the activity holds.
 */
class TeacherHomeFollowClickListener implements View.OnClickListener {
    final TeacherHomePageActivity activity;

    TeacherHomeFollowClickListener(TeacherHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.openAllComments(activity.context, activity.teacherId);
    }
}
