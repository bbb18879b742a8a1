/*
 * Puts the city popup's two lists back when it closes without a choice, then reports the close to
 * the popup's callback. It reads and writes the owning popup's state directly: the pending and
 * committed province and city indices, the two adapters and lists, and the category data. Rolling
 * back keeps the lists in step with what was last committed, so reopening shows that and not a
 * half-made pick.
 */
package com.telsavik.popup;

import android.text.TextUtils;
import android.widget.PopupWindow;

import com.telsavik.util.PreferenceUtils;

class CityPopupDismissListener implements PopupWindow.OnDismissListener {
    /**
     * Package-private access lets the listener reach the popup's fields without accessors.
     */
    final CityPopup owner;

    CityPopupDismissListener(CityPopup citypopup) {
        owner = citypopup;
    }

    public void onDismiss() {
        // The next showing starts with no pending province.
        owner.pendingProvince = -1;
        // Without a city tap, both lists roll back: to the first province and city when no parent
        // id is saved, otherwise to the committed indices.
        if (!owner.selectionMade) {
            // Reads with "" as the default, so a key that was never written takes this branch too.
            if (TextUtils.isEmpty(PreferenceUtils.getSavedParentId(owner.context, ""))) {
                owner.provinceAdapter.setSelectedPosition(0);
                owner.leftList.setSelection(0);
                owner.cityAdapter.setSelectedPosition(0);
                // Refills the city list from the first province's children under the first top
                // entry; this needs at least one province in the data.
                owner.cityAdapter.setData(owner.cityData.get(0).getChild().get(0).getChild());
                owner.rightList.setSelection(0);
            } else {
                owner.provinceAdapter.setSelectedPosition(owner.selectedProvince);
                owner.leftList.setSelection(owner.selectedProvince);
                owner.cityAdapter.setSelectedPosition(owner.selectedCity);
                // Uses the committed province index, so the city list matches the province
                // highlighted beside it; selectedProvince 3 shows the cities of province 3.
                owner.cityAdapter.setData(owner.cityData.get(0).getChild().get(owner.selectedProvince).getChild());
                owner.rightList.setSelection(owner.selectedCity);
            }
        }
        // Reported on every dismissal, whether or not a city was tapped.
        owner.callback.onDismissed(owner.selectionMade);
    }
}
