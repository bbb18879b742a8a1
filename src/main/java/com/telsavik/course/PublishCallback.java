/*
 * Receives the answer to a publish request. On code 1 it saves any new token, shows a success
 * toast, clears every form field and stored selection, and scrolls the form. Other codes and
 * request failures only close the loading view and show a message.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.widget.Toast;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.RequestWrapEntity;
import com.telsavik.util.PreferenceUtils;

/**
 * 发布
 */
class PublishCallback implements HttpListener {
    final PublishGroupFragment fragment;

    PublishCallback(PublishGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        handlePublishResult((RequestWrapEntity) result);
    }

    @Override
    public void onFailure(Object result) {
        handleError((ErrorObject) result);
    }

    /**
     * Every answer closes the loading view. A failed request closes it too, with the error's
     * message.
     */
    public void handlePublishResult(RequestWrapEntity entity) {
        // Only code 1 clears the form.
        if (entity.getCode() == 1) {
            fragment.loadingView.dismissWithSuccess();
            // The stored token is replaced only when the answer carries a non-empty one.
            if (!TextUtils.isEmpty(entity.getToken())) {
                PreferenceUtils.saveToken(fragment.getActivity(), entity.getToken());
            }
            Toast.makeText(fragment.getActivity(), "发布组班成功", 2000).show();
            // Clearing the stored category, area, times and teacher id, along with the menu texts,
            // makes PublishClickListener's required-field check fail until the form is filled
            // again.
            fragment.selectedCatId = "";
            fragment.courseMenu.setTextContent("");
            fragment.startTimeMenu.setTextContent("");
            fragment.endTimeMenu.setTextContent("");
            fragment.locationMenu.setTextContent("");
            fragment.areaId = "";
            fragment.startTimeText = "";
            fragment.endTimeText = "";
            fragment.classSizeMenu.clearEditText();
            fragment.studentNameMenu.clearEditText();
            fragment.schoolMenu.clearEditText();
            fragment.gradeMenu.clearEditText();
            fragment.classConditionInput.setText("");
            fragment.confirmTchId = "";
            fragment.teacherMenu.clearEditText();
            fragment.teacherBackgroundMenu.clearEditText();
            // Runs after the fields are cleared, so the emptied form is what the scroll shows.
            fragment.scrollToView(fragment.scrollView);
        }
        // Any other code shows the server's own message and keeps the form as entered.
        if (entity.getCode() != 1) {
            fragment.loadingView.dismissWithSuccess();
            Toast.makeText(fragment.context, entity.message, 2000).show();
        }
    }

    public void handleError(ErrorObject error) {
        fragment.loadingView.dismissWithSuccess();
        // The toast text comes from the failure object passed to onFailure.
        Toast.makeText(fragment.context, error.getError(), 2000).show();
    }
}
