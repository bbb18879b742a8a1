/*
 * Fills a coupon card with an amount, a description, a validity time and a spend threshold. The
 * one-argument constructor inflates consumer_coupon_view and caches its children through initView.
 * Each setter then writes one text view, and two of them wrap the value in fixed Chinese text.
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

public class ConsumerCouponView extends LinearLayout {
	private Context mContext;
	private View mView;
	private ImageView seclect;
	private TextView money;
	private TextView content_text;
	private TextView time;
	private TextView fullhowmany;
	public ConsumerCouponView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	public ConsumerCouponView(Context context) {
		super(context);
		mContext = context;
		mView = LayoutInflater.from(mContext).inflate(R.layout.consumer_coupon_view, this);
		initView();
	}
	public void initView(){
		seclect = (ImageView)mView.findViewById(R.id.seclect);
		money =(TextView) mView.findViewById(R.id.money);
		content_text = (TextView) mView.findViewById(R.id.content_text);
		time = (TextView)mView.findViewById(R.id.time);
		fullhowmany = (TextView) mView.findViewById(R.id.fullhowmany);
		
	}
	/**
	 * Appends the coupon suffix, so "20" shows as "20元消费券".
	 */
	public void setContent_text(String content) {
		this.content_text.setText(content+"元消费券");
	}
	/**
	 * Wraps the threshold, so "100" shows as "满100元使用".
	 */
	public void setfullhowmany(String content) {
		this.fullhowmany.setText("满"+content+"元使用");
	}
	public void settime(String content) {
		this.time.setText(content);
	}
	public void setmoney(String content) {
		this.money.setText(content);
	}

}
