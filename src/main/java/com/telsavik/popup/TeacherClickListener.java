/*
 * Forwards a tap on the teacher text to the owner's listener as onTeacherClick; the popup stays
 * open.
 */
package com.telsavik.popup;

import android.view.View;

class TeacherClickListener implements View.OnClickListener {

    TeacherClickListener(GroupPickerPopup grouppickerpopup) {
        owner = grouppickerpopup;
    }

    final GroupPickerPopup owner;

    public void onClick(View view) {
        owner.listener.onTeacherClick();
    }
}
