/*
 * A click handler that passes its activity to NetworkUtils.callPhone.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.NetworkUtils;

class AboutLsdCallClickListener implements View.OnClickListener {
    /**
     * This is the activity passed to callPhone as its context.
     */
    final AboutLSDActivity activity;

    AboutLsdCallClickListener(AboutLSDActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.callPhone("", activity);
    }
}
