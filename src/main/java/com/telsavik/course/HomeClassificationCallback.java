/*
 * Applies the result of the home page's classification request: onSuccess casts to
 * ClassificationParentEntity and calls handleClassifications, while onFailure casts to ErrorObject
 * and calls handleError, which ignores it. Only a code of 1 changes anything.
 */
package com.telsavik.course;

import android.util.Log;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.ClassificationParentEntity;

class HomeClassificationCallback implements HttpListener {
    final HomeFragment fragment;

    HomeClassificationCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(Object result) {
        handleClassifications((ClassificationParentEntity) result);
    }

    @Override
    public void onFailure(Object result) {
        handleError((ErrorObject) result);
    }


    /**
     * A non-empty list replaces the classifications and the title shows its first name; a null or
     * empty list keeps the previous ones.
     */
    public void handleClassifications(ClassificationParentEntity entity) {
        if (entity.getCode() == 1) {
            // A CategoryPopup built from the old list is rebuilt on the next tap of its button.
            if (entity.getData() != null && entity.getData().size() > 0) {
                // A new list object is assigned rather than filled in, and
                // HomeCategoryClickListener compares its popup's tag against this object.
                fragment.classifications = entity.getData();
                fragment.titleBar.sethotTextView(fragment.classifications.get(0).getName());
            }
            // Logged on every code-1 response, even one with no data, so classifications is read
            // here and must not be null.
            Log.i("home", fragment.classifications.toString() );
        }
    }

    public void handleError(ErrorObject error) {
    }
}
