/*
 * Builds one checkable TagView container per adapter item and tracks which positions are selected.
 * setAdapter registers the layout with the adapter, and every data change runs changeAdapter. That
 * removes all tags, rebuilds them and resets the selection to the adapter's preselected positions.
 * A tap goes through TagClickListener to doSelect, which applies the max_select rule to
 * selectedView and the containers' checked states, and then to the OnTagClickListener. Container
 * index i always holds position i; doSelect depends on this.
 */
package com.telsavik.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.telsavik.R;

import java.util.Set;
import java.util.TreeSet;

/**
 * FlowLayout of selectable tags built by a TagAdapter. A tap toggles the tag's selection and is
 * then reported to the OnTagClickListener. max_select limits how many tags may be selected; with
 * 1 a tap moves the selection, and the selected tag stays selected when tapped again.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
	/**
	 * Must be set before any tap, since changeAdapter reads it.
	 */
	private TagAdapter tagAdapter;
	/**
	 * -1 means no limit.
	 */
	private int maxSelect;
	/**
	 * 1 makes every tag toggle on its own, whatever max_select says, as when rating a teacher.
	 */
	private int is_teacher;
	/**
	 * A TreeSet, so iteration and getSelectedList run in ascending position order.
	 */
	private Set<Integer> selectedView = new TreeSet<Integer>();
	private OnTagClickListener onTagClickListener;

	public TagFlowLayout(Context context) {
		this(context, null);
	}

	public TagFlowLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
		// Without the attribute, max_select is -1, meaning no limit.
		maxSelect = ta.getInt(R.styleable.TagFlowLayout_max_select, -1);
		// Recycling returns the TypedArray to the framework once the value is read.
		ta.recycle();
	}

	public void setAdapter(TagAdapter adapter) {
		tagAdapter = adapter;
		// From now on the adapter's notifyDataChanged and setSelectedList rebuild this layout.
		tagAdapter.setOnDataChangedListener(this);
		changeAdapter();
	}

	public void setIs_teacher(int is_teacher) {
		this.is_teacher = is_teacher;
	}

	public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
		this.onTagClickListener = onTagClickListener;
	}

	/**
	 * A copy of the selected positions, in ascending order.
	 */
	public Set<Integer> getSelectedList() {
		return new TreeSet<Integer>(selectedView);
	}

	@Override
	public void onChanged() {
		changeAdapter();
	}

	/**
	 * Rebuilds every tag; the selection becomes the adapter's preselected positions.
	 */
	@SuppressWarnings("unchecked")
	private void changeAdapter() {
		// Taps made since the last rebuild are lost: selectedView is reset and refilled only from
		// the adapter's preselected set.
		removeAllViews();
		selectedView.clear();
		Set<Integer> preChecked = tagAdapter.getPreCheckedList();
		for (int i = 0; i < tagAdapter.getCount(); i++) {
			View tagView = tagAdapter.getView(this, i, tagAdapter.getItem(i));
			TagView container = new TagView(getContext());
			ViewGroup.LayoutParams params = tagView.getLayoutParams();
			if (params instanceof MarginLayoutParams) {
				// The container is the FlowLayout's child, so the tag view's margins are copied
				// onto it to keep the spacing.
				container.setLayoutParams(new MarginLayoutParams((MarginLayoutParams) params));
			} else {
				// Tag views without margin params get 5dp on every side.
				int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
				MarginLayoutParams lp = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				lp.setMargins(margin, margin, margin, margin);
				container.setLayoutParams(lp);
			}
			// the tag shows the container's checked state; taps go to the container
			tagView.setDuplicateParentStateEnabled(true);
			// Not clickable, so the tag view does not consume taps and they reach the container's
			// click listener.
			tagView.setClickable(false);
			container.addView(tagView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			addView(container);
			// Preselected positions at or beyond the item count are never reached by the loop and
			// so have no effect.
			if (preChecked.contains(i)) {
				container.setChecked(true);
				selectedView.add(i);
			}
			container.setOnClickListener(new TagClickListener(i));
		}
	}

	private void doSelect(TagView child, int position) {
		// is_teacher == 1 lifts the limit to -1, so every tag toggles freely.
		int max = is_teacher == 1 ? -1 : maxSelect;
		if (!child.isChecked()) {
			if (max == 1 && selectedView.size() == 1) {
				// Single selection: the one selected tag is unchecked and the new one checked
				// below. For example, with 2 selected, tapping 5 leaves only 5.
				// getChildAt(previous) works because child index equals position.
				Integer previous = selectedView.iterator().next();
				((TagView) getChildAt(previous)).setChecked(false);
				selectedView.remove(previous);
			} else if (max > 0 && selectedView.size() >= max) {
				// The limit is reached, so this tap selects nothing. The click listener is still
				// told of it.
				return;
			}
			child.setChecked(true);
			selectedView.add(position);
		} else if (max != 1) {
			// Under the single-select rule, a tap on the selected tag changes nothing; otherwise a
			// tap unchecks it.
			child.setChecked(false);
			selectedView.remove(position);
		}
	}

	private class TagClickListener implements OnClickListener {
		private final int position;

		TagClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// Selection is updated before the callback, so the listener sees the new state through
			// getSelectedList. Its boolean result is ignored.
			doSelect((TagView) v, position);
			if (onTagClickListener != null) {
				// Passes the adapter's own view, the container's only child, rather than the
				// container.
				onTagClickListener.onTagClick(((TagView) v).getChildAt(0), position, TagFlowLayout.this);
			}
		}
	}

	public interface OnTagClickListener {
		boolean onTagClick(View view, int position, FlowLayout parent);
	}

	/**
	 * Container of one tag; its checked (and selected) state is what the tag view displays.
	 */
	static class TagView extends FrameLayout implements Checkable {
		private static final int[] CHECK_STATE = new int[] { android.R.attr.state_checked };
		private boolean checked;

		TagView(Context context) {
			super(context);
		}

		@Override
		protected int[] onCreateDrawableState(int extraSpace) {
			// One extra slot is requested so that state_checked can be merged into the array
			// without overflowing it.
			int[] states = super.onCreateDrawableState(extraSpace + 1);
			if (checked) {
				mergeDrawableStates(states, CHECK_STATE);
			}
			return states;
		}

		@Override
		public void setChecked(boolean checked) {
			// Skips an unchanged state so no needless drawable refresh occurs.
			if (this.checked != checked) {
				this.checked = checked;
				// The selected flag is set too, so that selectors keyed on state_selected as well
				// as state_checked follow the check.
				setSelected(checked);
				refreshDrawableState();
			}
		}

		@Override
		public boolean isChecked() {
			return checked;
		}

		@Override
		public void toggle() {
			setChecked(!checked);
		}
	}
}
