/*
 * Opens a SelectPicPopup at the bottom centre of the window, anchored on the setting_title view,
 * with the activity as its callback, and dims the window to half opacity.
 */
package com.telsavik.activity;

import android.view.Gravity;
import android.view.View;

import com.telsavik.R;
import com.telsavik.popup.SelectPicPopup;

class SettingManagerPopupListener implements View.OnClickListener {
    final SettingManagerActivity activity;

    SettingManagerPopupListener(SettingManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.photoDialog = new SelectPicPopup(activity);
        activity.photoDialog.setCallback(activity);
        activity.photoDialog.showAtLocation((View) activity.findViewById(R.id.setting_title),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 设置添加屏幕的背景透明度
        activity.windowParams.alpha = 0.5f;
        // The alpha change takes effect only once the params are passed back through
        // setAttributes.
        activity.getWindow().setAttributes(activity.windowParams);
    }
}
