package com.telsavik.widget;

/**
 * Both callbacks pass the wheel, so one listener can serve several wheels.
 */
public interface OnWheelScrollListener {
	
	/**
     *  表示开始滚动WheelView
     *	@param wheel 对应的WheelView
     */
	
	void onScrollingStarted(WheelView wheel);
	
	/**
     * 表示已经滚动WheelView
     * @param wheel 对应的WheelView
     */
	void onScrollingFinished(WheelView wheel);
}
