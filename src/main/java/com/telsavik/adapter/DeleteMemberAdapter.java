/*
 * Lists members with an avatar, a name and a check image whose state lives in selectionMap, keyed
 * by stu_id text with "1" for checked and "0" for unchecked. The constructor marks each member of
 * the given list unchecked. toggleSelection, resetSelection and each row's CheckBoxClickListener
 * change entries and redraw, while getView only reads them. Every row shown must have an entry,
 * because getView calls equals on the map value.
 */
package com.telsavik.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.DeleteMemberEntity;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.widget.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeleteMemberAdapter extends ArrayBaseAdapter<DeleteMemberEntity> {
    
    
    /**
     * The list passed here only seeds the selection map; the rows shown come from the base
     * adapter's items, and each of them needs an entry.
     */
    public DeleteMemberAdapter(Context context,ArrayList<DeleteMemberEntity> list) {
        super(context);
        // The field initialiser runs before this constructor body, so selectionMap already exists
        // when the loop fills it.
        final int length = list.size();
        for (int i =0; i < length; i++) {
            selectionMap.put(list.get(i).getStu_id(), "0");
        }
    }
    // stu_id -> "1" when checked, "0" otherwise
    Map<String ,String> selectionMap = new HashMap<String ,String>();
    /**
     * @return the selectionMap
     */
    public Map<String, String> getSelectionMap() {
        return selectionMap;
    }
    /**
     * A row still showing this stu_id then has no entry for getView to read.
     */
    public void removeSelection (String stu_id) {
        if (selectionMap != null) {
            selectionMap.remove(stu_id);
        }
    }
    /**
     * Replaces the map object itself, so the caller's map is shared rather than copied, and later
     * toggles write into it.
     */
    public void setSelectionMap(Map<String, String> resultMap) {
        this.selectionMap = resultMap;
    }
    /**
     * Flips "0" to "1" and back. The stu_id must already be a key; any other value is left
     * unchanged, though the list still redraws.
     */
    public void toggleSelection(String stu_id) {
        if (selectionMap.get(stu_id+"").equals("0")) {
            selectionMap.put(stu_id +"", "1");
        } else if(selectionMap.get(stu_id+"").equals("1")){
            selectionMap.put(stu_id +"", "0");
        }
        notifyDataSetChanged();
    }
    /**
     * Sets every given member to "0", adding keys that were missing, then redraws once.
     */
    public void resetSelection(List<DeleteMemberEntity> list) {
        final int length = list.size();
        for (int i =0; i < length; i++) {
            selectionMap.put(list.get(i).getStu_id() +"", "0");
        }
        notifyDataSetChanged();
    }
    class ViewHolder {
        ImageView checkBox;
        RoundImageView avatarView;
        TextView nameView;
        
    }

    ViewHolder holder;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.delete_member_adapter, null);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.check_box);
            holder.avatarView = (RoundImageView) convertView.findViewById(R.id.teacher_icon);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // When the value is neither "0" nor "1", no image is set, so a recycled view keeps its
        // previous one.
        if (selectionMap.get(items.get(position).getStu_id() + "").equals("0")) {
            holder.checkBox.setBackgroundResource(R.drawable.checkbox_normal);
        } else if(selectionMap.get(items.get(position).getStu_id() + "").equals("1")) {
            holder.checkBox.setBackgroundResource(R.drawable.checkbox_pressed);
        }
        imageLoader.displayImage(items.get(position).getStu_avatar(), holder.avatarView, ImageLoaderHelper.getDisplayOptions());
        holder.nameView.setText(items.get(position).getStu_name());
        // A new listener is attached on each bind so a recycled check image toggles the member now
        // shown in that row.
        holder.checkBox.setOnClickListener(new CheckBoxClickListener(this,position));
        return convertView;
    }


}
