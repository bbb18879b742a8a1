/*
 * Click handler for TeacherHomePageActivity that passes introductionList to
 * Navigator.openPersonalProfile.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

/**
 * Opens the personal profile page with introductionList as it stands at tap time.
 */
class TeacherHomeProfileClickListener implements View.OnClickListener {
    final TeacherHomePageActivity activity;

    TeacherHomeProfileClickListener(TeacherHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.openPersonalProfile(activity.context, activity.introductionList);
    }
}
