/*
 * Label with a name and a number. The one-argument constructor inflates teachers_label_view and
 * caches both text views. The name and number setters check that their view exists before writing
 * to it.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;

public class TeachersLabelView  extends LinearLayout{
	private Context mContext;
	private TextView lable_name,lable_num;
	private View mView;
	
	public TeachersLabelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	public TeachersLabelView(Context context) {
		super(context);
		mContext = context;
		mView = LayoutInflater.from(mContext).inflate(R.layout.teachers_label_view,this);
		initView();
	}
	
	
	public void initView() {
		lable_name = (TextView)mView .findViewById(R.id.lable_name);
		lable_num = (TextView)mView .findViewById(R.id.lable_num);
	}
	
	public void setNum(String str) {
		if (lable_num != null) {
			// Concatenating with "" turns a null argument into the text "null" rather than passing
			// null to setText.
			lable_num.setText(""+str);
		}
			
	}
	public void setLableNumState(int stat) {
		lable_num.setVisibility(stat);
	}
	
	public void setLableName(String name) {
		if (lable_name != null) {
			lable_name.setText(""+name);
		}
		
	}
	
	

}
