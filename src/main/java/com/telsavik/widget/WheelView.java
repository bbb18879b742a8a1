/*
 * Implements a scrolling text wheel as a single custom View. Touch moves and scroller steps all go
 * through scrollBy, which accumulates a pixel offset and steps currentItem each time half a row
 * passes. Every step reaches the changing listeners via changeItem. A release either flings the
 * Scroller, which computeScroll follows and then settles, or settles straight away. settle
 * animates the remaining offset back to 0 so a whole row sits in the middle. onDraw places each
 * visible row from currentItem and offset.
 */
package com.telsavik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.telsavik.adapter.TextAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * Vertical wheel of texts. The row in the middle is the current item; dragging or flinging turns
 * the wheel, which then settles on a whole row. Changing listeners hear every change of the
 * current item, also one made through setCurrentItem after a new adapter was set.
 */
public class WheelView extends View {
	private static final int DEF_VISIBLE_ITEMS = 5;
	/**
	 * Length of the settle animation in milliseconds.
	 */
	private static final int SETTLE_DURATION = 300;

	private TextAdapter viewAdapter;
	private int visibleItems = DEF_VISIBLE_ITEMS;
	private int currentItem = 0;
	/**
	 * Set by setViewAdapter: the items changed, so the next setCurrentItem is a change even when
	 * the index stays the same.
	 */
	private boolean adapterReplaced;
	private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();

