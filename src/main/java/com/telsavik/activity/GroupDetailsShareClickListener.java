/*
 * Share button handler that hands every click to shareGroup on StudentGroupDetailsActivity and
 * ignores the clicked view.
 */
package com.telsavik.activity;

import android.view.View;

class GroupDetailsShareClickListener implements View.OnClickListener {
    final StudentGroupDetailsActivity activity;

    GroupDetailsShareClickListener(StudentGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.shareGroup();
    }
}
