/*
 * Shows teachers with an avatar loaded by the base adapter's image loader, a name, a teaching
 * category, a seniority value and a short brief. getView reuses a recycled row through the
 * ViewHolder in its tag and rebinds all five views from the item at the given position, so nothing
 * from an earlier row is left behind.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.GoodTeacherEntity;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.widget.RoundImageView;

public class GoodTeacherAdapter extends ArrayBaseAdapter<GoodTeacherEntity> {

    public GoodTeacherAdapter(Context context) {
        super(context);
    }
    class ViewHolder{
        RoundImageView avatarView;
        TextView nameView;
        TextView teachingTypesView;
        TextView briefView;
        TextView yearView;
        
    }
    
    /**
     * Shared across getView calls; it refers only to the row being bound during one call.
     */
    ViewHolder holder;
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated and its five views looked up once; later reuses read them back
        // from the tag.
        if(convertView == null){
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.good_teacher_fragment_adapter, null);
            holder.avatarView = (RoundImageView) convertView.findViewById(R.id.teacher_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.teacher_name);
            holder.teachingTypesView = (TextView) convertView.findViewById(R.id.teaching_types_content);
            holder.briefView = (TextView) convertView.findViewById(R.id.teacher_brief);
            holder.yearView = (TextView) convertView.findViewById(R.id.year_text);
            convertView.setTag(holder);
            
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // The avatar comes from the getTch_avatar string, shown with the display options from
        // ImageLoaderHelper; the text fields are set straight from the item.
        imageLoader.displayImage(items.get(position).getTch_avatar(), holder.avatarView, ImageLoaderHelper.getDisplayOptions());
        holder.nameView.setText(items.get(position).getTch_name());
        holder.teachingTypesView.setText(items.get(position).getTch_cat());
        holder.yearView.setText(items.get(position).getSeniority());
        holder.briefView.setText(items.get(position).getBrief());
        
        return convertView;
    }

}
