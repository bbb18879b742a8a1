/*
 * An empty activity that inherits all WeChat callback handling from Umeng's WXCallbackActivity.
 */
package com.telsavik.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
