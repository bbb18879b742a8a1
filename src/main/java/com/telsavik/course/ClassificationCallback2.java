package com.telsavik.course;

import android.util.Log;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.ClassificationParentEntity;

class ClassificationCallback2 implements HttpListener {
    final HomeFragment fragment;

    ClassificationCallback2(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        ClassificationParentEntity entity = (ClassificationParentEntity) result;
        handleClassifications(entity);
    }

    @Override
    public void onFailure(Object result) {
        ErrorObject error = (ErrorObject) result;
        handleError(error);
    }


    /**
     * The data must be non-empty, since the title shows the first category's name.
     */
    public void handleClassifications(ClassificationParentEntity entity) {
        if (entity.getCode() == 1) {
            // Reassignment means a CategoryPopup built earlier keeps the old list.
            fragment.classifications = entity.getData();
            fragment.titleBar.sethotTextView(fragment.classifications.get(0).getName());
            Log.i("home", fragment.classifications.toString() );
        }
    }

    public void handleError(ErrorObject error) {
    }
}
