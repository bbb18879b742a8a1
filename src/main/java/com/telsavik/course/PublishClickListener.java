/*
 * Handles a tap on the publish button. It checks, in order, that the user is logged in, that every
 * required field is filled, and that the network is available. Only then does it show the loading
 * view and pass all form values to the fragment's publishGroup. Each failed check ends with its
 * own outcome: the login screen or a toast.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.telsavik.util.NetworkUtils;
import com.telsavik.util.Navigator;
import com.telsavik.util.PreferenceUtils;

/**
 * 发布按钮点击事件
 */
class PublishClickListener implements View.OnClickListener {
    final PublishGroupFragment fragment;

    PublishClickListener(PublishGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A logged-out user is sent to login before any field is checked.
        if (PreferenceUtils.isLoggedIn(fragment.context)) {
            // The request is sent only when all four menus report hasEditText() as true and
            // category, start time, end time, area and condition text are all non-empty.
            // teacherMenu and teacherBackgroundMenu are not checked and are sent as they stand.
            if (fragment.studentNameMenu.hasEditText() &&
                    fragment.classSizeMenu.hasEditText() &&
                    fragment.schoolMenu.hasEditText() &&
                    fragment.gradeMenu.hasEditText() && !TextUtils.isEmpty(fragment.selectedCatId) && !TextUtils.isEmpty(fragment.startTimeText) && !TextUtils.isEmpty(fragment.endTimeText) && !TextUtils.isEmpty(fragment.areaId) && !TextUtils.isEmpty(fragment.classConditionInput.getText().toString())) {
                // Network is checked after the fields, so an incomplete form is reported even when
                // offline.
                if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
                    // Shown before the request starts; it stays up until something dismisses it.
                    fragment.loadingView.show();
                    // Values are passed positionally: category, area, class size, student name,
                    // start time, end time, school, grade, condition text, teacher id, teacher and
                    // teacher background. They must stay in the order publishGroup expects.
                    fragment.publishGroup(fragment.selectedCatId,
                            fragment.areaId,
                            fragment.classSizeMenu.getEdittext(),
                            fragment.studentNameMenu.getEdittext(),
                            fragment.startTimeText,
                            fragment.endTimeText,
                            fragment.schoolMenu.getEdittext(),
                            fragment.gradeMenu.getEdittext(),
                            fragment.classConditionInput.getText().toString(),
                            fragment.confirmTchId,
                            fragment.teacherMenu.getEdittext(),
                            fragment.teacherBackgroundMenu.getEdittext());
                } else {
                    Toast.makeText(fragment.getActivity(), "请检查网络", 2000).show();
                }
            } else {
                Toast.makeText(fragment.getActivity(), "必填项必须填写完整", 2000).show();
            }
        } else {
            Navigator.openLogin(fragment.context);
        }
    }
}
