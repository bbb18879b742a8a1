/*
 * Load-more hook of the homework list. Each request from LoadMoreListView schedules a
 * HomeworkLoadMoreRunnable on a new Handler bound to the calling thread's looper.
 */
package com.telsavik.activity;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

/**
 * Runs each load-more 500 ms later and ignores the page argument.
 */
class HomeworkLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final HomeworkActivity activity;

    HomeworkLoadMoreListener(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page) {
        (new Handler()).postDelayed(new HomeworkLoadMoreRunnable(this), 500L);
    }
}
