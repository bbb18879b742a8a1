/*
 * Fills the settings rows from the student info reply. On code 1 it saves any token, then sets the
 * name, avatar, sex, student number and parent number rows from data. Other codes and failures
 * change nothing on screen.
 */
package com.telsavik.activity;

import android.text.TextUtils;
import android.util.Log;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.StudentInfoDataEntity;
import com.telsavik.util.PreferenceUtils;

class SettingManagerInfoCallback implements HttpListener {
    final SettingManagerActivity activity;

    SettingManagerInfoCallback(SettingManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(Object error) {
        handleFailure((ErrorObject) error);
    }

    @Override
    public void onSuccess(Object object) {
        handleStudentInfoSuccess((StudentInfoDataEntity) object);
    }

    public void handleStudentInfoSuccess(StudentInfoDataEntity o) {
        if (o.getCode() == 1) {
            if (!TextUtils.isEmpty(o.getToken())) {
                PreferenceUtils.saveToken(activity.context, o.getToken());
            }
            // getData() is used without a null check, so a code-1 reply must carry data; the same
            // holds for getSex() below.
            activity.nameItem.setExplain_Text(o.getData().getStu_name());
            activity.avatarItem.setHead_PortraitBitmap(
                    o.getData().getAvatar());

            Log.i("tttt", "" + o.getData().getAvatar());

            // Sex codes "1" and "2" each pick their own label, and any other value leaves sexItem
            // as it was.
            if (o.getData().getSex().equals("1")) {
                activity.sexItem.setExplain_Text("");
            }
            if (o.getData().getSex().equals("2")) {
                activity.sexItem.setExplain_Text("");
            }
            activity.studentNumberItem.setExplain_Text(o.getData().getChild_phone());
            activity.parentNumberItem.setExplain_Text(o.getData().getPhone());
        }
    }

    public void handleFailure(ErrorObject error) {

    }
}
