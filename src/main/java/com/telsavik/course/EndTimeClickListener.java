/*
 * Opens or closes the publish form's shared time picker popup on a click and records pick type 1
 * in the fragment before the popup reports back to the fragment, which is its listener.
 */
package com.telsavik.course;

import android.view.Gravity;
import android.view.View;

import com.telsavik.R;
import com.telsavik.popup.TimePickerPopup;

/**
 * 时间选择弹窗（类型 1）
 */
class EndTimeClickListener implements View.OnClickListener {
    final PublishGroupFragment fragment;

    EndTimeClickListener(PublishGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Both time listeners share one timePopup. pickerType records which one was clicked last:
        // 1 here, 0 in the other. It is set even when this click only closes the popup.
        fragment.pickerType = 1;
        // Built once. Whichever time listener runs first creates it.
        if (fragment.timePopup == null) {
            fragment.timePopup = new TimePickerPopup(fragment.getActivity());
            // The fragment is set as listener only here, at creation, because the same popup
            // object is reused by every later click of either time listener.
            fragment.timePopup.setListener(fragment);
        }
        if (fragment.timePopup.isShowing()) {
            fragment.timePopup.dismiss();
        } else {
            // Anchored at the bottom centre of the group_setting view; opening then dims the
            // window to half opacity through the fragment's shared windowParams.
            fragment.timePopup.showAtLocation((View) fragment.getActivity().findViewById(R.id.group_setting), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            fragment.windowParams.alpha = 0.5f;
            fragment.getActivity().getWindow().setAttributes(fragment.windowParams);
        }
    }
}
