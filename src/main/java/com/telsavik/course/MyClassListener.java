/*
 * Response handler for one getMyClass request, bound to the page number that request asked for. A
 * code-1 reply stores any returned token and the next page; it then either replaces the list or
 * shows the empty layout for page 1, or appends rows for later pages. A code-2 reply shows the
 * empty layout on page 1, or rolls the page back on later pages. A failure rolls the page back in
 * the same way and stops both the load-more footer and the refresh header.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.MyClassAdapter;
import com.telsavik.entity.MyClassDataEntity;
import com.telsavik.util.PreferenceUtils;

class MyClassListener implements HttpListener {
    private final int page;
    final MyClassFragment owner;

    MyClassListener(MyClassFragment myClassFragment, int page) {
        owner = myClassFragment;
        this.page = page;
    }

    @Override
    public void onFailure(Object result) {
        handleError((ErrorObject) result);
    }

    @Override
    public void onSuccess(Object result) {
        handleSuccess((MyClassDataEntity) result);
    }

    public void handleSuccess(MyClassDataEntity entity) {
        if (page == 1)
            owner.loadingView.dismissWithSuccess();
        // A code other than 1 or 2 only dismisses the page-1 loading view and leaves the footer as
        // it is.
        if (entity.getCode() == 1) {
            if (!TextUtils.isEmpty(entity.getToken())) {
                PreferenceUtils.saveUserToken(owner.context, entity.getToken());
            }
            if (entity.getData() != null) {
                owner.nextPage = entity.getData().getNext_page();

                if (page == 1) {
                    if (entity.getData().getLists() != null && entity.getData().getLists().size() > 0) {
                        // Each non-empty page-1 reply builds a new adapter. The old lessons list
                        // is cleared, and then lessons is replaced by the reply's own list.
                        owner.adapter = new MyClassAdapter(owner.getActivity());
                        owner.lessons.clear();
                        owner.adapter.notifyDataChanged();
                        owner.lessons = entity.getData().getLists();
                        owner.adapter.setData(owner.lessons);
                        owner.listView.setAdapter(owner.adapter);
                        owner.noDataLayout.setVisibility(View.GONE);
                        owner.refreshLayout.setVisibility(View.VISIBLE);
                    } else {
                        owner.noDataLayout.setVisibility(View.VISIBLE);
                        owner.refreshLayout.setVisibility(View.GONE);
                    }
                } else {
                    if (entity.getData().getLists() != null && entity.getData().getLists().size() > 0) {
                        owner.lessons.addAll(entity.getData().getLists());
                        owner.adapter.notifyDataChanged();
                        owner.adapter.setData(owner.lessons);
                    }
                    // Ends the footer whether or not rows came back, so a further load-more can
                    // start.
                    owner.listView.onLoadMoreComplete(true);
                }
            }
        }
        if (entity.getCode() == 2) {
            // Dismissed here for every page, not only page 1.
            owner.loadingView.dismissWithSuccess();
            if (page == 1) {
                owner.noDataLayout.setVisibility(View.VISIBLE);
                owner.refreshLayout.setVisibility(View.GONE);
            } else {
                // The next load-more asks for this page again.
                owner.page = page - 1;
                owner.listView.onLoadMoreComplete(true);
            }
        }

    }

    public void handleError(ErrorObject error) {
        if (page == 1) {
            owner.loadingView.dismissWithSuccess();
        } else {
            // The next load-more asks for this page again.
            owner.page = page - 1;
        }
        // Example: page 3 fails, owner.page becomes 2, and both the footer and the header stop.
        owner.listView.onLoadMoreComplete(true);
        owner.refreshLayout.refreshComplete();

    }


    @Override
    public void onStart() {

    }


}
