/*
 * Closes the web view screen with the slide transition from Navigator when its back control is
 * tapped.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class BaseWebViewBackClickListener implements View.OnClickListener {
    final BaseWebViewActivity activity;

    BaseWebViewBackClickListener(BaseWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
