/*
 * Advances TotalCourseFragment.pageIndex, then shows the footer's no-data state when nextPage is 0
 * or calls loadCourses for the new page when it is 1; any other value, including the initial -1,
 * only advances the counter.
 */
package com.telsavik.course;

class TotalCourseLoadMoreTask implements Runnable {

    final TotalCourseLoadMoreListener listener;

    TotalCourseLoadMoreTask(TotalCourseLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.pageIndex++;

        if (listener.fragment.nextPage == 0)
            listener.fragment.courseListView.onLoadMoreNoData();
        if (listener.fragment.nextPage == 1) {
            if (listener.fragment.nextPage != -1) {
                listener.fragment.loadCourses(listener.fragment.pageIndex);
            }
        }
    }
}
