/*
 * Click handler that closes the tuition payment screen through Navigator.finishWithSlide, with no
 * result code set before it finishes.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class PayTuitionBackListener implements View.OnClickListener {
    final PayTuitionActivity activity;

    PayTuitionBackListener(PayTuitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
