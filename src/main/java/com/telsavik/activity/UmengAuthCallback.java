/*
 * Links the social sign-in SDK to the app's own login request. The same object is first the
 * UMAuthListener and then the HttpListener passed to presenter.getThirdLogin. That is why the
 * openId and openType saved in onComplete are still there when the server answers. A success
 * result is cast to ThirdLoginEntity and a failure to ErrorObject.
 */
package com.telsavik.activity;

import android.content.Intent;

import com.library.network.other.ErrorObject;
import com.library.network.other.HttpListener;
import com.telsavik.R;
import com.telsavik.entity.ThirdLoginEntity;
import com.telsavik.util.Navigator;
import com.telsavik.util.PreferenceUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Answer of a third-party sign-in. A completed sign-in is looked up with basic/thirdLogin: a bound
 * account logs in and returns result 1, an unbound one opens BindPhoneNumberActivity for result
 * 210.
 */
class UmengAuthCallback implements UMAuthListener, HttpListener {
    final LoginActivity activity;
    /**
     * These hold the values between the sign-in answer and the server answer, so the bind screen
     * can receive them.
     */
    private String openId, openType;

    UmengAuthCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        // Platforms report the account id either as uid or as openid; when both are present, uid
        // is used.
        openId = data.containsKey("uid") ? data.get("uid") : data.get("openid");
        // The platform enum's string form is sent as the open type.
        openType = platform.toString();
        activity.presenter.getThirdLogin(openId, openType, this);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // Only the error message is shown; the login page stays open.
        activity.showToast(t.getMessage());
    }

    /**
     * A cancelled sign-in leaves the page as it is.
     */
    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(Object result) {
        handleThirdLogin((ThirdLoginEntity) result);
    }

    @Override
    public void onFailure(Object error) {
        handleError((ErrorObject) error);
    }

    public void handleThirdLogin(ThirdLoginEntity entity) {
        // Code 1 is success; any other code only shows the server's message.
        if (entity.getCode() == 1) {
            // A missing data block is treated as a bound account, so it goes down the login
            // branch.
            if (entity.getData() != null && entity.getData().getUnbind() == 1) {
                Intent intent = new Intent(activity, BindPhoneNumberActivity.class);
                intent.putExtra("open_id", openId);
                intent.putExtra("open_type", openType);
                activity.startActivityForResult(intent, 210);
                activity.overridePendingTransition(R.anim.left_out, R.anim.left_in);
            } else {
                // The token and the login flag are stored before result 1 is set and the page
                // closes.
                PreferenceUtils.saveToken(activity.context, entity.getToken());
                PreferenceUtils.setLoggedIn(activity.context, true);
                activity.setResult(1);
                Navigator.finishWithSlideOne(activity);
            }
        } else {
            activity.showToast(entity.getMessage());
        }
    }

    public void handleError(ErrorObject error) {

    }
}
