/*
 * Row tap handler for the delete-member list. It flips the tapped member's tick in the adapter,
 * keyed by that member's stu_id.
 */
package com.telsavik.activity;

import android.view.View;
import android.widget.AdapterView;

class DeleteMemberItemClickListener implements AdapterView.OnItemClickListener {
    final DeleteMemberActivity activity;

    DeleteMemberItemClickListener(DeleteMemberActivity activity) {
        this.activity = activity;
    }

    /**
     * members and adapter are set together from the same list in DeleteMemberLoadListener, so
     * position matches the row the user sees.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The plain list has no header row, so position indexes members directly.
        activity.adapter.toggleSelection(activity.members.get(position).getStu_id());
    }
}
