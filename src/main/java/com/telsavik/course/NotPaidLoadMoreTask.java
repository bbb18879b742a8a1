/*
 * Raises NotPaidFragment's page, then reads nextPage: 0 marks the list as out of data, 1 loads the
 * new page (page 1 becomes a request for page 2), and any other value, such as -1, only leaves
 * page raised.
 */
package com.telsavik.course;

class NotPaidLoadMoreTask implements Runnable {
    final NotPaidLoadMoreListener listener;

    NotPaidLoadMoreTask(NotPaidLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.page++;
        if (listener.fragment.nextPage == 0) {
            listener.fragment.listView.onLoadMoreNoData();
        }
        if (listener.fragment.nextPage == 1 && listener.fragment.nextPage != -1) {
            listener.fragment.loadPage(listener.fragment.page);
        }
    }
}
