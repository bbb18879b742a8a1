package com.telsavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.MyjoinEntity;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.widget.RoundImageView;

/**
 * Rows of the classes the student joined: avatar, title, review status, condition, start time
 * and joined/limit counts.
 */
public class MyJoinAdapter extends ArrayBaseAdapter<MyjoinEntity> {

    public MyJoinAdapter(Context context) {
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

    private ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.involve_adapter, null);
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
        MyjoinEntity item = items.get(position);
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
