/*
 * Handles a tap on a city in the right list of CityPopup. It highlights the row, looks up that
 * city under the province chosen as described below, reports its parent and area ids and the
 * province name, stores the ids in preferences and closes the popup. cityData.get(0) acts as the
 * root whose children are provinces and whose grandchildren are cities.
 */
package com.telsavik.popup;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.telsavik.util.PreferenceUtils;

class CityItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CityPopup owner;

    CityItemClickListener(CityPopup citypopup) {
        owner = citypopup;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.cityAdapter.setSelectedPosition(position);
        // Set before dismissing so the dismissal sees a completed pick; ParentItemClickListener
        // resets it to false.
        owner.selectionMade = true;
        if (owner.cityData != null) {
            String parentId;
            String areaId;
            String provinceName;
            // The province is chosen in this order: a province tapped in the left list wins;
            // otherwise the index given to the popup, if a parent id is already saved; otherwise
            // province 0. For example, pendingProvince -1, a saved id, selectedProvince 2 and a
            // tap at 3 read province 2, city 3.
            if (owner.pendingProvince == -1) {
                if (!TextUtils.isEmpty(PreferenceUtils.getSavedParentId(owner.context, ""))) {
                    parentId = owner.cityData.get(0).getChild().get(owner.selectedProvince).getChild().get(position).getParent_id();
                    areaId = owner.cityData.get(0).getChild().get(owner.selectedProvince).getChild().get(position).getArea_id();
                    provinceName = owner.cityData.get(0).getChild().get(owner.selectedProvince).getName();
                    // Both ids must be non-empty; otherwise nothing is reported or saved, yet the
                    // popup still closes.
                    if (!TextUtils.isEmpty(parentId) && !TextUtils.isEmpty(areaId)) {
                        owner.callback.onAreaSelected(parentId, areaId, provinceName);
                        // The earlier city name and area id are cleared before the new parent and
                        // area ids are written.
                        PreferenceUtils.clearCityName(owner.context, "");
                        PreferenceUtils.clearAreaId(owner.context, "");
                        PreferenceUtils.saveParentId(owner.context, parentId);
                        PreferenceUtils.saveAreaId(owner.context, areaId);
                        Log.i("pr", "area_id=" + areaId + "=======parent_id" + parentId);
                    }
                } else {
                    // No saved parent id means there is no earlier choice to restore, so the first
                    // province is used regardless of selectedProvince.
                    parentId = owner.cityData.get(0).getChild().get(0).getChild().get(position).getParent_id();
                    areaId = owner.cityData.get(0).getChild().get(0).getChild().get(position).getArea_id();
                    provinceName = owner.cityData.get(0).getChild().get(0).getName();
                    if (!TextUtils.isEmpty(parentId) && !TextUtils.isEmpty(areaId)) {
                        owner.callback.onAreaSelected(parentId, areaId, provinceName);
                        PreferenceUtils.clearCityName(owner.context, "");
                        PreferenceUtils.clearAreaId(owner.context, "");
                        PreferenceUtils.saveParentId(owner.context, parentId);
                        PreferenceUtils.saveAreaId(owner.context, areaId);
                        Log.i("pr", "area_id=" + areaId + "=======parent_id" + parentId);
                    }
                }
            } else {
                parentId = owner.cityData.get(0).getChild().get(owner.pendingProvince).getChild().get(position).getParent_id();
                areaId = owner.cityData.get(0).getChild().get(owner.pendingProvince).getChild().get(position).getArea_id();
                provinceName = owner.cityData.get(0).getChild().get(owner.pendingProvince).getName();
                if (!TextUtils.isEmpty(parentId) && !TextUtils.isEmpty(areaId)) {
                    owner.callback.onAreaSelected(parentId, areaId, provinceName);
                    PreferenceUtils.clearCityName(owner.context, "");
                    PreferenceUtils.clearAreaId(owner.context, "");
                    PreferenceUtils.saveParentId(owner.context, parentId);
                    PreferenceUtils.saveAreaId(owner.context, areaId);
                    Log.i("pr", "area_id=" + areaId + "=======parent_id" + parentId);
                }
            }
        }
        // Dismisses in every case, which fires CityPopupDismissListener.
        owner.dismiss();
    }
}
