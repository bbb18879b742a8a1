/*
 * Click handler that clears alipayCheck and ticks wechatPayCheck, leaving one box checked; the
 * submit listener reads this as payType 1.
 */
package com.telsavik.activity;

import android.view.View;

class PayTuitionSelectWechatListener implements View.OnClickListener {
    final PayTuitionActivity activity;

    PayTuitionSelectWechatListener(PayTuitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alipayCheck.setChecked(false);
        activity.wechatPayCheck.setChecked(true);
    }
}
