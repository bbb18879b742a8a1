/*
 * Reuses the parent's course row tap handling for the short list; both arguments go to the parent
 * unchanged.
 */
package com.telsavik.activity;

import com.telsavik.entity.TeachersDetilsListCourseItemEntity;

import java.util.ArrayList;

/**
 * Tap on a row of the short course list: opens that group's details, as a full row does.
 */
class TeacherHomeShortCourseClickListener extends TeacherHomeCourseClickListener {

    /**
     * This class adds no behaviour of its own; the activity and the course list are handed
     * straight to the parent.
     */
    TeacherHomeShortCourseClickListener(TeacherHomePageActivity activity, ArrayList<TeachersDetilsListCourseItemEntity> courses) {
        super(activity, courses);
    }
}
