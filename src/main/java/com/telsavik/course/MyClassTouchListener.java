/*
 * Touch listener on MyClassFragment's list that switches whether the pull-to-refresh layout may
 * intercept the list's touch events.
 */
package com.telsavik.course;

import android.view.MotionEvent;
import android.view.View;

class MyClassTouchListener implements View.OnTouchListener {
    final MyClassFragment fragment;

    MyClassTouchListener(MyClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // keep the refresh layout from intercepting the list's touches while pressed
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.fragment.refreshLayout.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // A move clears the block, so a drag can still turn into a pull handled by the
                // refresh layout.
                this.fragment.refreshLayout.requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_UP:
                this.fragment.refreshLayout.requestDisallowInterceptTouchEvent(false);
            default:
                break;
        }

        // Returning false leaves the event unconsumed, so the list's own scrolling and item clicks
        // still run.
        return false;
    }
}
