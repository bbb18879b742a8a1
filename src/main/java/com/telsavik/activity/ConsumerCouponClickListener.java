package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

/**
 * Closes ConsumerCouponActivity through Navigator.finishWithSlide on any click.
 */
class ConsumerCouponClickListener implements View.OnClickListener {
    final ConsumerCouponActivity activity;

    ConsumerCouponClickListener(ConsumerCouponActivity consumerCouponActivity)
    {
        activity = consumerCouponActivity;
    }

    @Override
    public void onClick(View paramView)
    {
        Navigator.finishWithSlide(activity);
    }
}
