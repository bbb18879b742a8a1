/*
 * Answers a load-more request from the comments list by posting an AllCommentsLoadMoreRunnable,
 * which receives this listener, to run 500 ms later; the page argument is ignored.
 */
package com.telsavik.activity;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

class AllCommentsLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final AllCommentsActivity activity;

    AllCommentsLoadMoreListener(AllCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page) {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new AllCommentsLoadMoreRunnable(this), 500);
    }
}
