/*
 * Pair of a tag name and tag content. The one-argument constructor inflates personal_profile_view
 * into this view and then caches both text views for the two setters.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;

public class TeacherPersonalProfileView extends LinearLayout{

	private Context mContext;
	private View mView;
	private TextView tag_name,tag_content;

	/**
	 * This constructor leaves mView and both text views unset, so the setters need an instance
	 * made with the one-argument constructor.
	 */
	public TeacherPersonalProfileView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	public TeacherPersonalProfileView(Context context) {
		super(context);
		mContext = context;
		mView = LayoutInflater.from(mContext).inflate(R.layout.personal_profile_view,this);
		initView();
	}
	
	public void setTagContent(String content) {
		tag_content.setText(content);
	}
	public void setTagname(String name) {
		tag_name.setText(name);
	}
	public void initView() {
		 tag_name = (TextView)mView.findViewById(R.id.tag_name);
		 tag_content = (TextView)mView.findViewById(R.id.tag_content);
	}
}
