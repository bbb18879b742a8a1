/*
 * Shows the about screen: it inflates its layout into the base content area, sets the title text,
 * writes the app version into a text view and attaches click handlers to the back arrow and a call
 * row. onCreate runs inflation, view binding and listener setup in that order, since each step
 * uses what the one before it set.
 */
package com.telsavik.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsavik.BaseApplication;
import com.telsavik.R;
import com.telsavik.widget.PublicTitleView;

// 关于我们
public class AboutLSDActivity extends BaseActivity {

	private TextView versionText;
	private PublicTitleView titleView;
	private RelativeLayout callTeacherLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.about_lsd_activity);
		bindViews();
		initListeners();
	}

	public void bindViews() {
		titleView = (PublicTitleView) findViewById(R.id.setting_about);
		titleView.setText_name("关于我们");
		versionText = (TextView) findViewById(R.id.version);
		callTeacherLayout = (RelativeLayout) findViewById(R.id.call_teacher);
		// The version name gets a "v" prefix, so version name 2.1 shows as v2.1.
		versionText.setText("v"
				+ BaseApplication.getInstance().getVersionName());
	}

	/**
	 * Must run after bindViews, which assigns the views used here.
	 */
	public void initListeners() {
		this.titleView.setBackLeft(new AboutLsdBackClickListener(this));
		this.callTeacherLayout.setOnClickListener(new AboutLsdCallClickListener(
				this));
	}

}
