package com.telsavik.activity;

import android.view.View;

/**
 * The image beside the seats left; a tap on it does nothing.
 */
class PoorClickListener implements View.OnClickListener {
    final StudentGroupDetailsActivity activity;

    PoorClickListener(StudentGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
