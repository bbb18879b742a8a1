// Stand-in for com.tencent.mm.sdk.openapi.IWXAPI (WeChat SDK): the app's handle to WeChat.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /** True when the request reached WeChat. */
    boolean sendReq(BaseReq req);

    /** Hands an intent from WeChat to the handler; false when the intent is not one. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
