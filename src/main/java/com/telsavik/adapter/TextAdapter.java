/*
 * Subclasses supply both the count and the texts; the stored context is available to them.
 */
package com.telsavik.adapter;

import android.content.Context;

/**
 * Items of a WheelView, given as texts by position from 0 to getCount() minus one.
 */
public abstract class TextAdapter {

    protected Context context;

    protected TextAdapter(Context context) {
        this.context = context;
    }

    public abstract CharSequence getText(int index);

    public abstract int getCount();
}
