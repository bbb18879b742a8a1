/*
 * Lists CitysEntity names and colours the row at selectedPosition #459385 and every other row
 * #333333. setSelectedPosition stores the index and redraws the list, so getView applies the new
 * colours; the initial -1 matches no row.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.CitysEntity;

public class AreaAdapter extends ArrayBaseAdapter<CitysEntity> {
    
    public AreaAdapter(Context context) {
        super(context);
    }
    class ViewHolder {
        TextView nameView;
        
    }
    ViewHolder holder;
    public int selectedPosition = -1;// 选中的位置
    
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in, and its ViewHolder is kept in
        // the tag so later reuses skip the findViewById lookup.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.area_adapter_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.area_name);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
            
        }
        // Both branches set a colour because a recycled view may still carry the highlight from
        // another position.
        if(selectedPosition == position){
            holder.nameView.setTextColor(Color.parseColor("#459385"));
        }else{
            holder.nameView.setTextColor(Color.parseColor("#333333"));
        }
        holder.nameView.setText(items.get(position).getName());
        
        return convertView;
    }

}
