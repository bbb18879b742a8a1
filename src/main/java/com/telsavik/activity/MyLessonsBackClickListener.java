/*
 * Back button of MyLessonsActivity: it closes the activity through Navigator.finishWithSlide.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class MyLessonsBackClickListener implements View.OnClickListener {
    final MyLessonsActivity activity;

    MyLessonsBackClickListener(MyLessonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
