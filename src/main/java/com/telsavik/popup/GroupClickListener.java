/*
 * Forwards a tap on the group text to the owner's listener as onGroupClick, without closing the
 * popup.
 */
package com.telsavik.popup;

import android.view.View;

class GroupClickListener implements View.OnClickListener {
    final GroupPickerPopup owner;

    GroupClickListener(GroupPickerPopup grouppickerpopup) {
        owner = grouppickerpopup;
    }

    public void onClick(View view) {
        owner.listener.onGroupClick();
    }
}
