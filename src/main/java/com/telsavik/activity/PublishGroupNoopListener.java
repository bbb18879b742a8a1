/*
 * Click handler whose onClick is empty; a view given it takes clicks with no effect.
 */
package com.telsavik.activity;

import android.view.View;

class PublishGroupNoopListener implements View.OnClickListener {
    final PublishGroupActivity activity;

    PublishGroupNoopListener(PublishGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
