/*
 * Click handler that closes the personal profile details screen through Navigator.finishWithSlide,
 * without setting any result code first.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class PersonalProfileBackListener implements View.OnClickListener {
    final PersonalProfileDetilsActivity activity;

    PersonalProfileBackListener(PersonalProfileDetilsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
