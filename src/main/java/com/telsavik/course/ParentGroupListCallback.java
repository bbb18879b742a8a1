package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.ParentGroupAdapter;
import com.telsavik.entity.ParentGroupDataEntity;
import com.telsavik.util.PreferenceUtils;

class ParentGroupListCallback implements HttpListener {
    final HomeFragment fragment;

    ParentGroupListCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        handleParentGroupList((ParentGroupDataEntity) result);
    }

    @Override
    public void onFailure(Object result) {
        handleError((ErrorObject) result);
    }

    /**
     * Only code 1 stores nextPage and updates the list; code 2 on the first page shows the empty
     * layout and any other code ends the loading states as a failure does.
     */
    public void handleParentGroupList(ParentGroupDataEntity entity) {
        if (entity.getCode() == 1) {
            fragment.loadingView.dismissWithSuccess();
            if (!TextUtils.isEmpty(entity.getToken())) {
                PreferenceUtils.saveToken(fragment.getActivity(), entity.getToken());
            }
            if (entity.getData() != null) {
                fragment.nextPage = entity.getData().getNext_page();
                // Page 1 replaces both the list and the adapter. An empty first page shows the
                // empty layout instead of the list.
                if (fragment.pageNo == 1) {
                    if (entity.getData().getLists() != null
                            && entity.getData().getLists().size() > 0) {
                        // The old list is cleared before the field is pointed at the server's
                        // list.
                        fragment.parentGroups.clear();
                        fragment.parentGroups = entity.getData().getLists();
                        fragment.adapter = new ParentGroupAdapter(fragment.getActivity());
                        fragment.adapter.clearData();
                        fragment.adapter.addData(fragment.parentGroups);
                        fragment.listView
                                .setAdapter(fragment.adapter);
                        fragment.emptyLayout.setVisibility(View.GONE);
                        fragment.refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.emptyLayout.setVisibility(View.VISIBLE);
                        fragment.refreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Later pages append to both parentGroups and the adapter. An empty later page
                    // changes nothing but completes load-more.
                    if (entity != null && entity.getData().getLists() != null
                            && entity.getData().getLists().size() > 0) {
                        fragment.parentGroups.addAll(entity.getData().getLists());
                        fragment.adapter.addData(entity.getData()
                                .getLists());
                        fragment.adapter.notifyDataSetChanged();
                    }
                    fragment.listView.onLoadMoreComplete(true);
                }
            }
        }
        // Code 2 is shown as an empty result for the first page; a later page keeps the rows shown.
        if (entity.getCode() == 2) {
            fragment.loadingView.dismissWithSuccess();
            if (fragment.pageNo == 1) {
                fragment.refreshLayout.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                // The next load-more asks for this page again.
                fragment.pageNo--;
                fragment.listView.onLoadMoreComplete(true);
            }
        } else if (entity.getCode() != 1) {
            handleError(null);
        }
    }

    /**
     * Failure ends the loading view, the load-more footer and the pull-to-refresh header; a failed
     * later page is asked for again on the next load-more.
     */
    public void handleError(ErrorObject error) {
        fragment.loadingView.dismissWithSuccess();
        fragment.listView.onLoadMoreComplete(true);
        fragment.refreshLayout.refreshComplete();
        if (fragment.pageNo > 1) {
            fragment.pageNo--;
        }
    }
}
