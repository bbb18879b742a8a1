/*
 * Shows one image per String item by passing the string to the base adapter's image loader with
 * the display options from ImageLoaderHelper. The row view and its ImageView are recycled through
 * the ViewHolder kept in the tag.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.telsavik.R;
import com.telsavik.util.ImageLoaderHelper;

public class ImageListAdapter extends ArrayBaseAdapter<String> {

    public ImageListAdapter(Context context) {
        super(context);
        this.context = context;
    }
    class ViewHolder{
        ImageView imageView;
    }
    ViewHolder holder;
    private Context context;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            holder = new ViewHolder();
            
            convertView = inflater.inflate(R.layout.list_item, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.itemimage);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The item string is handed to displayImage unchanged, so it must be a form the loader
        // accepts.
        imageLoader.displayImage(items.get(position), holder.imageView,ImageLoaderHelper.getDisplayOptions());
        return convertView;
    }

}
