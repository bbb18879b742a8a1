/*
 * Cancel button handler for DeleteMemberActivity. Any click passes the activity to
 * Navigator.finishWithSlide and sends no selection.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class DeleteMemberCancelClickListener implements View.OnClickListener {
    final DeleteMemberActivity activity;

    DeleteMemberCancelClickListener(DeleteMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
