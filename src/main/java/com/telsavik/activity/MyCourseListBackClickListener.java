/*
 * Back button of MyCourseListActivity: it closes the activity through Navigator.finishWithSlide.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class MyCourseListBackClickListener implements View.OnClickListener {
    final MyCourseListActivity activity;

    MyCourseListBackClickListener(MyCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
