/*
 * Advances the search page and requests it for the current mode, guided by total, which the search
 * callbacks copy from next_page.
 */
package com.telsavik.activity;

class SearchLoadMoreRunnable implements Runnable {
    final SearchLoadMoreListener parent;

    SearchLoadMoreRunnable(SearchLoadMoreListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.page = parent.activity.page + 1;
        // total 0 marks the last page, so the list shows its no-more-data state; only total 1
        // sends a request, for groups in 组班需求 mode and for teachers otherwise.
        if (parent.activity.total == 0) {
            parent.activity.listView.onLoadMoreNoData();
        }
        if (parent.activity.total == 1 && parent.activity.total != -1) {
            if (parent.activity.searchIcon.getText().toString().equals("组班需求")) {
                parent.activity.loadNearbyGroups(parent.activity.page);
            } else {
                // load more data
                parent.activity.loadTeachers(parent.activity.page);
            }
        }
    }
}
