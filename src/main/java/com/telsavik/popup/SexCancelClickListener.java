/*
 * Tells the listener onCancelled on a cancel tap; it neither dismisses the popup nor resets
 * selectedSex.
 */
package com.telsavik.popup;

import android.view.View;

class SexCancelClickListener implements View.OnClickListener {

    SexCancelClickListener(SexPickerPopup sexpickerpopup) {
        owner = sexpickerpopup;
    }

    final SexPickerPopup owner;

    public void onClick(View view) {
        owner.listener.onCancelled();
    }
}
