/*
 * Opens the order details for the tapped row of the carried-out list.
 */
package com.telsavik.course;

import android.view.View;
import android.widget.AdapterView;

import com.telsavik.util.Navigator;

class CarriedOutItemClickListener implements AdapterView.OnItemClickListener {

	final CarriedOutFragment fragment;

	CarriedOutItemClickListener(CarriedOutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long l) {
		// Row positions are one ahead of lessons indices: position 1 reads lessons.get(0), whose
		// order id is passed on.
		Navigator.openOrderDetails(fragment.getActivity(), fragment.lessons.get(position - 1).getOrder_id());
	}
}
