/*
 * Configurable form row that combines an icon, a menu name, an edit field, a tappable date text,
 * an arrow and a left image over a background layout. onFinishInflate inflates group_menu_view
 * after XML inflation, and initView caches every child. Each setter then changes one child, so
 * callers choose which parts each row shows.
 */
package com.telsavik.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;

public class GroupMenuView extends LinearLayout {
	private Context mContext;
	private View mView;
	private ImageView icon;
	private ImageView arr;
	private EditText edit;
	private TextView menu_name;
	private ImageView left_image;
	private LinearLayout layout_group;
	private TextView text_date;
	public GroupMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public GroupMenuView(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		mView = LayoutInflater.from(mContext).inflate(R.layout.group_menu_view,
				this);
		initView();
	}

	public void initView() {
		text_date=(TextView)mView.findViewById(R.id.text_date_edit);
		menu_name = (TextView) mView.findViewById(R.id.menu_name);
		edit = (EditText) mView.findViewById(R.id.edit);
		icon = (ImageView) mView.findViewById(R.id.icon);
		arr = (ImageView) mView.findViewById(R.id.arr);
		layout_group = (LinearLayout) mView.findViewById(R.id.layout_group);
		left_image = (ImageView) mView.findViewById(R.id.left_image);
	}

	/**
	 * The visibility setters in this class take View constants such as View.VISIBLE or View.GONE.
	 */
	public void seteditSate(int state) {
		edit.setVisibility(state);
	}
	/**
	 * Takes InputType flags, for example InputType.TYPE_CLASS_NUMBER for digits.
	 */
	public void setEditInputType(int type){
		edit.setInputType(type);
	}

	public void setText_dateListener(OnClickListener listener) {
		this.text_date.setOnClickListener(listener);
	}

	public void clearEditText() {
		edit.setText("");
	}

	public String getEdittext() {
		return edit.getText().toString();
	}

	/**
	 * Sets the hint shown while the date text is empty; setTextContent sets the actual text.
	 */
	public void setText_date(String textDate) {
		text_date.setHint(textDate);
	}

	public void setTextContent(String content) {
		text_date.setText(content);
	}

	public void setText_dateState(int state) {
		text_date.setVisibility(state);
	}

	public void setLeftImageState(int state) {
		left_image.setVisibility(state);
	}

	public void setLayout(int resId) {
		layout_group.setBackgroundResource(resId);
	}

	public void setArrImage(int state) {
		arr.setVisibility(state);
	}

	public void setIconImage(int imageId) {
		icon.setImageResource(imageId);
	}

	public void setEditHint(String hintEdit) {
		edit.setHint(hintEdit);
	}

	/**
	 * Returns true for any non-empty input, whitespace included, so "  " counts; after
	 * clearEditText it returns false.
	 */
	public boolean hasEditText() {
		return !TextUtils.isEmpty(edit.getText().toString());
	}

	public void setMenuName(String content) {
		menu_name.setText(content);
	}

	/**
	 * Changes focusability only; it does not request or clear focus.
	 */
	public void setEditFouse(boolean state) {
		edit.setFocusable(state);
	}
}
