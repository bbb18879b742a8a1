/*
 * Draws each TotalScheduleEntity as a day on a vertical timeline, with a date label and up to
 * three slots. The forenoon, noon and afternoon slots show in the morning, afternoon and night
 * views. The row flagged is_today "1" gets highlight colours and top line segments, and the row
 * before it hides its bottom right line to join it; every row is scanned on each getView call to
 * find that day. Each slot layout gets a new click listener holding the row position, which calls
 * the matching method of the OnScheduleClickListener set through setListener.
 */
package com.telsavik.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.TotalScheduleEntity;

public class CourseScheduleAdapter extends ArrayBaseAdapter<TotalScheduleEntity> {
    
    public CourseScheduleAdapter(Context context) {
        super(context);
    }
    /**
     * Holds one row's views. The time and state pairs are used off by one slot name: forenoon data
     * fills the morning views, noon data the afternoon views and afternoon data the night views.
     */
    class ViewHolder {
        TextView headerView;
        TextView dateView;
        TextView morningTimeView;
        TextView morningStateView;
        TextView afternoonTimeView;
        TextView afternoonStateView;
        TextView nightTimeView;
        TextView nightStateView;
        /*线*/
        View bottomLeftLine;
        View bottomRightLine;
        View topLeftLine;
        View topRightLine;
        View middleLine;
        
