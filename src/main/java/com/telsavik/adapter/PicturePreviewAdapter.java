/*
 * Builds a black, fit-centre ImageView for each page on demand, loads its image from paths through
 * the shared loader, and removes it when the pager drops the page. The close listener is read when
 * an image is tapped, so it can be set after pages already exist.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telsavik.util.ImageLoaderHelper;

/**
 * Full-screen pages, one per image path. Tapping an image reports a close with its position.
 */
public class PicturePreviewAdapter extends PagerAdapter {

    private Context context;

    private String[] paths;

    /**
     * Null until set; while it is null, taps do nothing.
     */
    private OnCloseListener onCloseListener;

    /**
     * index is the page the caller opens first; the pager itself is moved there by the caller.
     */
    public PicturePreviewAdapter(Context context, String[] paths, int index) {
        this.context = context;
        this.paths = paths;
    }

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Each page captures its own position, so the listener learns which image was tapped.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCloseListener != null) {
                    onCloseListener.onClose(position);
                }
            }
        });
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The pager only asks for positions below getCount, so paths[position] is in range.
        ImageLoaderHelper.getImageLoader().displayImage(paths[position], imageView, ImageLoaderHelper.getDisplayOptions());
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null array gives an empty pager, and no page is ever built.
        return paths == null ? 0 : paths.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnCloseListener {
        void onClose(int position);
    }
}
