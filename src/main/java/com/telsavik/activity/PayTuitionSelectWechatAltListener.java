/*
 * Click handler that unchecks alipayCheck and checks wechatPayCheck, so only the wechat box is
 * checked; PayTuitionSubmitListener then picks payType 1.
 */
package com.telsavik.activity;

import android.view.View;

class PayTuitionSelectWechatAltListener implements View.OnClickListener {
    final PayTuitionActivity activity;

    PayTuitionSelectWechatAltListener(PayTuitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alipayCheck.setChecked(false);
        activity.wechatPayCheck.setChecked(true);
    }
}
