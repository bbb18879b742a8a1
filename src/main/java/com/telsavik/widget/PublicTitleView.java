/*
 * Shows a title bar with a back image, a title text and a submit text. Its layout is inflated and
 * its views are looked up in onFinishInflate, which runs when this view comes from XML, so the
 * setters work only after that. By default a tap on submit goes to the submitCallBack, while
 * setSubmitClick replaces that handler outright.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;

public class PublicTitleView extends LinearLayout {
	private Context mContext;
	private View mView;
	private TextView text_name;
	private TextView submit;
	private ImageView back;

	/**
	 * Set by setSubmitCallBack and read only by the default submit click handler.
	 */
	submitCallBack callBack;

	public interface submitCallBack {
		public void submit();
	}

	public PublicTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;

	}

	public PublicTitleView(Context context) {
		super(context);
		this.mContext = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mView = LayoutInflater.from(mContext).inflate(R.layout.setting_title_view, this);
		text_name = (TextView) mView.findViewById(R.id.text_name_setting);
		back = (ImageView) mView.findViewById(R.id.back);
		submit = (TextView) mView.findViewById(R.id.submit);
		// Default submit handling forwards to callBack, so setSubmitCallBack must be called
		// before the submit text can be tapped.
		submit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				callBack.submit();
			}
		});

	}

	/**
	 * Does the same as setBackLeft: both put the listener on the back image.
	 */
	public void setClick(OnClickListener listener) {
		back.setOnClickListener(listener);
	}

	public void setBackState(int visibility) {
		back.setVisibility(visibility);
	}

	public void setSubmitState(int visibility) {
		submit.setVisibility(visibility);
	}
	public void setSubmitText(String submitStr) {
		submit.setText(submitStr);
	}

	public void setBackLeft(OnClickListener listener) {
		back.setOnClickListener(listener);
	}

	/**
	 * Replaces the click handler set in onFinishInflate, so callBack is no longer invoked on tap.
	 */
	public void setSubmitClick(OnClickListener listener) {
		submit.setOnClickListener(listener);
	}

	public void setText_name(String text_name) {
		this.text_name.setText(text_name);
	}

	public void setSubmitCallBack(submitCallBack callBack) {
		this.callBack = callBack;
	}
}
