/*
 * Closes the phone binding screen with the slide transition from Navigator when its back control
 * is tapped.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class BindPhoneBackClickListener implements View.OnClickListener {
    final BindPhoneNumberActivity activity;

    BindPhoneBackClickListener(BindPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
