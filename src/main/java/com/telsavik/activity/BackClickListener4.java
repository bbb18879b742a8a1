package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class BackClickListener4 implements View.OnClickListener {
    final OrderDetailsActivity activity;

    BackClickListener4(OrderDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        Navigator.finishWithSlide(activity);
    }
}
