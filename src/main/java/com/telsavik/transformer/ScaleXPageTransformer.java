/*
 * The default chained transformer, which sets every page's horizontal scale to 0.999 whatever its
 * position.
 */
package com.telsavik.transformer;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleXPageTransformer implements ViewPager.PageTransformer {

    /**
     * A shared instance, used as the default chain by the base and rotate transformers.
     */
    public static final ViewPager.PageTransformer INSTANCE = new ScaleXPageTransformer();
    public ScaleXPageTransformer(){

    }
	@SuppressLint("NewApi")
	@Override
	public void transformPage(View view, float position) {
           view.setScaleX(0.999f);
	}
}
