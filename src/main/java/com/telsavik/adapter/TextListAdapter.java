/*
 * Supplies text for a TextAdapter from a list held as passed. getText returns the item itself when
 * it is a CharSequence and its toString() otherwise. An index outside 0..size-1 yields null
 * instead of throwing, and getCount follows the list's current size.
 */
package com.telsavik.adapter;

import android.content.Context;

import java.util.List;

/**
 * 文字适配器 
 */
public class TextListAdapter<T> extends TextAdapter {

    private List<T> items;
    
    public TextListAdapter(Context context, List<T> items) {
        super(context);
        this.items = items;
    }

    @Override
    public CharSequence getText(int index) {
        CharSequence text = null;
        if (index >= 0 && index < items.size()) {
            T item = items.get(index);
            if (item instanceof CharSequence) {
                text = (CharSequence) item;
            } else {
                // A null item inside the list would fail here, since toString is called on it
                // directly.
                text = item.toString();
            }
        }
        return text;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    
}
