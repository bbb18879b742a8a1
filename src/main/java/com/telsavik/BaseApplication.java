/*
 * Serves as the process-wide Application. onCreate stores it as a static singleton, then sets up
 * crash reporting, screen scaling, share platforms, the image loader and WeChat registration, in
 * that order. It keeps a list of live activities that screens add and remove themselves from, so
 * that all of them, or all of one class, can be finished at once. Channel, device id and version
 * name are looked up lazily and cached in fields.
 */
package com.telsavik;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.library.utils.SystemDevice;
import com.library.utils.UIUtil;
import com.telsavik.util.AppConfig;
import com.telsavik.util.NetworkUtils;
import com.telsavik.util.PreferenceUtils;
import com.telsavik.util.ScreenScaler;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;

import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application{

    private List<Activity> activities = new LinkedList<Activity>();

    private IWXAPI wxApi;

    private static BaseApplication sInstance = null;

    private String channel;

    private String deviceId;

    private String versionName;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init steps so that getInstance() returns this object from then on; before
        // onCreate runs, getInstance() returns null.
        sInstance = this;
        initCrashReport();
        ScreenScaler.init(this);
        initShareConfig();
        initImageLoader();

        //向微信注册
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID);

        wxApi.registerApp(AppConfig.WX_APP_ID);
    }

    public void initShareConfig() {
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setSinaWeibo("YOUR_SINA_WEIBO_APP_KEY","YOUR_SINA_WEIBO_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    public void initCrashReport() {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // getChannel() and getVersionName() fill their caches on this first call, so crash reports
        // carry the channel and the version.
        strategy.setAppChannel(getChannel());
        strategy.setAppVersion(getVersionName());
        strategy.setAppReportDelay(20000);// 20 s

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
        PreferenceUtils.setDebugMode(DebugConfig.DEBUG);
    }

    public void initImageLoader(){
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration
                .createDefault(this);
        ImageLoader.getInstance().init(configuration);
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }

    public void addActivity(Activity activity) {
        // Duplicates are ignored, so adding the same activity twice needs only one removeActivity
        // call.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    /**
     * Each activity is only asked to finish; entries stay in the list until removeActivity is
     * called for them.
     */
    public void finishAllActivities() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishActivitiesOf(Class clazz) {
        for (Activity activity : activities) {
            // Matching uses the exact class name, so instances of subclasses of clazz are left
            // running.
            if (!activity.isFinishing() && TextUtils.equals(clazz.getName(), activity.getClass().getName())) {
                activity.finish();
            }
        }
    }

    public String getChannel() {
        // A null or empty cached value triggers a new lookup, so an empty result is fetched again
        // on every call.
        if (TextUtils.isEmpty(channel)) {
            channel = NetworkUtils.getChannel(getApplicationContext());
        }
        return channel;
    }

    public String getToken(){
        return PreferenceUtils.getToken(getApplicationContext(), "");
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getCachedDeviceId() {
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = SystemDevice.getDeviceId(getApplicationContext());
        }
        return deviceId;
    }

    public String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            versionName = UIUtil.getAppVersionName(getApplicationContext());
        }
        return versionName;
    }
}
