/*
 * All share callbacks come from ShareResultListener; only the constructor's parameter type is
 * narrowed.
 */
package com.telsavik.activity;

/**
 * Answer of the teacher page's share panel: shows the platform, as the group page's does.
 */
class TeacherHomeShareListener extends ShareResultListener {

    TeacherHomeShareListener(TeacherHomePageActivity activity) {
        super(activity);
    }
}
