/*
 * On confirm, reads the year, month and day from the owner's WLQQTimePicker and passes them to
 * onDateSelected; the popup is not dismissed here.
 */
package com.telsavik.popup;

import android.view.View;

class TimeConfirmClickListener implements View.OnClickListener {

    TimeConfirmClickListener(TimePickerPopup timepickerpopup) {
        owner = timepickerpopup;
    }

    final TimePickerPopup owner;

    public void onClick(View view) {
        owner.listener.onDateSelected(owner.timePicker.getTimePickerYear(), owner.timePicker
                .getTimePickerMonth(), owner.timePicker.getTimePickerDay());
    }
}
