/*
 * Bottom bar handler that passes the activity's current status to handleAction, so what a click
 * does depends on that field at click time.
 */
package com.telsavik.activity;

import android.view.View;

class GroupDetailsBottomClickListener implements View.OnClickListener {
    final StudentGroupDetailsActivity activity;

    GroupDetailsBottomClickListener(StudentGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleAction(activity.status);
    }
}
