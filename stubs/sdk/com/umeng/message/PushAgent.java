// Stand-in for com.umeng.message.PushAgent (Umeng push SDK): no push service is present, so every call does nothing.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.proguard.k;

import org.json.JSONException;

public class PushAgent {
    private static final PushAgent instance = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return instance;
    }

    public void onAppStart() {
    }

    public void enable() {
    }

    /** Binds no alias; answers false. */
    public boolean addAlias(String alias, String type) throws k.e, JSONException {
        return false;
    }
}
