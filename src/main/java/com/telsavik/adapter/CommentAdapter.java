/*
 * Binds each comment row with the view-holder pattern. A new row is inflated once and its child
 * views are cached in its tag; when a row is reused, only the avatar and the texts are set again.
 * The avatar loads through the base class's image loader.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.AllCommentsEntity;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.widget.RoundImageView;

/**
 * Comments on a teacher: the commenter's avatar and phone field, the comment and its time, as in
 * TeacherCommenView.
 */
public class CommentAdapter extends ArrayBaseAdapter<AllCommentsEntity> {

    public CommentAdapter(Context context) {
        super(context);
    }

    class ViewHolder {
        RoundImageView avatarView;
        TextView userNameView;
        TextView commentView;
        TextView timeView;
    }

    /**
     * Reassigned on every getView call, so it refers to the row being bound only during that call.
     */
    private ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            // With a null root, the row's layout parameters are not taken from a parent here; the
            // list lays the row out.
            convertView = inflater.inflate(R.layout.all_comments_items, null);
            holder.avatarView = (RoundImageView) convertView.findViewById(R.id.teacher_image);
            holder.userNameView = (TextView) convertView.findViewById(R.id.user_name);
            holder.commentView = (TextView) convertView.findViewById(R.id.comment);
            holder.timeView = (TextView) convertView.findViewById(R.id.time);
            // The holder is stored on the view, so a recycled view skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AllCommentsEntity item = items.get(position);
        // Each avatar uses the shared display options from ImageLoaderHelper.
        imageLoader.displayImage(item.getStu_avatar(), holder.avatarView, ImageLoaderHelper.getDisplayOptions());
        holder.userNameView.setText(item.getStu_phone());
        holder.commentView.setText(item.getCmt());
        holder.timeView.setText(item.getCreate_time());
        return convertView;
    }
}
