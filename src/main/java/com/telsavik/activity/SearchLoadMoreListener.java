/*
 * Answers a load-more request from the search list by posting a SearchLoadMoreRunnable 500 ms
 * later on this thread's Handler; the page argument is ignored.
 */
package com.telsavik.activity;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

class SearchLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final SearchActivity activity;

    SearchLoadMoreListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int page) {
        Handler mHandler = new Handler();
        mHandler.postDelayed(new SearchLoadMoreRunnable(this), 500);
    }
}
