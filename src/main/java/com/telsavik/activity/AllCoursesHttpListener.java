/*
 * Handles the reply to a course page request for AllCoursesActivity. Results are cast and passed
 * to handleCourses, and failures go to handleError. A reply with code 1 stores any new token and
 * hands the page to the activity. Any other code takes the same path as a network failure.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.TeachersDetilsListCourseData;
import com.telsavik.util.PreferenceUtils;

class AllCoursesHttpListener implements HttpListener {
    final AllCoursesActivity activity;

    AllCoursesHttpListener(AllCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    @Override
    public void onSuccess(Object result) {
        handleCourses((TeachersDetilsListCourseData) result);
    }

    @Override
    public void onStart() {
    }

    public void handleCourses(TeachersDetilsListCourseData teachersDetilsListCourseData) {
        // A token is written only when the reply carries a non-empty one, so the stored token
        // survives replies without it.
        if (teachersDetilsListCourseData.getCode() == 1) {
            if (!TextUtils.isEmpty(teachersDetilsListCourseData.getToken())) {
                PreferenceUtils.updateToken(activity.context, teachersDetilsListCourseData.getToken());
            }

            activity.onCourseDataLoaded(teachersDetilsListCourseData);
        } else {
            // A non-1 code passes null, which handleError never reads, so it behaves exactly like
            // a failed request.
            handleError(null);
        }
    }

    /**
     * A failure turns the loading state and the load-more footer off; a failed later page is asked
     * for again on the next load-more.
     */
    public void handleError(ErrorObject errorObject) {
        // A failure on page 3 rolls currentPage back to 2, and the next load-more increments it to
        // 3 again. Page 1 is never rolled back, so the counter cannot fall below 1.
        if (activity.currentPage > 1) {
            activity.currentPage--;
        }
        activity.showLoading(false);
        activity.coursesList.onLoadMoreComplete(true);
    }


}
