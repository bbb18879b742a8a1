/*
 * Relays a tap on the choose-teacher popup's cancel button to its callback's onCancel, without
 * dismissing anything itself.
 */
package com.telsavik.popup;

import android.view.View;

class CancelClickListener implements android.view.View.OnClickListener {
    final ChooseTeacherPopup owner;

    CancelClickListener(ChooseTeacherPopup chooseteacherpopup) {
        owner = chooseteacherpopup;
    }

    public void onClick(View view) {
        owner.callback.onCancel();
    }
}
