/*
 * Applies the result of the home page's city-list request: onSuccess casts to CitysDataEntity and
 * calls handleCityList, while onFailure casts to ErrorObject and calls handleError, which does
 * nothing. Only a code of 1 changes anything.
 */
package com.telsavik.course;

import android.util.Log;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.CitysDataEntity;

class HomeCityListCallback implements HttpListener {
    final HomeFragment fragment;
    HomeCityListCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        CitysDataEntity entity = (CitysDataEntity) result;
        handleCityList(entity);
    }

    @Override
    public void onFailure(Object result) {
        ErrorObject error = (ErrorObject) result;
        handleError(error);
    }

    /**
     * A non-empty list replaces the cities and the title shows its first name; a null or empty list
     * keeps the previous ones. The first entry must have a child list.
     */
    public void handleCityList(CitysDataEntity entity) {
        if (entity.getCode() == 1) {
            if (entity.getData() != null && entity.getData().size() > 0) {
                fragment.titleBar.setCityText(entity.getData().get(0).getName());
                // HomeCityClickListener reads cityList only when it first builds its CityPopup, so
                // a list arriving after that does not reach a popup that already exists.
                fragment.cityList = entity.getData();
                Log.i("abc", fragment.cityList.get(0).getChild().size() + "");
            }
        }
    }

    public void handleError(ErrorObject error) {
    }
}
