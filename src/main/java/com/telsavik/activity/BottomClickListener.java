package com.telsavik.activity;

import android.view.View;

class BottomClickListener implements View.OnClickListener {
    final StudentGroupDetailsActivity activity;

    BottomClickListener(StudentGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleAction(activity.status);
    }
}
