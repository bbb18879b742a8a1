package com.telsavik.popup;

import android.widget.PopupWindow;

/**
 * Every dismissal of the CategoryPopup is reported through onDismiss.
 */
class PickerDismissListener implements PopupWindow.OnDismissListener {
    final CategoryPopup owner;

    PickerDismissListener(CategoryPopup categoryPopup) {
        owner = categoryPopup;
    }

    public void onDismiss() {
        owner.selectionListener.onDismiss();
    }
}
