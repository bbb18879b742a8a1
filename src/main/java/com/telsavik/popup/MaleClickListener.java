/*
 * Records male as selectedSex value 1 on the owning SexPickerPopup, for the confirm listener to
 * report.
 */
package com.telsavik.popup;

import android.view.View;

class MaleClickListener implements View.OnClickListener {
    final SexPickerPopup owner;

    MaleClickListener(SexPickerPopup sexpickerpopup) {
        owner = sexpickerpopup;
    }

    public void onClick(View view) {
        owner.selectedSex = 1;
    }
}
