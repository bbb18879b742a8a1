/*
 * Opens the details screen for a tapped parent group on the home list. With no network it only
 * shows a toast. With an empty list it does nothing. Otherwise it passes the group's course id to
 * StudentGroupDetailsActivity and starts it for a result.
 */
package com.telsavik.course;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.telsavik.R;
import com.telsavik.activity.StudentGroupDetailsActivity;
import com.telsavik.util.NetworkUtils;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFragment fragment;

    GroupItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The network check comes first, so offline taps never reach the list lookup.
        if (NetworkUtils.isNetworkAvailable(fragment.context)) {
            if (fragment.parentGroups != null && fragment.parentGroups.size() > 0) {
                Intent intent = new Intent(fragment.getActivity(), StudentGroupDetailsActivity.class);
                // The tapped position is shifted down by one before indexing parentGroups, so
                // position 3 opens the group at index 2.
                intent.putExtra("student_course_id", fragment.parentGroups.get(position - 1).getCourse_id());
                intent.putExtra("fl", 2);
                // Started from the activity with REQUEST_DETAIL, so the result is delivered to the
                // activity rather than to this fragment.
                fragment.getActivity().startActivityForResult(intent, fragment.REQUEST_DETAIL);
                fragment.getActivity().overridePendingTransition(R.anim.left_out, R.anim.left_in);
            }
        } else {
            Toast.makeText(fragment.context, "请检查网络", 2000).show();
        }
    }
}
