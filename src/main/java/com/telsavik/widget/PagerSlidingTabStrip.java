/*
 * Draws a horizontally scrolling row of text tabs bound to a ViewPager. setViewPager registers a
 * PageListener and builds one equally weighted TextView per adapter page. The listener's scroll
 * callbacks store the page position and fraction, scroll the strip to keep that tab in view, and
 * trigger a redraw. onDraw then paints a full-width underline plus an indicator that slides
 * between tabs, using that stored state. Page selection separately recolors the tab texts.
 */
package com.telsavik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tabs for a ViewPager, one per page, titled by the adapter's page titles. A line under the
 * tabs follows the pager as it scrolls; the selected tab's text takes the indicator color.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	private LinearLayout tabsContainer;
	private ViewPager pager;
	private int tabCount;
	/**
	 * Index of the page the pager is scrolling from, as last reported by onPageScrolled.
	 */
	private int currentPosition = 0;
	/**
	 * Fraction, from 0 up to 1, of the way from currentPosition to the next page. onDraw uses it
	 * to slide the indicator.
	 */
	private float currentPositionOffset = 0f;
	/**
	 * Last x passed to scrollTo, kept so that repeated scroll callbacks with the same target do
	 * nothing.
	 */
	private int lastScrollX = 0;

	private Paint rectPaint;
	private int indicatorColor = Color.parseColor("#666666");
	private int underlineColor = Color.parseColor("#1a000000");
	private int tabTextColor = Color.parseColor("#666666");
	private int indicatorHeight;
	private int underlineHeight;
	/**
	 * Pixels left of the target tab that stay visible when scrolling to any tab but the first, so
	 * the previous tab peeks in.
	 */
	private int scrollOffset;
	private int tabPadding;
	private float tabTextSize;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Stretches tabsContainer to at least the strip's width, so that tabs that fit share the
		// full width through their weights.
		setFillViewport(true);
		// A ViewGroup skips onDraw by default. The underline and indicator are drawn there, so
		// drawing must be enabled.
		setWillNotDraw(false);
		tabsContainer = new LinearLayout(context);
		tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
		tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(tabsContainer);
		// Sizes are given in dp and sp and converted once here to pixels for the current display.
		indicatorHeight = dp(3);
		underlineHeight = dp(1);
		scrollOffset = dp(52);
		tabPadding = dp(24);
		tabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
		rectPaint = new Paint();
		rectPaint.setAntiAlias(true);
		rectPaint.setStyle(Paint.Style.FILL);
	}

	private int dp(float value) {
		// The cast truncates, so fractional pixel sizes round down.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	public void setIndicatorColorResource(int resId) {
		indicatorColor = getResources().getColor(resId);
		// Both the selected tab's text and the indicator line use indicatorColor. The texts are
		// recolored and the view redrawn so that both update.
		updateTabStyles();
		invalidate();
	}

	/**
	 * The pager must already have its adapter.
	 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// The listener drives the indicator and scrolling from here on. Each call adds a further
		// listener.
		pager.addOnPageChangeListener(new PageListener());
		notifyDataSetChanged();
	}

	private void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		// getAdapter() must already be set; the adapter's count decides how many tabs exist.
		tabCount = pager.getAdapter().getCount();
		for (int i = 0; i < tabCount; i++) {
			addTab(i, pager.getAdapter().getPageTitle(i));
		}
		// Taken from the pager so that the first draw puts the indicator under the current page
		// before any scroll callback arrives.
		currentPosition = pager.getCurrentItem();
		updateTabStyles();
	}

	private void addTab(final int position, CharSequence title) {
		TextView tab = new TextView(getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setSingleLine();
		tab.setPadding(tabPadding, 0, tabPadding, 0);
		tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
		tab.setFocusable(true);
		// The position captured per tab means a tap jumps the pager straight to that page.
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				pager.setCurrentItem(position);
			}
		});
		// Zero width with weight 1 gives each tab an equal share of the container. Tabs are added
		// at their own index, so child i is always page i.
		tabsContainer.addView(tab, position, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
	}

	private void updateTabStyles() {
		for (int i = 0; i < tabCount; i++) {
			TextView tab = (TextView) tabsContainer.getChildAt(i);
			// Uses the pager's current item rather than currentPosition, so the text color changes
			// only on selection, while the line follows the scroll.
			tab.setTextColor(pager != null && i == pager.getCurrentItem() ? indicatorColor : tabTextColor);
		}
	}

	private void scrollToChild(int position, int offset) {
		// With no tabs there is no child to measure, and getChildAt would return null.
		if (tabCount == 0) {
			return;
		}
		int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
		// Example: tab 2 has left 300 and offset 0, giving 300 - scrollOffset. For tab 0 at offset
		// 0 nothing is subtracted, so the strip returns to 0. HorizontalScrollView.scrollTo clamps
		// to its scrollable range.
		if (position > 0 || offset > 0) {
			newScrollX -= scrollOffset;
		}
		if (newScrollX != lastScrollX) {
			lastScrollX = newScrollX;
			scrollTo(newScrollX, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// isInEditMode skips drawing in the layout editor. With no tabs there is no current tab to
		// read.
		if (isInEditMode() || tabCount == 0) {
			return;
		}
		int height = getHeight();
		rectPaint.setColor(underlineColor);
		// The thin underline spans the whole container, including any part scrolled out of view.
		canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
		// the line sits under the current tab, sliding toward the next one while the pager scrolls
		View currentTab = tabsContainer.getChildAt(currentPosition);
		float lineLeft = currentTab.getLeft();
		float lineRight = currentTab.getRight();
		// Only interpolates while a scroll is in progress and a next tab exists; otherwise the
		// line fits the current tab exactly.
		if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
			View nextTab = tabsContainer.getChildAt(currentPosition + 1);
			// Linear blend of the two tabs' edges. With an offset of 0.25, a current left of 0 and
			// a next left of 200, lineLeft = 0.25*200 + 0.75*0 = 50.
			lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
			lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
		}
		rectPaint.setColor(indicatorColor);
		canvas.drawRect(lineLeft, height - indicatorHeight, lineRight, height, rectPaint);
	}

	private class PageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;
			// The strip's scroll follows the page scroll in proportion. For example, halfway
			// through with a current tab 160 px wide, the strip targets that tab's left plus 80.
			scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
			invalidate();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				// Once the pager stops, the strip snaps onto the settled tab with no fractional
				// offset.
				scrollToChild(pager.getCurrentItem(), 0);
			}
		}

		@Override
		public void onPageSelected(int position) {
			// Only recolors the texts. The indicator's place still comes from onPageScrolled.
			updateTabStyles();
		}
	}
}
