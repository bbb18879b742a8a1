/*
 * Fills rows of the new_group_item layout from the inherited list of group entries: avatar, course
 * id, seat limit, remaining seats, title, condition and distance. Looked-up child views are kept
 * in a holder stored as the row's tag and taken back from it when a row is reused. The
 * remaining-seat value also decides which of two indicators is shown.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.ParentGroupEntity;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.widget.RoundImageView;

public class ParentGroupAdapter extends ArrayBaseAdapter<ParentGroupEntity> {
	
	public ParentGroupAdapter(Context context) {
		super(context);
	}
	/**
	 * Points at the holder of the row most recently bound, and is overwritten on every getView
	 * call.
	 */
	GroupViewHolder holder;
	class GroupViewHolder {
			RoundImageView icon;
		     TextView classNumber;
		     TextView peopleNum;
		    LinearLayout noFull;
		     TextView full;
		     TextView stillMissing;
		     TextView distance;
		     TextView groupName;
		     TextView requirement;

			
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
       if(convertView==null){
    	   holder = new GroupViewHolder();
    	   convertView = inflater.inflate(R.layout.new_group_item, null);
    	   holder.icon =  (RoundImageView)convertView.findViewById(R.id.image_icon);
    	   holder.classNumber = (TextView)convertView.findViewById(R.id.class_number);
    	   holder.peopleNum= (TextView)convertView.findViewById(R.id.people_num);
    	   holder.stillMissing = (TextView)convertView. findViewById(R.id.still_missing);
    	   holder.distance=  (TextView)convertView.findViewById(R.id.distance);
    	   holder.groupName=(TextView) convertView.findViewById(R.id.group_name);
    	   holder.requirement=(TextView) convertView.findViewById(R.id.requirement);
    	   holder.full=(TextView) convertView.findViewById(R.id.full);
    	   holder.noFull=(LinearLayout) convertView.findViewById(R.id.no_full);
    	   convertView.setTag(holder);
       }else{
    	   
    	   holder = (GroupViewHolder)convertView.getTag();
       }
       displayImage(list.get(position).getAvatar(), holder.icon, ImageLoaderHelper.getDisplayOptions());
       // Concatenating with an empty string turns the value into a String before it reaches
       // setText, whatever type the getter returns.
       holder.classNumber.setText(list.get(position).getCourse_id()+"");
	   holder.peopleNum.setText(list.get(position).getLimit_qty()+"");
	    // A remaining-student value of exactly "0" shows the full marker and hides the not-full
	    // layout. Any other string, for example "2", does the reverse. Both branches set both
	    // visibilities, so a recycled row never keeps the previous position's state.
	    if(list.get(position).getLeft_stu_qty().equals("0")){
	    	holder.full.setVisibility(View.VISIBLE);
	    	holder.noFull.setVisibility(View.GONE);
	    }else{
	    	holder.full.setVisibility(View.GONE);
	    	holder.noFull.setVisibility(View.VISIBLE);
	    }
	   // Shown as text in every case, including "0", even though that row's not-full layout is
	   // hidden.
	   holder.stillMissing.setText(list.get(position).getLeft_stu_qty()+"");
	   holder.groupName.setText(list.get(position).getFull_title());
	   holder.requirement.setText(list.get(position).getCondition());
	  
	  holder.distance.setText(list.get(position).getDistance());

		return convertView;
	}
	

}
