package com.telsavik.util;

import android.graphics.Bitmap;

import com.telsavik.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Both objects are created on first request, and the same ones are returned afterwards.
 */
public class ImageLoaderHelper {
	public static ImageLoader imageLoader = null;
	public static DisplayImageOptions displayOptions = null;

	public static ImageLoader getImageLoader() {
		if (ImageLoaderHelper.imageLoader == null) {
			ImageLoaderHelper.imageLoader = ImageLoader.a();
		}
		return ImageLoaderHelper.imageLoader;
	}

	public static DisplayImageOptions getDisplayOptions() {
		if (ImageLoaderHelper.displayOptions == null) {
			// Built once; RGB_565 stores 2 bytes per pixel without alpha.
			ImageLoaderHelper.displayOptions = new DisplayImageOptions.Builder()
					.c(R.drawable.erroimage)
					.b(R.drawable.erroimage).d(R.drawable.erroimage).b(true)
					.d(true).bitmapConfig(Bitmap.Config.RGB_565).d();
		}
		return ImageLoaderHelper.displayOptions;
	}
}
