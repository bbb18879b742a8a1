/*
 * Coordinates touch handling between the comment list and its refresh layout.
 */
package com.telsavik.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stops the refresh layout from intercepting a touch as it starts; a move or release gives
 * interception back.
 */
class AllCommentsTouchListener implements View.OnTouchListener {
    /**
     * Its refreshLayout is the view whose interception is toggled.
     */
    final AllCommentsActivity activity;

    AllCommentsTouchListener(AllCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getAction includes pointer bits, so extra-finger events match no case and change
        // nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.refreshLayout.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                activity.refreshLayout.requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                activity.refreshLayout.requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Returning false leaves the event to the view's own handling, so scrolling and clicks
        // still work.
        return false;
    }
}
