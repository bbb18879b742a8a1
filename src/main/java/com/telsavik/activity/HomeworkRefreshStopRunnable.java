/*
 * Runnable that ends the pull-to-refresh animation of HomeworkActivity's refreshLayout when run,
 * whatever any reply contained.
 */
package com.telsavik.activity;

class HomeworkRefreshStopRunnable implements Runnable {
    final HomeworkActivity activity;

    HomeworkRefreshStopRunnable(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refreshLayout.refreshComplete();
    }
}
