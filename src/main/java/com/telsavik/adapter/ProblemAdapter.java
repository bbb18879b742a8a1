/*
 * Lists problem entries as single text rows and highlights one chosen row in blue, leaving the
 * others on the color_line2 resource color. Callers set the highlighted index through
 * setSelectedPosition, and getView compares it with each position it binds.
 */
package com.telsavik.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.ProblemsEntity;

public class ProblemAdapter extends ArrayBaseAdapter<ProblemsEntity> {
	
	public ProblemAdapter(Context context) {
		super(context);
	}
	ProblemViewHolder holder;
	class ProblemViewHolder{
	TextView text;
	}
	/**
	 * -1 matches no row position, so nothing is highlighted until an index is set.
	 */
	int selectedPosition = -1;
	@Override
	@SuppressLint("ResourceAsColor")
	public View getView(final int position, View convertView, ViewGroup parent) {
		if(convertView==null){
			holder = new ProblemViewHolder();
			convertView = inflater.inflate(R.layout.individual_pop_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			convertView.setTag(holder);
			}else{
			holder = (ProblemViewHolder) convertView.getTag();
			
		}
		holder.text.setText(list.get(position).getContent());
		// Both branches set a background, so a recycled row that was highlighted loses the blue
		// when bound to another position.
		if(selectedPosition==position){
			holder.text.setBackgroundColor(Color.BLUE);
		}else{
			holder.text.setBackgroundColor(context.getResources().getColor(R.color.color_line2));
		}
		
		return convertView;
	}
	/**
	 * Only records the index. Rows already on screen change only when getView runs for them again.
	 */
	public void setSelectedPosition(int position) {
		selectedPosition = position;
		}
	}
