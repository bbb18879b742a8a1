/*
 * Shows a comment label together with its count. The children come from comment_tag_item, inflated
 * into this layout in onFinishInflate, which runs after the view is built from XML; both setters
 * need that step to have happened first.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;

//评价标签及数量
public class CommentTag extends LinearLayout {
	private Context mContext;
	private View mView;
	private TextView text_content;
	private TextView text_num;
	public CommentTag(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	public CommentTag(Context context) {
		super(context);
		mContext = context;
	}
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mView = LayoutInflater.from(mContext).inflate(R.layout.comment_tag_item, this);
		text_content=(TextView)mView.findViewById(R.id.text_content);
		text_num=(TextView)mView.findViewById(R.id.text_num);
	}
	/**
	 * The count and the label sit in separate text views, so either can change without touching
	 * the other.
	 */
	public void setCountText(String text) {
		text_num.setText(text);
	}
	public void setLabelText(String text) {
		text_content.setText(text);
	}

}
