/*
 * Refills the third row when a second-row tag is tapped. It finds the chosen first-level entry
 * from the first row's selection, then the tapped second-level entry beneath it.
 */
package com.telsavik.popup;

import android.view.View;

import com.telsavik.widget.FlowLayout;
import com.telsavik.widget.TagFlowLayout;

import java.util.Set;

class SecondTagClickListener implements TagFlowLayout.OnTagClickListener {
    final CategoryPopup popup;

    SecondTagClickListener(CategoryPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // Keeps the last index the loop visits in the first row's selected set; with one selected
        // tag, say {3}, firstPosition becomes 3.
        int firstPosition=-1;
        Set<Integer> firstSelected = popup.firstFlowLayout.getSelectedList();
        for (Integer integer : firstSelected) {
            firstPosition = integer;
        }
        // position indexes the second-level child list in the order FirstTagClickListener added
        // its names, so tag 1 maps to getChild().get(1). A null or empty third level empties the
        // third row and hides its label.
        if (popup.classifications.get(firstPosition).getChild() == null || popup.classifications.get(firstPosition).getChild().get(position).getChild() == null
                || popup.classifications.get(firstPosition).getChild().get(position).getChild().size() <= 0) {
            popup.thirdLevelNames.clear();
            popup.thirdAdapter.notifyDataChanged();
            popup.classLabel.setVisibility(View.GONE);
        } else {
            popup.thirdLevelNames.clear();
            // thirdLevelEntities is assigned the entity's own child list reference before its
            // names are copied into thirdLevelNames.
            popup.thirdLevelEntities = popup.classifications.get(firstPosition).getChild().get(position).getChild();
            int size = popup.thirdLevelEntities.size();
            for (int i = 0; i < size; i++) {
                popup.thirdLevelNames.add(popup.thirdLevelEntities.get(i).getName());
            }
            popup.thirdAdapter.setSelectedList(0);
            popup.thirdAdapter.notifyDataChanged();
            popup.classLabel.setVisibility(View.VISIBLE);
        }
        return false;
    }
}
