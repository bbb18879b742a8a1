/*
 * Single-label view that inflates teacher_student_group in onFinishInflate rather than in a
 * constructor. Its label therefore exists only after the framework finishes inflating this view
 * from XML.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;

public class TeacherStudentGroupView extends LinearLayout{
	private TextView tag_name;
	private View mView;
	private Context mContext;
	private LayoutInflater inflater;

	public TeacherStudentGroupView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		inflater = LayoutInflater.from(mContext);
	}
	public TeacherStudentGroupView(Context context) {
		super(context);
		mContext = context;
		inflater = LayoutInflater.from(mContext);
	}
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Both constructors create inflater because this method uses it; the layout's children are
		// added after any children declared in XML.
		mView = inflater.inflate(R.layout.teacher_student_group, this);
		tag_name = (TextView)mView.findViewById(R.id.tag_name);
	}

	public void setTagName(String str){
		tag_name.setText(str);
	}
}
