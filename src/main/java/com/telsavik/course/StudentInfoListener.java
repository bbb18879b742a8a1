/*
 * Response handler for MyAccountFragment's student-info request: a code-1 reply saves any
 * non-empty token and passes the entity to showStudentInfo, a code-2 reply toasts the server's
 * message, and a failure leaves the screen unchanged.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.widget.Toast;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.StudentInfoDataEntity;
import com.telsavik.util.PreferenceUtils;

class StudentInfoListener implements HttpListener {
    final MyAccountFragment owner;

    StudentInfoListener(MyAccountFragment myAccountFragment) {
        owner = myAccountFragment;
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(Object result) {
        handleError((ErrorObject) result);
    }

    @Override
    public void onSuccess(Object result) {
        handleStudentInfo((StudentInfoDataEntity) result);

    }

    public void handleStudentInfo(StudentInfoDataEntity entity) {
        if (entity.getCode() == 1) {
            if (!TextUtils.isEmpty(entity.getToken())) {
                // Uses PreferenceUtils.saveToken, not the saveUserToken call that MyClassListener
                // uses.
                PreferenceUtils.saveToken(owner.getActivity(), entity.getToken());
            }
            owner.showStudentInfo(entity);
        }
        if (entity.getCode() == 2)
            Toast.makeText(owner.context, entity.message, 2000).show();

    }

    public void handleError(ErrorObject error) {

    }


}
