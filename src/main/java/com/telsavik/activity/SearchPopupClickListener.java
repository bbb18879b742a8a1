package com.telsavik.activity;

import android.view.View;

import com.telsavik.popup.GroupPickerPopup;

/**
 * Shows a new GroupPickerPopup below searchIcon, shifted 20 px left, with SearchActivity as its
 * listener; each click replaces pickerPopup with a fresh popup.
 */
class SearchPopupClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchPopupClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.pickerPopup = new GroupPickerPopup(activity.context);
        activity.pickerPopup.setListener(activity);
        activity.pickerPopup.showAsDropDown(activity.searchIcon, -20, 0);
    }
}
