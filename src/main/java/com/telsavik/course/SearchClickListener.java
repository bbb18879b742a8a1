package com.telsavik.course;

import android.view.View;

import com.telsavik.util.Navigator;

class SearchClickListener implements View.OnClickListener {
    private final GoodTeacherFragment fragment;

    SearchClickListener(GoodTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Navigator.openSearch(fragment.context);
    }
}
