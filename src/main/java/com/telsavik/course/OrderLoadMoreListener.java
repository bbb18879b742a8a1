package com.telsavik.course;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

class OrderLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {

	final CarriedOutFragment fragment;

	OrderLoadMoreListener(CarriedOutFragment fragment) {
		this.fragment = fragment;
	}
  
	@Override
	public void onLoadMore(int baseItemCount) {
		Handler handler = new Handler();
		handler.postDelayed(new OrderLoadMoreTask(this), 500);
	}
}
