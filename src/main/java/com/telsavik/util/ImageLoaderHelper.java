/*
 * Lazily provides the shared ImageLoader singleton and one set of display options, built on first
 * use. The options use the same erroimage drawable for empty URIs, loading and failure, cache in
 * memory and on disk, and decode as RGB_565 (two bytes per pixel, no alpha).
 */
package com.telsavik.util;

import android.graphics.Bitmap;

import com.telsavik.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoaderHelper {
	public static ImageLoader imageLoader = null;
	public static DisplayImageOptions displayOptions = null;

	public static ImageLoader getImageLoader() {
		if (ImageLoaderHelper.imageLoader == null) {
			ImageLoaderHelper.imageLoader = ImageLoader.getInstance();
		}
		return ImageLoaderHelper.imageLoader;
	}

	public static DisplayImageOptions getDisplayOptions() {
		if (ImageLoaderHelper.displayOptions == null) {
			ImageLoaderHelper.displayOptions = new DisplayImageOptions.Builder()
					.showImageForEmptyUri(R.drawable.erroimage)
					.showImageOnLoading(R.drawable.erroimage).showImageOnFail(R.drawable.erroimage).cacheInMemory(true)
					.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		}
		return ImageLoaderHelper.displayOptions;
	}
}
