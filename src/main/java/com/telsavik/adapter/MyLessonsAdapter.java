/*
 * Binds order rows through a cached holder. The tab mode is fixed at construction and decides only
 * whether the status text shows. Every call sets all fields and both visibilities again, so a
 * recycled row carries nothing over from its last item.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.MyLessonsCourseEntity;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.widget.RoundImageView;

/**
 * Order rows of the lessons tabs: course title, teacher, amount and pay status.
 */
public class MyLessonsAdapter extends ArrayBaseAdapter<MyLessonsCourseEntity> {

    /**
     * Tab index: 0 all orders, 1 unpaid, 2 carried out, 3 not evaluated. Only the all-orders tab
     * mixes statuses, so only there does a row show its status text.
     */
    private int mode;

    /**
     * mode is stored as given, and any value other than 0 hides the status.
     */
    public MyLessonsAdapter(Context context, int mode) {
        super(context);
        this.mode = mode;
    }

    class ViewHolder {
        TextView titleView;
        RoundImageView avatarView;
        TextView teacherNameView;
        ImageView authView;
        TextView priceView;
        TextView statusView;
    }

    /**
     * Reassigned on each getView call; it holds only the row being bound.
     */
    private ViewHolder holder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.my_lesstion_item, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.course_name);
            holder.avatarView = (RoundImageView) convertView.findViewById(R.id.teacher_user_icon);
            holder.teacherNameView = (TextView) convertView.findViewById(R.id.teaName);
            holder.authView = (ImageView) convertView.findViewById(R.id.rz_teacher);
            holder.priceView = (TextView) convertView.findViewById(R.id.total_price_text);
            holder.statusView = (TextView) convertView.findViewById(R.id.stata_pay);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The item is read once, so every field comes from the same order.
        MyLessonsCourseEntity item = items.get(position);
        holder.titleView.setText(item.getTitle());
        imageLoader.displayImage(item.getTch_avatar(), holder.avatarView, ImageLoaderHelper.getDisplayOptions());
        holder.teacherNameView.setText(item.getTch_name());
        // is_tch_auth "1" marks a verified teacher
        holder.authView.setVisibility("1".equals(item.getIs_tch_auth()) ? View.VISIBLE : View.GONE);
        // The amount is shown as the string the server sent, with no formatting.
        holder.priceView.setText(item.getOrder_amt());
        holder.statusView.setText(item.getText_pay_status());
        // Set on every bind so recycled rows show the right state; for example, mode 0 shows the
        // status and mode 2 hides it.
        holder.statusView.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
