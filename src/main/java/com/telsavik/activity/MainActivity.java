/*
 * Acts as the home shell, with five fragments in a pager whose swiping is turned off, so only the
 * bottom radio buttons change pages. onCreate registers the activity with the application, locks
 * portrait, builds the tabs, enables push, shows the guide on first launch and starts a version
 * check. onActivityResult routes returns from child screens to the group-class tab, to other
 * screens through Navigator, or to an account reload. windowParams is shared by the popup methods,
 * and back must be pressed twice before the scheduled reset to close all activities.
 */
package com.telsavik.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.Toast;

import com.telsavik.BaseApplication;
import com.telsavik.R;
import com.telsavik.adapter.FragmentTabPagerAdapter;
import com.telsavik.course.ConsultationFragment;
import com.telsavik.course.GoodTeacherFragment;
import com.telsavik.course.HomeFragment;
import com.telsavik.course.MyAccountFragment;
import com.telsavik.course.PublishGroupFragment;
import com.telsavik.facade.DownloadHelper;
import com.telsavik.popup.FloatingLayerPopup;
import com.telsavik.util.AppConfig;
import com.telsavik.util.Navigator;
import com.telsavik.util.NetworkUtils;
import com.telsavik.util.PreferenceUtils;
import com.telsavik.widget.NoScrollViewPager;
import com.telsavik.widget.VersionUpdateDialog;
import com.umeng.message.PushAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.json.JSONException;

public class MainActivity extends BaseActivity implements View.OnClickListener, FloatingLayerPopup.FloatingLayerCallback {
    /**
     * Static, so its value is shared by every instance of this activity. It is set by
     * handleBackPress, which schedules MainBackPressResetTask 2000 ms later.
     */
    static Boolean backPressed = false;
    private RadioButton tabFirst, tabSecond, tabThird, tabGoodTeacher, tabGroupClass;
    private FragmentManager fragmentManager;
    private NoScrollViewPager pager;
    private List<Fragment> fragments;
    private FragmentTabPagerAdapter pagerAdapter;
    VersionUpdateDialog updateDialog;
    FloatingLayerPopup floatingPopup;
    private WindowManager.LayoutParams windowParams;
    PublishGroupFragment publishFragment;
    String teacherId = "";
    DownloadHelper loader;
    MyAccountFragment accountFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this activity to the same application object whose finishAllActivities runs on a
        // second back press.
        BaseApplication.getInstance().addActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);
        windowParams = getWindow().getAttributes();
        bindViews();

        // Each exception from addAlias is only printed, so enable still runs when adding the alias
        // fails.
        PushAgent mPushAgent = PushAgent.getInstance(context);
        try {
            mPushAgent.addAlias("11", "android");
        } catch (com.umeng.message.proguard.k.e e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPushAgent.enable();

        // The launched flag is saved before the guide opens, so the guide and the delayed message
        // 0 to popupHandler happen only while that stored flag is unset.
        if (!PreferenceUtils.isLaunched(context)) {
            popupHandler.sendEmptyMessageDelayed(0, 1000);
            PreferenceUtils.setLaunched(context, true);
            Navigator.openGuidePage(this);
        }

        checkVersion();
        onInitDone();
    }

    /**
     * The add order fixes page indexes 0 to 4, which onClick relies on: home, consultation,
     * publishFragment, good teacher, accountFragment. The kept references let onActivityResult
     * reach the group and account pages.
     */
    public void bindViews() {
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<Fragment>();

        pager = (NoScrollViewPager) findViewById(R.id.viwpager);
        fragments.add(new HomeFragment());
        fragments.add(new ConsultationFragment());
        publishFragment = new PublishGroupFragment();
        fragments.add(publishFragment);
        fragments.add(new GoodTeacherFragment());

        accountFragment = new MyAccountFragment();
        fragments.add(accountFragment);

        pagerAdapter = new FragmentTabPagerAdapter(this, fragments, fragmentManager);
        pager.setAdapter(pagerAdapter);
        pager.setNoScroll(true);
        tabGroupClass = (RadioButton) findViewById(R.id.group_class_radiobutton);
        tabFirst = (RadioButton) findViewById(R.id.firstradiobutton);
        tabSecond = (RadioButton) findViewById(R.id.secondradiobutton);
        tabThird = (RadioButton) findViewById(R.id.threeradiobutton);
        tabGoodTeacher = (RadioButton) findViewById(R.id.goodteacher);

        tabFirst.setOnClickListener(this);
        tabSecond.setOnClickListener(this);
        tabThird.setOnClickListener(this);
        tabGoodTeacher.setOnClickListener(this);
        tabGroupClass.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab hides loading and jumps to its page. threeradiobutton maps to page 4 and
        // group_class_radiobutton to page 2; for example, tapping goodteacher shows page 3.
        switch (v.getId()) {
            case R.id.firstradiobutton:
                showLoading(false);
                pager.setCurrentItem(0);
                break;
            case R.id.secondradiobutton:
                showLoading(false);
                pager.setCurrentItem(1);
                break;

            case R.id.group_class_radiobutton:
                showLoading(false);
                pager.setCurrentItem(2);
                break;
            case R.id.goodteacher:
                showLoading(false);
                pager.setCurrentItem(3);
                break;
            case R.id.threeradiobutton:
                showLoading(false);
                pager.setCurrentItem(4);
                break;
            default:
                break;
        }
    }

    /**
     * Empty hook, called last in onCreate after the views, push setup and version check.
     */
    public void onInitDone() {

    }

