/*
 * Shows a class location row: a room label plus a sign-up indicator whose visibility the caller
 * switches. The one-argument constructor inflates class_location_view into this layout and caches
 * the two text views through initView, which both setters then use.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;

//上课地点
public class ClassLocationView extends LinearLayout {
	private Context mContext;
	private View mView;
	private TextView sign_upfo;
	private TextView room_info_location;
	public ClassLocationView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	public ClassLocationView(Context context) {
		super(context);
		mContext = context;
		mView = LayoutInflater.from(mContext).inflate(R.layout.class_location_view, this);
		initView();
	}
	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void setSignUpfoState(int state){
		sign_upfo.setVisibility(state);
	}
	public void setRoomInfo(String name){
		room_info_location.setText(name);
	}
	public void initView(){
		sign_upfo = (TextView)mView.findViewById(R.id.sign_upfo);
		room_info_location =(TextView) mView.findViewById(R.id.room_info_location);
	}

}
