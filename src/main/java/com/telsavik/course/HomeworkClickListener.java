/*
 * Click handler for the homework row: online and logged in, it opens homework through Navigator;
 * online but logged out, it starts LoginActivity for a result; offline, it shows a toast.
 */
package com.telsavik.course;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.telsavik.R;
import com.telsavik.activity.LoginActivity;
import com.telsavik.util.Navigator;
import com.telsavik.util.NetworkUtils;
import com.telsavik.util.PreferenceUtils;

class HomeworkClickListener implements View.OnClickListener {
    final MyAccountFragment owner;

    HomeworkClickListener(MyAccountFragment myAccountFragment) {
        owner = myAccountFragment;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(owner.context)) {
            if (PreferenceUtils.isLoggedIn(owner.context)) {
                Navigator.openHomework(owner.getActivity());
            } else {
                Intent intent = new Intent(owner.context, LoginActivity.class);
                // Started from the activity rather than the fragment, so the login result arrives
                // at the activity's onActivityResult under request code 208.
                owner.getActivity().startActivityForResult(intent, 208);
                owner.getActivity().overridePendingTransition(R.anim.left_out, R.anim.left_in);
            }
        } else
            Toast.makeText(owner.context, "", 2000).show();
    }
}
