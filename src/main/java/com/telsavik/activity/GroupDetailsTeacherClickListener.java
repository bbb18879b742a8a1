/*
 * Builds an intent for TeacherHomePageActivity carrying the activity's teacherId under the key
 * tch_id, and starts it for a result.
 */
package com.telsavik.activity;

import android.content.Intent;
import android.view.View;

import com.telsavik.R;

/**
 * Opens the joined teacher's page; its result 1 comes back under TEACHER_REQUEST_CODE.
 */
class GroupDetailsTeacherClickListener implements View.OnClickListener {
    final StudentGroupDetailsActivity activity;

    GroupDetailsTeacherClickListener(StudentGroupDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, TeacherHomePageActivity.class);
        intent.putExtra("tch_id", activity.teacherId);
        activity.startActivityForResult(intent, StudentGroupDetailsActivity.TEACHER_REQUEST_CODE);
        // This call follows startActivityForResult so that the left_out and left_in animations
        // apply to the transition just started.
        activity.overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }
}
