/*
 * Consumes every long click on the view it is attached to, so no further long-press handling runs.
 */
package com.telsavik.activity;

import android.view.View;

class BaseActivityLongClickListener implements View.OnLongClickListener {
    final BaseActivity activity;

    BaseActivityLongClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
