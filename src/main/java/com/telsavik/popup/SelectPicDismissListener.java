/*
 * Maps every dismissal of SelectPicPopup to the callback's onCancel, the same call as the cancel
 * option.
 */
package com.telsavik.popup;

class SelectPicDismissListener implements android.widget.PopupWindow.OnDismissListener {
    final SelectPicPopup owner;

    SelectPicDismissListener(SelectPicPopup selectpicpopup) {
        owner = selectpicpopup;
    }

    public void onDismiss() {
        owner.callback.onCancel();
    }
}