/**
 * handle the return key for exit application
 */

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down event is consumed here. Every other event, including the back
        // key's up event, goes to super.
        boolean handle = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            handleBackPress();// handle back press
            handle = true;
        } else {
            handle = super.dispatchKeyEvent(event);
        }
        return handle;
    }

    public void handleBackPress() {
        // The first press sets the flag, shows a toast and schedules the reset task on a new Timer
        // for 2000 ms later. A press while the flag is still set finishes the activities
        // registered with the application.
        if (!backPressed) {
            backPressed = true;
            Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Timer timer = new Timer();
            timer.schedule(new MainBackPressResetTask(this), 2000);
        } else {
            BaseApplication.getInstance().finishAllActivities();
        }
    }

    /**
     * Created when the instance is constructed, so it already exists when onCreate posts the
     * first-launch message to it.
     */
    @SuppressLint("HandlerLeak")
    private Handler popupHandler = new MainHandler(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A result of 1 or 2 from the detail screen selects the group tab, and the teacher id is
        // forwarded only when data came back. setChecked keeps the radio bar in step, since
        // setCurrentItem alone does not touch it.
        if (requestCode == HomeFragment.REQUEST_DETAIL && (resultCode == 1 || resultCode == 2)) {
            if (data != null) {
                teacherId = data.getStringExtra("tch_id");
                publishFragment.setConfirmTchId(teacherId);
            }
            pager.setCurrentItem(2);
            tabGroupClass.setChecked(true);
        }
        // 1005 is the request code used when starting MyGroupClassActivity below, which sets
        // result 2 before closing.
        if (requestCode == 1005 && resultCode == 2) {
            pager.setCurrentItem(2);
            tabGroupClass.setChecked(true);
        }

        if (requestCode == 205 && resultCode == 1) {
            Navigator.openMyLessons(context);
        }
        if (requestCode == 206 && resultCode == 1) {
            startActivityForResult(new Intent(context, MyGroupClassActivity.class), 1005);
            overridePendingTransition(R.anim.left_out, R.anim.left_in);
        }
        if (requestCode == 207 && resultCode == 1) {
            Navigator.openConsumerCoupon(context, 1);
        }
        if (requestCode == 208 && resultCode == 1) {
            Navigator.openHomework(context);
        }
        if (requestCode == 209 && resultCode == 1) {
            Navigator.openMyCourseList(context);
        }
        // Reloads only while AppConfig.refreshState is 0, then sets it to -1 so later matching
        // results skip the reload until it is 0 again. Without an account fragment, the state
        // stays unchanged.
        if (requestCode == 500 && resultCode == 5 && AppConfig.refreshState == 0) {
            if (accountFragment != null) {
                accountFragment.loadAccountInfo();
                AppConfig.refreshState = -1;
            }

        }
        if (requestCode == 600 && resultCode == 1) {
            if (accountFragment != null) {
                accountFragment.loadAccountInfo();
            }
        }
    }

    // show the floating popup and dim the window behind it
    public void showFloatingPopup() {
        // Builds a new popup on each call, with this activity receiving onCall and onClose.
        // Setting alpha to 0.5 dims this activity's whole window behind the popup.
        floatingPopup = new FloatingLayerPopup(this);
        floatingPopup.setCallback(this);
        floatingPopup.showAtLocation(pager, Gravity.CENTER, 0, 0);
        windowParams.alpha = 0.5f;
        getWindow().setAttributes(windowParams);
    }

    @Override
    public void onCall() {
        // Dials through NetworkUtils, then dismisses the popup only if one exists and is showing.
        NetworkUtils.callPhone("", this);
        if ((floatingPopup != null) && floatingPopup.isShowing()) {
            floatingPopup.dismiss();
        }
    }

    @Override
    public void onClose() {
        if ((floatingPopup != null) && floatingPopup.isShowing()) {
            floatingPopup.dismiss();
        }
        // Alpha returns to 1 whether or not a popup was showing, undoing the dimming from
        // showFloatingPopup.
        windowParams.alpha = 1f;
        getWindow().setAttributes(windowParams);
    }

    public void checkVersion() {
        // With no network, no check is made and none is retried later in this activity.
        if (NetworkUtils.isNetworkAvailable(context)) {
            presenter.upDate(new MainVersionCheckListener(this));
        }
    }

    public void showForcedUpdate(String title, String url, String install_url) {
        showUpdateDialog(true, title, url, install_url);
    }

    public void showOptionalUpdate(String title, String url, String install_url) {
        showUpdateDialog(false, title, url, install_url);
    }

    public void showUpdateDialog(Boolean force, String title, final String install_url, String message) {
        updateDialog = new VersionUpdateDialog(context);
        // The dialog is built on every call but shown only while the activity is not finishing, so
        // nothing opens over a closing screen. The force flag reaches both the dialog and its two
        // click listeners.
        if (!isFinishing()) {
            updateDialog.show(title, message, force, new MainUpdateDownloadClickListener(this, install_url, force),
                    new MainUpdateDismissClickListener(this, force));
        }
    }
}
