/*
 * Title bar declared in XML. When the framework finishes inflating it, onFinishInflate adds the
 * views from main_title_activity and caches lookImageview, hotLayout, hotTextView and city.
 * Callers then set the hot and city text and attach click listeners to lookImageview, hotLayout
 * and city. Each setter needs onFinishInflate to have run first.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsavik.R;

public class TitleRelativelayout extends RelativeLayout{
	
	private View mView;
	private ImageView lookImageview;
	private TextView hotTextView;
	private LinearLayout hotLayout;
	private TextView city;
	private OnClickListener onClickListener;
	
	public TitleRelativelayout(Context context) {
		super(context);
	}
	
	public TitleRelativelayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Inflating with this view as root appends the title views after any children given in
		// XML.
		mView = LayoutInflater.from(getContext()).inflate(R.layout.main_title_activity, this);
		lookImageview = (ImageView) mView.findViewById(R.id.lookImageview);
		hotLayout = (LinearLayout) mView.findViewById(R.id.hotlayout);
		city = (TextView)mView.findViewById(R.id.city);
		hotTextView = (TextView) mView.findViewById(R.id.hotTextView);
	}
	
	public void sethotTextView(String str) {
		this.hotTextView.setText(str);
	}
	
	public void setCityText(String str) {
		this.city.setText(str);
	}
	
	public void setlookImageviewListener(OnClickListener listener) {
		this.lookImageview.setOnClickListener(listener);
	}
	
	public void setListener(OnClickListener listener) {
		this.hotLayout.setOnClickListener(listener);
	}
	
	public void setCityListener(OnClickListener onClickListener) {
		this.city.setOnClickListener(onClickListener);
	}
	
	
	
}
