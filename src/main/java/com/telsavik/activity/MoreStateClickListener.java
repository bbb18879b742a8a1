package com.telsavik.activity;

import android.view.View;

class MoreStateClickListener implements View.OnClickListener {
    final StudentGroupDetailsActivity activity;

    MoreStateClickListener(StudentGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleAction(activity.status);
    }
}
