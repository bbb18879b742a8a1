/*
 * Defers a load-more request from the course list by half a second and then runs
 * AllCoursesLoadMoreRunnable.
 */
package com.telsavik.activity;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

class AllCoursesLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final AllCoursesActivity activity;

    AllCoursesLoadMoreListener(AllCoursesActivity activity) {
        this.activity = activity;
    }

    /**
     * The Handler is created on the calling thread. The page argument is not passed on, because
     * the runnable reads the activity's own currentPage.
     */
    @Override
    public void onLoadMore(int page) {
        (new Handler()).postDelayed(new AllCoursesLoadMoreRunnable(this), 500L);
    }
}
