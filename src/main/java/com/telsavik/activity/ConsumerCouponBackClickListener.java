/*
 * A stateless back-button handler for the coupon screen.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

/**
 * Closes ConsumerCouponActivity through Navigator.finishWithSlide on any click.
 */
class ConsumerCouponBackClickListener implements View.OnClickListener {
    /**
     * This screen is finished on click, with no result set here.
     */
    final ConsumerCouponActivity activity;

    ConsumerCouponBackClickListener(ConsumerCouponActivity consumerCouponActivity)
    {
        activity = consumerCouponActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        Navigator.finishWithSlide(activity);
    }
}
