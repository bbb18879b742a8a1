/*
 * Click handler for the settings icon: every tap starts SettingManagerActivity for a result under
 * request code 500 and plays the same slide transition as the account menu rows, without any
 * network or login check.
 */
package com.telsavik.course;

import android.content.Intent;
import android.view.View;

import com.telsavik.R;
import com.telsavik.activity.SettingManagerActivity;

class SettingClickListener implements View.OnClickListener {
    final MyAccountFragment owner;

    SettingClickListener(MyAccountFragment myAccountFragment) {
        owner = myAccountFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), SettingManagerActivity.class);
        owner.getActivity().startActivityForResult(intent, 500);
        owner.getActivity().overridePendingTransition(R.anim.left_out, R.anim.left_in);
    }
}
