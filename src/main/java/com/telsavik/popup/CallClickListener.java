/*
 * Forwards a tap on the floating layer's call button to the owner popup's callback as onCall.
 */
package com.telsavik.popup;

import android.view.View;

class CallClickListener implements android.view.View.OnClickListener {
    final FloatingLayerPopup owner;

    CallClickListener(FloatingLayerPopup floatinglayerpopup) {
        owner = floatinglayerpopup;
    }

    public void onClick(View view) {
        owner.callback.onCall();
    }
}
