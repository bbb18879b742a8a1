/*
 * Binds one class per row through a cached holder. New rows are inflated and their six child views
 * are stored in the tag, while recycled rows reuse them. Every call reloads the avatar and resets
 * all texts from the item at that position.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.MyClassEntity;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.widget.RoundImageView;

/**
 * Rows of the classes the student created: avatar, title, review status, condition, start time
 * and joined/limit counts.
 */
public class MyClassAdapter extends ArrayBaseAdapter<MyClassEntity> {

    public MyClassAdapter(Context context) {
        super(context);
    }

    class ViewHolder {
        RoundImageView iconView;
        TextView nameView;
        TextView stateView;
        TextView requirementView;
        TextView startTimeView;
        TextView peopleNumView;
    }

    /**
     * Reassigned on each getView call; it holds only the row being bound.
     */
    private ViewHolder holder;

    /**
     * Redraws the rows after the list returned by getData has been changed directly.
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated only when no recycled row is given, and with no parent.
            convertView = inflater.inflate(R.layout.myclass_adapter_item, null);
            holder.iconView = (RoundImageView) convertView.findViewById(R.id.image_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.group_name);
            holder.stateView = (TextView) convertView.findViewById(R.id.state_text);
            holder.requirementView = (TextView) convertView.findViewById(R.id.requirement);
            holder.startTimeView = (TextView) convertView.findViewById(R.id.start_time);
            holder.peopleNumView = (TextView) convertView.findViewById(R.id.people_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item is read once, so every field comes from the same class.
        MyClassEntity item = items.get(position);
        imageLoader.displayImage(item.getAvatar(), holder.iconView, ImageLoaderHelper.getDisplayOptions());
        holder.nameView.setText(item.getFull_title());
        holder.stateView.setText(item.getText_status());
        holder.requirementView.setText(item.getCondition());
        holder.startTimeView.setText(item.getStart_time());
        // joined students over the class limit, e.g. "12/30"
        holder.peopleNumView.setText(item.getStu_qty() + "/" + item.getLimit_qty());
        return convertView;
    }
}
