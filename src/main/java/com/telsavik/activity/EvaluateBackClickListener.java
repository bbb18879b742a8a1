/*
 * Back button handler for EvaluateTeacherActivity. It passes the activity to
 * Navigator.finishWithSlide without setting a result, unlike EvaluateSubmitListener.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class EvaluateBackClickListener implements View.OnClickListener {
    final EvaluateTeacherActivity activity;

    EvaluateBackClickListener(EvaluateTeacherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
