/*
 * Lists a teacher's courses with a title, a capacity shown as limit_qty followed by 人, a start
 * time and a status text on a button-like view. The item's status code picks that view's look.
 * Only status "1" makes the view clickable, through a ButtonClickListener built from this adapter
 * and the row position.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.TeachersDetilsListCourseItemEntity;

public class TeacherCourseAdapter extends ArrayBaseAdapter<TeachersDetilsListCourseItemEntity> {
    
    public TeacherCourseAdapter(Context context) {
        super(context);
    }
    class ViewHolder{
        TextView nameView;
        TextView classNumView;
        TextView startTimeView;
        TextView statusView;
        
        
    }
    
    private ViewHolder holder;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.teacher_cours_content, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.course_name);
            holder.classNumView = (TextView) convertView.findViewById(R.id.class_num);
            holder.startTimeView = (TextView) convertView.findViewById(R.id.start_time);
            holder.statusView = (TextView) convertView.findViewById(R.id.btn_text_de);
            convertView.setTag(holder);
            
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Every text view is rebound on each call, so a recycled row shows only the current item's
        // values.
        holder.nameView.setText(items.get(position).getTitle());
        // A limit_qty of 30 shows as 30人.
        holder.classNumView.setText(items.get(position).getLimit_qty()+"人");
        holder.startTimeView.setText(items.get(position).getStart_time());
        holder.statusView.setText(items.get(position).getText_status());
        // Cleared first so a recycled view that held a status "1" row does not keep a click
        // handler for a row with another status.
        holder.statusView.setOnClickListener(null);
        // Status "1" gets the selector background, white text and a click handler; other statuses
        // get none. Statuses "2" and "3" share the bordered style. getStatus() must not be null
        // here.
        if(items.get(position).getStatus().equals("1")){
            holder.statusView.setBackgroundResource(R.drawable.course_detils_selector);
            // The text colour is read from the Resources of the base adapter's context as a colour
            // state list.
            holder.statusView.setTextColor(context.getResources().getColorStateList( R.color.white ));
            holder.statusView.setOnClickListener(new ButtonClickListener(this, position));
        }else if(items.get(position).getStatus().equals("2")){
            holder.statusView.setBackgroundResource(R.drawable.teacher_all_course_border);
            holder.statusView.setTextColor(context.getResources().getColorStateList( R.color.flag_tag ));
        }else if(items.get(position).getStatus().equals("3")){
            holder.statusView.setBackgroundResource(R.drawable.teacher_all_course_border);
            holder.statusView.setTextColor(context.getResources().getColorStateList( R.color.flag_tag ));
        }
        
        return convertView;
    }
    /**
     * Callback for the status button of a course item.
     */
    public interface OnCourseClickListener{
        /**
         * Receives the position of the row whose status view was tapped.
         */
        public void onButtonClick(int position);
    }
    
    /**
     * Package-private so classes in this package can reach it; it is set through setListener.
     */
    OnCourseClickListener listener;
    
    public void setListener(OnCourseClickListener listener) {
        this.listener = listener;
    }
    

}
