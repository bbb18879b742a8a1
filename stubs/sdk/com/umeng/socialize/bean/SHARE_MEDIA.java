// Stand-in for com.umeng.socialize.bean.SHARE_MEDIA (Umeng social SDK): the share/sign-in platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}
