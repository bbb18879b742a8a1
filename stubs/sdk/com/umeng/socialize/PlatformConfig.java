// Stand-in for com.umeng.socialize.PlatformConfig (Umeng social SDK): platform keys; no share service is present,
// so they are not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
