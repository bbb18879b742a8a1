/*
 * Retries loading the good-teacher list when clicked, and does nothing while the network is
 * unavailable.
 */
package com.telsavik.course;

import android.view.View;

import com.telsavik.util.NetworkUtils;

class GoodTeacherRefreshClickListener implements View.OnClickListener {
    private final GoodTeacherFragment fragment;

    GoodTeacherRefreshClickListener(GoodTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(fragment.context)) {
            // Reloads fragment.page as it stands rather than going back to the first page.
            fragment.loadPage(fragment.page);
        }
    }
}
