/*
 * Grid adapter using the cached view-holder pattern. A cell is inflated once and its avatar and
 * name views are kept in the view's tag. Each bind loads the avatar through the shared image
 * loader and sets the name.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.StudentClassDetailsJoinedStu;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.widget.RoundImageView;

/**
 * Grid cells of the students who joined a class: avatar over name.
 */
public class JoinedStudentAdapter extends ArrayBaseAdapter<StudentClassDetailsJoinedStu> {

    public JoinedStudentAdapter(Context context) {
        super(context);
    }

    class ViewHolder {
        RoundImageView avatarView;
        TextView nameView;
    }

    /**
     * Reassigned on each getView call; it holds only the cell being bound.
     */
    private ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the grid lays the cell out.
            convertView = inflater.inflate(R.layout.students_join_adapter_item, null);
            holder.avatarView = (RoundImageView) convertView.findViewById(R.id.student_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.student_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar loads with the shared display options; getView returns without waiting for
        // the image.
        imageLoader.displayImage(items.get(position).getStu_avatar(), holder.avatarView, ImageLoaderHelper.getDisplayOptions());
        holder.nameView.setText(items.get(position).getStu_name());
        return convertView;
    }
}
