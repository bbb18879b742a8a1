/*
 * Tilts ViewPager pages about their bottom edge by an angle proportional to their offset from
 * center, after first running a chained transformer from the base class. Pages more than one page
 * away are held at the full angle. The pivot slides along the bottom edge as the page moves.
 */
package com.telsavik.transformer;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class RotatePageTransformer extends BasePageTransformer {

    private static final float DEFAULT_ROTATION = 15;

    /**
     * The maximum tilt in degrees, reached at offsets of ±1 and beyond.
     */
    private float rotation = DEFAULT_ROTATION;

    /**
     * Keeps the default angle and the base class's default chained transformer.
     */
    public RotatePageTransformer(){
        super();
    }

    public RotatePageTransformer(ViewPager.PageTransformer next){
        this(DEFAULT_ROTATION, next);
    }

    public RotatePageTransformer(final float degree){

        this(degree, ScaleXPageTransformer.INSTANCE);

    }
    /**
     * Constructor
     *
     * @param degree The rotate degree
     */
    public RotatePageTransformer(final float degree, final ViewPager.PageTransformer next){

        // Replaces the chained transformer. Passing null makes transformPage skip the chain.
        this.pageTransformer = next;
        this.rotation = degree;

    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void applyTransformation(View view, float position) {

        // Left of -1, the page gets the full negative tilt, pivoting at its bottom-right corner.
        if (position < -1) {
            view.setRotation(rotation * -1);
            view.setPivotX(view.getWidth());
            view.setPivotY(view.getHeight());
        } else if (position <= 1) {
            // [-1,1]
            if (position < 0) {
                // [-1,0)
                view.setPivotX(view.getWidth() * (HALF_PIVOT + HALF_PIVOT * -position));
                view.setPivotY(view.getHeight());
                // For example, at position -0.5 with a view 100 wide and 15 degrees, the pivot x
                // is 100 × (0.5 + 0.25) = 75 and the angle is -7.5.
                view.setRotation(rotation * position);
            } else {
                // [0,1]
                view.setPivotX(view.getWidth() * HALF_PIVOT * (1 - position));
                view.setPivotY(view.getHeight());
                // At position 0.5 with a view 100 wide, the pivot x is 100 × 0.5 × 0.5 = 25 and
                // the angle is 7.5. At 0 the pivot sits at the center with no tilt.
                view.setRotation(rotation * position);
            }
        } else {
            // (1,+Infinity]
            view.setRotation(rotation);
            // Right of 1, the page gets the full positive tilt, pivoting at its bottom-left
            // corner.
            view.setPivotX(view.getWidth() * 0);
            view.setPivotY(view.getHeight());
        }

    }

}
