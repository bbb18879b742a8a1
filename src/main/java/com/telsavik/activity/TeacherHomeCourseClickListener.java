/*
 * Opens student group details for the course whose index the clicked row carries as its tag.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.entity.TeachersDetilsListCourseItemEntity;
import com.telsavik.util.Navigator;

import java.util.ArrayList;

/**
 * Course row tap: the row's tag is its index into the course list; opens that group's details.
 */
class TeacherHomeCourseClickListener implements View.OnClickListener {
    final TeacherHomePageActivity activity;
    final ArrayList<TeachersDetilsListCourseItemEntity> courses;

    TeacherHomeCourseClickListener(TeacherHomePageActivity activity, ArrayList<TeachersDetilsListCourseItemEntity> courses) {
        this.activity = activity;
        this.courses = courses;
    }

    @Override
    public void onClick(View v) {
        // Unlike TeacherHomeCourseButtonListener, this takes the tag from v itself; for example,
        // tag 2 opens the course of courses.get(2).
        int i = (Integer) v.getTag();
        Navigator.openStudentGroupDetails(activity.context, courses.get(i).getCourse_id(), 2);
    }
}
