/*
 * Keeps the token, the login and first-launch flags, the guide flag and the chosen city and
 * district under fixed keys. Every method is one read or write through PreferenceUtil with a key
 * constant, so the key names must stay as they are, or values saved by earlier runs are no longer
 * found. Several methods are aliases for the same key as another, and debugMode is a process-wide
 * switch that is never written to the store.
 */
package com.telsavik.util;

import android.content.Context;

import com.library.storage.dir.DirectoryManager;

/**
 * Named values kept through PreferenceUtil. The token has one key, whichever method writes it, and
 * getToken reads that key.
 */
public final class PreferenceUtils {

	private static final String KEY_TOKEN = "token";
	private static final String KEY_LOGGED_IN = "logged_in";
	private static final String KEY_LAUNCHED = "launched";
	private static final String KEY_GUIDE_SHOWN = "guide_shown";
	/** City of the chosen district (the district's parent_id). */
	private static final String KEY_PARENT_ID = "parent_id";
	/** The chosen district. */
	private static final String KEY_AREA_ID = "area_id";

	/** Read by NetworkUtils.log. */
	static boolean debugMode;

	/**
	 * Private, so the class is used only through its static methods.
	 */
	private PreferenceUtils() {
	}

	/**
	 * defaultValue goes to PreferenceUtil as the fallback for a token that was never saved.
	 */
	public static String getToken(Context context, String defaultValue) {
		return PreferenceUtil.getString(context, KEY_TOKEN, defaultValue);
	}

	public static void saveToken(Context context, String token) {
		PreferenceUtil.setString(context, KEY_TOKEN, token);
	}

	/**
	 * updateToken, saveUserToken, saveClassificationToken and saveTeacherToken all write the same
	 * key, so the last call wins whichever name it used.
	 */
	public static void updateToken(Context context, String token) {
		saveToken(context, token);
	}

	public static void saveUserToken(Context context, String token) {
		saveToken(context, token);
	}

	public static void saveClassificationToken(Context context, String token) {
		saveToken(context, token);
	}

	public static void saveTeacherToken(Context context, String token) {
		saveToken(context, token);
	}

	public static boolean isLoggedIn(Context context) {
		return PreferenceUtil.getBoolean(context, KEY_LOGGED_IN, false);
	}

	public static void setLoggedIn(Context context, boolean loggedIn) {
		PreferenceUtil.setBoolean(context, KEY_LOGGED_IN, loggedIn);
	}

	public static boolean isLaunched(Context context) {
		return PreferenceUtil.getBoolean(context, KEY_LAUNCHED, false);
	}

	public static void setLaunched(Context context, boolean launched) {
		PreferenceUtil.setBoolean(context, KEY_LAUNCHED, launched);
	}

	public static void setGuideShown(Context context, boolean shown) {
		PreferenceUtil.setBoolean(context, KEY_GUIDE_SHOWN, shown);
	}

	public static String getSavedParentId(Context context, String defaultValue) {
		return PreferenceUtil.getString(context, KEY_PARENT_ID, defaultValue);
	}

	public static void saveParentId(Context context, String parentId) {
		PreferenceUtil.setString(context, KEY_PARENT_ID, parentId);
	}

	public static void saveAreaId(Context context, String areaId) {
		PreferenceUtil.setString(context, KEY_AREA_ID, areaId);
	}

	/**
	 * Does not remove the key: it writes the given value as the parent id.
	 */
	public static void clearCityName(Context context, String value) {
		saveParentId(context, value);
	}

	/**
	 * Likewise writes value as the area id rather than removing it.
	 */
	public static void clearAreaId(Context context, String value) {
		saveAreaId(context, value);
	}

	/**
	 * Reads the parent id key, the same value getSavedParentId returns.
	 */
	public static String getCityId(Context context, String defaultValue) {
		return getSavedParentId(context, defaultValue);
	}

	/**
	 * Reads the area id key written by saveAreaId and clearAreaId.
	 */
	public static String getDistrictId(Context context, String defaultValue) {
		return PreferenceUtil.getString(context, KEY_AREA_ID, defaultValue);
	}

	/**
	 * Makes sure the app's directories exist; nothing happens before SplashActivity set them up.
	 */
	public static void prepareStorage() {
		DirectoryManager manager = DirectoryManager.getInstance();
		if (manager != null) {
			manager.createAll();
		}
	}

	/**
	 * Never stored, so it is false again on each process start until this is called.
	 */
	public static void setDebugMode(boolean debug) {
		debugMode = debug;
	}
}
