/*
 * Chooses the result code the coupon screen returns when the user declines to use a coupon, then
 * closes it with a slide.
 */
package com.telsavik.activity;

import android.content.Intent;
import android.view.View;

import com.telsavik.util.AppConfig;
import com.telsavik.util.Navigator;

/**
 * "Not use" button: the result depends on whether coupons are loaded and whether one is selected.
 */
class ConsumerCouponNotUseClickListener implements View.OnClickListener {
    /**
     * Its couponList, couponAdapter and result are read or set on click.
     */
    final ConsumerCouponActivity activity;

    ConsumerCouponNotUseClickListener(ConsumerCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no coupons loaded the screen closes without setting a result.
        if (activity.couponList != null && activity.couponList.size() > 0) {
            // A selection is reset to -2 in AppConfig and in the adapter, and 901 is returned;
            // with no selection 5 is returned.
            if (activity.couponAdapter.getSelectedPosition() >= 0) {
                AppConfig.selectedCouponIndex = -2;
                // The adapter takes the same -2 as AppConfig, so the shared index and the list's
                // selection agree.
                activity.couponAdapter.setSelectedPosition(AppConfig.selectedCouponIndex);
                // The 901 result carries an empty Intent, with no extras.
                Intent couponIntent = new Intent();
                activity.setResult(901, couponIntent);
                Navigator.finishWithSlide(activity);
            } else {
                // No data Intent goes with code 5.
                activity.setResult(5);
                Navigator.finishWithSlide(activity);
            }
        } else {
            Navigator.finishWithSlide(activity);
        }
    }
}
