/*
 * Runs the phone login screen. The user either requests an SMS code and logs in through the
 * presenter, or picks a social platform whose OAuth runs through UMShareAPI. onCreate inflates the
 * layout, fetches the UMShareAPI instance, then binds views and listeners. That order matters
 * because the listeners attach to the views bindViews looks up, and authorize needs authApi. Both
 * login paths report back through callback objects built with this activity.
 */
package com.telsavik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telsavik.R;
import com.telsavik.util.CountDownHelper;
import com.telsavik.util.Navigator;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginActivity extends BaseActivity {

    private Button obtainCodeButton;
    private Button loginButton;
    private CountDownHelper countDownHelper;
    private ImageView wxView, qqView, weiboView;
    LinearLayout agreementLayout;
    EditText phoneInput, codeInput;
    UMShareAPI authApi;
    /**
     * Starts null, so authorize and onDestroy do nothing until some code assigns a platform.
     */
    SHARE_MEDIA platform = null;
    String phoneNumber = "", password = "";
    String agreementUrl="http://m.school.example/M/User/agreement.html";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.login_activity);
        authApi = UMShareAPI.get(this);
        bindViews();
        bindListeners();
    }

    /**
     * Starts OAuth for the chosen platform and reports to authListener. That field is set when the
     * activity is constructed, so it is never null here.
     */
    public void authorize() {

        if (platform != null) {
            authApi.doOauthVerify(this, platform, authListener);
        }
    }

    public void bindViews() {
        agreementLayout = (LinearLayout) findViewById(R.id.user_agreement);
        obtainCodeButton = (Button) findViewById(R.id.obtain_btn);
        loginButton = (Button) findViewById(R.id.loggin);
        phoneInput = (EditText) findViewById(R.id.login_edit);
        codeInput = (EditText) findViewById(R.id.yz);
        wxView = (ImageView) findViewById(R.id.wx);
        qqView = (ImageView) findViewById(R.id.qq);
        weiboView = (ImageView) findViewById(R.id.weibo);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (platform != null) {
            // Runs after super.onDestroy and removes the stored authorization for the platform
            // used. It passes no listener, so the outcome is ignored.
            authApi.deleteOauth(this, platform, null);
        }
    }

    public void bindListeners() {
        agreementLayout.setOnClickListener(new LoginAgreementClickListener(this));
        wxView.setOnClickListener(new WxLoginClickListener(this));
        weiboView.setOnClickListener(new WeiboLoginClickListener(this));
        qqView.setOnClickListener(new QqLoginClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
        obtainCodeButton.setOnClickListener(new LoginSendCodeClickListener(this));
    }

    // login listener
    private UMAuthListener authListener = new UmengAuthCallback(this);

    /**
     * Hands every argument unchanged to presenter.login, with a new LoginResultCallback for each
     * call.
     */
    public void requestLogin(boolean is_third_party, String account, String verify_code, String platform,
                             String third_user_info) {
        presenter.login(is_third_party, account, verify_code, platform, third_user_info, new LoginResultCallback(this));
    }

    public void sendVerifyCode() {
        // A fresh helper is built on every tap, counting 90 at step 1 on the button. The countdown
        // starts right after the request is sent, without waiting for its reply.
        countDownHelper = new CountDownHelper(obtainCodeButton, "", 90, 1);
        presenter.getSMSCode(phoneInput.getText().toString(), 3, new LoginSendCodeListener(this));
        countDownHelper.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The social SDK sees every result first, so an OAuth screen it launched can complete
        // before the request code is checked.
        authApi.onActivityResult(requestCode, resultCode, data);
        // When request 210 returns 2, this screen closes and hands result 1 to its caller.
        if (requestCode == 210 && resultCode == 2) {
            setResult(1);
            Navigator.finishWithSlideOne(this);
        }
    }


}
