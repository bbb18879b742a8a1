/*
 * Raises the fragment's page before deciding, so the counter already holds the page to fetch.
 */
package com.telsavik.course;

class CarriedOutLoadMoreTask implements Runnable {

	final CarriedOutLoadMoreListener listener;

	CarriedOutLoadMoreTask(CarriedOutLoadMoreListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.page++;

		// nextPage 0 marks the last page: the list is told there is no more data, and nothing is
		// fetched.
		if (listener.fragment.nextPage == 0)
			listener.fragment.listView.onLoadMoreNoData();
		// Only nextPage 1 makes a request, and it uses the page just raised.
		if (listener.fragment.nextPage == 1) {
			if (listener.fragment.nextPage != -1) {
				listener.fragment.loadPage(listener.fragment.page);
			}
		}
	}
}
