/*
 * One instance is made per row and holds that row's position. The adapter's listener field is read
 * only when the button is tapped.
 */
package com.telsavik.adapter;

import android.view.View;

/**
 * Passes a tap on a course's status button to the adapter's listener with the row position. That
 * listener must be set.
 */
class ButtonClickListener implements View.OnClickListener {

    final TeacherCourseAdapter outer;

    /**
     * The position is fixed when the row is bound, so a recycled row needs a new listener to
     * report its new position.
     */
    private final int position;

    ButtonClickListener(TeacherCourseAdapter teacherCourseAdapter, int position) {
        this.outer = teacherCourseAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        outer.listener.onButtonClick(position);
    }

}
