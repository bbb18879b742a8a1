/*
 * Answers the list's load-more callback by posting a MyClassLoadMoreTask to run 500 ms later on
 * the calling thread's looper, ignoring the page argument.
 */
package com.telsavik.course;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

class MyClassLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final MyClassFragment fragment;

    MyClassLoadMoreListener(MyClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(int page) {

        new Handler().postDelayed(new MyClassLoadMoreTask(this), 500);

    }
}
