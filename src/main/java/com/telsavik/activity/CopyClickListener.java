package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.NetworkUtils;

class CopyClickListener  implements View.OnClickListener{
    final OrderDetailsActivity activity;

    CopyClickListener(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NetworkUtils.copyToClipboard("",activity);
    }
}
