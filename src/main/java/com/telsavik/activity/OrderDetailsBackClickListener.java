/*
 * Back button of OrderDetailsActivity: it closes the activity through Navigator.finishWithSlide.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class OrderDetailsBackClickListener implements View.OnClickListener {
    final OrderDetailsActivity activity;

    OrderDetailsBackClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Navigator.finishWithSlide(activity);
    }
}
