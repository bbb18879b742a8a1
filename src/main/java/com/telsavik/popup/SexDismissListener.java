/*
 * Reports every dismissal as onCancelled, the same callback the cancel button uses, so the
 * listener cannot tell the two apart.
 */
package com.telsavik.popup;

import android.widget.PopupWindow;

class SexDismissListener implements PopupWindow.OnDismissListener {

    SexDismissListener(SexPickerPopup sexpickerpopup) {
        owner = sexpickerpopup;
    }

    final SexPickerPopup owner;

    public void onDismiss() {
        owner.listener.onCancelled();
    }
}
