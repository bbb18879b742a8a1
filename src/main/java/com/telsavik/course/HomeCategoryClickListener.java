/*
 * Toggles the home page's category popup below the title bar, dims the window while it is open,
 * and makes the fragment the popup's selection listener.
 */
package com.telsavik.course;

import android.view.View;

import com.telsavik.popup.CategoryPopup;
import com.telsavik.util.NetworkUtils;

/**
 * 分类选择按钮
 */
class HomeCategoryClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeCategoryClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Without network the click does nothing.
        if (NetworkUtils.isNetworkAvailable(fragment.getActivity())) {
            // The category popup is built from the list held now, and built again when a reload has
            // reassigned fragment.classifications since.
            if (fragment.categoryPopup == null || !fragment.categoryPopup.isShowing() && fragment.categoryPopup.getContentView().getTag() != fragment.classifications) {
                fragment.categoryPopup = new CategoryPopup(fragment.getActivity(), fragment.classifications);
                fragment.categoryPopup.setSelectionListener(fragment);
                // The list the popup was built from is kept as its content view's tag; the check
                // above compares by reference, so any reassigned list causes a rebuild, even one
                // with equal contents.
                fragment.categoryPopup.getContentView().setTag(fragment.classifications);
            }
            // Because && binds before ||, a popup that is showing is never rebuilt, and this click
            // closes it.
            if (fragment.categoryPopup.isShowing()) {
                fragment.categoryPopup.dismiss();
            } else {
                fragment.categoryPopup.showAsDropDown(fragment.titleBar, 0, 0);
                fragment.windowParams.alpha = 0.5f;
                fragment.getActivity().getWindow().setAttributes(fragment.windowParams);
            }
        }
    }
}
