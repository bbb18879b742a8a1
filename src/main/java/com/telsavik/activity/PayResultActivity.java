/*
 * Asks the server for the payment state of the order named in the intent. When the network is up,
 * onCreate shows the loader and calls presenter.checkOrder with a PayResultStatusListener; when it
 * is down, no request is made and no message is shown.
 */
package com.telsavik.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.telsavik.R;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.PublicTitleView;

public class PayResultActivity extends BaseActivity{

    PublicTitleView titleView;
    LinearLayout successLayout;
    LinearLayout failLayout;
    /**
     * Null if the intent has no order_id extra; it is passed to checkOrder as it is, without an
     * empty check.
     */
    private String orderId="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateContent(R.layout.pay_resul_activity);
        readIntent();
        initViews();
        if(NetworkUtils.isNetworkConnected(context)){
            showLoading(true);
            requestResult();
        }
        setListeners();
    }

    public void readIntent(){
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

        titleView.setBackLeft(new PayResultCloseListener(this));
    }

    public void requestResult(){
        presenter.checkOrder(orderId, new PayResultStatusListener(this));
    }


}
