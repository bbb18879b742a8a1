/*
 * Adapts a list of tag strings to the FlowLayout tag widget of EvaluateTeacherActivity, using the
 * activity's inflater and tagLayout.
 */
package com.telsavik.activity;

import android.view.View;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.widget.FlowLayout;
import com.telsavik.widget.TagAdapter;

import java.util.List;

/**
 * Builds the teacher tag views for tagLayout.
 */
class EvaluateTagAdapter extends TagAdapter<String> {
    final EvaluateTeacherActivity activity;

    EvaluateTagAdapter(EvaluateTeacherActivity activity, List<String> list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public View getView(FlowLayout flowlayout, int position, String text) {
        // Passing tagLayout as the parent with attachToRoot false applies the layout params of
        // R.layout.tv and leaves the attaching to the flow layout.
        TextView tagView = (TextView) activity.inflater.inflate(R.layout.tv, activity.tagLayout, false);
        tagView.setText(text);
        return tagView;
    }
}
