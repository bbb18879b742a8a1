/*
 * Sends the current selectedSex to the listener: 1 for male, 2 for female, or -1 if no radio
 * button was tapped.
 */
package com.telsavik.popup;

import android.view.View;

class SexConfirmClickListener implements View.OnClickListener {

    SexConfirmClickListener(SexPickerPopup sexpickerpopup) {
        owner = sexpickerpopup;
    }

    final SexPickerPopup owner;

    public void onClick(View view) {
        owner.listener.onSexSelected(owner.selectedSex);
    }
}
