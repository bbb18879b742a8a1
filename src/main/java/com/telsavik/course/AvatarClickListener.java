/*
 * Click handler for the avatar in MyAccountFragment: when the stored preferences say no user is
 * logged in, it starts LoginActivity for a result and plays the slide transition, and a tap by a
 * logged-in user does nothing.
 */
package com.telsavik.course;

import android.content.Intent;
import android.view.View;

import com.telsavik.R;
import com.telsavik.activity.LoginActivity;
import com.telsavik.util.PreferenceUtils;

class AvatarClickListener implements View.OnClickListener {
    final MyAccountFragment owner;

    AvatarClickListener(MyAccountFragment myAccountFragment) {
        owner = myAccountFragment;
    }

    @Override
    public void onClick(View v) {
        if (!PreferenceUtils.isLoggedIn(owner.context)) {

            Intent intent = new Intent(owner.context, LoginActivity.class);
            owner.getActivity().startActivityForResult(intent, 600);
            owner.getActivity().overridePendingTransition(R.anim.left_out, R.anim.left_in);
        }
    }
}
