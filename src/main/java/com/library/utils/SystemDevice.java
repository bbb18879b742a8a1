/*
 * Holds device and SDK strings for request headers. They are built once by initDevice from the
 * given Context and Build, then shared through a static instance.
 */
package com.library.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.library.network.request.annotation.Constants;

/**
 * 设备信息: the SDK header values, set up by initDevice; getInstance is null before that.
 */
public class SystemDevice {

	/**
	 * This is replaced on every initDevice call.
	 */
	private static SystemDevice instance;

	/** SDK版本号 */
	public String SDK_VERSION = Constants.sng_sdk_version;

	/** 平台 */
	public String SDK_PLATFORM = "android";

	/** app and device, e.g. com.example/1.0 (Android 15; Pixel) */
	public String UA;

	private SystemDevice(Context context) {
		// The user agent is fixed when built. If the version name cannot be read, it holds an
		// empty version.
		UA = context.getPackageName() + "/" + UIUtil.getAppVersionName(context) + " (Android "
				+ Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
	}

	public static void initDevice(Context context) {
		instance = new SystemDevice(context);
	}

	public static SystemDevice getInstance() {
		return instance;
	}

	/**
	 * The device's ANDROID_ID; needs no initDevice.
	 */
	public static String getDeviceId(Context context) {
		// This reads the system setting on each call and keeps nothing.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
