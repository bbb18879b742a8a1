/*
 * Does the delayed work of one load-more, reaching the activity through the listener.
 */
package com.telsavik.activity;

class HomeworkLoadMoreRunnable implements Runnable {
    final HomeworkLoadMoreListener listener;

    HomeworkLoadMoreRunnable(HomeworkLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // nextPage holds the server's next_page: 1 fetches the next page, 0 ends paging.
        listener.activity.pageNo++;

        // pageNo is advanced before this check, so it grows even when nextPage is 0. For example,
        // pageNo 2 becomes 3 and the footer shows no data.
        if (listener.activity.nextPage == 0) {
            listener.activity.listView.onLoadMoreNoData();
        }

        // Example: with pageNo 1 and nextPage 1, pageNo becomes 2 and page 2 is requested through
        // loadHomework.
        if (listener.activity.nextPage == 1) {
            listener.activity.loadHomework(listener.activity.pageNo);
        }
    }
}
