/*
 * Click handler for TeacherHomePageActivity that forwards to Navigator.openAllComments.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

/**
 * Opens the all-comments page for the teacherId the activity holds.
 */
class TeacherHomeCommentsClickListener implements View.OnClickListener {
    final TeacherHomePageActivity activity;

    TeacherHomeCommentsClickListener(TeacherHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // teacherId is read when the click happens, not when the listener is built.
        Navigator.openAllComments(activity.context, activity.teacherId);
    }
}
