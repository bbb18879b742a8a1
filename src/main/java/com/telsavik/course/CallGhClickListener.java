/*
 * Click handler for the consultation screen's call_gh view; each click passes the fragment's
 * current activity to NetworkUtils.callPhone.
 */
package com.telsavik.course;

import android.view.View;

import com.telsavik.util.NetworkUtils;

class CallGhClickListener implements View.OnClickListener {

	final ConsultationFragment fragment;

	CallGhClickListener(ConsultationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		NetworkUtils.callPhone("", fragment.getActivity());
	}
}
