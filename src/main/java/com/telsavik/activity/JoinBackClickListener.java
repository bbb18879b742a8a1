/*
 * Back button handler for JoinGroupActivity. It finishes through Navigator.finishWithSlide without
 * setting JOIN_REQUEST_CODE, so the caller gets no join result.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class JoinBackClickListener implements View.OnClickListener {
    final JoinGroupActivity activity;

    JoinBackClickListener(JoinGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
