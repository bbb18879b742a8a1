package com.telsavik.activity;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final StudentGroupDetailsActivity activity;

    ShareClickListener(StudentGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareGroup();
    }
}
