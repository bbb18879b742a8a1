package com.telsavik.activity;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

class LoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final MyCourseListActivity activity;

    LoadMoreListener(MyCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore(int currentPage) {
        Handler handler=new Handler();
        handler.postDelayed(new LoadMoreTask(this),500);
    }
}
