/*
 * Keeps the refresh layout from taking over a gesture at its start: on touch down it asks
 * refreshLayout not to intercept, and on move or up it lets it intercept again.
 */
package com.telsavik.course;

import android.view.MotionEvent;
import android.view.View;

class GoodTeacherTouchListener implements View.OnTouchListener {
    private final GoodTeacherFragment fragment;

    GoodTeacherTouchListener(GoodTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.refreshLayout.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                fragment.refreshLayout.requestDisallowInterceptTouchEvent(false);
                break;
            case MotionEvent.ACTION_MOVE:
                fragment.refreshLayout.requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}
