/*
 * Lets the user pick a coupon when ConsumerCouponActivity is in selection mode (flag 2). It checks
 * the coupon's minimum spend against totalPrice through calculatePrice. A usable coupon returns
 * its id, discount and payable amount to the caller and closes the screen. An unusable one shows a
 * toast instead.
 */
package com.telsavik.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.telsavik.util.AppConfig;
import com.telsavik.util.Navigator;
import com.telsavik.util.NetworkUtils;

class ConsumerCouponItemClickListener implements AdapterView.OnItemClickListener {
    final ConsumerCouponActivity activity;

    ConsumerCouponItemClickListener(ConsumerCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With any flag other than 2, taps on the list are ignored.
        if (activity.flag == 2) {
            // The row position is shifted down by one to index couponList. For example, tapping
            // position 3 selects couponList entry 2. The shared static index is set before the
            // check, so it also changes when the coupon is rejected.
            AppConfig.selectedCouponIndex = position - 1;

            double min = activity.calculatePrice(activity.totalPrice, activity.couponList.get(AppConfig.selectedCouponIndex)
                    .getMin_money());
            // A non-negative result from calculatePrice on the minimum spend counts as meeting the
            // coupon's condition.
            if (min >= 0) {
                activity.couponAdapter.setSelectedPosition(AppConfig.selectedCouponIndex);
                Intent couponIntent = new Intent();
                // The amount to pay comes from calculatePrice on the discount and is passed
                // through NetworkUtils.formatMoney before being sent back as real_pay.
                String realPay = String.valueOf(activity.calculatePrice(activity.totalPrice, activity.couponList.get
                        (AppConfig.selectedCouponIndex).getDct_money()));
                couponIntent.putExtra("con_id", activity.couponList.get(AppConfig.selectedCouponIndex).getCoupon_id());
                couponIntent.putExtra("con_text", activity.couponList.get(AppConfig.selectedCouponIndex).getDct_money());
                couponIntent.putExtra("real_pay", NetworkUtils.formatMoney(String.valueOf(realPay)));
                // SELECT_COUPON_REQUEST is used as the result code. The caller reads con_id,
                // con_text and real_pay from this intent.
                activity.setResult(ConsumerCouponActivity.SELECT_COUPON_REQUEST, couponIntent);
                Navigator.finishWithSlide(activity);
            } else if (min < 0) {
                activity.showToast("该券不满足使用条件");
            }
        }
    }
}
