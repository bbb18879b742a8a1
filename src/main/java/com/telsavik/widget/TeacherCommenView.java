/*
 * Comment row showing comment text, time, user name, an avatar and a bottom bar. The one-argument
 * constructor gets an image loader from ImageLoaderHelper, inflates teacher_comment_content into
 * this view and caches the children, and the setters depend on that.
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

public class TeacherCommenView extends LinearLayout{
	private Context mContext;
	private View mView;
	private TextView comment,time,user_name;
	LinearLayout bottom_layout;
	ImageLoader imageLoader;
	private RoundImageView teacher_image;

	public TeacherCommenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}
	public TeacherCommenView(Context context) {
		super(context);
		mContext = context;
		imageLoader = ImageLoaderHelper.getImageLoader();
		// initView reads from mView, so the inflate result must be stored before initView runs.
		mView = LayoutInflater.from(getContext()).inflate(R.layout.teacher_comment_content,this);
		initView();
	}
	public void setcomment(String text) {
		comment.setText(text);
	}
	public void settime(String text) {
		time.setText(text);
	}
	public void setuser_name(String name) {
		user_name.setText(name);
	}
	public void setteacher_image(String url){
		// Universal Image Loader fetches url asynchronously and shows it in the avatar view, using
		// the helper's display options.
		imageLoader.displayImage(url, teacher_image, ImageLoaderHelper.getDisplayOptions());
	}
	/**
	 * state is a View visibility constant: VISIBLE, INVISIBLE or GONE.
	 */
	public void setBottomLayout(int state){
		bottom_layout.setVisibility(state);
	}
	public void initView() {
		bottom_layout = (LinearLayout)mView.findViewById(R.id.bottom_layout);
		comment =  (TextView) mView.findViewById(R.id.comment);
		time =  (TextView) mView.findViewById(R.id.time);
		user_name =  (TextView) mView.findViewById(R.id.user_name);
		teacher_image = (RoundImageView) mView.findViewById(R.id.teacher_image);
	}
}
