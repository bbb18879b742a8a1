/*
 * Builds rows for SelectLocationEntity items from the choose_class_location_adapter_item layout.
 * It inflates a row only when none is recycled and keeps the row's name view in a ViewHolder on
 * the tag.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.SelectLocationEntity;

public class LocationAdapter extends ArrayBaseAdapter<SelectLocationEntity> {

    public LocationAdapter(Context context) {
        super(context);
    }
    class ViewHolder {
        TextView nameView;
       
        
    }
    ViewHolder holder;
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only the first use of a row pays for inflation and findViewById; recycled rows get the
        // holder back from getTag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.choose_class_location_adapter_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name_location);
           
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        
        
        return convertView;
    }

}
