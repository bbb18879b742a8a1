/*
 * Applies the result of the good-teacher list request: onSuccess and onFailure cast the object and
 * pass it to handleData or handleError. handleData saves any returned teacher token, records
 * next_page for the load-more task, swaps the rows into a GoodTeacherAdapter created on first use,
 * and toggles the list and empty views. Every path ends the pull-to-refresh and load-more
 * indicators.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.GoodTeacherAdapter;
import com.telsavik.entity.GoodTeacherDataEntity;
import com.telsavik.util.PreferenceUtils;

/**
 * Fills GoodTeacherFragment's list from a teacher-list response.
 */
class GoodTeacherRefreshCallback implements HttpListener {

    final GoodTeacherFragment owner;

    GoodTeacherRefreshCallback(GoodTeacherFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        // result must be a GoodTeacherDataEntity, or the cast throws.
        handleData((GoodTeacherDataEntity) result);
    }

    @Override
    public void onFailure(Object error) {
        // error must be an ErrorObject, or the cast throws.
        handleError((ErrorObject) error);
    }

    @Override
    public void onStart() {

    }

    public void handleData(GoodTeacherDataEntity goodTeacherDataEntity) {
        // Only code 1 fills the list; any other code only ends the refresh and load-more state.
        if (goodTeacherDataEntity.getCode() == 1) {
            // A missing or empty token leaves the stored teacher token untouched.
            if (!TextUtils.isEmpty(goodTeacherDataEntity.getToken()))
                PreferenceUtils.saveTeacherToken(owner.getActivity(), goodTeacherDataEntity.getToken());
            if (goodTeacherDataEntity.getData() != null) {
                // next_page is stored even when the page holds no rows.
                owner.nextPage = goodTeacherDataEntity.getData().getNext_page();
                // A non-empty page replaces the shown rows rather than appending to them. A null
                // or empty list hides the list and shows the empty view instead.
                if (goodTeacherDataEntity.getData().getLists() != null && goodTeacherDataEntity.getData().getLists().size() > 0) {
                    // clear empties the previous list object in place before the field is pointed
                    // at the response's list, so any other holder of the old list sees it empty.
                    owner.teachers.clear();
                    owner.teachers = goodTeacherDataEntity.getData().getLists();
                    // The adapter is built and attached to listView only on the first non-empty
                    // page; later pages clear and refill that same adapter.
                    if(owner.adapter == null) {
                        owner.adapter = new GoodTeacherAdapter(owner.context);
                        owner.adapter.addData(owner.teachers);
                        owner.listView.setAdapter(owner.adapter);
                    }else{
                        owner.adapter.clearData();
                        owner.adapter.addData(owner.teachers);
                    }
                    owner.refreshLayout.setVisibility(View.VISIBLE);
                    owner.emptyView.setVisibility(View.GONE);

                } else {
                    owner.refreshLayout.setVisibility(View.GONE);
                    owner.emptyView.setVisibility(View.VISIBLE);
                }

            }
            // Also reached when getData() is null, so both indicators stop in every code-1 case.
            owner.refreshLayout.refreshComplete();
            owner.listView.onLoadMoreComplete(true);

        } else {
            owner.refreshLayout.refreshComplete();
            owner.listView.onLoadMoreComplete(true);
        }
    }

    /**
     * Both loading states are ended so neither stays active after a failure.
     */
    public void handleError(ErrorObject errorObject) {
        owner.listView.onLoadMoreComplete(true);
        owner.refreshLayout.refreshComplete();
    }
}
