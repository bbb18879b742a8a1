package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

/**
 * Closes AboutLSDActivity through Navigator.finishWithSlide on any click.
 */
class AboutLsdClickListener implements View.OnClickListener {
    final AboutLSDActivity activity;

    AboutLsdClickListener(AboutLSDActivity aboutLSDActivity)
    {
        activity = aboutLSDActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        Navigator.finishWithSlide(activity);
    }
}
