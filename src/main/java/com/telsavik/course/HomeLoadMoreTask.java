/*
 * Advances the home fragment's pageNo, then marks the list as having no more data when nextPage is
 * 0, or requests that page's groups when nextPage is 1.
 */
package com.telsavik.course;

class HomeLoadMoreTask implements Runnable {
    final HomeLoadMoreListener owner;
    HomeLoadMoreTask(HomeLoadMoreListener loadMoreListener) {
        owner = loadMoreListener;
    }

    @Override
    public void run() {
        // pageNo grows on every run, including runs that load nothing.
        owner.fragment.pageNo++;
        if (owner.fragment.nextPage == 0) {
            owner.fragment.listView.onLoadMoreNoData();
        }
        if (owner.fragment.nextPage != 1)
            return;
        if (owner.fragment.nextPage != -1)
            owner.fragment.requestParentGroups(owner.fragment.pageNo);
    }
}
