/*
 * Click handler that ConsultationFragment attaches to its call_us view; a click hands the
 * fragment's current activity to NetworkUtils.callPhone.
 */
package com.telsavik.course;

import android.view.View;

import com.telsavik.util.NetworkUtils;

class CallUsClickListener implements View.OnClickListener {

	final ConsultationFragment fragment;
	
	CallUsClickListener(ConsultationFragment fragment) {
		this.fragment = fragment;
	}
  
	@Override
	public void onClick(View view) {
		NetworkUtils.callPhone("", fragment.getActivity());
	}
}
