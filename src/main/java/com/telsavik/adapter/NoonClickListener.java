/*
 * Forwards a tap on a schedule row's noon layout to the CourseScheduleAdapter's listener, passing
 * the row position fixed at construction; that listener must be set before any tap.
 */
package com.telsavik.adapter;

import android.view.View;

class NoonClickListener implements View.OnClickListener {

    final CourseScheduleAdapter outer;

    private final int position;

    NoonClickListener(CourseScheduleAdapter courseScheduleAdapter, int position) {
        this.outer = courseScheduleAdapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        outer.listener.onNoonClick(position);
    }
}
