/*
 * Applies the classification response for the publish-group form: onSuccess casts to
 * ClassificationParentEntity and hands it to handleData, and onFailure casts to ErrorObject and
 * hands it to handleError. handleData updates the fragment's classifications and stores the
 * returned token through PreferenceUtils.saveClassificationToken.
 */
package com.telsavik.course;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.ClassificationParentEntity;
import com.telsavik.util.PreferenceUtils;

class PublishClassificationCallback implements HttpListener{

    final PublishGroupFragment owner;
    PublishClassificationCallback(PublishGroupFragment owner){
        this.owner = owner;
    }
    @Override
    public void onSuccess(Object result) {
        handleData((ClassificationParentEntity)result);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject)error);
    }

    @Override
    public void onStart() {

    }

    public void handleData(ClassificationParentEntity classificationParentEntity){
        // Any code other than 1 leaves both the classifications and the stored token unchanged.
        if(classificationParentEntity.getCode() == 1){
            // A null or empty list keeps the previous classifications, which start as the empty
            // list from initData.
            if(classificationParentEntity.getData()!=null && classificationParentEntity.getData().size() > 0){
                // The fragment's field now points at the response's own list; the old list is
                // replaced, not cleared.
                owner.classifications = classificationParentEntity.getData();
            }
            // The token is saved only when it is non-empty and the code is 1.
            if(!TextUtils.isEmpty(classificationParentEntity.getToken()))
                PreferenceUtils.saveClassificationToken(owner.context, classificationParentEntity.getToken());
        }
    }

    /**
     * Failures are ignored, so the classifications stay as they were.
     */
    public void handleError(ErrorObject errorObject){

    }
}
