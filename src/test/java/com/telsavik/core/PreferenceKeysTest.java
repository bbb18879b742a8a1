/*
 * Checks, under Robolectric with a plain Application, that PreferenceUtils methods with different
 * names share storage. Four token writers and saveUserToken all feed getToken, and saveParentId
 * and saveAreaId are read back by getCityId, getSavedParentId and getDistrictId. Preferences
 * persist from one step to the next within a test, so each assertion depends on the write just
 * before it.
 */
package com.telsavik.core;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import com.telsavik.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Values written under one name and read under another reach the same stored value.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceKeysTest {

	/**
	 * Robolectric's application context; every PreferenceUtils call goes through it, so a value
	 * written in one step is seen by the next.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void everyTokenWriterFeedsGetCachedValue() {
		PreferenceUtils.saveToken(context, "t1");
		assertEquals("t1", PreferenceUtils.getToken(context, ""));
		PreferenceUtils.updateToken(context, "t2");
		assertEquals("t2", PreferenceUtils.getToken(context, ""));
		PreferenceUtils.saveClassificationToken(context, "t3");
		assertEquals("t3", PreferenceUtils.getToken(context, ""));
		PreferenceUtils.saveTeacherToken(context, "t4");
		assertEquals("t4", PreferenceUtils.getToken(context, ""));
		// Logout clears it through saveUserToken.
		PreferenceUtils.saveUserToken(context, "");
		// Passing "x" as the default and expecting "" shows that the call returns the empty string
		// just written, not the default.
		assertEquals("", PreferenceUtils.getToken(context, "x"));
	}

	@Test
	public void chosenCityIsReadBackAsCityAndDistrict() {
		PreferenceUtils.saveParentId(context, "110100");
		PreferenceUtils.saveAreaId(context, "110105");
		assertEquals("110100", PreferenceUtils.getCityId(context, ""));
		assertEquals("110100", PreferenceUtils.getSavedParentId(context, ""));
		assertEquals("110105", PreferenceUtils.getDistrictId(context, ""));
	}
}
