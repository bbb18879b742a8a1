/*
 * Small popup with two text options, group and teacher, whose taps are forwarded to a
 * GroupPickerListener through GroupClickListener and TeacherClickListener. Unlike the other
 * pickers here, it also sets outside touchable, so an outside tap can close it, and any close is
 * reported through onDismissed.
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

public class GroupPickerPopup extends PopupWindow {

	public interface GroupPickerListener {
		void onDismissed();
		void onTeacherClick();
		void onGroupClick();
	}
	private Context context;
	private LayoutInflater inflater;
	private View contentView;
	private TextView groupText, teacherText;
	/**
	 * Public, and read by the click and dismiss listeners at event time, so it may be set after
	 * construction but before any tap or dismissal.
	 */
	public GroupPickerListener listener;

	public GroupPickerPopup(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.spiner_pop_window_item, null);
		findViews();
		bindListeners();
		// setupWindow runs after findViews here, the reverse of the other pickers; either order
		// works because neither step uses what the other sets.
		setupWindow();
	}

	public void findViews() {
		groupText = (TextView) contentView.findViewById(R.id.group_text);
		teacherText = (TextView) contentView.findViewById(R.id.teacher_text);
	}

	public void bindListeners() {
		teacherText.setOnClickListener(new TeacherClickListener(this));
		groupText.setOnClickListener(new GroupClickListener(this));
	}

	public void setGroupText(String text) {
		groupText.setText(text);
	}

	public void setListener(GroupPickerListener listener) {
		this.listener = listener;
	}

	public void setupWindow() {
		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.AnimBottom);
		this.setBackgroundDrawable(new BitmapDrawable());
		setOnDismissListener(new GroupDismissListener(this));
	}

}
