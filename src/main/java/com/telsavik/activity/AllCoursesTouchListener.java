/*
 * Keeps the refresh layout from taking over a touch on the course list while a finger is first
 * down. It hands control back on move and on release. Returning false lets the list still handle
 * the event itself.
 */
package com.telsavik.activity;

import android.view.MotionEvent;
import android.view.View;

class AllCoursesTouchListener implements View.OnTouchListener {
    final AllCoursesActivity activity;

    AllCoursesTouchListener(AllCoursesActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Blocking interception on down stops the refresh layout from treating the start
                // of a gesture as a pull.
                activity.refreshLayout.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                activity.refreshLayout.requestDisallowInterceptTouchEvent(false);
                break;
            // Interception is allowed again once the finger moves, so a drag can still reach the
            // refresh layout.
            case MotionEvent.ACTION_MOVE:
                activity.refreshLayout.requestDisallowInterceptTouchEvent(false);
                break;
        }
        return false;
    }
}
