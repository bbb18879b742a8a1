/*
 * Back button of ModifyContactActivity: it closes the activity through Navigator.finishWithSlide.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class ModifyContactBackClickListener implements View.OnClickListener {
    final ModifyContactActivity activity;

    ModifyContactBackClickListener(ModifyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
