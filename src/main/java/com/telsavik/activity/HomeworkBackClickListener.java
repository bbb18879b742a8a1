/*
 * Back button handler for HomeworkActivity. Any click hands the activity to
 * Navigator.finishWithSlide without touching the paging state.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class HomeworkBackClickListener implements View.OnClickListener {
    final HomeworkActivity activity;

    HomeworkBackClickListener(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
