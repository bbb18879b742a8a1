/*
 * Static helpers for finding the app's storage root and for hashing text with MD5.
 */
package com.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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
			// This can return null even when external storage is mounted, and the fallback covers
			// that case.
			dir = context.getExternalFilesDir(null);
		}
		if (dir == null) {
			dir = context.getFilesDir();
		}
		return dir.getPath();
	}

	/**
	 * The md5 of the text's UTF-8 bytes, in lower-case hex.
	 */
	public static String md5(String text) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			// Masking with 0xff and padding with %02x gives two hex digits per byte. That makes 32
			// characters for the 16-byte digest.
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
