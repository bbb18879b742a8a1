/*
 * Applies the answer to a page-1 reload started by refreshList. It replaces the rows in
 * parentGroups and the adapter. It then switches between the list and the empty layout, ends both
 * the pull-to-refresh and load-more indicators, and scrolls to the first row. Unlike
 * ParentGroupListCallback, it never touches the loading view.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.ParentGroupAdapter;
import com.telsavik.entity.ParentGroupDataEntity;
import com.telsavik.util.PreferenceUtils;

class ParentGroupRefreshCallback implements HttpListener {
    final HomeFragment fragment;

    ParentGroupRefreshCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        handleRefreshedList((ParentGroupDataEntity) result);
    }

    @Override
    public void onFailure(Object result) {
        handleError((ErrorObject) result);
    }

    public void handleRefreshedList(ParentGroupDataEntity entity) {
        // Any code other than 1, or a null data block, returns without touching the views.
        if (entity.getCode() == 1) {
            if (!TextUtils.isEmpty(entity.getToken())) {
                PreferenceUtils.saveToken(fragment.getActivity(), entity.getToken());
            }
            if (entity.getData() != null) {
                fragment.nextPage = entity.getData().getNext_page();
                // Old rows are cleared before new ones are added; the adapter can still be null if
                // no earlier page had rows.
                if (fragment.adapter != null) {
                    fragment.adapter.clearData();
                }
                fragment.parentGroups.clear();
                if (entity.getData().getLists() != null
                        && entity.getData().getLists().size() != 0) {
                    fragment.refreshLayout.setVisibility(View.VISIBLE);
                    fragment.emptyLayout.setVisibility(View.GONE);
                    // parentGroups is replaced by the response's list, and the adapter receives
                    // the same rows.
                    fragment.parentGroups = entity.getData().getLists();
                    if (fragment.adapter != null) {
                        fragment.adapter.addData(fragment.parentGroups);
                    } else {
                        // Built lazily with the fragment's context on the first reload that
                        // returns rows, then set on the list.
                        fragment.adapter = new ParentGroupAdapter(
                                fragment.context);
                        fragment.adapter.addData(fragment.parentGroups);
                        fragment.listView
                                .setAdapter(fragment.adapter);
                    }
                } else {
                    if (fragment.adapter != null) {
                        fragment.adapter.clearData();
                    }
                    fragment.parentGroups.clear();
                    fragment.refreshLayout.setVisibility(View.GONE);
                    fragment.emptyLayout.setVisibility(View.VISIBLE);
                }
                if (fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                fragment.refreshLayout.refreshComplete();
                fragment.listView.onLoadMoreComplete(true);
                // Jumps back to the first row, so a refresh started deep in the list shows the new
                // top.
                fragment.listView.setSelection(0);
            }
        }
    }

    /**
     * A failed reload clears every row from parentGroups and the adapter, and ends both
     * indicators; visibility of the list and empty layout is left as it was.
     */
    public void handleError(ErrorObject error) {
        if (fragment.adapter != null) {
            fragment.adapter.clearData();
        }
        fragment.parentGroups.clear();
        fragment.listView.onLoadMoreComplete(true);
        fragment.refreshLayout.refreshComplete();
    }
}
