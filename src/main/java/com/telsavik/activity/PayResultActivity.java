package com.telsavik.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.telsavik.R;
import com.telsavik.entity.ResultCodeEntity;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.PublicTitleView;

/**
 * Asks the server for the pay status of the order in the intent and shows either the success or
 * the failure layout.
 */
public class PayResultActivity extends BaseActivity{

    PublicTitleView titleView;
    LinearLayout successLayout;
    LinearLayout failLayout;
    private String orderId="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.pay_resul_activity);
        fixAccessibility();
        initViews();
        // When offline, no request is made and no message is shown. Both layouts keep their
        // defaults, but the back button still works.
        if(NetworkUtils.isNetworkConnected(context)){
            showLoading(true);
            requestResult();
        }
        setListeners();
    }

    /**
     * Reads the order id. It must run before requestResult, which sends it.
     */
    public void fixAccessibility(){
        if(getIntent()!=null){
          orderId=getIntent().getStringExtra("order_id");
        }
    }


    public void initViews(){
        successLayout=(LinearLayout)findViewById(R.id.scuess_layout);
        failLayout=(LinearLayout)findViewById(R.id.fail_layout);
        titleView=(PublicTitleView)findViewById(R.id.pay_settting);
    }

    public void setListeners(){

        titleView.setBackLeft(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void requestResult(){
        pageTracker.getPayStatus(orderId, new BaseRequestCallback<ResultCodeEntity>() {
            @Override
            public void onSuccess(ResultCodeEntity result) {
                showLoading(false);
                String value = result.getValue();
                String text = "";
                // A null or empty value becomes "", so the equals checks never see null. "1" means
                // success and "0" means failure; anything else leaves both layouts unchanged.
                if (!TextUtils.isEmpty(value)) {
                    text = result.getValue();
                }
                if (text.equals("1")) {
                    successLayout.setVisibility(View.VISIBLE);
                    failLayout.setVisibility(View.GONE);
                }
                if (text.equals("0")) {
                    successLayout.setVisibility(View.GONE);
                    failLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            protected void onFailure(ResultCodeEntity result) {
                showLoading(false);
                if (result != null && !TextUtils.isEmpty(result.getMessage())) {

                    Toast.makeText(PayResultActivity.this,result.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }
        });


    }


}
