/*
 * Records female as selectedSex value 2 on the owning SexPickerPopup; nothing is reported until
 * confirm is tapped.
 */
package com.telsavik.popup;

import android.view.View;

class FemaleClickListener implements View.OnClickListener {

    FemaleClickListener(SexPickerPopup sexpickerpopup) {
        owner = sexpickerpopup;
    }

    final SexPickerPopup owner;

    public void onClick(View view) {
        owner.selectedSex = 2;
    }
}
