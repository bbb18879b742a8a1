/*
 * Timer task that clears the static MainActivity.backPressed flag when it fires, running on the
 * Timer's own background thread rather than the UI thread.
 */
package com.telsavik.activity;

import java.util.TimerTask;

class MainBackPressResetTask extends TimerTask {
    final MainActivity activity;

    MainBackPressResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.backPressed = false;
    }
}
