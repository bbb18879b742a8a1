/*
 * Closes the QR code screen after setting result code 2, so the calling activity's
 * onActivityResult sees 2, then finishes with a slide.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class QRcodeCloseListener implements View.OnClickListener {
    final QRcodeActivity activity;

    QRcodeCloseListener(QRcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(2);
        Navigator.finishWithSlide(activity);
    }
}
