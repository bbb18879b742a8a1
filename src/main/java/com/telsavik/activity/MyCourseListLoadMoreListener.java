/*
 * Load-more callback for the course list: it waits 500 ms, then runs MyCourseListLoadMoreTask. The
 * currentPage argument is ignored; the task uses the activity's own counter.
 */
package com.telsavik.activity;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

class MyCourseListLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final MyCourseListActivity activity;

    MyCourseListLoadMoreListener(MyCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int currentPage) {
        // new Handler() binds to the calling thread's Looper, so the delayed task runs on that
        // same thread.
        Handler handler=new Handler();
        handler.postDelayed(new MyCourseListLoadMoreTask(this),500);
    }
}
