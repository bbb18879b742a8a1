/*
 * Runs one load-more step by advancing the page and then acting on the nextPage flag from the last
 * response.
 */
package com.telsavik.activity;

class AllCommentsLoadMoreRunnable implements Runnable {
    final AllCommentsLoadMoreListener listener;

    AllCommentsLoadMoreRunnable(AllCommentsLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // The page is advanced before the flag is checked. A failed load is stepped back by
        // AllCommentsListListener.handleError.
        listener.activity.currentPage++;
        if (listener.activity.nextPage == 0) {
            listener.activity.commentsList.onLoadMoreNoData();
        }
        // Values other than 0 and 1 only advance the page and load nothing.
        if (listener.activity.nextPage == 1) {
            listener.activity.loadComments(listener.activity.currentPage);
        }
    }
}
