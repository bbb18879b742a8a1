/*
 * Opens the course list for the tapped row's course, taking both the id and the name from the same
 * adapter item.
 */
package com.telsavik.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telsavik.util.Navigator;

class MyCourseListItemClickListener implements AdapterView.OnItemClickListener {
    final MyCourseListActivity activity;

    MyCourseListItemClickListener(MyCourseListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The adapter index is position minus one, so position 1 maps to the first item in the
        // list.
        Navigator.openCourseList(activity.context,activity.courseAdapter.getList()
                .get(position-1).getCourse_id(),activity.courseAdapter.getList().get(position-1).getCourse_name());

    }
}
