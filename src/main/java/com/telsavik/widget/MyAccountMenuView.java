/*
 * Shows one account menu row with an icon, a name and a phone-number text whose visibility can be
 * toggled. The row's layout is inflated in onFinishInflate, which runs only when this view is
 * inflated from XML, and every setter uses the child views found there.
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

public class MyAccountMenuView extends LinearLayout {
	private Context mContext;
	private View mView;
	private ImageView menu_image;
	private TextView menu_name;
	private TextView phonenumber;

	public MyAccountMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;

	}

	public MyAccountMenuView(Context context) {
		super(context);
		this.mContext = context;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// Passing this as the root attaches my_account_menu's views under this LinearLayout, after
		// any children declared in the XML.
		mView = LayoutInflater.from(mContext).inflate(R.layout.my_account_menu, this);
		initView();
	}

	public void initView() {
		menu_image = (ImageView) mView.findViewById(R.id.menu_image);
		menu_name = (TextView) mView.findViewById(R.id.menu_name);
		phonenumber = (TextView) mView.findViewById(R.id.phonenumber);
	}

	public void setPhoneNumber(String number) {
		phonenumber.setText(number);
	}

	public void setPhoneNumberState(int visibility) {
		phonenumber.setVisibility(visibility);
	}

	public void setMenuImage(int resid) {
		menu_image.setImageResource(resid);
	}

	public void setMenuName(String name) {
		menu_name.setText(name);
	}

}
