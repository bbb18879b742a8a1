/*
 * Defers each load-more request of the good-teacher list by 500 ms, posting a
 * GoodTeacherLoadMoreTask on the calling thread's looper; order is not used.
 */
package com.telsavik.course;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

class GoodTeacherLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final GoodTeacherFragment fragment;

    GoodTeacherLoadMoreListener(GoodTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int order) {
        new Handler().postDelayed(new GoodTeacherLoadMoreTask(this), 500);
    }
}
