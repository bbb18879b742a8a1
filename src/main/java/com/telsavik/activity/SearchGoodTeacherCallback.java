/*
 * Replaces the shown teacher list with the reply's list instead of appending to it. On code 1 it
 * saves any token, stores next_page in total for SearchLoadMoreRunnable and, when an adapter
 * exists and the list is non-empty, swaps both teachers and the adapter contents for the new list.
 * Success and failure both end the refresh and load-more indicators, and a failure keeps the old
 * list.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.GoodTeacherDataEntity;
import com.telsavik.util.PreferenceUtils;

class SearchGoodTeacherCallback implements HttpListener {
    final SearchActivity activity;

    SearchGoodTeacherCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(Object error) {
        handleFailure((ErrorObject) error);
    }

    @Override
    public void onSuccess(Object object) {
        handleGoodTeacherSuccess((GoodTeacherDataEntity) object);
    }

    public void handleGoodTeacherSuccess(GoodTeacherDataEntity o) {
        if (o.getCode() == 1) {
            if (!TextUtils.isEmpty(o.getToken())) {
                PreferenceUtils.saveToken(activity.context, o.getToken());
            }
            if (o.getData() != null) {
                activity.total = o.getData().getNext_page();
                if (activity.teacherAdapter != null && o.getData().getLists() != null && o.getData().getLists().size() > 0) {
                    // teachers must hold the same rows as the adapter, because
                    // SearchItemClickListener reads it by list position.
                    activity.teachers.clear();
                    activity.teacherAdapter.clearData();
                    activity.teachers = o.getData().getLists();
                    activity.teacherAdapter.addData(o.getData().getLists());
                }
            }
        }
        activity.refreshLayout.refreshComplete();
        activity.listView.onLoadMoreComplete(true);
    }

    public void handleFailure(ErrorObject error) {
        activity.refreshLayout.refreshComplete();
        activity.listView.onLoadMoreComplete(true);
    }
}
