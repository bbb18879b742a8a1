/*
 * Shows a confirmation popup with an OK and a cancel button and relays each choice to a
 * ChooseTeacherCallback. The constructor inflates the layout, sizes the window, finds both
 * buttons, and attaches OkClickListener, CancelClickListener and ChooseTeacherDismissListener. All
 * three listeners call callback without a null check, so setCallback must run before the user can
 * tap or dismiss.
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
import com.telsavik.util.ScreenScaler;

public class ChooseTeacherPopup extends PopupWindow  {
	private Context context;
	TextView okButton;
	TextView cancelButton;

	private View contentView;

	/**
	 * Read by the three listener classes in this package.
	 */
	ChooseTeacherCallback callback;

	public ChooseTeacherPopup(Context context) {
		this.context = context;
		LayoutInflater inflater = LayoutInflater.from(this.context);
		contentView = inflater.inflate(R.layout.choose_teacher_pop, null);
		setupWindow();
		initViews();
		setListeners();
	}

	public void initViews() {
		okButton = (TextView) contentView.findViewById(R.id.is_ok);
		cancelButton = (TextView) contentView.findViewById(R.id.cancle);

	}

	public void setListeners() {
		cancelButton.setOnClickListener(new CancelClickListener(this));
		okButton.setOnClickListener(new OkClickListener(this));

	}

	public void setupWindow() {
		this.setContentView(contentView);
		// The window is 80 px narrower than the screen, e.g. a 1080 px screen gives 1000.
		this.setWidth(ScreenScaler.getScreenWidth() - 80);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setBackgroundDrawable(new BitmapDrawable());

		this.setAnimationStyle(R.style.AnimBottom);
		this.setOnDismissListener(new ChooseTeacherDismissListener(this));
	}

	public interface ChooseTeacherCallback {
		void onCancel();
		void onConfirm();
		void onDismissed();
	}

	public void setCallback(ChooseTeacherCallback call) {
		callback = call;
	}
}
