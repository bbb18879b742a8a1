/*
 * Keeps SearchActivity.searchText equal to the edit box, which SearchButtonClickListener tests,
 * and resets cancelButton's label after each edit.
 */
package com.telsavik.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // onTextChanged runs before afterTextChanged, so searchText is already current when
        // afterTextChanged reads its length.
        activity.searchText = s;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (activity.searchText.length() == 0) {
            activity.cancelButton.setText("");
        } else {
            activity.cancelButton.setText("");
        }
    }
}
