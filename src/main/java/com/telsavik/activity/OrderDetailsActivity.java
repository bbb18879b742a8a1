/*
 * Shows one order's details and lets the user refund it or pay for it. onCreate reads order_id
 * from the intent, looks up the views, asks the presenter for the order and wires the click
 * handlers. OrderDetailsListener later hands the response to bindData, which fills the texts,
 * avatar and discount row and uses pay_status to choose between the pay bar and the refund button.
 * The refund button and the cancel text open the same confirmation dialog, whose confirm side
 * calls requestRefund. onActivityResult closes the screen when a REQUEST_PAY result of 1 or 2
 * comes back.
 */
package com.telsavik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.entity.OrderDetailsDataEntity;
import com.telsavik.util.ImageLoaderHelper;
import com.telsavik.util.Navigator;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.FullScreenAlertDialog;
import com.telsavik.widget.PublicTitleView;
import com.telsavik.widget.RoundImageView;

public class OrderDetailsActivity extends BaseActivity {

    /**
     * 订单支付成功后返回的resultCode
     */
    public final static int RESULT_REFUNDED = 1004;

    /**
     * Request code checked in onActivityResult; results that arrive under any other request code
     * leave this screen open.
     */
    public static final int REQUEST_PAY = 101;
    private PublicTitleView titleView;

    RoundImageView headImage;
    TextView teacherName;
    TextView stateText;
    TextView limitText;
    TextView courseName;
    TextView totalPrice;
    TextView orderNumber;
    TextView orderTime;
    TextView myMoney;

    TextView discountText;//优惠金额
    RelativeLayout discountLayout;

    TextView cancelText;

