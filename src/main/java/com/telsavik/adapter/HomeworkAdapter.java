/*
 * Binds each homework entry in the inherited list to a row of the homework_adapter_item layout,
 * showing course name, step, teacher avatar and name, task text and start time. A new row is
 * inflated and its child views are cached in a holder stored as the view's tag. A reused row gets
 * its holder back from that tag.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.HomeworkEntity;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.widget.RoundImageView;

public class HomeworkAdapter extends ArrayBaseAdapter<HomeworkEntity> {
	public HomeworkAdapter(Context context) {
		super(context);
	}
	
	/**
	 * Caches the row's child views, so findViewById runs once per inflated row and not on every
	 * bind.
	 */
	class HomeworkViewHolder {
		TextView courseName;
		TextView  few;  
	     RoundImageView avatar;
	     TextView teacherName;
		TextView time;
		TextView content;	
	}
	 public  HomeworkViewHolder holder;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means no row is available for reuse, so one is inflated and its views
		// are looked up.
		if (convertView == null) {
			holder = new HomeworkViewHolder();
			convertView = inflater.inflate(R.layout.homework_adapter_item, null);
			holder.courseName = (TextView) convertView.findViewById(R.id.course_name);
			holder.few = (TextView) convertView.findViewById(R.id.few);
			holder.avatar = (RoundImageView) convertView.findViewById(R.id.homework_user_icon);		
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.teacherName = (TextView) convertView.findViewById(R.id.teacher_name);
			holder.time = (TextView)convertView.findViewById(R.id.time);
			convertView.setTag(holder);
		} else {
			holder = (HomeworkViewHolder) convertView.getTag();
		}
	
		 // Every field is set on each call, including for reused rows, so no value from an earlier
		 // position stays on screen.
		 holder.courseName.setText(list.get(position).getCourse_name());
		 holder.few.setText(list.get(position).getCourse_step());
		 displayImage(list.get(position).getTch_avatar(), holder.avatar, ImageLoaderHelper.getDisplayOptions());
		 holder.content.setText(list.get(position).getStu_task());
		 holder.teacherName.setText(list.get(position).getTch_name());
		 holder.time.setText(list.get(position).getStart_time());

		return convertView;
	}
}
