/*
 * Opens and closes the category popup on the publish page when the drop-down button is tapped.
 * Each tap either builds a fresh CategoryPopup from the fragment's current classifications or
 * reuses the existing one. It then toggles the popup's visibility. While the popup is open, the
 * activity window is dimmed through the fragment's shared windowParams.
 */
package com.telsavik.course;

import android.view.View;

import com.telsavik.popup.CategoryPopup;

/**
 * 下拉框按钮
 */
class DropDownToggleListener implements View.OnClickListener {
    /**
     * Owner whose popup, list, title view and window parameters this listener reads and replaces.
     */
    final PublishGroupFragment fragment;

    DropDownToggleListener(PublishGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The popup is built from the list fragment.classifications holds now, and built again when
        // a reload has reassigned that field since.
        if (fragment.categoryPopup == null || !fragment.categoryPopup.isShowing() && fragment.categoryPopup.getContentView().getTag() != fragment.classifications) {
            fragment.categoryPopup = new CategoryPopup(fragment.getActivity(), fragment.classifications);
            fragment.categoryPopup.setSelectionListener(fragment);
            fragment.categoryPopup.getContentView().setTag(fragment.classifications);
        }
        // A popup that is already showing is never rebuilt by the check above, so a second tap
        // dismisses the same instance.
        if (fragment.categoryPopup.isShowing()) {
            fragment.categoryPopup.dismiss();
        } else {
            fragment.categoryPopup.showAsDropDown(fragment.titleView, 0, 0);
            // Dims the whole activity window to half opacity; the same windowParams object is
            // written back to the window.
            fragment.windowParams.alpha = 0.5f;
            fragment.getActivity().getWindow().setAttributes(fragment.windowParams);
        }
    }
}
