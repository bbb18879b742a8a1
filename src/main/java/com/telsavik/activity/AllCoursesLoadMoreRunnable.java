/*
 * Advances the course list's page counter and decides, from the activity's nextPage flag, whether
 * to fetch that page or mark the list as finished.
 */
package com.telsavik.activity;

class AllCoursesLoadMoreRunnable implements Runnable {
    final AllCoursesLoadMoreListener listener;

    AllCoursesLoadMoreRunnable(AllCoursesLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.currentPage++;
        // A nextPage of 0 means the server reported no further pages, so the footer switches to
        // its no-data state.
        if (listener.activity.nextPage == 0) {
            listener.activity.coursesList.onLoadMoreNoData();
        }

        // Only a nextPage of 1 fetches the page just counted. For example, currentPage 2 becomes 3
        // and loadCourses(3) is called.
        if (listener.activity.nextPage == 1 && listener.activity.nextPage != -1) {
            listener.activity.loadCourses(listener.activity.currentPage);
        }
    }
}
