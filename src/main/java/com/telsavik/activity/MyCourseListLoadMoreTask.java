/*
 * Runs the delayed load-more step: it advances the activity's currentPage, then reads nextPage
 * from the last response and either marks the list as finished (0) or loads the new page (1).
 */
package com.telsavik.activity;

class MyCourseListLoadMoreTask implements Runnable {
    final MyCourseListLoadMoreListener listener;

    MyCourseListLoadMoreTask(MyCourseListLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        // currentPage grows even when nothing is loaded; a nextPage other than 0 or 1 triggers
        // neither branch.
        listener.activity.currentPage+=1;
        if(listener.activity.nextPage==0){
            listener.activity.courseList.onLoadMoreNoData();
        }
        if(listener.activity.nextPage==1&&listener.activity.nextPage!=-1){
            listener.activity.loadCourses(listener.activity.currentPage);
        }
    }
}
