/*
 * Closes the course list screen with the slide transition from Navigator when its back control is
 * tapped.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class AllCoursesBackClickListener implements View.OnClickListener {
    final AllCoursesActivity activity;

    AllCoursesBackClickListener(AllCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
