/*
 * Relays a tap on the pick-photo option of SelectPicPopup to its callback's onPickPhoto, without
 * closing the popup.
 */
package com.telsavik.popup;

import android.view.View;

class PickPhotoClickListener implements android.view.View.OnClickListener {
    final SelectPicPopup owner;

    PickPhotoClickListener(SelectPicPopup selectpicpopup) {
        owner = selectpicpopup;
    }

    public void onClick(View view) {
        owner.callback.onPickPhoto();
    }
}
