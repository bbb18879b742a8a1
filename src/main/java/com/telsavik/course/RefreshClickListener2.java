package com.telsavik.course;

import android.view.View;

import com.telsavik.util.NetworkUtils;

class RefreshClickListener2 implements View.OnClickListener {
    private final GoodTeacherFragment fragment;

    RefreshClickListener2(GoodTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(fragment.context)) {
            fragment.loadPage(fragment.page);
        }
    }
}
