/*
 * Click handler that opens the feedback screen through Navigator with the owning fragment's
 * activity, with no network or login check.
 */
package com.telsavik.course;

import android.view.View;

import com.telsavik.util.Navigator;

class FeedbackClickListener implements View.OnClickListener {
    final MyAccountFragment owner;

    FeedbackClickListener(MyAccountFragment myAccountFragment) {
        owner = myAccountFragment;
    }

    @Override
    public void onClick(View v) {
        Navigator.openFeedBack(owner.getActivity());
    }
}
