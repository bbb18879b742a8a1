package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class BackClickListener implements View.OnClickListener {
    final MyCourseListActivity activity;

    BackClickListener(MyCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
