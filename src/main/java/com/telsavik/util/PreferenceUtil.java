/*
 * Typed get and set wrappers over the private SharedPreferences file named "setting". Each getter
 * returns its default argument when the key is absent. Each setter opens an editor, puts one value
 * and commits it synchronously, so the write is done when the call returns.
 */
package com.telsavik.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
	
	public static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences("setting", Context.MODE_PRIVATE);
	}
	
	public static boolean getBoolean(Context context,String name, boolean defaultValue) {
		return getPrefs(context).getBoolean(name, defaultValue);
	}

	public static void setBoolean(Context context,String name, boolean value) {
		SharedPreferences.Editor edit = getPrefs(context).edit();
		edit.putBoolean(name, value);
		edit.commit();
	}
	
	
	public static String getString(Context context,String name, String value) {
		return getPrefs(context).getString(name, value);
	}

	public static void setString(Context context,String name, String value) {
		SharedPreferences.Editor edit = getPrefs(context).edit();
		edit.putString(name, value);
		edit.commit();
	}		
	
	/**
	 * The Long default is unboxed for SharedPreferences.getLong, so passing null throws
	 * NullPointerException.
	 */
	public static Long getLong(Context context,String name, Long value) {
		return getPrefs(context).getLong(name, value);
	}

	public static void setLong(Context context,String name, Long value) {
		SharedPreferences.Editor edit = getPrefs(context).edit();
		edit.putLong(name, value);
		edit.commit();
	}
	
	public static int getInt(Context context,String name, int value) {
		return getPrefs(context).getInt(name, value);
	}

	public static void setInt(Context context,String name, int value) {
		SharedPreferences.Editor edit = getPrefs(context).edit();
		edit.putInt(name, value);
		edit.commit();
	}
	
	public static float getFloat(Context context,String name, float value) {
		return getPrefs(context).getFloat(name, value);
	}

	/**
	 * The int value is widened to float and stored as a float entry, so it is read back with
	 * getFloat.
	 */
	public static void setFloat(Context context,String name, int value) {
		SharedPreferences.Editor edit = getPrefs(context).edit();
		edit.putFloat(name, value);
		edit.commit();
	}
	
		
}
