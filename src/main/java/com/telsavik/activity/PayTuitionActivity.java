package com.telsavik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.GetOrderByIdEntity;
import com.telsavik.pay.PayManager;
import com.telsavik.pay.PayResultListener;
import com.telsavik.util.AppConfig;
import com.telsavik.util.Navigator;
import com.telsavik.widget.PublicTitleView;

import java.lang.ref.WeakReference;

/**
 * Pay screen for one order. The user picks Alipay or WeChat and an optional coupon. A signed order
 * is fetched from the server and handed to PayManager.
 */
public class PayTuitionActivity extends BaseActivity {

    public final static int REQUEST_COUPON = 2005;
    private PublicTitleView titleView;
    private TextView paidOkButton;

    private RelativeLayout wechatPayLayout;
    private RelativeLayout alipayLayout;

    private PayManager payManager;

    CheckBox alipayCheck;
    CheckBox wechatPayCheck;

    RelativeLayout voucherLayout;
    RelativeLayout couponLayout;
    TextView consumerMoney;

    TextView payTotalPrice;
    TextView realPayText;

    public PayResultListener payHelper;
    String orderId="";
    /**
     * -1 means nothing chosen, 1 means Alipay and 0 means WeChat. The value is passed to
     * getSignedOrder as is.
     */
    int payType=-1;
     int couponType=-2;

    String totalPrice="";
    String realPrice="";

