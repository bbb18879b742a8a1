/*
 * On submit, passes the selected lists of the first and second flow layouts and the owner's
 * hasChildren flag to onConfirm.
 */
package com.telsavik.popup;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    SubmitClickListener(CategoryPopup categoryPopup) {
        owner = categoryPopup;
    }

    final CategoryPopup owner;

    public void onClick(View view) {
        owner.selectionListener.onConfirm(owner.firstFlowLayout.getSelectedList(), owner.secondFlowLayout.getSelectedList(), owner.hasChildren);
    }
}
