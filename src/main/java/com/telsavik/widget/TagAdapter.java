/*
 * Holds the tag data list and the positions to preselect for a TagFlowLayout. The layout registers
 * itself as the one OnDataChangedListener. notifyDataChanged and setSelectedList then make it
 * rebuild every tag, calling getCount, getItem and getView and reading the preselected set.
 */
package com.telsavik.widget;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Supplies the tags of a TagFlowLayout. The list passed in is kept, not copied, so callers may
 * change it in place and then call notifyDataChanged.
 */
public abstract class TagAdapter<T> {
	private List<T> tagDatas;
	/**
	 * A single listener; TagFlowLayout.setAdapter installs itself here.
	 */
	private OnDataChangedListener onDataChangedListener;
	/**
	 * Positions selected whenever the layout rebuilds its tags.
	 */
	private Set<Integer> checkedPosList = new HashSet<Integer>();

	public TagAdapter(List<T> datas) {
		tagDatas = datas;
	}

	interface OnDataChangedListener {
		void onChanged();
	}

	void setOnDataChangedListener(OnDataChangedListener listener) {
		onDataChangedListener = listener;
	}

	/**
	 * Replaces the preselected positions and rebuilds the tags.
	 */
	public void setSelectedList(int... positions) {
		// Cleared first so the call replaces, not extends, the selection. Repeated positions
		// collapse in the set.
		checkedPosList.clear();
		for (int position : positions) {
			checkedPosList.add(position);
		}
		// Before any layout is attached nothing is rebuilt, but the positions are kept for when
		// the layout first reads them.
		notifyDataChanged();
	}

	Set<Integer> getPreCheckedList() {
		// Returns the live set, not a copy, so the layout reads the current preselection.
		return checkedPosList;
	}

	public int getCount() {
		// A null list counts as zero tags, but getItem would then fail, so the layout never asks
		// for one.
		return tagDatas == null ? 0 : tagDatas.size();
	}

	public void notifyDataChanged() {
		if (onDataChangedListener != null) {
			onDataChangedListener.onChanged();
		}
	}

	public T getItem(int position) {
		return tagDatas.get(position);
	}

	/**
	 * The view returned is wrapped in a checkable container. If its layout params carry margins,
	 * those margins move to the container.
	 */
	public abstract View getView(FlowLayout parent, int position, T t);
}
