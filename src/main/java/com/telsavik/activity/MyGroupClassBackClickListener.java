/*
 * Back button of MyGroupClassActivity: it closes the activity through Navigator.finishWithSlide.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class MyGroupClassBackClickListener implements View.OnClickListener {
    final MyGroupClassActivity activity;

    MyGroupClassBackClickListener(MyGroupClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
