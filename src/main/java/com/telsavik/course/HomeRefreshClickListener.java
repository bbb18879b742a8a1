/*
 * Reloads the home page when clicked: it shows the loading view, then starts requests for the
 * first page of groups, the city list and the classifications, one after another and without
 * waiting on each.
 */
package com.telsavik.course;

import android.view.View;

import com.telsavik.util.AppConfig;
import com.telsavik.util.NetworkUtils;

class HomeRefreshClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeRefreshClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Runs only with network and when refreshState is not 0; picking a category or area sets
        // it to 0.
        if (NetworkUtils.isNetworkAvailable(fragment.context) && AppConfig.refreshState != 0) {
            // Shown before any request starts.
            fragment.loadingView.show();
            // pageNo is not reset here, so the callback replaces the list only if the field is
            // still 1.
            fragment.requestParentGroups(1);
            fragment.loadCities();
            fragment.loadClassifications();
        }
    }
}
