/*
 * Popup holding a WLQQTimePicker and a confirm button. The picker starts at the current time,
 * confirm reports the picked year, month and day through TimePickerListener, and any dismissal
 * reports onDismissed. Setup runs in order: window first, then views, then listeners.
 */
package com.telsavik.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.widget.WLQQTimePicker;

import java.util.Date;

public class TimePickerPopup extends PopupWindow {

	public interface TimePickerListener {
		void onDateSelected(int year, int month, int day);
		void onDismissed();
	}

	/**
	 * Read by both listeners at event time and never null-checked, so setListener must be called
	 * before the popup is shown.
	 */
	TimePickerListener listener;

	private Context context;
	private View contentView;
	WLQQTimePicker timePicker;
	TextView confirmButton;

	public TimePickerPopup(Context context) {
		this.context = context;
		contentView = LayoutInflater.from(this.context).inflate(R.layout.time_pop, null);
		setupWindow();
		findViews();
		bindListeners();
	}

	public void findViews() {
		timePicker = (WLQQTimePicker) contentView.findViewById(R.id.timepicker);
		// Set once to the current time in milliseconds at construction, so a popup kept for later
		// still opens at its creation time.
		timePicker.setDate(
				new Date().getTime()
		);
		confirmButton = (TextView) contentView.findViewById(R.id.confirm);
	}

	public void bindListeners(){
		confirmButton.setOnClickListener(new TimeConfirmClickListener(this));
	}

	public void setupWindow() {
		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setAnimationStyle(R.style.AnimBottompop);
		setOnDismissListener(new TimeDismissListener(this));
	}
	
	public void setListener(TimePickerListener listener) {
		this.listener = listener;
	}
}
