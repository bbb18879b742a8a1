/*
 * Handles the server answer for a page of carried-out orders. On code 1 it stores any new token
 * and next_page, then either installs a new adapter for page 1 or appends to lessons for later
 * pages. Code 2 means no rows came back. On failure, and on code 2 for a later page, the page
 * counter is stepped back so that page can be asked for again.
 */
package com.telsavik.course;

import android.text.TextUtils;
import android.view.View;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.adapter.MyLessonsAdapter;
import com.telsavik.entity.MyLessonsCourseEntityData;
import com.telsavik.util.PreferenceUtils;

/**
 * Applies one page for CarriedOutFragment. fragment.page at arrival decides between replace and
 * append.
 */
class CarriedOutListListener implements HttpListener {
    /**
     * The fragment's page, nextPage, lessons, adapter and views are all read and written here.
     */
    final CarriedOutFragment fragment;

    CarriedOutListListener(CarriedOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Object error) {
        this.handleError((ErrorObject) error);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object result) {
        this.handleData((MyLessonsCourseEntityData) result);
    }

    public void handleData(MyLessonsCourseEntityData data) {
        // Codes other than 1 and 2 fall through without changing any view.
        if (data.getCode() == 1) {
            if (!TextUtils.isEmpty(data.getToken())) {
                // Uses updateToken rather than saveToken.
                PreferenceUtils.updateToken(fragment.getActivity(), data.getToken());
            }
            if (data.getData() != null) {
                // Stored before branching, so it is set even for an empty page.
                fragment.nextPage = data.getData().getNext_page();
                // page is the number last requested; the load-more task raises it before the
                // request is made.
                if (fragment.page == 1) {
                    if (data.getData().getLists() != null && data.getData().getLists().size() > 0) {
                        // The first page builds and attaches a new adapter with mode 2, dropping
                        // the previous one.
                        fragment.adapter = new MyLessonsAdapter(fragment.getActivity(), 2);
                        fragment.adapter.clearData();
                        fragment.lessons.clear();
                        // lessons becomes the response list itself. Later pages append into it.
                        fragment.lessons = data.getData().getLists();
                        // addData copies the elements, so the adapter and lessons hold separate
                        // lists with the same items.
                        fragment.adapter.addData(fragment.lessons);
                        fragment.listView.setAdapter(fragment.adapter);
                        fragment.refreshLayout.setVisibility(View.VISIBLE);
                        fragment.noDataLayout.setVisibility(View.GONE);
                    } else {
                        // An empty first page hides the list entirely.
                        fragment.refreshLayout.setVisibility(View.GONE);
                        fragment.noDataLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (data.getData().getLists() != null && data.getData().getLists().size() > 0) {
                        // The adapter holds a copy rather than lessons itself, so it is cleared
                        // and refilled to take in the new rows.
                        fragment.adapter.clearData();
                        // The adapter is refilled with the whole accumulated list. For example, 20
                        // held plus 10 new gives 30 rows.
                        fragment.lessons.addAll(data.getData().getLists());
                        fragment.adapter.addData(fragment.lessons);
                        fragment.adapter.notifyDataSetChanged();
                    }
                    // Called even for an empty later page, so the footer stops showing that it is
                    // loading.
                    fragment.listView.onLoadMoreComplete(true);
                }
            }

        }
        // Code 2 shows the no-data view for the first page; a later page keeps the rows shown.
        if (data.getCode() == 2) {
            if (fragment.page == 1) {
                fragment.refreshLayout.setVisibility(View.GONE);
                fragment.noDataLayout.setVisibility(View.VISIBLE);
            } else {
                // The next load-more asks for this page again.
                fragment.page--;
                fragment.listView.onLoadMoreComplete(true);
            }
        }

    }

    /**
     * Failure stops the indicators and keeps the shown data. A failed later page is stepped back,
     * so the next load-more asks for it again.
     */
    public void handleError(ErrorObject errorObject) {
        fragment.listView.onLoadMoreComplete(true);
        fragment.refreshLayout.refreshComplete();
        // The counter never drops below 1: from page 3 it goes back to 2, and page 1 stays at 1.
        if (fragment.page > 1) {
            fragment.page--;
        }
    }
}
