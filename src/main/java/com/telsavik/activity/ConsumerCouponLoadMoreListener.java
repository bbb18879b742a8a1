/*
 * Defers a load-more request from the coupon list by half a second and then runs
 * ConsumerCouponLoadMoreRunnable.
 */
package com.telsavik.activity;

import android.os.Handler;

import com.telsavik.widget.LoadMoreListView;

class ConsumerCouponLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final ConsumerCouponActivity activity;

    ConsumerCouponLoadMoreListener(ConsumerCouponActivity activity) {
        this.activity = activity;
    }

    /**
     * The page argument is not passed on, because the runnable advances the activity's own pageNo.
     */
    @Override
    public void onLoadMore(int page) {
        (new Handler()).postDelayed(new ConsumerCouponLoadMoreRunnable(this), 500L);
    }
}
