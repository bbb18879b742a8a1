/*
 * Start button handler for GuidePageActivity. Any click passes the activity to
 * Navigator.finishWithSlide and sets no result.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

/**
 * The guide is opened over MainActivity on the first launch, so closing it shows the main screen.
 */
class GuideStartClickListener implements View.OnClickListener {
    final GuidePageActivity activity;

    GuideStartClickListener(GuidePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
