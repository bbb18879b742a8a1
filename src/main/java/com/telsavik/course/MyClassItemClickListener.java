/*
 * Opens StudentGroupDetailsActivity for a tapped row of MyClassFragment's lessons, passing the
 * row's course id and an "fl" value chosen by that row's verify status.
 */
package com.telsavik.course;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telsavik.R;
import com.telsavik.activity.StudentGroupDetailsActivity;

class MyClassItemClickListener implements AdapterView.OnItemClickListener {
    final MyClassFragment fragment;

    MyClassItemClickListener(MyClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is offset by one for the list's header row
        if (fragment.lessons.get(position - 1).getVerify_status().equals("2")) {
            // A status of exactly "2" sends fl 2; any other string, e.g. "1", sends fl 1. Both
            // branches use request code 1001 and the same transition.
            Intent intent = new Intent(fragment.getActivity(), StudentGroupDetailsActivity.class);
            intent.putExtra("student_course_id", fragment.lessons.get(position - 1).getCourse_id());
            intent.putExtra("fl", 2);
            // The activity starts it, so the result for 1001 is delivered to the activity rather
            // than the fragment.
            fragment.getActivity().startActivityForResult(intent, 1001);
            fragment.getActivity().overridePendingTransition(R.anim.left_out, R.anim.left_in);
        } else {
            Intent intent = new Intent(fragment.getActivity(), StudentGroupDetailsActivity.class);
            intent.putExtra("student_course_id", fragment.lessons.get(position - 1).getCourse_id());
            intent.putExtra("fl", 1);
            fragment.getActivity().startActivityForResult(intent, 1001);
            fragment.getActivity().overridePendingTransition(R.anim.left_out, R.anim.left_in);
        }
    }
}
