/*
 * Dispatches messages to the owning MainActivity on the looper of the thread that built this
 * handler; other what values are ignored.
 */
package com.telsavik.activity;

import android.os.Handler;
import android.os.Message;

class MainHandler  extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // A message with what 0 asks the activity to show its floating popup.
                activity.showFloatingPopup();
                break;
        }
    }
}
