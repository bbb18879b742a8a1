/*
 * Forwards a tap on a schedule row's morning layout to the CourseScheduleAdapter's listener,
 * passing the row position fixed at construction; that listener must be set before any tap.
 */
package com.telsavik.adapter;

import android.view.View;

class MorningClickListener implements View.OnClickListener {

    final CourseScheduleAdapter outer;

    private final int position;

    MorningClickListener(CourseScheduleAdapter courseScheduleAdapter, int position) {
        this.outer = courseScheduleAdapter;
        this.position = position;

    }

    @Override
    public void onClick(View v) {
        outer.listener.onMorningClick(position);
    }

}
