/*
 * Lists CitysListEntity names with one selected row drawn on a white background with #459385 text,
 * while the others get the color_line2 background and #333333 text. The selection starts at row 0,
 * unlike AreaAdapter's -1, so the first city is highlighted before any call to
 * setSelectedPosition.
 */
package com.telsavik.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.CitysListEntity;

@SuppressLint("ResourceAsColor")
public class CityListAdapter extends ArrayBaseAdapter<CitysListEntity> {

    public CityListAdapter(Context context) {
        super(context);
    }
    class ViewHolder {
        TextView cityNameView;
        LinearLayout layoutView;
        
    }
    int selectedPosition = 0;
    ViewHolder holder;

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * The index is not range-checked; a value outside the list highlights no row, and
     * notifyDataSetChanged makes getView repaint every row with the new choice.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when none is recycled, and its two views are looked up once and
        // kept in the ViewHolder on the tag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.city_adapter_item, null);
            holder.cityNameView = (TextView) convertView.findViewById(R.id.city_name);
            holder.layoutView = (LinearLayout) convertView.findViewById(R.id.layout);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // Background and text colour are set on both branches so a recycled view drops a highlight
        // it had for another position.
        if(selectedPosition == position){
            holder.layoutView.setBackgroundResource(R.color.white);
            holder.cityNameView.setTextColor(Color.parseColor("#459385"));
        }else{
            holder.layoutView.setBackgroundResource(R.color.color_line2);
            holder.cityNameView.setTextColor(Color.parseColor("#333333"));
        }
        holder.cityNameView.setText(items.get(position).getName());
        
        return convertView;
    }

}
