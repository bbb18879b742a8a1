/*
 * A click listener that holds one CourseListActivity from construction. It ignores the clicked
 * view, so it can serve any back control on that screen.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

/**
 * Closes CourseListActivity through Navigator.finishWithSlide on any click.
 */
class CourseListBackClickListener implements View.OnClickListener {
    final CourseListActivity activity;

    CourseListBackClickListener(CourseListActivity courseListActivity)
    {
        activity = courseListActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        Navigator.finishWithSlide(activity);
    }
}
