/*
 * Displays the payment-success layout and keeps references to its share, home-page and look
 * buttons.
 */
package com.telsavik.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.telsavik.R;

public class PaymentSuccessActivity extends BaseActivity {

    private TextView shareButton;
    private TextView homePageButton;
    private TextView lookButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_success_activity);
        bindViews();
    }

    /**
     * Must run after setContentView, since findViewById only searches that layout.
     */
    public void bindViews(){
        shareButton=(TextView)findViewById(R.id.share);
        homePageButton=(TextView)findViewById(R.id.home_page);
        lookButton=(TextView)findViewById(R.id.clicktolook);
    }


}
