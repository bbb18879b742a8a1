/*
 * Holds a StudentGroupDetailsActivity reference; registering it makes the image clickable without
 * any action.
 */
package com.telsavik.activity;

import android.view.View;

/**
 * The image beside the seats left; a tap on it does nothing.
 */
class SeatsLeftImageClickListener implements View.OnClickListener {
    final StudentGroupDetailsActivity activity;

    SeatsLeftImageClickListener(StudentGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
