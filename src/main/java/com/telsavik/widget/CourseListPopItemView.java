/*
 * One course entry in a list popup: course name, homework, location, a round teacher portrait, and
 * either a status label or an action button. The one-argument constructor inflates
 * course_list_pop, takes the shared image loader, caches the children and wires the button.
 * setButtonText records a state code that the button later hands to the registered buttonClick
 * callback, so callers set both the state and the callback before the user taps.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.util.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

public class CourseListPopItemView extends LinearLayout {
	private Context mContext;
	private View mView;
	private TextView course_name;
	private TextView homework;
	private TextView location;
	private RoundImageView head_portrait;
	private TextView submit;
	private TextView statae_text;
	public buttonClick buttonCallBack;
	private ImageLoader imageLoader;
	/**
	 * Holds the last state passed to setButtonText; it stays -1 until that method is called.
	 */
	int mCode = -1;

	public CourseListPopItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public CourseListPopItemView(Context context) {
		super(context);
		mContext = context;
		mView = LayoutInflater.from(mContext).inflate(
				R.layout.course_list_pop, this);
		imageLoader = ImageLoaderHelper.getImageLoader();
		initView();
		setListener();
	}

	public void setListener() {
		// The listener reads mCode at click time, so a later setButtonText changes the reported
		// code without rewiring the listener.
		submit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				buttonCallBack.menuClick(mCode);
			}
		});
	}

	/**
	 * Loads the URL into the portrait using the helper's shared display options.
	 */
	public void setHead_portrait(String url) {
		imageLoader.displayImage(url, head_portrait,
				ImageLoaderHelper.getDisplayOptions());
	}

	/**
	 * States 1, 2 and 4 show the status as plain text and hide the button. States 3, 5 and 6 show
	 * the button labelled with the status and hide the text. Any other code is still stored but
	 * leaves visibility and text unchanged; for example, 7 keeps whatever the previous state
	 * showed.
	 */
	public void setButtonText(int state, String status) {
		mCode = state;
		switch (state) {
		case 1:
			statae_text.setVisibility(View.VISIBLE);
			statae_text.setText(status);
			submit.setVisibility(View.GONE);
			break;
		case 2:
			statae_text.setVisibility(View.VISIBLE);
			submit.setVisibility(View.GONE);
			statae_text.setText(status);
			break;
		case 3:
			statae_text.setVisibility(View.GONE);
			submit.setVisibility(View.VISIBLE);
			submit.setText(status);
			break;
		case 4:
			statae_text.setVisibility(View.VISIBLE);
			submit.setVisibility(View.GONE);
			statae_text.setText(status);
			break;
		case 5:
			statae_text.setVisibility(View.GONE);
			submit.setVisibility(View.VISIBLE);
			submit.setText(status);
			break;
		case 6:
			submit.setText(status);
			statae_text.setVisibility(View.GONE);
			submit.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	public void setCourse_nameText(String name) {
		course_name.setText(name);
	}

	public void setHomeworkText(String name) {
		homework.setText(name);
	}

	public void setLocationText(String name) {
		location.setText(name);
	}

	LinearLayout start_location;
	LinearLayout homework_layout;

	public void initView() {
		start_location = (LinearLayout) mView.findViewById(R.id.start_location);
		homework_layout = (LinearLayout) mView
				.findViewById(R.id.homework_layout);
		head_portrait = (RoundImageView) mView
				.findViewById(R.id.head_portrait);
		submit = (TextView) mView.findViewById(R.id.submit);
		course_name = (TextView) mView.findViewById(R.id.course_name);
		homework = (TextView) mView.findViewById(R.id.homework);
		location = (TextView) mView.findViewById(R.id.location);
		statae_text = (TextView) mView.findViewById(R.id.statae_text);
	}

	public interface buttonClick {
		public void menuClick(int code);

	}

	public void setButtonCallBack(buttonClick callBack) {
		this.buttonCallBack = callBack;
	}
}
