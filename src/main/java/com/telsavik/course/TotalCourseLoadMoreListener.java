/*
 * Defers each load-more trigger by 500 ms on a Handler bound to the calling thread's looper;
 * paging uses the fragment's pageIndex, not currentPage.
 */
package com.telsavik.course;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

class TotalCourseLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {

    final TotalCourseFragment fragment;

    TotalCourseLoadMoreListener(TotalCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int currentPage) {
        new Handler().postDelayed(new TotalCourseLoadMoreTask(this), 500);
    }
}
