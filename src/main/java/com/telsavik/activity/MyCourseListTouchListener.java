/*
 * Coordinates touch handling between courseList and its parent refreshLayout.
 */
package com.telsavik.activity;

import android.view.MotionEvent;
import android.view.View;

class MyCourseListTouchListener implements View.OnTouchListener {
    final MyCourseListActivity activity;

    MyCourseListTouchListener(MyCourseListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On DOWN, refreshLayout is told not to intercept, so the gesture starts in this view.
        // MOVE and UP allow interception again, so a drag can still become a refresh.
        switch (event.getAction()) {
            //默认执行顺序Down --> Move --> Up
            case MotionEvent.ACTION_DOWN:
                activity.refreshLayout
                        .requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                activity.refreshLayout
                        .requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                activity.refreshLayout
                        .requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Returning false leaves the event to the view's own handling, such as scrolling and item
        // clicks.
        return false;

    }
}
