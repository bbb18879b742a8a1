/*
 * Handles a tap on a province in CityPopup's left list. It shows that province's cities on the
 * right and notes the province in pendingProvince, while marking the pick unfinished until a city
 * is tapped.
 */
package com.telsavik.popup;

import android.view.View;
import android.widget.AdapterView;

class ParentItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CityPopup owner;

    ParentItemClickListener(CityPopup citypopup) {
        owner = citypopup;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.pendingProvince = position;
        owner.selectionMade = false;
        if (owner.cityData != null && owner.cityData.get(0) != null) {
            if (owner.provinceAdapter.getSelectedPosition() != position) {
                owner.provinceAdapter.setSelectedPosition(position);
                owner.cityAdapter.setSelectedPosition(-1);
                owner.cityAdapter.setData(owner.cityData.get(0).getChild().get(position).getChild());
                owner.cityAdapter.notifyDataSetChanged();
                owner.rightList.setSelection(0);
            }
            // Returning to the province given to the popup restores its city highlight. For
            // example, with selectedProvince 1 and selectedCity 4, tapping 2 shows province 2 with
            // no city marked, and tapping 1 again shows city 4 marked and scrolled to.
            if (owner.selectedProvince == position) {
                owner.provinceAdapter.setSelectedPosition(position);
                owner.cityAdapter.setSelectedPosition(owner.selectedCity);
                owner.cityAdapter.setData(owner.cityData.get(0).getChild().get(position).getChild());
                owner.cityAdapter.notifyDataSetChanged();
                owner.rightList.setSelection(owner.selectedCity);
            }
        }
    }
}
