/*
 * Opens ConsumerCouponActivity for a result when clicked, passing flag 2 and the activity's
 * current totalPrice, then plays the left_out and left_in transition.
 */
package com.telsavik.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telsavik.R;

class PayTuitionCouponListener implements View.OnClickListener {
    final PayTuitionActivity activity;

    PayTuitionCouponListener(PayTuitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent();
        intent.setClass(activity, ConsumerCouponActivity.class);
        intent.putExtra("flag", 2);
        intent.putExtra("total_price", activity.totalPrice);
        // The reply arrives in PayTuitionActivity's onActivityResult tagged with REQUEST_COUPON.
        activity.startActivityForResult(intent, PayTuitionActivity.REQUEST_COUPON);
        ((Activity) activity.context).overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }
}
