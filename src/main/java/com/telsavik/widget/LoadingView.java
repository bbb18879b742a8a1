/*
 * Shows a progress dialog built from R.layout.dialog_progress; its message line is looked up once
 * and kept.
 */
package com.telsavik.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.telsavik.R;

/**
 * Modal spinner with an optional message. The views are set up in the constructor, so setMessage
 * may be called before the first show.
 */
public class LoadingView extends Dialog {
	private TextView messageView;

	public LoadingView(Context context) {
		super(context, R.style.rotation_load_dialog);
		setContentView(R.layout.dialog_progress);
		// Outside touches do nothing, but the back key can still cancel, as cancelable is left at
		// the Dialog default.
		setCanceledOnTouchOutside(false);
		// Must follow setContentView, because the view is found only once the layout is set.
		messageView = (TextView) findViewById(R.id.textview_message);
	}

	/**
	 * An empty message hides the text line and leaves the spinner alone.
	 */
	public void setMessage(String message) {
		// A null message also hides the line, as TextUtils.isEmpty treats null as empty.
		messageView.setText(message);
		messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
	}

	/**
	 * Ends the loading state. Safe to call when the dialog is not showing.
	 */
	public void dismissWithSuccess() {
		if (isShowing()) {
			dismiss();
		}
	}
}
