/*
 * Opens the search screen through Navigator with the fragment's context on each click; no network
 * check is made.
 */
package com.telsavik.course;

import android.view.View;

import com.telsavik.util.Navigator;

class GoodTeacherSearchClickListener implements View.OnClickListener {
    private final GoodTeacherFragment fragment;

    GoodTeacherSearchClickListener(GoodTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Navigator.openSearch(fragment.context);
    }
}
