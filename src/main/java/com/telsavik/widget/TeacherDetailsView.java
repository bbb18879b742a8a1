/*
 * Titled text block. The one-argument constructor inflates teacher_details_view into this view and
 * caches its title and body text views. The setters then change the title text, the title's
 * visibility and the body text.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;

public class TeacherDetailsView extends LinearLayout {
	TextView title,content_text;
	private Context mContext;
	private View mView;
	private LayoutInflater inflater;
	public TeacherDetailsView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public TeacherDetailsView(Context context) {
		super(context);
		mContext = context;
		inflater = LayoutInflater.from(mContext);
		mView = inflater.inflate(R.layout.teacher_details_view,this);
		initView();
	}
		
	public void initView() {
		title = (TextView)mView.findViewById(R.id.title);
		content_text = (TextView)mView.findViewById(R.id.content_text);
	}
	/**
	 * stat is a View visibility constant; GONE also frees the space the title takes in the layout.
	 */
	public void setTextState(int stat) {
		title.setVisibility(stat);
	}
	public void setContentText(String content) {
		content_text.setText(content);
	}
	public void setTitleStr(String titlestr) {
		title.setText(titlestr);
	}
	

	
}