        LinearLayout rightLayout;
        LinearLayout morningLayout;
        LinearLayout noonLayout;
        LinearLayout afternoonLayout;
        LinearLayout circleLayout;
        
    }
    /**
     * Shared by all getView calls; it refers to the row being bound only for the duration of one
     * call.
     */
    private ViewHolder holder;
    /**
     * Index of the last row flagged is_today "1", or -1 when no row is flagged. It is found anew
     * on each getView call.
     */
    int todayIndex = -1;
    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // A new row is inflated and all its views looked up once; a recycled row gets them back
        // from the tag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.course_list_adapter_item, null);
            holder.dateView = (TextView) convertView.findViewById(R.id.date_content);
            holder.morningTimeView = (TextView) convertView.findViewById(R.id.course_time_morning);
            holder.morningStateView = (TextView) convertView.findViewById(R.id.course_time_morning_state);
            holder.afternoonTimeView = (TextView) convertView.findViewById(R.id.course_time_afternoon);
            holder.afternoonStateView = (TextView) convertView.findViewById(R.id.course_time_afternoon_state);
            holder.nightTimeView = (TextView) convertView.findViewById(R.id.course_time_night);
            holder.nightStateView = (TextView) convertView.findViewById(R.id.course_time_night_state);
            holder.bottomLeftLine = convertView.findViewById(R.id.bottom_left);
            holder.bottomRightLine = convertView.findViewById(R.id.bottom_right);
            holder.rightLayout = (LinearLayout) convertView.findViewById(R.id.right_layout);
            holder.circleLayout = (LinearLayout) convertView.findViewById(R.id.circle_layout);
            holder.topLeftLine = convertView.findViewById(R.id.top_left_f);
            holder.topRightLine = convertView.findViewById(R.id.top_right_f);
            holder.middleLine = convertView.findViewById(R.id.middle_line);
            holder.noonLayout = (LinearLayout) convertView.findViewById(R.id.noon_layout);
            holder.morningLayout = (LinearLayout) convertView.findViewById(R.id.morning_layout);
            holder.afternoonLayout = (LinearLayout) convertView.findViewById(R.id.afternoon_layout);
            convertView.setTag(holder);
            
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        
        // Reset before the scan because the field outlives the call. The loop walks all items for
        // every row drawn, and each item's getIs_today() must be non-null.
        todayIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getIs_today().equals("1")) {
                todayIndex = i;
            }
        }
        // If today is at index 0 or not found, every row shows its bottom right line. If
        // today is at index 3, row 2 hides its bottom right line and the other rows show it.
        if (todayIndex != 0 && todayIndex != -1) {
            if (position == (todayIndex-1)) {
                holder.bottomRightLine.setVisibility(View.GONE);
            } else {
                holder.bottomRightLine.setVisibility(View.VISIBLE);
            }
        } else {
            holder.bottomRightLine.setVisibility(View.VISIBLE);
        }
        // The today row draws #d6d6d6 for the bottom left line, a #f4f5f7 panel, white date text
        // on the cricle_layout_boder circle and no middle line. Other rows set the opposite
        // values, so a recycled view loses any earlier highlight.
        if(items.get(position).getIs_today().equals("1")){
            // The first row has nothing above it to join to, so its top segments stay hidden.
            if (position == 0) {
                holder.topLeftLine.setVisibility(View.GONE);
                holder.topRightLine.setVisibility(View.GONE);
            } else {
                holder.topLeftLine.setVisibility(View.VISIBLE);
                holder.topRightLine.setVisibility(View.VISIBLE);
            }
            holder.bottomLeftLine.setBackgroundColor(Color.parseColor("#d6d6d6"));
            holder.rightLayout.setBackgroundColor(Color.parseColor("#f4f5f7"));
            holder.dateView.setTextColor(Color.parseColor("#ffffff"));
            holder.circleLayout.setBackgroundResource(R.drawable.cricle_layout_boder);
            holder.middleLine.setVisibility(View.GONE);
        }else{
            holder.middleLine.setVisibility(View.VISIBLE);
            holder.bottomLeftLine.setBackgroundColor(Color.parseColor("#f4f5f7"));
            holder.rightLayout.setBackgroundColor(Color.parseColor("#ececec"));
            holder.dateView.setTextColor(Color.parseColor("#333333"));
            holder.circleLayout.setBackgroundResource(R.drawable.circle_layout_normal);
            holder.topLeftLine.setVisibility(View.GONE);
            holder.topRightLine.setVisibility(View.GONE);
        }
        // The last row ends the timeline, so both bottom lines are hidden. This runs after the
        // earlier visibility settings and overrides them; other rows show the bottom left line.
        if(position+1 == items.size()){
            holder.bottomRightLine.setVisibility(View.GONE);
            holder.bottomLeftLine.setVisibility(View.GONE);
        }else{
            holder.bottomLeftLine.setVisibility(View.VISIBLE);
        }
        // When getWeak() is empty or null the text is not set, so the view keeps whatever it
        // showed before.
        if(!TextUtils.isEmpty(items.get(position).getWeak())){
            holder.dateView.setText(items.get(position).getWeak());
        }
        // A null forenoon list hides the morning slot. With one session, its time and status show
        // and the status text is blue. With several, the first session's time shows with 多节课 in
        // red. An empty list shows the slot but sets no text.
        if(items.get(position).getForenoon() != null ){
            holder.morningLayout.setVisibility(View.VISIBLE);
            final int count = items.get(position).getForenoon().size();
            if (count == 1) {
                holder.morningStateView.setTextColor(Color.BLUE);
                holder.morningTimeView.setText(items.get(position).getForenoon().get(0).getFormat_time());
                
                holder.morningStateView.setText(items.get(position).getForenoon().get(0).getText_status());
            }else if(count > 1) {
                holder.morningTimeView.setText(items.get(position).getForenoon().get(0).getFormat_time());
                
                holder.morningStateView.setText("多节课");
                holder.morningStateView.setTextColor(Color.RED);
            }
        }else{
            holder.morningLayout.setVisibility(View.GONE);
        }
        // Noon data fills the afternoon views. The single-session branch sets no text colour, so
        // the status view keeps the colour it last had, including red from a multi-session row
        // drawn earlier in the same view.
        if(items.get(position).getNoon() != null){
            holder.noonLayout.setVisibility(View.VISIBLE);
            final int count = items.get(position).getNoon().size();
            if (count == 1) {
                holder.afternoonTimeView.setText(items.get(position).getNoon().get(0).getFormat_time());
                
                holder.afternoonStateView.setText(items.get(position).getNoon().get(0).getText_status());
            }else if(count > 1) {
                holder.afternoonTimeView.setText(items.get(position).getNoon().get(0).getFormat_time());
                
                holder.afternoonStateView.setText("多节课");
                holder.afternoonStateView.setTextColor(Color.RED);
            }
        }else{
            holder.noonLayout.setVisibility(View.GONE);
        }
        // Afternoon data fills the night views; neither branch here sets a text colour, including
        // the 多节课 case.
        if(items.get(position).getAfternoon() != null){
            holder.afternoonLayout.setVisibility(View.VISIBLE);
            final int count = items.get(position).getAfternoon().size();
            if (count == 1) {
                holder.nightTimeView.setText(items.get(position).getAfternoon().get(0).getFormat_time());
                
                holder.nightStateView.setText(items.get(position).getAfternoon().get(0).getText_status());
            }else if(count > 1) {
                holder.nightTimeView.setText(items.get(position).getAfternoon().get(0).getFormat_time());
                
                holder.nightStateView.setText("多节课");
            }
        }else{
            holder.afternoonLayout.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind so a recycled row reports its current position;
        // each is attached even when its layout is hidden.
        holder.afternoonLayout.setOnClickListener(new AfternoonClickListener(this, position));
        holder.noonLayout.setOnClickListener(new NoonClickListener(this, position));
        holder.morningLayout.setOnClickListener(new MorningClickListener(this, position));
        return convertView;
    }
    
    /**
     * Each method receives the position of the row whose slot was tapped. The afternoon, noon and
     * morning methods are called from the afternoon, noon and morning layouts.
     */
    public interface OnScheduleClickListener {
        public void onAfternoonClick(int position);

        public void onNoonClick(int position);

        public void onMorningClick(int position);
    }
    
    /**
     * Read by the three slot click listeners in this package; it must be set before any slot is
     * tapped.
     */
    OnScheduleClickListener listener;
    
    public void setListener(OnScheduleClickListener listener) {
        this.listener = listener;
    }
}
