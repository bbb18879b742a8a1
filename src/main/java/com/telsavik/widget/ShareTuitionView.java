/*
 * Compound row with two text views, a count and a price. The one-argument constructor inflates
 * share_tuition_view into this view and looks up both children, and the two setters need those
 * children to have been found first.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;

public class ShareTuitionView extends LinearLayout {
	private Context mContext;
	private View mView;
	private TextView other_people_num,other_price;
	public ShareTuitionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	public ShareTuitionView(Context context) {
		super(context);
		mContext = context;
		mView = LayoutInflater.from(mContext).inflate(R.layout.share_tuition_view,this);
		initView();
	}
	public void initView() {
		other_people_num = (TextView)mView.findViewById(R.id.other_people_num);
		other_price = (TextView)mView.findViewById(R.id.other_price);
	}
	
	public void setOtherPrice(String str) {
		other_price.setText(str);
	}
	/**
	 * Appends a fixed suffix to the given count, so "3" shows as "3" followed by that suffix.
	 */
	public void setOtherPeopleNum(String num) {
		other_people_num.setText(num+"人分摊");
	}
}
