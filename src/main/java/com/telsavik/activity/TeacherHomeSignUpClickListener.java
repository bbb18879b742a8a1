/*
 * Click handler bound to the teacher page; onClick reads the activity's teacherId when tapped, not
 * when the handler is built.
 */
package com.telsavik.activity;

import android.content.Intent;
import android.view.View;

import com.telsavik.util.Navigator;

/**
 * Sign-up button: hands the teacher id back to the opener with result 1 and closes the page.
 */
class TeacherHomeSignUpClickListener implements View.OnClickListener {
    final TeacherHomePageActivity activity;

    TeacherHomeSignUpClickListener(TeacherHomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The intent names no target screen; it only carries the extra back through setResult.
        Intent intent = new Intent();
        intent.putExtra("tch_id", activity.teacherId);
        // The result is set before the page closes, because the opener receives it when this
        // activity finishes.
        activity.setResult(1, intent);
        Navigator.finishWithSlide(activity);
    }
}
