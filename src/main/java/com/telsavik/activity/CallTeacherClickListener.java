package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.NetworkUtils;

class CallTeacherClickListener implements View.OnClickListener {
    final AboutLSDActivity activity;

    CallTeacherClickListener(AboutLSDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.callPhone("", activity);
    }
}
