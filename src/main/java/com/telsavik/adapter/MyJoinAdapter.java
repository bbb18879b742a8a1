/*
 * Uses the same layout and row binding as MyClassAdapter under its own type.
 */
package com.telsavik.adapter;

import android.content.Context;

/**
 * Rows of the classes the student joined; they show as the created ones do.
 */
public class MyJoinAdapter extends MyClassAdapter {

    public MyJoinAdapter(Context context) {
        super(context);
    }
}
