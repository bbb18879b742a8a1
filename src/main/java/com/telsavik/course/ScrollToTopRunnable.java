/*
 * Scrolls the given ScrollView to its top with FOCUS_UP when run; run uses only the scroll view,
 * not the stored fragment.
 */
package com.telsavik.course;

import android.widget.ScrollView;

/**
 * 滑动到顶部
 */
class ScrollToTopRunnable implements Runnable {
    private final ScrollView scrollView;
    final PublishGroupFragment fragment;

    ScrollToTopRunnable(PublishGroupFragment fragment, ScrollView scrollView) {
        this.fragment = fragment;
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }
}
