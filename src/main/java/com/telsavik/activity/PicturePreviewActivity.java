/*
 * Pages through a set of image paths passed in the intent, starting at the one that matches
 * currentPath. When the adapter reports a close, the activity finishes.
 */
package com.telsavik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.telsavik.R;
import com.telsavik.adapter.PicturePreviewAdapter;

public class PicturePreviewActivity extends BaseActivity implements
		PicturePreviewAdapter.OnCloseListener {
	private ViewPager pager;
	private PicturePreviewAdapter adapter;
	private int currentIndex;
	private String imagePaths[];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_preview_layout);
		readIntent();
		bindViews();
		setListeners();
	}

	public void bindViews() {
		// Needs readIntent to have run first, because the adapter takes imagePaths and
		// currentIndex when it is constructed.
		adapter = new PicturePreviewAdapter(this, imagePaths, currentIndex);
		pager = (ViewPager) findViewById(R.id.viewpager);
		adapter.setOnCloseListener(this);
		pager.setAdapter(adapter);
		pager.setCurrentItem(currentIndex);

	}

	public void setListeners() {

	}

	@Override
	public void onClose(int position) {
		finish();
	}

	public void readIntent() {
		Intent intent = getIntent();
		if (intent != null) {
			String currentPath = intent.getStringExtra("currentPath");
			imagePaths = intent.getStringArrayExtra("imagePath");
			// currentIndex stays 0 when no path matches, and becomes the last match when several
			// do; for example paths [a, b, c] with currentPath b give index 1.
			for (int i = 0; i < imagePaths.length; i++) {
				if (imagePaths[i].equals(currentPath)) {
					currentIndex = i;
				}
			}
		}
	}

}
