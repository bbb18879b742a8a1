/*
 * Scrolls the teacher page's ScrollView to its bottom, posted by the expand listener after the
 * hidden section is shown.
 */
package com.telsavik.activity;

import android.widget.ScrollView;

class TeacherHomeScrollRunnable implements Runnable {
    final TeacherHomeExpandClickListener listener;

    TeacherHomeScrollRunnable(TeacherHomeExpandClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.scrollView.fullScroll(ScrollView.FOCUS_DOWN);
    }
}
