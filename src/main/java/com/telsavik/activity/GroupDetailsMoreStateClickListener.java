/*
 * Same action as the bottom bar: it passes the activity's current status to handleAction, so both
 * controls always do the same thing.
 */
package com.telsavik.activity;

import android.view.View;

class GroupDetailsMoreStateClickListener implements View.OnClickListener {
    final StudentGroupDetailsActivity activity;

    GroupDetailsMoreStateClickListener(StudentGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleAction(activity.status);
    }
}
