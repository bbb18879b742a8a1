/*
 * Lets a GridView switch between ordinary measuring and measuring at the full height of all its
 * rows. setHaveScrollbar picks the mode and asks for a new layout so that the change takes effect
 * at once.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView that, without its scrollbar, measures all its rows, so it can sit inside a ScrollView.
 */
public class MyGridView extends GridView {
	/**
	 * True keeps GridView's own measuring. False passes an open-ended height so every row is
	 * measured.
	 */
	private boolean haveScrollbar = true;

	public MyGridView(Context context) {
		super(context);
	}

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setHaveScrollbar(boolean haveScrollbar) {
		this.haveScrollbar = haveScrollbar;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (haveScrollbar) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			// Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits.
			// With AT_MOST, the grid reports the height its rows need rather than the height
			// offered by its parent.
			int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
		}
	}
}
