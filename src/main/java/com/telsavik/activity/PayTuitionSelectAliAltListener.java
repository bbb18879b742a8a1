/*
 * Click handler that checks alipayCheck and unchecks wechatPayCheck, so only the ali box is
 * checked; PayTuitionSubmitListener reads alipayCheck to choose payType.
 */
package com.telsavik.activity;

import android.view.View;

class PayTuitionSelectAliAltListener implements View.OnClickListener {
    final PayTuitionActivity activity;

    PayTuitionSelectAliAltListener(PayTuitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alipayCheck.setChecked(true);
        activity.wechatPayCheck.setChecked(false);
    }
}
