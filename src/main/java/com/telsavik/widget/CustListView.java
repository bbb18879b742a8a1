/*
 * A ListView with the three standard view constructors and no added behaviour, so it can be
 * inflated from layouts and extended.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Base list of LoadMoreListView.
 */
public class CustListView extends ListView {

	public CustListView(Context context) {
		super(context);
	}

	/**
	 * This two-argument form is the one layout inflation calls.
	 */
	public CustListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
