package com.telsavik.widget;

/**
 * Listeners get both old and new values, so they need not track the previous selection.
 */
public interface OnWheelChangedListener {
	
	/**
     * 回调传递信息
     * @param wheel 对应的WheelView
     * @param oldValue 原来选中的值
     * @param newValue 现在选中的值
     */
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
