/*
 * Builds a new tag view for each position. The name comes from the list given to the parent, and
 * the count comes from the activity's tagCounts, read when the view is built.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.widget.FlowLayout;
import com.telsavik.widget.TagAdapter;
import com.telsavik.widget.TeachersLabelView;

import java.util.List;

/**
 * Builds the evaluation tags of the teacher page: each tag's name with its count from tagCounts.
 */
class TeacherHomeTagAdapter extends TagAdapter<String> {
    final TeacherHomePageActivity activity;

    TeacherHomeTagAdapter(TeacherHomePageActivity activity, List<String> tagNames) {
        super(tagNames);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout parent, int position, String name) {
        // A fresh label view is created on every call; no view is recycled.
        TeachersLabelView labelView = new TeachersLabelView(activity.context);
        labelView.setLableName(name);
        // tagCounts is indexed by the same position as the names, so it must hold at least as many
        // entries as tagNames.
        labelView.setNum(activity.tagCounts.get(position));
        return labelView;
    }
}