    Button refundButton;
    LinearLayout bottomLayout;
    TextView payButton;
    /**
     * Empty until readIntent runs, and null if the intent has no order_id extra; the
     * TextUtils.isEmpty checks in loadOrderDetails and requestRefund treat null and "" the same
     * way.
     */
    String orderId="";
    /**
     * These four fields keep values from the response in bindData and stay empty strings until it
     * has run.
     */
    String orderAmount="";
    String realPay="";
    String couponId="";
    String discountMoney="";



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bindViews, because findViewById only searches the content
        // view set here.
        setContentView(R.layout.my_count_fragment_course_details);
        // readIntent must run first because it supplies orderId. bindViews must run before
        // setListeners, which attaches to the views it looks up.
        readIntent();
        bindViews();
        // The order arrives later through a listener, so the views keep their layout defaults
        // until bindData runs.
        loadOrderDetails(orderId);
        setListeners();
    }

    public void bindViews() {

        discountText=(TextView)findViewById(R.id.discount_text);
        cancelText=(TextView)findViewById(R.id.cancle_text);

        titleView = (PublicTitleView) findViewById(R.id.title_name);
        titleView.setText_name("订单详情");
        headImage = (RoundImageView) findViewById(R.id.head_url);
        teacherName=(TextView)findViewById(R.id.teacher_name);
        stateText=(TextView)findViewById(R.id.state_text);
        limitText=(TextView)findViewById(R.id.limit);
        courseName=(TextView)findViewById(R.id.course_name);
        totalPrice=(TextView)findViewById(R.id.total_price);
        orderNumber=(TextView)findViewById(R.id.order_number);
        orderTime=(TextView)findViewById(R.id.order_time);
        myMoney=(TextView)findViewById(R.id.my_money);
        discountLayout=(RelativeLayout)findViewById(R.id.discount);
        refundButton=(Button)findViewById(R.id.refund);
        payButton=(TextView)findViewById(R.id.is_okpaid);
        bottomLayout=(LinearLayout)findViewById(R.id.bottom_layout_detils);
    }

    public void setListeners(){
        // The refund button and the cancel text below build identical dialogs, so a change to the
        // message or the buttons has to be made in both places.
        refundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //退款
                final FullScreenAlertDialog refundDialog = new FullScreenAlertDialog(
                        OrderDetailsActivity.this);
                refundDialog.setMessage("退课将直接退课，退款信息将发送到当前邮箱，是否确定退课？");
                refundDialog.setLeftText("取消");
                refundDialog.setRightText("确定");
                // Cancelling only closes the dialog; no request is sent.
                refundDialog.setOnLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refundDialog.dismiss();
                    }
                });
                // Confirming closes the dialog and then starts the refund for the current orderId.
                refundDialog.setOnRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        refundDialog.dismiss();
                        requestRefund();

                    }
                });
                refundDialog.show();

            }
        });

        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //退款
                final FullScreenAlertDialog refundDialog = new FullScreenAlertDialog(
                        OrderDetailsActivity.this);
                refundDialog.setMessage("退课将直接退课，退款信息将发送到当前邮箱，是否确定退课？");
                refundDialog.setLeftText("取消");
                refundDialog.setRightText("确定");
                refundDialog.setOnLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refundDialog.dismiss();
                    }
                });
                refundDialog.setOnRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        refundDialog.dismiss();
                        requestRefund();

                    }
                });
                refundDialog.show();

            }
        });



        // Pay and back clicks go to separate listener classes that receive this activity.
        payButton.setOnClickListener(new OrderDetailsPayClickListener(this));

        titleView.setBackLeft(new OrderDetailsBackClickListener(this));
    }

    public void readIntent(){
        if (getIntent()!=null){
            orderId=getIntent().getStringExtra("order_id");
        }
    }

    /**
     * Submits the refund for orderId. On code 1 OrderDetailsRefundListener returns RESULT_REFUNDED and
     * closes. When offline it shows a toast instead.
     */
    public void requestRefund(){
        if (NetworkUtils.isNetworkConnected(context)) {
            // With the network up but orderId null or empty, nothing happens at all: no loader, no
            // request and no toast.
            if (!TextUtils.isEmpty(orderId)) {
                showLoading(true);
                presenter.cancleOrder(orderId, new OrderDetailsRefundListener(this));
            }
        } else {
            showToast("请检查网络");
        }
    }

    /**
     * Fetches the order; OrderDetailsListener binds it on code 1. When offline it only shows a
     * toast.
     */
    public void loadOrderDetails(String orderId) {

        if (NetworkUtils.isNetworkConnected(context)) {
            // As in requestRefund, an empty orderId while online shows neither the loader nor a
            // toast.
            if (!TextUtils.isEmpty(orderId)) {
                showLoading(true);
                presenter.getOrderDetils(orderId, new OrderDetailsListener(this));
            }
        } else {
            showToast("请检查网络");
        }
    }


    public void bindData(OrderDetailsDataEntity orderData){

        // orderAmount and realPay keep the same values that are shown in totalPrice and myMoney.
        orderAmount=orderData.getData().getOrder_amt();
        realPay=orderData.getData().getReal_pay();

        imageLoader.displayImage(orderData.getData().getTch_avatar(), headImage,
                ImageLoaderHelper.getDisplayOptions());
        teacherName.setText(orderData.getData().getTch_name());
        stateText.setText(orderData.getData().getText_pay_status());
        limitText.setText(orderData.getData().getLimit_qty());
        courseName.setText(orderData.getData().getTitle());
        totalPrice.setText(orderData.getData().getOrder_amt());
        orderNumber.setText(orderData.getData().getOrder_no());
        orderTime.setText(orderData.getData().getOrder_time());
        myMoney.setText(orderData.getData().getReal_pay());
        couponId=orderData.getData().getCoupon_id();
        discountMoney=orderData.getData().getDiscount_money();

        // The discount row shows only when coupon_id is not "0" and discount_money is non-empty;
        // for example coupon_id "12" with discount_money "20" shows "20元". A coupon id other than
        // "0" with an empty amount leaves the row's visibility as it already was.
        if(!orderData.getData().getCoupon_id().equals("0")){
            if(!TextUtils.isEmpty(orderData.getData().getDiscount_money())){
                discountLayout.setVisibility(View.VISIBLE);
                discountText.setText(orderData.getData().getDiscount_money()+"元");
            }
         }else{
            discountLayout.setVisibility(View.GONE);
        }

        // pay_status is parsed with Integer.valueOf, which throws for a non-numeric string. Status
        // 0 shows the bottom pay bar and hides refund, 1 shows only the refund button, and 2 hides
        // both; any other number leaves both views as they were.
        switch (Integer.valueOf(orderData.getData().getPay_status())){
            case 0:
                bottomLayout.setVisibility(View.VISIBLE);
                refundButton.setVisibility(View.GONE);

                break;
            case 1:
                bottomLayout.setVisibility(View.GONE);
                refundButton.setVisibility(View.VISIBLE);
                break;
            case 2:
                bottomLayout.setVisibility(View.GONE);
                refundButton.setVisibility(View.GONE);
                break;
        }

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 closes the screen without setting a result; result 2, the code
        // PayTuitionActivity passes to setResult before it closes, also sets RESULT_REFUNDED first
        // so the caller receives it.
        if (requestCode == REQUEST_PAY) {
            if (resultCode == 1) {
                Navigator.finishWithSlide(this);
            }
            if (resultCode == 2){
                setResult(RESULT_REFUNDED);
                Navigator.finishWithSlide(this);
            }

        }
    }

}
