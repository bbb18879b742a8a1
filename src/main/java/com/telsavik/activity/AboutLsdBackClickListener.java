/*
 * A stateless back-button handler for the about screen. It keeps only the activity it was built
 * with.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

/**
 * Closes AboutLSDActivity through Navigator.finishWithSlide on any click.
 */
class AboutLsdBackClickListener implements View.OnClickListener {
    /**
     * This is the screen the click closes.
     */
    final AboutLSDActivity activity;

    AboutLsdBackClickListener(AboutLSDActivity aboutLSDActivity)
    {
        activity = aboutLSDActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        Navigator.finishWithSlide(activity);
    }
}