	private Paint textPaint;
	private Paint selectedPaint;
	private Paint linePaint;
	/**
	 * Row height, 40dp converted to pixels once in init.
	 */
	private int itemHeight;
	/**
	 * How far, in pixels, the wheel is dragged down from the current item.
	 */
	private float offset;
	private Scroller scroller;
	/**
	 * Scroller Y already applied. computeScroll passes only the difference since the previous
	 * frame to scrollBy.
	 */
	private int lastScrollerY;
	/**
	 * True while the running Scroller animation is a settle, not a fling. Finishing a fling starts
	 * a settle, while finishing a settle ends the motion.
	 */
	private boolean settling;
	private VelocityTracker velocityTracker;
	private float lastTouchY;
	/**
	 * Release speed, in pixels per second, above which a release flings instead of settling.
	 */
	private int minFlingVelocity;

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setColor(Color.parseColor("#999999"));
		textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
		selectedPaint = new Paint(textPaint);
		selectedPaint.setColor(Color.parseColor("#333333"));
		selectedPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, getResources().getDisplayMetrics()));
		linePaint = new Paint();
		linePaint.setColor(Color.parseColor("#dddddd"));
		itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
		scroller = new Scroller(context);
		minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
	}

	/**
	 * The current item is kept, moved back onto the last item if the new adapter has fewer.
	 */
	public void setViewAdapter(TextAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		adapterReplaced = true;
		// Any running fling or settle stops, and the wheel snaps onto a row.
		scroller.forceFinished(true);
		offset = 0;
		// With an empty adapter, min(currentItem, -1) is -1, and max then makes it 0. No listener
		// is told of this change.
		currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * An index outside the adapter's items is ignored.
	 */
	public void setCurrentItem(int index) {
		// An empty adapter rejects every index.
		if (index < 0 || index >= getItemsCount()) {
			return;
		}
		scroller.forceFinished(true);
		offset = 0;
		// adapterReplaced makes the first call after a new adapter notify listeners even with an
		// unchanged index.
		if (index != currentItem || adapterReplaced) {
			changeItem(index);
		}
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	private int getItemsCount() {
		return viewAdapter == null ? 0 : viewAdapter.getCount();
	}

	/**
	 * Listeners run in the order added and are also called for every step of a drag or fling.
	 */
	private void changeItem(int index) {
		int oldValue = currentItem;
		currentItem = index;
		// Any reported change, including one from scrolling, clears the pending flag set by
		// setViewAdapter.
		adapterReplaced = false;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, index);
		}
	}

	/**
	 * Turns the wheel by dy pixels, stepping the current item each time half a row goes past.
	 */
	private void scrollBy(float dy) {
		offset += dy;
		int count = getItemsCount();
		// Example: itemHeight 100, item 3, offset 40, dy 30 gives offset 70, which is above 50.
		// The offset becomes -30 and the item 2. A positive offset means the rows move down,
		// revealing earlier items.
		while (offset > itemHeight / 2f && currentItem > 0) {
			offset -= itemHeight;
			changeItem(currentItem - 1);
		}
		// Moving up past half a row reveals later items. Each loop may step several rows for one
		// large dy.
		while (offset < -itemHeight / 2f && currentItem < count - 1) {
			offset += itemHeight;
			changeItem(currentItem + 1);
		}
		// the wheel stops half a row past either end
		offset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, offset));
		invalidate();
	}

	private void settle() {
		// An offset that rounds to 0 is cleared at once with no animation.
		if (Math.round(offset) == 0) {
			offset = 0;
			invalidate();
			return;
		}
		settling = true;
		lastScrollerY = 0;
		// Scrolls from 0 by -offset. For example, an offset of -30 scrolls +30 over
		// SETTLE_DURATION, fed through scrollBy until the row is centred.
		scroller.startScroll(0, 0, 0, Math.round(-offset), SETTLE_DURATION);
		invalidate();
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset returns true for each frame of an animation, including the one on
		// which it finishes.
		if (scroller.computeScrollOffset()) {
			int y = scroller.getCurrY();
			scrollBy(y - lastScrollerY);
			lastScrollerY = y;
			// Each unfinished frame requests another draw, which calls computeScroll again.
			if (!scroller.isFinished()) {
				invalidate();
				return;
			}
			if (settling) {
				settling = false;
				// The offset is forced to 0 after a settle, removing any remainder left by
				// rounding to whole pixels.
				offset = 0;
				invalidate();
			} else {
				// A finished fling is followed by a settle onto the nearest row.
				settle();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are not consumed when the wheel is disabled or empty, so they pass to other
		// views.
		if (!isEnabled() || getItemsCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			// The tracker is obtained lazily on the first event and recycled at up or cancel.
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			scroller.forceFinished(true);
			settling = false;
			lastTouchY = event.getY();
			if (getParent() != null) {
				// Stops parent scroll views from taking over the drag once it starts here.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// dy is positive when the finger moves down, turning the wheel toward earlier items.
			scrollBy(event.getY() - lastTouchY);
			lastTouchY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Units of 1000 give a velocity in pixels per second, comparable with
			// minFlingVelocity.
			velocityTracker.computeCurrentVelocity(1000);
			int velocity = (int) velocityTracker.getYVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			if (Math.abs(velocity) > minFlingVelocity) {
				lastScrollerY = 0;
				// The fling may run up to the full wheel height either way. scrollBy still halts
				// the wheel at its first and last items.
				scroller.fling(0, 0, 0, velocity, 0, 0, -getItemsCount() * itemHeight, getItemsCount() * itemHeight);
				invalidate();
			} else {
				settle();
			}
			break;
		default:
			break;
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width is the widest text measured with the larger selected paint, plus padding, so no
		// item is clipped when it becomes current.
		int width = getSuggestedMinimumWidth() + getPaddingLeft() + getPaddingRight();
		for (int i = 0; i < getItemsCount(); i++) {
			CharSequence text = viewAdapter.getText(i);
			if (text != null) {
				width = Math.max(width, (int) selectedPaint.measureText(text.toString()) + getPaddingLeft() + getPaddingRight());
			}
		}
		// Tall enough for visibleItems rows, for example 5 rows of 40dp.
		int height = itemHeight * visibleItems + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		// Two lines frame the middle row, where the current item sits.
		canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
		canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
		int count = getItemsCount();
		// One extra row on each side, for example 3 for 5 visible rows, covers rows sliding into
		// view while the wheel is offset.
		int half = visibleItems / 2 + 1;
		for (int i = Math.max(0, currentItem - half); i <= Math.min(count - 1, currentItem + half); i++) {
			CharSequence text = viewAdapter.getText(i);
			if (text == null) {
				continue;
			}
			Paint paint = i == currentItem ? selectedPaint : textPaint;
			Paint.FontMetrics fm = paint.getFontMetrics();
			// Each row is one itemHeight further from the centre per index away from currentItem,
			// and all rows shift by the drag offset.
			float rowCenter = centerY + (i - currentItem) * itemHeight + offset;
			// Ascent is negative, so subtracting half of ascent + descent centres the glyphs
			// vertically on the row.
			canvas.drawText(text.toString(), centerX, rowCenter - (fm.ascent + fm.descent) / 2f, paint);
		}
	}
}
