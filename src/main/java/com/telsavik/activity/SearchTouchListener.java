/*
 * Shares touches on a child view with refreshLayout: on press the layout is told not to intercept,
 * so the gesture stays with the view, and on move or release interception is allowed again.
 */
package com.telsavik.activity;

import android.view.MotionEvent;
import android.view.View;

class SearchTouchListener implements View.OnTouchListener {
    final SearchActivity activity;

    SearchTouchListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.refreshLayout.requestDisallowInterceptTouchEvent(true);
                break;

            case MotionEvent.ACTION_UP:

                activity.refreshLayout.requestDisallowInterceptTouchEvent(false);

                break;
            case MotionEvent.ACTION_MOVE:
                activity.refreshLayout.requestDisallowInterceptTouchEvent(false);
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
