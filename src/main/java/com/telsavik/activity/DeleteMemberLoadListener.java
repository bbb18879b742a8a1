/*
 * Receives the member list for DeleteMemberActivity and writes it into the activity's shared
 * fields. onSuccess and onFailure cast the raw object to DeleteMemberDataEntity or ErrorObject and
 * delegate to handleMembers or handleError. Both of those first hide the loading view.
 */
package com.telsavik.activity;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.DeleteMemberAdapter;
import com.telsavik.entity.DeleteMemberDataEntity;
import com.telsavik.util.PreferenceUtils;

/**
 * Fills the member list; an empty one shows the no-data view.
 */
class DeleteMemberLoadListener implements HttpListener {
    final DeleteMemberActivity activity;

    DeleteMemberLoadListener(DeleteMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleMembers((DeleteMemberDataEntity) response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    public void handleMembers(DeleteMemberDataEntity response) {
        activity.showLoading(false);
        if (response.getCode() == 1) {
            // A non-empty token in the reply replaces the stored one; an empty or missing token
            // leaves the old one in place.
            if (!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context, response.getToken());
            if (response.getData() != null && response.getData().size() > 0) {
                // members and adapter are assigned here together, so the item-click and delete
                // listeners index the same list the view shows.
                activity.members = response.getData();
                activity.adapter = new DeleteMemberAdapter(activity.context, activity.members);
                activity.adapter.setData(activity.members);
                activity.listView.setAdapter(activity.adapter);
            } else {
                activity.noDataLayout.setVisibility(View.VISIBLE);
            }
        }
        // Code 2 only shows the server's message. Any code other than 1 or 2 changes nothing
        // beyond hiding the loading view.
        if (response.getCode() == 2) {
            activity.showToast(response.getMessage());
        }
    }

    public void handleError(ErrorObject error) {
        activity.showLoading(false);
    }
}
