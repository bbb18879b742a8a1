/*
 * Click handler for the ask-teacher menu row: on each tap it passes a literal string and the
 * owning fragment's activity to NetworkUtils.openUrl.
 */
package com.telsavik.course;

import android.view.View;

import com.telsavik.util.NetworkUtils;

class AskTeacherClickListener implements View.OnClickListener {
    final MyAccountFragment owner;

    AskTeacherClickListener(MyAccountFragment myAccountFragment) {
        owner = myAccountFragment;
    }

    @Override
    public void onClick(View v) {
        NetworkUtils.openUrl("", owner.getActivity());
    }
}
