/*
 * Adds nothing to TeacherHomeCourseButtonListener, so the index still comes from the tag of
 * coursesView, not from the tapped button.
 */
package com.telsavik.activity;

import com.telsavik.entity.TeachersDetilsListCourseItemEntity;
import com.telsavik.widget.TeacherCoursesView;

import java.util.ArrayList;

/**
 * Status button of a row of the short course list: opens that group's details, as a full row's does.
 */
class TeacherHomeShortCourseButtonListener extends TeacherHomeCourseButtonListener {

    TeacherHomeShortCourseButtonListener(TeacherHomePageActivity activity, TeacherCoursesView coursesView, ArrayList<TeachersDetilsListCourseItemEntity> courses) {
        super(activity, coursesView, courses);
    }
}
