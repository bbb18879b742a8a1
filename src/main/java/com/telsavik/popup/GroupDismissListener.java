/*
 * Reports every dismissal of GroupPickerPopup to its listener as onDismissed, so the listener must
 * be set beforehand.
 */
package com.telsavik.popup;

import android.widget.PopupWindow;

class GroupDismissListener implements PopupWindow.OnDismissListener
{
    final GroupPickerPopup owner;
    GroupDismissListener(GroupPickerPopup grouppickerpopup)
    {
        owner = grouppickerpopup;
    }

    public void onDismiss()
    {
        owner.listener.onDismissed();
    }
}
