/*
 * Back button handler for StudentGroupDetailsActivity. Any click passes the activity to
 * Navigator.finishWithSlide and sets no result.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class GroupDetailsBackClickListener implements View.OnClickListener {
    final StudentGroupDetailsActivity activity;

    GroupDetailsBackClickListener(StudentGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
