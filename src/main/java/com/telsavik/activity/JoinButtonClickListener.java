/*
 * Join button handler that leaves every check, and the request itself, to
 * JoinGroupActivity.submitJoin.
 */
package com.telsavik.activity;

import android.view.View;

class JoinButtonClickListener implements View.OnClickListener {
    final JoinGroupActivity activity;

    JoinButtonClickListener(JoinGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitJoin();
    }
}
