/*
 * Reports every dismissal of TimePickerPopup as onDismissed, whether or not a date was confirmed
 * first.
 */
package com.telsavik.popup;

import android.widget.PopupWindow;

class TimeDismissListener implements PopupWindow.OnDismissListener {

    TimeDismissListener(TimePickerPopup timepickerpopup) {
        owner = timepickerpopup;
    }

    final TimePickerPopup owner;

    public void onDismiss() {
        owner.listener.onDismissed();
    }
}
