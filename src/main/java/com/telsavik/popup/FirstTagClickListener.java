/*
 * Reacts to a tap in the first row by rebuilding the second and third rows of the CategoryPopup it
 * was given. Tag 0 clears both lower rows. Any other tag loads the names of that entity's
 * second-level children and, when the first of them has children, that child's third-level names.
 * It writes the popup's name lists, label and row visibility, and hasChildren flag directly.
 */
package com.telsavik.popup;

import android.util.Log;
import android.view.View;

import com.telsavik.entity.SecondLevelClassEntity;
import com.telsavik.widget.FlowLayout;
import com.telsavik.widget.TagFlowLayout;

import java.util.ArrayList;

class FirstTagClickListener implements TagFlowLayout.OnTagClickListener {
    final CategoryPopup popup;

    FirstTagClickListener(CategoryPopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        ArrayList<SecondLevelClassEntity> content  ;
        // Tag 0 is treated as choosing no category: both lower lists are emptied and both labels
        // hidden, while row visibility and hasChildren are left as they were.
        if (position==0) {
            Log.i("yn", position + "");
            popup.classLabel.setVisibility(View.GONE);
            popup.secondLabel.setVisibility(View.GONE);
            popup.secondLevelNames.clear();
            popup.thirdLevelNames.clear();
            popup.secondAdapter.notifyDataChanged();
            popup.thirdAdapter.notifyDataChanged();
        } else {
            popup.classLabel.setVisibility(View.VISIBLE);
            popup.secondLabel.setVisibility(View.VISIBLE);
            content=popup.classifications.get(position).getChild();
            popup.secondLevelNames.clear();
            if (content != null && content.size() > 0) {
                for (int i = 0; i < content.size(); i++) {
                    popup.secondLevelNames.add(content.get(i).getName());
                    Log.i("am", content.get(i).getName());
                }
                popup.secondFlowLayout.setVisibility(View.VISIBLE);
                popup.secondLabel.setVisibility(View.VISIBLE);
                popup.hasChildren = true;
                // The third row is prefilled from the children of second-level entry 0. If that
                // entry is null or has no children, the third row and its label are hidden
                // instead.
                if (content.get(0) == null || content.get(0).getChild() == null || content.get(0).getChild().size() <= 0) {
                    popup.thirdFlowLayout.setVisibility(View.GONE);
                    popup.classLabel.setVisibility(View.GONE);

                } else {
                    popup.thirdLevelNames.clear();

                    for (int i = 0; i < content.get(0).getChild().size(); i++) {
                        popup.thirdLevelNames.add(content.get(0).getChild().get(i).getName());
                    }
                    popup.thirdAdapter.notifyDataChanged();
                    popup.thirdFlowLayout.setVisibility(View.VISIBLE);
                    // After its names change, index 0 is passed to the third row's
                    // setSelectedList.
                    popup.thirdAdapter.setSelectedList(0);
                    popup.classLabel.setVisibility(View.VISIBLE);
                }
            } else {
                    // With no second-level entries, the second and third rows and their labels
                    // are hidden and hasChildren is set to false.
                    popup.secondLabel.setVisibility(View.GONE);
                    popup.secondFlowLayout.setVisibility(View.GONE);
                    popup.thirdFlowLayout.setVisibility(View.GONE);
                    popup.classLabel.setVisibility(View.GONE);
                    popup.hasChildren = false;
            }
            // Runs in both the filled and the empty case, so the second row always reflects the
            // list just cleared or refilled.
            popup.secondAdapter.notifyDataChanged();
        }
        return false;
    }
}
