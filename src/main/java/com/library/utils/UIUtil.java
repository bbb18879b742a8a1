/*
 * Screen metrics are kept in static fields, alongside a version-name reader.
 */
package com.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * 界面工具
 */
public class UIUtil {

	/** 屏幕宽高(px)和密度, set by initUIUtil */
	public static int screenWidth;
	/**
	 * This and density stay 0 until initUIUtil runs. They keep the values read then.
	 */
	public static int screenHeight;
	public static float density;

	private UIUtil() {
	}

	public static void initUIUtil(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		density = metrics.density;
	}

	/**
	 * @return the app's versionName, or "" when it cannot be read
	 */
	public static String getAppVersionName(Context context) {
		try {
			String name = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0).versionName;
			// A null versionName is turned into "", so callers never get null.
			return name == null ? "" : name;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}
}
