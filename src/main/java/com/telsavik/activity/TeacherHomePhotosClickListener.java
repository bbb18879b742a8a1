/*
 * Click handler for TeacherHomePageActivity that forwards to Navigator.openPhotoAndVideo.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

/**
 * Opens the photo and video page for the teacherId the activity holds.
 */
class TeacherHomePhotosClickListener implements View.OnClickListener {
    final TeacherHomePageActivity activity;

    TeacherHomePhotosClickListener(TeacherHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // teacherId is read when the click happens, not when the listener is built.
        Navigator.openPhotoAndVideo(activity.context, activity.teacherId);
    }
}
