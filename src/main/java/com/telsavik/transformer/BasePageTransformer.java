package com.telsavik.transformer;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Runs the chained transformer first and then the subclass's own step, so the subclass wins where
 * both set the same property.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {
	
	   /**
	    * Defaults to ScaleXPageTransformer. A null value skips chaining, because transformPage
	    * checks for it.
	    */
	   protected ViewPager.PageTransformer pageTransformer = ScaleXPageTransformer.INSTANCE;

	   public static final float HALF_PIVOT = 0.5f;
	   
	   
	   public BasePageTransformer(){
	      
	   }
 	   /**
	    * Execute transformation on the view by applying the chaining transformation
	    *
	    * @param view     The view to transform.
	    * @param position The position of the view from the screen center.
	    */
	   @TargetApi(Build.VERSION_CODES.HONEYCOMB)
	   @Override
	   public void transformPage(View view, float position) {
	       if(pageTransformer != null) {
	           pageTransformer.transformPage(view, position);
	       }
	       applyTransformation(view, position);
	   }
	   /**
	    * Apply the self transformation to the view.
	    *
	    * @param view     The view to transform.
	    * @param position The position of the view from the screen center.
	    */
	   protected abstract void applyTransformation(View view, float position);
}
