/*
 * Popup for choosing a sex, with two radio buttons and OK and cancel buttons. Radio taps only
 * store a code in selectedSex, 1 for male and 2 for female. OK passes that code to
 * SexPickerListener.onSexSelected, while cancel and any dismissal call onCancelled. The listener
 * field is read at event time and is not null-checked.
 */
package com.telsavik.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telsavik.R;

public class SexPickerPopup extends PopupWindow {

	public interface SexPickerListener {
		void onSexSelected(int sex);
		void onCancelled();
	}

	SexPickerListener listener;

	private Context context;
	private View contentView;
	private TextView okButton, cancelButton;
	private RadioButton maleButton, femaleButton;
	/**
	 * -1 means nothing chosen yet; it is never reset, so reopening the same instance keeps the
	 * earlier choice.
	 */
	public int selectedSex = -1;
	
	public SexPickerPopup(Context context) {
		this.context = context;
		contentView = LayoutInflater.from(this.context).inflate(R.layout.sex_pop_window, null);
		// setupWindow needs only contentView, so it may come before findViews, but bindListeners
		// must follow findViews or the buttons are still null.
		setupWindow();
		findViews();
		bindListeners();
	}

	public void findViews(){
		cancelButton = (TextView) contentView.findViewById(R.id.cancle);
		okButton = (TextView) contentView.findViewById(R.id.ok);
		maleButton = (RadioButton) contentView.findViewById(R.id.male);
		femaleButton = (RadioButton) contentView.findViewById(R.id.female);
	}
	
	public void bindListeners(){
		maleButton.setOnClickListener(new MaleClickListener(this));
		femaleButton.setOnClickListener(new FemaleClickListener(this));
		cancelButton.setOnClickListener(new SexCancelClickListener(this));
		okButton.setOnClickListener(new SexConfirmClickListener(this));
	}
	
	public void setupWindow() {
		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setAnimationStyle(R.style.AnimBottompop);
		setOnDismissListener(new SexDismissListener(this));
	}
	
	public void setListener(SexPickerListener listener) {
		this.listener = listener;
	}
}
