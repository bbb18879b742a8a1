/*
 * Click handler that closes the photo and video screen through Navigator.finishWithSlide, without
 * setting any result code first.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class PhotoAndVideoBackListener implements View.OnClickListener {
    final PhotoAndVideoActivity activity;

    PhotoAndVideoBackListener(PhotoAndVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
