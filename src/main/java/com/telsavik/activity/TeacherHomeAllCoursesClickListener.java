/*
 * Click handler for TeacherHomePageActivity that forwards to Navigator.openAllCourses.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

/**
 * Opens the all-courses page for the teacherId the activity holds.
 */
class TeacherHomeAllCoursesClickListener implements View.OnClickListener {
    final TeacherHomePageActivity activity;

    TeacherHomeAllCoursesClickListener(TeacherHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // teacherId is read when the click happens, not when the listener is built.
        Navigator.openAllCourses(activity.context, activity.teacherId);
    }
}
