/*
 * Opens student group details for a course chosen by an index stored as the tag of the
 * TeacherCoursesView. TeacherHomeShortCourseButtonListener inherits this behavior unchanged.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.entity.TeachersDetilsListCourseItemEntity;
import com.telsavik.util.Navigator;
import com.telsavik.widget.TeacherCoursesView;

import java.util.ArrayList;

/**
 * Status button of a course row: the row's tag is its index into the course list; opens that
 * group's details.
 */
class TeacherHomeCourseButtonListener implements View.OnClickListener {
    final TeacherHomePageActivity activity;
    final TeacherCoursesView coursesView;
    /**
     * Stored by reference, so an index refers to the list as it stands at click time.
     */
    final ArrayList<TeachersDetilsListCourseItemEntity> courses;

    TeacherHomeCourseButtonListener(TeacherHomePageActivity activity, TeacherCoursesView coursesView, ArrayList<TeachersDetilsListCourseItemEntity> courses) {
        this.activity = activity;
        this.coursesView = coursesView;
        this.courses = courses;
    }

    @Override
    public void onClick(View v) {
        // The tag is read from coursesView, not from the clicked view v. It must be a non-null
        // Integer within the bounds of courses, or the cast, the unboxing or the get fails.
        int i = (Integer) coursesView.getTag();
        Navigator.openStudentGroupDetails(activity.context, courses.get(i).getCourse_id(), 2);
    }
}
