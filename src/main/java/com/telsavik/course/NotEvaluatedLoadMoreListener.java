/*
 * Defers each load-more trigger by 500 ms on a Handler for the calling thread; currentPage is
 * ignored in favour of the fragment's own pageIndex.
 */
package com.telsavik.course;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

class NotEvaluatedLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {

	final NotEvaluatedFragment fragment;

	NotEvaluatedLoadMoreListener(NotEvaluatedFragment fragment) {
		this.fragment = fragment;
	}
  
	@Override
	public void onLoadMore(int currentPage) {
		new Handler().postDelayed(new NotEvaluatedLoadMoreTask(this), 500);
	}
}
