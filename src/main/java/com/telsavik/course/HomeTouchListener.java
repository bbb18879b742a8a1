/*
 * Stops the home refresh layout from intercepting a gesture at touch down, and lets it intercept
 * again on move or up.
 */
package com.telsavik.course;

import android.view.MotionEvent;
import android.view.View;

class HomeTouchListener implements View.OnTouchListener {
    final HomeFragment owner;

    HomeTouchListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.refreshLayout.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                owner.refreshLayout.requestDisallowInterceptTouchEvent(false);
                break;

            case MotionEvent.ACTION_MOVE:
                owner.refreshLayout.requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Returning false leaves the event to the touched view's own handling.
        return false;
    }
}
