package com.telsavik.widget;

/**
 * The tapped wheel is passed in, so one listener can serve several wheels.
 */
public interface OnWheelClickedListener {
	
	/**
     * 表示已经点击了这个WheelView
     * @param wheel 对应的WheelView
     */
	void onItemClicked(WheelView wheel, int itemIndex);
}
