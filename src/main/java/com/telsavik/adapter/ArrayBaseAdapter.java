/*
 * Holds the item list plus a context, an inflater and an image loader that subclasses use in
 * getView; subclasses supply only the row view. Every method that changes the list ends with
 * notifyDataSetChanged, so the list view redraws without the caller asking. The methods named with
 * List forward to the ones named with Data.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telsavik.util.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over its own list of items. setData and addData copy the given elements, so the
 * caller's list is never shared; getData returns the adapter's own, live list.
 */
public abstract class ArrayBaseAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    /**
     * Taken once per adapter from ImageLoaderHelper and shared by all rows.
     */
    protected ImageLoader imageLoader;
    /**
     * This class only clears and appends to this list and never replaces it, so the list alias
     * keeps seeing the same elements.
     */
    protected List<T> items = new ArrayList<T>();
    /**
     * The same list object as items.
     */
    protected List<T> list = items;

    public ArrayBaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = ImageLoaderHelper.getImageLoader();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so an item's id changes when items before it are removed.
        return position;
    }

    /**
     * Changes made through the returned list skip notifyDataSetChanged, so the caller has to
     * notify afterwards.
     */
    public List<T> getData() {
        return items;
    }

    /**
     * Replaces the items with the elements of data.
     */
    public void setData(List<? extends T> data) {
        // The list is cleared first, so a null data leaves the adapter empty rather than
        // unchanged.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * A null data adds nothing but still triggers a redraw.
     */
    public void addData(List<? extends T> data) {
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setList(List<? extends T> data) {
        setData(data);
    }

    public void addList(List<? extends T> data) {
        addData(data);
    }

    public void clearList() {
        clearData();
    }

    public List<T> getList() {
        return getData();
    }

    /**
     * Static, so it uses the helper's loader rather than the instance field and needs no adapter.
     */
    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        ImageLoaderHelper.getImageLoader().displayImage(uri, imageView, options);
    }
}
