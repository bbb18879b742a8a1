/*
 * Handles the search button: with no searchText it just closes the screen; otherwise it restarts
 * the search at page 1 in the mode named by searchIcon's label, or shows a toast when the edit box
 * is empty.
 */
package com.telsavik.activity;

import android.text.TextUtils;
import android.view.View;

import com.telsavik.util.Navigator;

class SearchButtonClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchButtonClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // searchText is written by SearchTextWatcher, so it tracks the edit box only after the
        // watcher has fired; the box itself is checked again below.
        if (TextUtils.isEmpty(activity.searchText)) {
            Navigator.finishWithSlide(activity);
        } else {
            if (!TextUtils.isEmpty(activity.searchEdit
                    .getText().toString())) {
                if (activity.searchIcon.getText().toString().equals("组班需求")) {
                    activity.page = 1;
                    activity.updateLocation();
                    // Clears the teacher rows left from the other mode; on page 1
                    // SearchParentGroupCallback builds a fresh groupAdapter for the groups.
                    if (activity.teacherAdapter != null) {
                        activity.teacherAdapter.clearData();
                    }


                    activity.loadNearbyGroups(activity.page);
                }
                if (activity.searchIcon.getText().toString().equals("老师")) {
                    // teacher search data
                    activity.page = 1;
                    // Clears the group rows left from the other mode; on page 1
                    // SearchTeacherListCallback builds a fresh teacherAdapter for the teachers.
                    if (activity.groupAdapter != null) {
                        activity.groupAdapter.clearData();
                    }

                    activity.loadTeachers(activity.page);
                }
            } else {
                activity.showToast("");
            }
        }
    }
}
