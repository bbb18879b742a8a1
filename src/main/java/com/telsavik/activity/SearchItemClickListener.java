/*
 * Opens the tapped result: in 组班需求 mode the group details for that entry's course, with mode
 * argument 2, and otherwise the teacher's home page.
 */
package com.telsavik.activity;

import android.view.View;
import android.widget.AdapterView;

import com.telsavik.util.Navigator;

class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (activity.searchIcon.getText().toString().equals("组班需求")) {
            // Rows are offset by one against parentGroups and teachers: list position 1 reads
            // index 0.
            Navigator.openStudentGroupDetails(activity.context,
                    activity.parentGroups.get(position - 1).getCourse_id(), 2);
        } else {
            Navigator.openTeacherHomePage(activity.context,
                    activity.teachers.get(position - 1).getTch_id());
        }
    }
}
