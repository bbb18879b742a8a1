/*
 * Handles the teacher-list response by updating the fragment's fields and views directly. Code 1
 * is success: on page 1 it replaces the list with a new adapter, and on later pages it appends.
 * Code 2 means no data: the first page shows the placeholder, and a later page rolls page back.
 * Any other code is routed to onFailure, which resets every loading indicator. A token in a
 * successful response is saved to preferences.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.HttpListener;
import com.telsavik.adapter.GoodTeacherAdapter;
import com.telsavik.entity.GoodTeacherDataEntity;
import com.telsavik.util.PreferenceUtils;

/**
 * 名师列表回调函数
 */
class GoodTeacherListener implements HttpListener {
    /**
     * Strong reference to the fragment; every callback reads and writes its fields.
     */
    private final GoodTeacherFragment fragment;

    GoodTeacherListener(GoodTeacherFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object result) {
        // Assumes the presenter delivers a GoodTeacherDataEntity; any other type throws
        // ClassCastException here.
        GoodTeacherDataEntity response = (GoodTeacherDataEntity) result;
        if (response.getCode() == 1) {
            // Only the first page opened the spinner, so only it is dismissed here.
            if (fragment.page == 1) {
                fragment.loadingView.dismissWithSuccess();
            }
            String token = response.getToken();
            if (!TextUtils.isEmpty(token)) {
                PreferenceUtils.saveToken(fragment.getActivity(), token);
            }
            if (null != response.getData()) {
                // next_page is stored even when the returned list is empty.
                fragment.nextPage = response.getData().getNext_page();
                if (fragment.page == 1) {
                    if ((response.getData().getLists() != null)
                            && (response.getData().getLists().size() > 0)) {
                        // A new adapter on every first-page load means a refresh drops all
                        // previously shown items.
                        fragment.adapter = new GoodTeacherAdapter(fragment.getActivity());
                        fragment.adapter.clearData();
                        fragment.teachers.clear();
                        // teachers now refers to the server's own list object, so later pages are
                        // appended to that list.
                        fragment.teachers = response.getData().getLists();
                        fragment.adapter.setData(fragment.teachers);
                        fragment.listView.setAdapter(fragment.adapter);
                        fragment.emptyView.setVisibility(View.GONE);
                        fragment.refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        fragment.emptyView.setVisibility(View.VISIBLE);
                        fragment.refreshLayout.setVisibility(View.GONE);
                    }

                } else {
                    if ((response.getData().getLists() != null)
                            && (response.getData().getLists().size() > 0)) {
                        // The adapter is then given the whole accumulated list; for example 20
                        // shown plus 20 new gives it 40 items.
                        fragment.teachers.addAll(response.getData().getLists());
                        fragment.adapter.clearData();
                        fragment.adapter.setData(fragment.teachers);
                    }
                    // Load-more is completed even when nothing was appended, so the list can ask
                    // again.
                    fragment.listView.onLoadMoreComplete(true);
                }

            }

        }
        // A separate if rather than else-if; a code-1 response reaches here but matches neither
        // branch below.
        if (response.getCode() == 2) {
            fragment.loadingView.dismissWithSuccess();
            if (fragment.page == 1) {
                fragment.refreshLayout.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                // Rolls page back so the next load-more asks for the same page again; for example
                // page 3 returning code 2 leaves page at 2.
                fragment.page--;
                fragment.listView.onLoadMoreComplete(true);
            }
        } else if (response.getCode() != 1) {
            onFailure(null);
        }
    }

    @Override
    public void onFailure(Object errorObject) {
        // Resets all three indicators because this callback cannot tell which kind of request
        // failed; page is only decremented above 1, so it never drops below 1.
        fragment.loadingView.dismissWithSuccess();
        fragment.listView.onLoadMoreComplete(true);
        fragment.refreshLayout.refreshComplete();
        if (fragment.page > 1) {
            fragment.page--;
        }
    }
}
