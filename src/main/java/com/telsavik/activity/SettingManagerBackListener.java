/*
 * Closes the settings screen after setting result code 5, so the calling activity's
 * onActivityResult receives 5, then finishes with a slide.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class SettingManagerBackListener implements View.OnClickListener {
    final SettingManagerActivity activity;

    SettingManagerBackListener(SettingManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 在这里接受返回键
        activity.setResult(5);
        Navigator.finishWithSlide(activity);
    }
}
