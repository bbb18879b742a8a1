/*
 * A contract for indexed string items, their count and a maximum length.
 */
package com.telsavik.widget;

public interface WheelAdapter {
	public int getItemsCount();

	public String getItem(int index);

	int getMaximumLength();
}
