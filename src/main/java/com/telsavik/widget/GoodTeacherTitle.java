/*
 * Title bar with a name and a search icon. Once the view is built from XML, onFinishInflate
 * inflates good_teacher_title into this layout, then initView caches the icon and the name.
 * setName and setSeachOnclick rely on that step having run.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;

public class GoodTeacherTitle extends LinearLayout {
	private Context mContext;
	private View mView;
	ImageView good_seach;
	private TextView text_name;
	public GoodTeacherTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	public GoodTeacherTitle(Context context) {
		super(context);
		mContext = context;
	}
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mView = LayoutInflater.from(mContext).inflate(R.layout.good_teacher_title, this);
		initView();
	}
/**
 * Attaches the listener to the search icon only, not to the whole bar.
 */
public void setSeachOnclick(OnClickListener listener){
	good_seach.setOnClickListener(listener);
}
public void initView(){
	good_seach =(ImageView)mView.findViewById(R.id.good_seach);
	text_name=(TextView)mView.findViewById(R.id.text_name);
}
public void setName(String name){
	text_name.setText(name);
}
}
