// Stand-in for com.umeng.socialize.weixin.view.WXCallbackActivity (Umeng social SDK): the screen WeChat returns
// to after a sign-in or share; with no share service there is nothing to hand on, so it closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
