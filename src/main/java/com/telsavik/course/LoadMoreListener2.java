package com.telsavik.course;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

class LoadMoreListener2 implements LoadMoreListView.OnLoadMoreListener {
    final GoodTeacherFragment fragment;

    LoadMoreListener2(GoodTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int order) {
        new Handler().postDelayed(new DelayedLoadTask(this), 500);
    }
}
