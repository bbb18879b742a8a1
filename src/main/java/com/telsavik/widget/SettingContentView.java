/*
 * Shows a settings row with a round portrait, a name and an explanation text, each of which can be
 * set or hidden. The layout, the child views and the shared image loader are all set up in
 * onFinishInflate, which runs when this view comes from XML, so the setters work only after
 * inflation.
 */
package com.telsavik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.util.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SettingContentView extends LinearLayout {
	private Context mContext;
	private View mView;
	private RoundImageView head_portrait;
	private TextView text_name;
	private TextView explain_text;
	private ImageLoader imageLoader;

	public SettingContentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;

	}

	public SettingContentView(Context context) {
		super(context);
		this.mContext = context;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mView = LayoutInflater.from(mContext).inflate(R.layout.setting_content_view, this);
		imageLoader = ImageLoaderHelper.getImageLoader();
		initView();
	}

	public void initView() {
		text_name = (TextView) mView.findViewById(R.id.text_name);
		explain_text = (TextView) mView.findViewById(R.id.explain_text);
		head_portrait = (RoundImageView) mView.findViewById(R.id.head_portrait);
	}

	public void setImageState(int state) {
		head_portrait.setVisibility(state);
	}

	/**
	 * Loads the portrait from a URI through the shared image loader with the helper's display
	 * options; the Bitmap overload below sets an image already in memory instead.
	 */
	public void setHead_PortraitBitmap(String uri) {
		imageLoader.displayImage( uri, head_portrait, ImageLoaderHelper.getDisplayOptions());
	}
	public void setHead_PortraitBitmap(Bitmap bmp){
		head_portrait.setImageBitmap(bmp);
	}
	public void setText_Name(String text_name) {
		this.text_name.setText(text_name);
	}

	/**
	 * Only the visibility changes; the text is kept and shows again when the view is made visible.
	 */
	public void setExplain_TextState(int state) {
		explain_text.setVisibility(state);
	}

	public void setExplain_Text(String text) {
		explain_text.setText(text);
	}

}
