/*
 * Reuses row views through a cached holder, so only the course name text is set again for each
 * position.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.StudentCourstListEntity;

/**
 * The student's courses, one name per row.
 */
public class CourseListAdapter extends ArrayBaseAdapter<StudentCourstListEntity> {

    public CourseListAdapter(Context context) {
        super(context);
    }

    class ViewHolder {
        TextView nameView;
    }

    /**
     * Reassigned on each getView call; it holds only the row being bound.
     */
    private ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // A row is inflated only when the list has no view to recycle.
            convertView = inflater.inflate(R.layout.course_listview_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.course_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // items is the base class list; the position comes from the list view and is always below
        // getCount.
        holder.nameView.setText(items.get(position).getCourse_name());
        return convertView;
    }
}
