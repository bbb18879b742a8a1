/*
 * Closes the teacher home screen with the slide transition from Navigator when its back control is
 * tapped.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class TeacherHomeBackClickListener implements View.OnClickListener {
    final TeacherHomePageActivity activity;

    TeacherHomeBackClickListener(TeacherHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
