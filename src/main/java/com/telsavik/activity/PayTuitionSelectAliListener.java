/*
 * Click handler that ticks alipayCheck and clears wechatPayCheck, leaving one box checked;
 * PayTuitionSubmitListener later turns alipayCheck into payType.
 */
package com.telsavik.activity;

import android.view.View;

class PayTuitionSelectAliListener implements View.OnClickListener {
    final PayTuitionActivity activity;

    PayTuitionSelectAliListener(PayTuitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.alipayCheck.setChecked(true);
        activity.wechatPayCheck.setChecked(false);
    }
}
