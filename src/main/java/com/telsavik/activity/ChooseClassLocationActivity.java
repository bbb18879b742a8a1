/*
 * Shows the class location screen: it inflates its layout into the base content area, sets the bar
 * title, hides the submit button and wires the back arrow.
 */
package com.telsavik.activity;

import android.os.Bundle;
import android.view.View;

import com.telsavik.R;
import com.telsavik.widget.PublicTitleView;

// 选择上课地点
public class ChooseClassLocationActivity extends BaseActivity {

	private PublicTitleView titleView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.choose_class_locatio_activity);
		bindViews();
		bindListeners();
	}

	public void bindViews() {
		titleView = (PublicTitleView) findViewById(R.id.location_setting);
		titleView.setText_name("选择上课地点");
		titleView.setSubmitState(View.GONE);
	}

	public void bindListeners() {
		// Back is the only control. The submit button is hidden in bindViews.
		titleView.setBackLeft(new ChooseClassLocationBackClickListener(this));
	}

}
