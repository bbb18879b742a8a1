package com.telsavik.activity;

class MyCourseListLoadMoreTask implements Runnable {
    final MyCourseListLoadMoreListener listener;

    MyCourseListLoadMoreTask(MyCourseListLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {

        listener.activity.currentPage+=1;
        if(listener.activity.totalPages==0){
            listener.activity.courseList.onLoadMoreNoData();
        }
        if(listener.activity.totalPages==1&&listener.activity.totalPages!=-1){
            listener.activity.loadCourses(listener.activity.currentPage);
        }
    }
}
