/*
 * Refund button: it hands the request to OrderDetailsActivity.requestRefund.
 */
package com.telsavik.activity;

import android.view.View;

class OrderDetailsRefundClickListener  implements View.OnClickListener{
    final OrderDetailsActivity activity;

    OrderDetailsRefundClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestRefund();
    }
}
