/*
 * Screen with two tappable text views, call_gh and call_us, each wired to its own listener that
 * places a call through NetworkUtils. initViews finds both views in the inflated layout and then
 * attaches the listeners; there is no data to load or release.
 */
package com.telsavik.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavik.R;

public class ConsultationFragment extends BaseFragment {

	TextView callGhView;
	TextView callUsView;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		// Inflated with a null parent, so the root's layout params are not resolved against
		// container.
		return layoutInflater.inflate(R.layout.consultation_fragment, null);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		
	}

	@Override
	protected void initViews() {
		callGhView = (TextView) findView(R.id.call_gh);
		callUsView = (TextView) findView(R.id.call_us);
		setListeners();
	}

	public void setListeners() {
		callGhView.setOnClickListener(new CallGhClickListener(this));
		callUsView.setOnClickListener(new CallUsClickListener(this));

	}

	@Override
	protected void release() {
		
	}

}
