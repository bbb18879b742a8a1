/*
 * Relays a tap on the floating layer's close image to its callback's onClose, without dismissing
 * the popup itself.
 */
package com.telsavik.popup;

import android.view.View;

class CloseClickListener implements android.view.View.OnClickListener {
    final FloatingLayerPopup owner;

    CloseClickListener(FloatingLayerPopup floatinglayerpopup) {
        owner = floatinglayerpopup;
    }

    public void onClick(View view) {
        owner.callback.onClose();
    }
}
