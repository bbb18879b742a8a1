/*
 * Advances the fragment's pageIndex, then shows the list's no-data footer when nextPage is 0 or
 * requests the new page when it is 1; other values only advance the counter.
 */
package com.telsavik.course;

class NotEvaluatedLoadMoreTask implements Runnable {

	final NotEvaluatedLoadMoreListener listener;

	NotEvaluatedLoadMoreTask(NotEvaluatedLoadMoreListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.fragment.pageIndex++;

		if (listener.fragment.nextPage == 0)
			listener.fragment.listView.onLoadMoreNoData();
		if (listener.fragment.nextPage == 1) {
			if (listener.fragment.nextPage != -1) {
				listener.fragment.loadOrders(listener.fragment.pageIndex);
			}
		}
	}
}
