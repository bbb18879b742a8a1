/*
 * Advances the coupon list's page counter and uses the activity's selectedIndex as the more-pages
 * flag.
 */
package com.telsavik.activity;

class ConsumerCouponLoadMoreRunnable implements Runnable {
    final ConsumerCouponLoadMoreListener listener;

    ConsumerCouponLoadMoreRunnable(ConsumerCouponLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.pageNo++;

        // A selectedIndex of 0 marks the list as having no more data.
        if (listener.activity.selectedIndex == 0) {
            listener.activity.listView.onLoadMoreNoData();
        }

        // Only 1 triggers loadCoupons with the new pageNo. For example, pageNo 1 becomes 2 and
        // page 2 is requested.
        if (listener.activity.selectedIndex == 1 && listener.activity.selectedIndex != -1) {
            listener.activity.loadCoupons(listener.activity.pageNo);
        }
    }
}
