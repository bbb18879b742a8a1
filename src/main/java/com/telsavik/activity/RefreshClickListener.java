package com.telsavik.activity;

import android.view.View;

class RefreshClickListener  implements View.OnClickListener{
    final OrderDetailsActivity activity;

    RefreshClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.requestOrder();
    }
}
