/*
 * Loads a QR-code card for a lesson. onCreate reads a code and a lesson id from the intent, and
 * loadQrCode converts the code into a "start" or "end" type before asking the presenter for the
 * cards. The response is handled by QRcodeResultCallback.
 */
package com.telsavik.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.telsavik.R;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.PublicTitleView;

public class QRcodeActivity extends BaseActivity {

    private PublicTitleView titleView;
    ImageView qrImage;
    /**
     * Null if the intent has no "code" extra; loadQrCode compares it with "1" and "2".
     */
    private String code = "";
    private String lessonId = "";
    private String type = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_code_activity);
        // readIntent and initViews must come before loadQrCode: the request needs code and
        // lessonId, and the screen must be set up before the loader and toasts are shown.
        readIntent();
        initViews();
        loadQrCode();
        setListeners();
    }

    public void loadQrCode() {
        // When offline nothing is requested and no message is shown.
        if (NetworkUtils.isNetworkConnected(context)) {
            showLoading(true);
            // Code "1" gives type "start" and "2" gives "end"; any other code leaves type as ""
            // and the request is still sent.
            if (code.equals("1")) {
                type = "start";
            }
            if (code.equals("2")) {
                type = "end";
            }
            presenter.getCards(lessonId, type, new QRcodeResultCallback(this));
        }
    }

    public void readIntent() {
        if (getIntent() != null) {
            code = getIntent().getStringExtra("code");
            lessonId = getIntent().getStringExtra("lession");
        }
    }

    public void initViews() {
        titleView = (PublicTitleView) findViewById(R.id.qr_setting);
        titleView.setSubmitState(View.GONE);
        titleView.setText_name("我的二维码");
        qrImage = (ImageView) findViewById(R.id.qr_codeImage);
    }

    public void setListeners() {
        titleView.setBackLeft(new QRcodeCloseListener(this));

    }
}
