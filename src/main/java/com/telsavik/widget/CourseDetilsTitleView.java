/*
 * Title bar for a course details screen, with a back button, a course name and a share icon. After
 * XML inflation, onFinishInflate inflates course_detils_layout into this layout and initView
 * caches the children. The name and back-listener setters only work after that has run.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsavik.R;

public class CourseDetilsTitleView extends RelativeLayout {
	private ImageView backImage;
	private ImageView shareImage;
	private TextView mTextView;

	private View mView;

	public CourseDetilsTitleView(Context context) {
		super(context);
	}

	public CourseDetilsTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		mView = LayoutInflater.from(getContext()).inflate(
				R.layout.course_detils_layout, this);
		initView();
	}

	public void setCourse_Name(String plainContent) {
		mTextView.setText(plainContent);
	}

	public void setBackListener(OnClickListener listener) {
		backImage.setOnClickListener(listener);
	}

	public void initView() {
		backImage = (ImageView) mView.findViewById(R.id.back_image);
		shareImage = (ImageView) mView.findViewById(R.id.share_image);
		// The share icon is hidden every time the children are looked up, and nothing in this
		// class shows it again.
		shareImage.setVisibility(View.GONE);
		mTextView = (TextView) mView.findViewById(R.id.course_name);
	}

}
