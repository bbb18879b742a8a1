/*
 * Reports every dismissal of a ChooseTeacherPopup, however caused, to its callback as onDismissed.
 */
package com.telsavik.popup;

class ChooseTeacherDismissListener implements android.widget.PopupWindow.OnDismissListener {
    final ChooseTeacherPopup owner;

    ChooseTeacherDismissListener(ChooseTeacherPopup chooseteacherpopup) {
        owner = chooseteacherpopup;
    }

    public void onDismiss() {
        owner.callback.onDismissed();
    }
}
