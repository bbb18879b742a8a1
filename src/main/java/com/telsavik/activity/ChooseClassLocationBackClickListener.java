/*
 * Closes the class location screen with the slide transition from Navigator when its back control
 * is tapped.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class ChooseClassLocationBackClickListener implements View.OnClickListener {
    final ChooseClassLocationActivity activity;

    ChooseClassLocationBackClickListener(ChooseClassLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
