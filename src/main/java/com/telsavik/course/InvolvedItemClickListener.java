/*
 * Opens StudentGroupDetailsActivity for the tapped row of MyInvolvedFragment's list, passing that
 * row's course id.
 */
package com.telsavik.course;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telsavik.R;
import com.telsavik.activity.StudentGroupDetailsActivity;

class InvolvedItemClickListener implements AdapterView.OnItemClickListener {
    final MyInvolvedFragment fragment;

    InvolvedItemClickListener(MyInvolvedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), StudentGroupDetailsActivity.class);
        // position is one ahead of the dataList index, so position 1 opens dataList entry 0; every
        // row sends 2 under "fl".
        intent.putExtra("student_course_id", fragment.dataList.get(position - 1).getCourse_id());
        intent.putExtra("fl", 2);
        // The host activity starts it, so the result for request code 1001 is delivered to the
        // activity rather than the fragment.
        fragment.getActivity().startActivityForResult(intent, 1001);
        fragment.getActivity().overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }
}