    String couponText="";
    String couponId="";
    private String couponName="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_tuition_activity);
        fixAccessibility();
        initViews();
        setListeners();
    }

    /**
     * Keys as written by OrderDetailsActivity. A missing extra leaves its field null.
     */
    public void fixAccessibility(){
        if(getIntent()!=null){
            orderId=getIntent().getStringExtra("order_id");
            totalPrice=getIntent().getStringExtra("total_price");
            realPrice=getIntent().getStringExtra("real_price");
            couponId=getIntent().getStringExtra("cound_id");
            couponName=getIntent().getStringExtra("cound_text");
        }
    }

    public void initViews(){

        payManager = new PayManager();
        couponLayout=(RelativeLayout)findViewById(R.id.quan_layout_re);
        consumerMoney=(TextView)findViewById(R.id.consumer_money);
        voucherLayout=(RelativeLayout)findViewById(R.id.voucher);
        titleView=(PublicTitleView)findViewById(R.id.pay_tuition);
        titleView.setText_name("支付学费");
        titleView.setSubmitState(View.GONE);
        paidOkButton=(TextView)findViewById(R.id.paid_ok);
        wechatPayLayout=(RelativeLayout)findViewById(R.id.wechartpay);
        alipayLayout=(RelativeLayout)findViewById(R.id.alpay);
        alipayCheck=(CheckBox)findViewById(R.id.alipay_check);
        wechatPayCheck=(CheckBox)findViewById(R.id.wechat_pay);

        payTotalPrice=(TextView)findViewById(R.id.pay_total_price);
        realPayText=(TextView)findViewById(R.id.real_pay);

        payTotalPrice.setText(totalPrice);
        realPayText.setText(realPrice);

        // This only ticks the box. payType stays -1 until one of the click listeners runs, so
        // paying straight away shows "请选择支付方式".
        alipayCheck.setChecked(true);

        // A coupon id of "0" means no coupon, so the coupon row stays hidden.
        if(!couponId.equals("0")){
          couponLayout.setVisibility(View.VISIBLE);
            consumerMoney.setText(couponName);
        }



    }

    /**
     * WeChat path. pendingOrderId is set after the payment is launched. The Alipay callback clears
     * it on both success and failure.
     */
    public void pay(String body) {
        payManager.payWithWeChat(this, body);
        AppConfig.pendingOrderId = orderId;
    }

    /**
     * Alipay path; the outcome arrives in payCallback.
     */
    public void payWithCallback(String orderStr) {
        payManager.payWithAlipay(this, orderStr, payCallback);
    }


    public void setListeners(){

        // Opens the coupon picker with the current coupon and total. Its answer is handled in
        // onActivityResult under REQUEST_COUPON.
        voucherLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(PayTuitionActivity.this,UseCouponsActivity.class);
                         intent.putExtra("couponId",couponId);
                         intent.putExtra("total_price",totalPrice);
                         if (!TextUtils.isEmpty(couponName)){
                             intent.putExtra("text",couponName);
                         }
                Navigator.startActivitySlideForResult(PayTuitionActivity.this, intent, REQUEST_COUPON);
            }
        });
        // The checkbox and its row set the same payType, and they keep the two boxes mutually
        // exclusive.
        alipayCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                alipayCheck.setChecked(true);
                wechatPayCheck.setChecked(false);
            }
        });

        wechatPayCheck.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 0;
                alipayCheck.setChecked(false);
                wechatPayCheck.setChecked(true);
            }
        });

        alipayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 1;
                alipayCheck.setChecked(true);
                wechatPayCheck.setChecked(false);
            }
        });

        wechatPayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                payType = 0;
                alipayCheck.setChecked(false);
                wechatPayCheck.setChecked(true);
            }
        });

        paidOkButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payType == -1) {
                    showToast("请选择支付方式");
                    return;
                }
                showLoading(true);

                // Both branches make the same request and differ only in payType. A non-zero
                // status hides the loader and does nothing more.
                if (payType == 1) {
                    pageTracker.getSignedOrder(orderId, couponId,payType,new BaseRequestCallback<GetOrderByIdEntity>() {
                        @Override
                        public void onSuccess(GetOrderByIdEntity result) {
                            showLoading(false);
                            if (result.getStatus() == 0) {
                                payWithCallback(result.getValue());
                            }
                        }

                        @Override
                        protected void onFailure(GetOrderByIdEntity result) {
                            showLoading(false);
                            showToast(result.getMessage());
                        }
                    });
                }
                if (payType == 0) {
                    pageTracker.getSignedOrder(orderId, couponId,payType,new BaseRequestCallback<GetOrderByIdEntity>() {
                        @Override
                        public void onSuccess(GetOrderByIdEntity result) {
                            showLoading(false);
                            if (result.getStatus() == 0) {//成功
                                pay(result.getValue());
                            }
                        }

                        @Override
                        protected void onFailure(GetOrderByIdEntity result) {
                            showLoading(false);
                            showToast(result.getMessage());
                        }
                    });
                }
            }
        });



        titleView.setBackLeft(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Holds the activity weakly, so a pending Alipay result does not keep a closed screen alive.
     * If the activity is gone, the result is dropped.
     */
    public PayResultListener payCallback = new PayCallback(this);

    private static class PayCallback extends PayResultListener {

        private final WeakReference<PayTuitionActivity> targetRef;

        public PayCallback(PayTuitionActivity context) {
            targetRef = new WeakReference<PayTuitionActivity>(context);
        }

        @Override
        public void onSuccess(Object data) {
            PayTuitionActivity context = targetRef.get();

            if (context == null)
                return;

            context.showToast("付款成功");
            AppConfig.pendingOrderId = "";
            // totalPrice must be an integer string for Long.valueOf; for example "99.5" or ""
            // throws. A value above 0 opens the success screen with that amount; 0 opens
            // showPayForAssignment.
            if (Long.valueOf(context.totalPrice) > 0) {
                Navigator.showPaySuccess(context, Long.valueOf(context.totalPrice), true);
            } else {
                Navigator.showPayForAssignment(context);
            }
        }

        @Override
        public void onFailure(Object data) {
            PayTuitionActivity context = targetRef.get();

            if (context == null)
                return;

            context.showAlertDialog("错误", "付款失败");

            AppConfig.pendingOrderId = "";
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // payState 1 is checked on resume, that is, on returning from the WeChat payment. Result 2
        // is set so OrderDetailsActivity reports RESULT_REFUNDED. payState is reset to -1 so this
        // runs only once.
        if (AppConfig.payState == 1) {
            setResult(2);
            AppConfig.payState = -1;
            Navigator.finishWithSlide(this);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_COUPON){
            // 900 means a coupon was chosen: its id, text and discounted price replace the current
            // ones.
            if(resultCode==900){
                couponId=data.getStringExtra("con_id");
                couponText=data.getStringExtra("con_text");
                realPrice=data.getStringExtra("real_pay");
                couponLayout.setVisibility(View.VISIBLE);
                consumerMoney.setText(couponText);
                realPayText.setText(realPrice);
            }
            // 901 or 5 drops the coupon. couponId becomes "" rather than "0", and the full total
            // is shown as the amount to pay.
            if(resultCode==901||resultCode==5){
                couponId="";
                realPayText.setText(totalPrice);
                couponLayout.setVisibility(View.GONE);
            }
        }

        // Result 2 here finishes with result 2, the same as the WeChat path in onResume.
        if(requestCode==401){
            if(resultCode==2){
                setResult(2);
                Navigator.finishWithSlide(this);
            }
        }



    }


}
