/*
 * Toggles the home page's city picker below the title bar after selectDefaultArea runs, reusing
 * one CityPopup whose callback is the fragment; without network a click does nothing.
 */
package com.telsavik.course;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.telsavik.popup.CityPopup;
import com.telsavik.util.NetworkUtils;

class HomeCityClickListener implements View.OnClickListener {
    final HomeFragment owner;

    HomeCityClickListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onClick(View v) {

        if (NetworkUtils.isNetworkAvailable((Context) owner.getActivity())) {
            owner.selectDefaultArea();
            if (owner.cityPopup == null) {
                // Built once from the cityList and indexes held at the first click; later clicks
                // reuse it and pass only the current indexes to showAt.
                owner.cityPopup = new CityPopup(owner.getActivity(), owner.cityList, owner.firstLevelIndex, owner.secondLevelIndex);
                owner.cityPopup.setCallback(owner);
                Log.i("new", "aa");
            }
            if (owner.cityPopup.isShowing()) {
                owner.cityPopup.dismiss();

                return;
            }

            owner.cityPopup.showAt(owner.titleBar, owner.firstLevelIndex, owner.secondLevelIndex);
            // Opening dims the window to half opacity through the fragment's shared windowParams.
            owner.windowParams.alpha = 0.5f;
            owner.getActivity().getWindow().setAttributes(owner.windowParams);
        }
    }
}
