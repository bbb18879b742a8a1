/*
 * Delete-button handler for DeleteMemberActivity. It reads the adapter's selection map and passes
 * the ids that collectSelectedIds picks from it to removeMember.
 */
package com.telsavik.activity;

import android.view.View;

/**
 * Sends the ticked members for removal; with none ticked nothing is sent.
 */
class DeleteMemberButtonClickListener implements View.OnClickListener {
    final DeleteMemberActivity activity;

    DeleteMemberButtonClickListener(DeleteMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // DeleteMemberLoadListener creates the adapter only for a non-empty list, so a click
        // before that does nothing. Only entries whose value is "1" count as ticked.
        if (activity.adapter != null && activity.adapter.getSelectionMap().containsValue("1")) {
            activity.removeMember(activity.collectSelectedIds(activity.adapter.getSelectionMap()));
        }
    }
}
