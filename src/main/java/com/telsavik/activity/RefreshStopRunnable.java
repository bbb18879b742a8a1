package com.telsavik.activity;

class RefreshStopRunnable implements Runnable {
    final HomeworkActivity activity;

    RefreshStopRunnable(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.refreshComplete();
    }
}
