/*
 * Forwards a tap to the CategoryPopup's selection listener as onCancel; it does not clear any
 * selection itself.
 */
package com.telsavik.popup;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    final CategoryPopup owner;

    ResetClickListener(CategoryPopup categoryPopup) {
        owner = categoryPopup;
    }

    public void onClick(View view) {
        owner.selectionListener.onCancel();
    }
}
