/*
 * Relays a tap on SelectPicPopup's cancel option to its callback's onCancel; closing the popup is
 * not done here.
 */
package com.telsavik.popup;

import android.view.View;

class SelectPicCancelListener implements android.view.View.OnClickListener {
    final SelectPicPopup owner;

    SelectPicCancelListener(SelectPicPopup selectpicpopup) {
        owner = selectpicpopup;
    }

    public void onClick(View view) {
        owner.callback.onCancel();
    }
}
