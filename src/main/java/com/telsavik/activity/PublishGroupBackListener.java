/*
 * Click handler that closes the publish group screen through Navigator.finishWithSlide, without
 * setting any result code first.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class PublishGroupBackListener implements View.OnClickListener {
    final PublishGroupActivity activity;

    PublishGroupBackListener(PublishGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
