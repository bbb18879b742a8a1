/*
 * Image view that slides sideways by animating its horizontal translation; all three constructors
 * call the same empty init hook.
 */
package com.telsavik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nineoldandroids.animation.ObjectAnimator;

public class SliderView extends ImageView{
	public SliderView(Context context) {
		super(context);
		inits(context);
	}
	public SliderView(Context context,AttributeSet attrs,int defStyle) {
		super(context, attrs,defStyle);
		inits(context);
	}
	public SliderView(Context context,AttributeSet attrs) {
		super(context, attrs);
		inits(context);
	}
	private void inits(Context context) {
		
	}	
	
	/**
	 * 滑动
	 * @param fromXDelta 起始位置
	 * @param toXDelta  结束位置
	 */
	public void startAnimation(float fromXDelta,float toXDelta){
		// The animator changes translationX in pixels, so the view is drawn shifted while its
		// layout position stays where it is.
		ObjectAnimator animator = ObjectAnimator.ofFloat(this,"translationX",fromXDelta,toXDelta);
		animator.setDuration(200);
		animator.start();
	}
}
