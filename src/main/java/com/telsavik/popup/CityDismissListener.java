package com.telsavik.popup;

import android.widget.PopupWindow;

/**
 * Every dismissal of the city picker is reported as onAreaPickerDismissed.
 */
class CityDismissListener implements PopupWindow.OnDismissListener {

    CityDismissListener(CityPickerPopup citypickerpopup) {
        owner = citypickerpopup;
    }

    final CityPickerPopup owner;

    public void onDismiss() {
        owner.listener.onAreaPickerDismissed();
    }
}
