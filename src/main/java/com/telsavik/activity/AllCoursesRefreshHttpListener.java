/*
 * Handles the pull-to-refresh reply for the course list. On code 1 with a non-empty list, it
 * replaces both the adapter contents and activity.courses with the returned first page. It also
 * records nextPage for later load-more decisions. Whatever the reply, both the refresh spinner and
 * the load-more footer are stopped, so neither stays stuck.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.TeacherCourseAdapter;
import com.telsavik.entity.TeachersDetilsListCourseData;
import com.telsavik.util.PreferenceUtils;

class AllCoursesRefreshHttpListener implements HttpListener {
    final AllCoursesActivity activity;

    AllCoursesRefreshHttpListener(AllCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    @Override
    public void onSuccess(Object result) {
        handleRefreshedCourses((TeachersDetilsListCourseData) result);
    }

    @Override
    public void onStart() {

    }


    public void handleRefreshedCourses(TeachersDetilsListCourseData teachersDetilsListCourseData) {
        if (teachersDetilsListCourseData.getCode() == 1) {
            if (!TextUtils.isEmpty(teachersDetilsListCourseData.getToken())) {
                // The token is saved only when the reply contains a non-empty one.
                PreferenceUtils.saveToken(activity.context, teachersDetilsListCourseData.getToken());
            }
            // A null data block, a null list or an empty list leaves the current items and
            // nextPage untouched.
            if (teachersDetilsListCourseData.getData() != null && (teachersDetilsListCourseData.getData().getLists() != null) && teachersDetilsListCourseData.getData().getLists().size() > 0) {
                // Without a first page (opened offline, say) there is no adapter yet.
                if (activity.courseAdapter == null) {
                    activity.courseAdapter = new TeacherCourseAdapter(activity.context);
                    activity.courseAdapter.setListener(activity);
                    activity.coursesList.setAdapter(activity.courseAdapter);
                }
                // The adapter is cleared before the new page is added, so refreshed rows replace
                // the old ones rather than being appended to them.
                activity.courseAdapter.clearData();
                // The previous list is emptied before the field is pointed at the new page's list
                // object.
                activity.courses.clear();
                activity.courses = teachersDetilsListCourseData.getData().getLists();
                // nextPage is what AllCoursesLoadMoreRunnable checks to decide whether another
                // page exists.
                activity.nextPage = teachersDetilsListCourseData.getData().getNext_page();
                activity.courseAdapter.addData(teachersDetilsListCourseData.getData().getLists());
                activity.courseAdapter.notifyDataSetChanged();
            }
        }
        // Both indicators stop on any code, even when the list was empty.
        activity.refreshLayout.refreshComplete();
        activity.coursesList.onLoadMoreComplete(true);
    }

    /**
     * A failed refresh keeps the items already shown and only stops the two indicators.
     */
    public void handleError(ErrorObject errorObject) {
        activity.refreshLayout.refreshComplete();
        activity.coursesList.onLoadMoreComplete(true);
    }
}
