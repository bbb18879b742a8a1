/*
 * Course row with a name, start time, class count and an action button. Callers set the button's
 * text, background, focusability, text colour and click listener. Only the one-argument
 * constructor inflates teacher_cours_content and runs initView, which the setters depend on.
 */
package com.telsavik.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;

public class TeacherCoursesView  extends LinearLayout{
	TextView  btn_text;
	private TextView class_num;
	private TextView start_time;
	private TextView course_name;
	private View  mView;
	public TeacherCoursesView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	public TeacherCoursesView(Context context) {
		super(context);
		// Inflating with this view as root attaches the layout's children, so initView can find
		// them through this view's own findViewById.
		mView = LayoutInflater.from(getContext()).inflate(R.layout.teacher_cours_content,this);
		initView();
	}
	
	public void setStart_time(String str) {
		start_time.setText(str);
	}
	public void setClass_num(String str) {
		class_num.setText(str);
	}
	public void setCourse_name(String str) {
		course_name.setText(str);
	}
	public void setBtn(String str){
		btn_text.setText(str);
	}
	/**
	 * id is a drawable or colour resource id, not a colour value.
	 */
	public void setBtnBg(int id) {
		btn_text.setBackgroundResource(id);
	}
	public void setBtnFouse(boolean flag) {
		btn_text.setFocusable(flag);
	}
	/**
	 * A ColorStateList lets the text colour follow the button's pressed, focused or enabled state.
	 */
	public void setBtnTextColor(ColorStateList color) {
		btn_text.setTextColor(color);
	}
	public void setButtonListener(OnClickListener listener){
		btn_text.setOnClickListener(listener);
	}
	@SuppressLint("ResourceAsColor") 
	public void initView() {
		btn_text  = (TextView)findViewById(R.id.btn_text_de);
		start_time  = (TextView)findViewById(R.id.start_time);
		class_num  = (TextView)findViewById(R.id.class_num);
		course_name =(TextView)findViewById(R.id.course_name);
	}
}
