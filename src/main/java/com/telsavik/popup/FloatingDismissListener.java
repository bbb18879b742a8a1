/*
 * Reports any dismissal of the floating layer as onClose, the same callback the close button
 * triggers.
 */
package com.telsavik.popup;

import android.widget.PopupWindow;

class FloatingDismissListener implements PopupWindow.OnDismissListener {
    final FloatingLayerPopup owner;

    FloatingDismissListener(FloatingLayerPopup floatinglayerpopup) {
        owner = floatinglayerpopup;
    }

    public void onDismiss() {
        owner.callback.onClose();
    }
}
