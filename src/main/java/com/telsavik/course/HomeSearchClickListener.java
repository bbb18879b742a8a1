/*
 * Opens the search screen through Navigator from the fragment's activity on each click, with no
 * network check.
 */
package com.telsavik.course;

import android.view.View;

import com.telsavik.util.Navigator;

class HomeSearchClickListener implements View.OnClickListener {
    final HomeFragment owner;

    HomeSearchClickListener(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void onClick(View v) {
        Navigator.openSearch(owner.getActivity());
    }

}
