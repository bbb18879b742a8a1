/*
 * Closes the comments screen with the slide transition from Navigator when its back control is
 * tapped.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class AllCommentsBackClickListener implements View.OnClickListener {
    final AllCommentsActivity activity;

    AllCommentsBackClickListener(AllCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
