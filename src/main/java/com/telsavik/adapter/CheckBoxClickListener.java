/*
 * Toggles the checked state of one member row in a DeleteMemberAdapter: it flips that row's stu_id
 * entry in selectionMap between "0" and "1", then redraws the list.
 */
package com.telsavik.adapter;

import android.view.View;

class CheckBoxClickListener implements View.OnClickListener {
    
    final DeleteMemberAdapter outer;

    private final int position;

    CheckBoxClickListener( DeleteMemberAdapter deleteMemberAdapter,int position) {
        this.outer = deleteMemberAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The stu_id must already be a key in the map; a value other than "0" or "1" is left as it
        // is, but the list still redraws.
        if (outer.selectionMap.get(outer.items.get(position).getStu_id() + "").equals("0")) {
            outer.selectionMap.put(outer.items.get(position).getStu_id() +"", "1");
        } else if(outer.selectionMap.get(outer.items.get(position).getStu_id() +"").equals("1")){
            outer.selectionMap.put(outer.items.get(position).getStu_id() +"", "0");
        }
        outer.notifyDataSetChanged();
    }
    
}
