/*
 * Opens PayTuitionActivity for this order, passing the order id, prices and coupon values as
 * extras, and waits for its result under OrderDetailsActivity.REQUEST_PAY.
 */
package com.telsavik.activity;

import android.content.Intent;
import android.view.View;

import com.telsavik.R;

class OrderDetailsPayClickListener implements View.OnClickListener {
    final OrderDetailsActivity activity;

    OrderDetailsPayClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, PayTuitionActivity.class);
        // The extra keys, including cound_id and cound_text, must match the keys the payment
        // screen reads.
        intent.putExtra("order_id",activity.orderId);
        intent.putExtra("total_price",activity.orderAmount);
        intent.putExtra("real_price",activity.realPay);
        intent.putExtra("cound_id",activity.couponId);
        intent.putExtra("cound_text",activity.discountMoney);
        // Starting it for a result lets OrderDetailsActivity's onActivityResult tell this launch
        // apart by REQUEST_PAY.
        activity.startActivityForResult(intent, OrderDetailsActivity.REQUEST_PAY);
        activity. overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }
}
