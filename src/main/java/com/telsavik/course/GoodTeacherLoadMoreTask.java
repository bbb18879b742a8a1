/*
 * Advances the fragment's page counter and then, going by the last nextPage, either marks the list
 * as having no more data or loads that page.
 */
package com.telsavik.course;

class GoodTeacherLoadMoreTask implements Runnable {
    private final GoodTeacherLoadMoreListener listener;

    GoodTeacherLoadMoreTask(GoodTeacherLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // page grows on every run, even when nextPage is 0 and nothing is loaded.
        listener.fragment.page++;
        if (listener.fragment.nextPage == 0) {
            listener.fragment.listView.onLoadMoreNoData();
        }
        if ((listener.fragment.nextPage == 1) && (listener.fragment.nextPage != -1)) {

            listener.fragment.loadPage(listener.fragment.page);

        }

    }
}
