package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class BackClickListener2 implements View.OnClickListener {
    final MyGroupClassActivity activity;

    BackClickListener2(MyGroupClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Navigator.finishWithSlide(activity);
    }
}
