package com.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 通用工具
 */
public class CommonUtil {

	private CommonUtil() {
	}

	/**
	 * The app's storage root: its external files directory when external storage is mounted,
	 * else its internal files directory.
	 */
	public static String getBasePath(Context context) {
		File dir = null;
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			dir = context.getExternalFilesDir(null);
		}
		if (dir == null) {
			dir = context.getFilesDir();
		}
		return dir.getPath();
	}
}
