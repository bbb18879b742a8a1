/*
 * Builds one TextView per String item for the CategoryPopup's third tag row, inflating R.layout.tv
 * against owner.thirdFlowLayout for layout params only.
 */
package com.telsavik.popup;

import android.view.View;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.widget.FlowLayout;
import com.telsavik.widget.TagAdapter;

import java.util.List;

class ThirdTagAdapter extends TagAdapter {
    final CategoryPopup owner;


    ThirdTagAdapter(CategoryPopup pop, List list) {
        super(list);
        owner = pop;
    }

    public View getView(FlowLayout flowlayout, int position, Object obj) {
        // Items must be Strings; any other type throws ClassCastException here.
        return createTagView(flowlayout, position, (String) obj);
    }

    public View createTagView(FlowLayout flowlayout, int position, String text) {
        TextView tagView = (TextView)owner.inflater.inflate(R.layout.tv, owner.thirdFlowLayout, false);
        tagView.setText(text);

        return tagView;
    }
}
