/*
 * Composes three WheelViews from the inflated time_picker layout into a year, month and day
 * picker. One listener on the year and month wheels rebuilds the day wheel's adapter whenever
 * either changes. WheelView's clamping then keeps the chosen day within the month. The getters
 * turn wheel indexes into calendar values, and setDate sets them back.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.telsavik.R;
import com.telsavik.adapter.TextListAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Date picker of three wheels: year, month and day. The day wheel follows the chosen month's
 * length. Months and days are read 1-based.
 */
public class WLQQTimePicker extends LinearLayout {
	/**
	 * Year index 0 is START_YEAR, and the wheel runs through END_YEAR inclusive.
	 */
	private static final int START_YEAR = 1970;
	private static final int END_YEAR = 2100;

	private Context mContext;
	private WheelView yearWheel;
	private WheelView monthWheel;
	private WheelView dayWheel;

	public WLQQTimePicker(Context context) {
		this(context, null);
	}

	public WLQQTimePicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// The layout must contain WheelViews with the ids year, month and day.
		LayoutInflater.from(mContext).inflate(R.layout.time_picker, this);
		yearWheel = (WheelView) findViewById(R.id.year);
		monthWheel = (WheelView) findViewById(R.id.month);
		dayWheel = (WheelView) findViewById(R.id.day);
		yearWheel.setViewAdapter(new TextListAdapter<String>(mContext, numbers(START_YEAR, END_YEAR)));
		monthWheel.setViewAdapter(new TextListAdapter<String>(mContext, numbers(1, 12)));
		// Fills the day wheel for the wheels' initial items, index 0 of each, before any listener
		// is attached.
		updateDays();
		OnWheelChangedListener dateListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays();
			}
		};
		// The day wheel is not observed: a day change never alters the month's length.
		yearWheel.addChangingListener(dateListener);
		monthWheel.addChangingListener(dateListener);
	}

	/**
	 * Shows the day of the given time, in milliseconds since the epoch.
	 */
	public void setDate(long millis) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millis);
		// A year outside the wheel's range is ignored by setCurrentItem, leaving the previous year
		// in place.
		yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
		// Calendar.MONTH is 0-based, matching the month wheel's index. Year and month are set
		// before the day so that their listeners have already sized the day wheel; day 31 would
		// otherwise be ignored on a shorter list.
		monthWheel.setCurrentItem(calendar.get(Calendar.MONTH));
		// The day index is the day of month minus 1, so day 1 is index 0.
		dayWheel.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
	}

	public int getTimePickerYear() {
		return START_YEAR + yearWheel.getCurrentItem();
	}

	public int getTimePickerMonth() {
		return monthWheel.getCurrentItem() + 1;
	}

	public int getTimePickerDay() {
		return dayWheel.getCurrentItem() + 1;
	}

	/**
	 * Refills the day wheel for the chosen year and month. A day past the new month's end moves
	 * back to its last day.
	 */
	private void updateDays() {
		Calendar calendar = Calendar.getInstance();
		// Clearing removes the current time's fields. Setting day 1 keeps set() from rolling into
		// the next month.
		calendar.clear();
		calendar.set(getTimePickerYear(), getTimePickerMonth() - 1, 1);
		// getActualMaximum gives the month's length, for example 29 for a leap-year February. The
		// new adapter makes WheelView pull day 31 back to day 30 when April is chosen.
		dayWheel.setViewAdapter(new TextListAdapter<String>(mContext,
				numbers(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))));
	}

	private static List<String> numbers(int from, int to) {
		List<String> list = new ArrayList<String>();
		// Both ends are included, so numbers(1, 12) yields 12 strings.
		for (int i = from; i <= to; i++) {
			list.add(String.valueOf(i));
		}
		return list;
	}
}
