package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class BackClickListener3 implements View.OnClickListener {
    final MyLessonsActivity activity;

    BackClickListener3(MyLessonsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
