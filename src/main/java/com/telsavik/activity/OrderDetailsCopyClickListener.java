/*
 * Copy button of OrderDetailsActivity: it calls NetworkUtils.copyToClipboard, passing the activity
 * as the context.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.NetworkUtils;

class OrderDetailsCopyClickListener  implements View.OnClickListener{
    final OrderDetailsActivity activity;

    OrderDetailsCopyClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NetworkUtils.copyToClipboard("",activity);
    }
}
