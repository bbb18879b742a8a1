/*
 * On code 1 it saves a non-empty token and passes the entity to activity.bindTeacher. The loading
 * state is hidden after every response and every failure, so the page does not stay in loading.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.TeacherEntity;
import com.telsavik.util.PreferenceUtils;

/**
 * Handles the teacher/info response by filling the page.
 */
class TeacherHomeDataListener implements HttpListener {
    final TeacherHomePageActivity activity;

    TeacherHomeDataListener(TeacherHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        handleTeacher((TeacherEntity) result);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    public void handleTeacher(TeacherEntity teacherEntity) {
        // Other codes skip binding, leaving the page as it was before the request.
        if (teacherEntity.getCode() == 1) {
            if (!TextUtils.isEmpty(teacherEntity.getToken())) {
                PreferenceUtils.saveToken(activity.context, teacherEntity.getToken());
            }
            activity.bindTeacher(teacherEntity);
        }
        activity.showLoading(false);
    }

    public void handleError(ErrorObject error) {
        activity.showLoading(false);
    }
}
