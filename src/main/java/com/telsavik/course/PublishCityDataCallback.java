/*
 * Stores the province, city and district tree returned for the publish-group form; onSuccess and
 * onFailure cast and forward to handleCityData and handleError, and handleError does nothing.
 */
package com.telsavik.course;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.CitysDataEntity;

/**
 * 获取省市区数据
 */
class PublishCityDataCallback implements HttpListener {
    /**
     * Only a response with code 1 replaces fragment.cities. Other codes and failures keep the
     * previous list, which may still be null.
     */
    final PublishGroupFragment fragment;

    PublishCityDataCallback(PublishGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        handleCityData((CitysDataEntity) result);
    }

    @Override
    public void onFailure(Object result) {
        handleError((ErrorObject) result);
    }

    /**
     * A city picker popup built earlier from another list is built again from this one on its
     * next opening tap.
     */
    public void handleCityData(CitysDataEntity entity) {
        if (entity.getCode() == 1) {
            // Code 1 with null or empty data also replaces cities here, so the field can become
            // null or empty.
            fragment.cities = entity.getData();
        }
    }

    public void handleError(ErrorObject error) {
    }
}
