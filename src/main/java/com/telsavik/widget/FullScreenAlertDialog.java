/*
 * Builds a rounded white card in code: a centred message, a thin rule, and a row of two equally
 * wide text buttons split by a vertical rule. The constructor creates all views and sets them as
 * content, so the setters only change text and click listeners on views that already exist.
 * onCreate then widens the window to the screen width less a fixed margin.
 */
package com.telsavik.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;

/**
 * Confirm dialog with a message and two buttons, left and right. The views are built in the
 * constructor, so every setter may be called before show. Neither button dismisses by itself.
 */
public class FullScreenAlertDialog extends Dialog {
	private TextView messageView;
	private TextView leftView;
	private TextView rightView;

	public FullScreenAlertDialog(Context context) {
		super(context, R.style.confirm_dialog);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		GradientDrawable background = new GradientDrawable();
		background.setColor(Color.WHITE);
		// 8 dp corners, drawn by the GradientDrawable behind the whole card.
		background.setCornerRadius(dp(8));
		root.setBackgroundDrawable(background);

		messageView = new TextView(context);
		messageView.setGravity(Gravity.CENTER);
		messageView.setTextColor(Color.parseColor("#333333"));
		messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		messageView.setPadding(dp(20), dp(24), dp(20), dp(24));
		root.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// A one-pixel divider under the message.
		root.addView(line(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		leftView = button(context, "#666666");
		rightView = button(context, "#459385");
		// Width 0 with weight 1 on both buttons splits the row evenly whatever their text length;
		// each is 45 dp tall.
		buttons.addView(leftView, new LinearLayout.LayoutParams(0, dp(45), 1));
		// A one-pixel vertical rule between the buttons, as tall as the row.
		buttons.addView(line(context), new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
		buttons.addView(rightView, new LinearLayout.LayoutParams(0, dp(45), 1));
		root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setContentView(root);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base runs first; the size set right after replaces the theme's window width, and
		// WRAP_CONTENT height lets a long message grow the card.
		super.onCreate(savedInstanceState);
		// 100 pixels of total margin, as in ExitLoginDialog
		getWindow().setLayout(getContext().getResources().getDisplayMetrics().widthPixels - 100,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	private int dp(float value) {
		// Converts dp to pixels with the display density and truncates: 45 dp is 90 px at density
		// 2.0 and 33 px at 0.75.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources()
				.getDisplayMetrics());
	}

	/**
	 * Each call makes a new view, since one view cannot have two parents.
	 */
	private View line(Context context) {
		View line = new View(context);
		line.setBackgroundColor(Color.parseColor("#dddddd"));
		return line;
	}

	/**
	 * Only the colour differs between the two buttons: #666666 on the left, #459385 on the right.
	 */
	private TextView button(Context context, String color) {
		TextView button = new TextView(context);
		button.setGravity(Gravity.CENTER);
		button.setTextColor(Color.parseColor(color));
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		return button;
	}

	public void setMessage(String message) {
		messageView.setText(message);
	}

	public void setLeftText(String text) {
		leftView.setText(text);
	}

	public void setRightText(String text) {
		rightView.setText(text);
	}

	/**
	 * Replaces any earlier listener; call dismiss inside it to close the dialog.
	 */
	public void setOnLeftListener(View.OnClickListener listener) {
		leftView.setOnClickListener(listener);
	}

	public void setOnRightListener(View.OnClickListener listener) {
		rightView.setOnClickListener(listener);
	}
}
