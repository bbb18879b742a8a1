/*
 * Handles the confirm tap in CityPickerPopup by reading the owner's package-private fields
 * directly.
 */
package com.telsavik.popup;

import android.view.View;

class CityConfirmClickListener implements View.OnClickListener {

    CityConfirmClickListener(CityPickerPopup citypickerpopup) {
        owner = citypickerpopup;
    }

    final CityPickerPopup owner;

    // Reports the chosen city, district and the district's area id
    public void onClick(View view) {
        // The city comes from cityIndex as cached by updateDistricts, while the province and
        // district come from the wheels' current items.
        owner.listener.onAreaSelected(owner.cityNames.get(owner.cityIndex),
                owner.districtNames.get(owner.districtWheel.getCurrentItem()), owner.provinces.get(owner.provinceWheel.getCurrentItem())
                        .getChild().get(owner.cityIndex).getChild().get(owner.districtWheel.getCurrentItem()).getArea_id());
    }
}
