/*
 * Handles the HTTP result of a contact change for ModifyContactActivity: the response is cast to
 * ModifyEntity, and on a success code any new token is stored, a toast is shown and the screen is
 * closed through Navigator.
 */
package com.telsavik.activity;

import android.text.TextUtils;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.entity.ModifyEntity;
import com.telsavik.util.Navigator;
import com.telsavik.util.PreferenceUtils;

class ModifyContactResultListener implements HttpListener {
    final ModifyContactActivity activity;

    ModifyContactResultListener(ModifyContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object response) {
        handleModify((ModifyEntity)response);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject)error);
    }
    public void handleModify(ModifyEntity response){
        // Only code 1 acts; any other code leaves the screen open with no feedback.
        if (response.getCode()==1){
            // An empty or null token keeps the previously saved one.
            if (!TextUtils.isEmpty(response.getToken()))
                PreferenceUtils.saveToken(activity.context,response.getToken());
            activity.showToast("");
            Navigator.finishWithSlide(activity);
        }

    }
    public void handleError(ErrorObject error){

    }
}
