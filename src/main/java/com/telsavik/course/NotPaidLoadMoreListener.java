/*
 * Answers the list's load-more callback by posting a NotPaidLoadMoreTask to run 500 ms later on
 * the calling thread's looper, ignoring the page argument.
 */
package com.telsavik.course;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

class NotPaidLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final NotPaidFragment fragment;

    NotPaidLoadMoreListener(NotPaidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page) {
        new Handler().postDelayed(new NotPaidLoadMoreTask(this), 500);

    }
}
