package com.telsavik.course;

import android.view.Gravity;
import android.view.View;

import com.telsavik.R;
import com.telsavik.popup.CityPickerPopup;

/**
 * 地区选择
 */
class CityPopupClickListener implements View.OnClickListener {
    final PublishGroupFragment fragment;

    CityPopupClickListener(PublishGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Until PublishCityDataCallback has succeeded there is no city to pick, and the picker cannot be
        // built from an empty list.
        if (fragment.cities == null || fragment.cities.isEmpty()) {
            return;
        }
        // The popup is built from the list fragment.cities holds now, and built again when a
        // reload has reassigned that field since.
        if (fragment.areaPopup == null || !fragment.areaPopup.isShowing() && fragment.areaPopup.getContentView().getTag() != fragment.cities) {
            fragment.areaPopup = new CityPickerPopup(fragment.getActivity(), fragment.cities);
            fragment.areaPopup.setListener(fragment);
            fragment.areaPopup.getContentView().setTag(fragment.cities);
        }
        if (fragment.areaPopup.isShowing()) {
            fragment.areaPopup.dismiss();
        } else {
            // Opening the popup dims the whole window to half opacity.
            fragment.areaPopup.showAtLocation((View) fragment.getActivity().findViewById(R.id.group_setting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            fragment.windowParams.alpha = 0.5f;
            fragment.getActivity().getWindow().setAttributes(fragment.windowParams);
        }
    }
}
