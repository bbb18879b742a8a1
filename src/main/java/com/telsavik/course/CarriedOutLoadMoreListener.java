/*
 * Delays each load-more request by half a second, using a new Handler on the looper of the calling
 * thread.
 */
package com.telsavik.course;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

class CarriedOutLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {

	final CarriedOutFragment fragment;

	CarriedOutLoadMoreListener(CarriedOutFragment fragment) {
		this.fragment = fragment;
	}
  
	@Override
	public void onLoadMore(int baseItemCount) {
		Handler handler = new Handler();
		// The task therefore runs 500 ms later on the thread that called onLoadMore.
		handler.postDelayed(new CarriedOutLoadMoreTask(this), 500);
	}
}
