/*
 * Answers the home list's load-more request by posting a HomeLoadMoreTask, which decides whether
 * another page is requested.
 */
package com.telsavik.course;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

class HomeLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final HomeFragment fragment;

    HomeLoadMoreListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * currentPages is not used. The work is posted 500 ms later on the calling thread's looper.
     */
    @Override
    public void onLoadMore(int currentPages) {
        new Handler().postDelayed(new HomeLoadMoreTask(this), 500);
    }
}
