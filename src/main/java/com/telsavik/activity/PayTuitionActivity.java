/*
 * Lets the user pay for an order with Alipay or WeChat, optionally with a coupon. The order id,
 * the prices and the coupon come in through the intent and are shown; picking or dropping a coupon
 * comes back through onActivityResult under REQUEST_COUPON and updates couponId and the displayed
 * price. Choosing a method and submitting are handled by separate listener classes that receive
 * this activity, and payment is launched through payWithAlipay, whose outcome goes to payCallback,
 * or payWithWeChat. The screen closes with result 2 either when the shared AppConfig.payState is 1
 * on resume or when request 401 returns 2.
 */
package com.telsavik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.pay.PayManager;
import com.telsavik.pay.PayResultListener;
import com.telsavik.util.AppConfig;
import com.telsavik.util.Navigator;
import com.telsavik.widget.PublicTitleView;

public class PayTuitionActivity extends BaseActivity {

    /**
     * onActivityResult reacts to this request code for three results: SELECT_COUPON_REQUEST, 901
     * and 5.
     */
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
     * 2 means Alipay and 1 means WeChat, set by PayTuitionSubmitListener from the ticked box and
     * sent as pay_type.
     */
    int payType=-1;
     int couponType=-2;

    /**
     * Copied back into the real-pay text when a coupon is removed.
     */
    String totalPrice="";
    String realPrice="";

    String couponText="";
    /**
     * Starts from the intent's cound_id, is replaced by con_id when a coupon is picked, and is set
     * to "" when the coupon is removed.
     */
    String couponId="";
    private String couponName="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_tuition_activity);
        readIntent();
        initViews();
        setListeners();
    }

    public void readIntent(){
        if(getIntent()!=null){
            orderId=getIntent().getStringExtra("order_id");
            totalPrice=getIntent().getStringExtra("total_price");
            realPrice=getIntent().getStringExtra("real_price");
            // Callers must use the extra keys cound_id and cound_text spelled exactly this way.
            couponId=getIntent().getStringExtra("cound_id");
            couponName=getIntent().getStringExtra("cound_text");
        }
    }

    public void initViews(){

        // Created here in initViews, which runs before setListeners, so the manager exists before
        // any listener can reach payWithAlipay or payWithWeChat.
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

        // Alipay is ticked by default, so paying straight away pays with Alipay.
        alipayCheck.setChecked(true);

        // Any coupon id other than "0" shows the coupon row with the coupon name; with "0" the row
        // keeps its visibility from the layout.
        if(!couponId.equals("0")){
          couponLayout.setVisibility(View.VISIBLE);
            consumerMoney.setText(couponName);
        }



    }

    /**
     * WeChat path. pendingOrderId is set after the payment is launched; the WeChat result screen
     * reads it.
     */
    public void payWithWeChat(String body) {
        payManager.payWithWeChat(this, body);
        AppConfig.pendingOrderId = orderId;
    }

    public void payWithAlipay(String orderStr) {
        // The payment outcome is delivered to payCallback rather than to onActivityResult.
        payManager.payWithAlipay(this, orderStr, payCallback);
    }


    public void setListeners(){

        voucherLayout.setOnClickListener(new PayTuitionCouponListener(this));
        alipayCheck.setOnClickListener(new PayTuitionSelectAliListener(this));
        wechatPayCheck.setOnClickListener(new PayTuitionSelectWechatListener(this));
        alipayLayout.setOnClickListener(new PayTuitionSelectAliAltListener(this));
        wechatPayLayout.setOnClickListener(new PayTuitionSelectWechatAltListener(this));
        paidOkButton.setOnClickListener(new PayTuitionSubmitListener(this));
        titleView.setBackLeft(new PayTuitionBackListener(this));

    }

    /**
     * A field initializer, so the callback exists as soon as the activity object is constructed,
     * before onCreate.
     */
    public PayResultListener payCallback = new PayTuitionAlipayCallback(this);

    @Override
    protected void onResume() {
        super.onResume();
        // payState is a shared static, so it is reset to -1 before finishing; otherwise the next
        // time this screen resumes it would close again at once.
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
            // A picked coupon replaces couponId, couponText and realPrice from the returned
            // extras; for example real_pay "80" on a total of "100" shows 80 as the amount to pay.
            if(resultCode==ConsumerCouponActivity.SELECT_COUPON_REQUEST){
                couponId=data.getStringExtra("con_id");
                couponText=data.getStringExtra("con_text");
                realPrice=data.getStringExtra("real_pay");
                couponLayout.setVisibility(View.VISIBLE);
                consumerMoney.setText(couponText);
                realPayText.setText(realPrice);
            }
            // Results 901 and 5 both clear the coupon: couponId becomes "", the row is hidden and
            // the real-pay text shows totalPrice again.
            if(resultCode==901||resultCode==5){
                couponId="";
                realPayText.setText(totalPrice);
                couponLayout.setVisibility(View.GONE);
            }
        }

        // Result 2 under request 401 is passed on with setResult(2), the same code that the
        // onResume path uses.
        if(requestCode==401){
            if(resultCode==2){
                setResult(2);
                Navigator.finishWithSlide(this);
            }
        }



    }


}
