/*
 * Asks the refresh layout not to intercept the gesture once a finger goes down, and lets it
 * intercept again on move or release.
 */
package com.telsavik.course;

import android.view.MotionEvent;
import android.view.View;

class CarriedOutTouchListener implements View.OnTouchListener {

	final CarriedOutFragment fragment;

	CarriedOutTouchListener(CarriedOutFragment fragment) {
		this.fragment = fragment;
	}
  
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		switch (action) {

		case MotionEvent.ACTION_DOWN:
			// Asks the refresh layout and its parents not to intercept the rest of this touch
			// stream.
			fragment.refreshLayout.requestDisallowInterceptTouchEvent(true);
			break;

		case MotionEvent.ACTION_UP:
			fragment.refreshLayout.requestDisallowInterceptTouchEvent(false);
			break;

		case MotionEvent.ACTION_MOVE:
			fragment.refreshLayout.requestDisallowInterceptTouchEvent(false);
			break;

		}

		// Returning false leaves each event to the view's own handling.
		return false;
	}

}
