package com.telsavik.course;

import android.util.Log;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.CitysDataEntity;

class CityListCallback implements HttpListener {
    final HomeFragment fragment;
    CityListCallback(HomeFragment fragment) {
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
     * The data must be non-empty and its first entry must have a child list. The title shows the
     * first entry's name.
     */
    public void handleCityList(CitysDataEntity entity) {
        if (entity.getCode() == 1) {
            fragment.titleBar.setCityText(entity.getData().get(0).getName());
            fragment.cityList = entity.getData();
            Log.i("abc", fragment.cityList.get(0).getChild().size() + "");
        }
    }

    public void handleError(ErrorObject error) {
    }
}
