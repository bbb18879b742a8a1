package com.telsavik.course;

import android.view.View;

import com.telsavik.popup.CategoryPopup;

/**
 * 下拉框按钮
 */
class DropDownToggleListener implements View.OnClickListener {
    final PublishGroupFragment fragment;

    DropDownToggleListener(PublishGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The popup is rebuilt on each opening tap, from the list fragment.classifications holds
        // then, so categories that arrived after an earlier tap are shown.
        if (fragment.categoryPopup == null || !fragment.categoryPopup.isShowing()) {
            fragment.categoryPopup = new CategoryPopup(fragment.getActivity(), fragment.classifications);
            fragment.categoryPopup.setSelectionListener(fragment);
        }
        // Each click toggles the popup. Opening it dims the activity window to half opacity.
        if (fragment.categoryPopup.isShowing()) {
            fragment.categoryPopup.dismiss();
        } else {
            fragment.categoryPopup.showAsDropDown(fragment.titleView, 0, 0);
            fragment.windowParams.alpha = 0.5f;
            fragment.getActivity().getWindow().setAttributes(fragment.windowParams);
        }
    }
}
