/*
 * Relays a tap on the choose-teacher OK button to its callback's onConfirm, without closing the
 * popup itself.
 */
package com.telsavik.popup;

import android.view.View;

class OkClickListener implements android.view.View.OnClickListener {
    final ChooseTeacherPopup owner;

    OkClickListener(ChooseTeacherPopup chooseteacherpopup) {
        owner = chooseteacherpopup;
    }

    public void onClick(View view) {
        owner.callback.onConfirm();
    }
}
