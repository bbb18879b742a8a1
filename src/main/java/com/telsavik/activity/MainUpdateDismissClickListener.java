/*
 * Click handler for the update dialog's dismiss button: it closes MainActivity's updateDialog and,
 * when exitAfter is true, finishes every activity through BaseApplication.
 */
package com.telsavik.activity;

import android.view.View;

import com.telsavik.BaseApplication;

class MainUpdateDismissClickListener implements View.OnClickListener {
    final MainActivity activity;
    private final Boolean exitAfter;

    MainUpdateDismissClickListener(MainActivity activity, Boolean exitAfter) {
        this.activity = activity;
        this.exitAfter = exitAfter;
    }

    @Override
    public void onClick(View v) {
        activity.updateDialog.dismiss();
        // exitAfter is a boxed Boolean, so it must be non-null here; unboxing null throws
        // NullPointerException.
        if (exitAfter) {
            BaseApplication.getInstance().finishAllActivities();
        }
    }
}
