/*
 * Click listener that closes the payment result screen through Navigator.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.util.Navigator;

class PayResultCloseListener  implements View.OnClickListener{
    final PayResultActivity activity;

    PayResultCloseListener(PayResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Set before finishing so the launching activity receives result code 2.
        activity.setResult(2);
        Navigator.finishWithSlide(activity);
    }
}
