/*
 * Handles a paged teacher reply for SearchActivity, in step with SearchParentGroupCallback. On
 * code 1 it saves any token and copies next_page into total. With results, page 1 builds a new
 * GoodTeacherAdapter, replaces teachers and attaches the adapter; without results it clears the
 * old adapter and shows a toast. Later pages append to both adapter and teachers. A non-1 code or
 * a failure after page 1 steps page back, and every path closes the load-more, refresh and loading
 * indicators.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.GoodTeacherAdapter;
import com.telsavik.entity.GoodTeacherDataEntity;
import com.telsavik.util.PreferenceUtils;

class SearchTeacherListCallback implements HttpListener {
    final SearchActivity activity;

    SearchTeacherListCallback(SearchActivity activity) {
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
        handleTeacherListSuccess((GoodTeacherDataEntity) object);
    }

    public void handleTeacherListSuccess(GoodTeacherDataEntity o) {
        if (o.getCode() == 1) {
            if (!TextUtils.isEmpty(o.getToken())) {
                PreferenceUtils.saveToken(activity.context,
                        o.getToken());
            }
            if (o.getData() != null) {
                activity.total = o.getData().getNext_page();
                if (activity.page == 1) {
                    if (o.getData().getLists() != null && o.getData().getLists().size() > 0) {
                        activity.teachers.clear();
                        activity.teachers = o.getData().getLists();
                        activity.teacherAdapter = new GoodTeacherAdapter(activity.context);

                        activity.teacherAdapter.setData(o.getData().getLists());
                        activity.listView.setAdapter(activity.teacherAdapter);
                    } else {
                        if (activity.teacherAdapter != null) {
                            activity.teacherAdapter.clearData();
                        }
                        activity.showToast("");
                    }
                } else {
                    // On later pages an empty reply adds nothing; total, already updated above,
                    // decides whether another load-more fires.
                    if (o.getData().getLists() != null && o.getData().getLists().size() > 0) {
                        activity.teacherAdapter.addData(o.getData().getLists());
                        activity.teachers.addAll(o.getData().getLists());
                        activity.listView.onLoadMoreComplete(true);
                    }
                }
            }
        } else if (activity.page > 1) {
            // The next load-more asks for this page again.
            activity.page--;
        }

        activity.listView.onLoadMoreComplete(true);
        activity.refreshLayout.refreshComplete();
        activity.showLoading(false);
    }

    public void handleFailure(ErrorObject error) {
        // page 1 is never decremented, so a failed first load stays at 1. Example: a failure on
        // page 4 sets page to 3, and the runnable's next increment asks for 4 again.
        if (activity.page > 1) {
            activity.page--;
        }
        activity.showLoading(false);
        activity.listView.onLoadMoreComplete(true);
        activity.refreshLayout.refreshComplete();
    }
}
