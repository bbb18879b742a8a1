/*
 * Shows the user's coupons in a pull-to-refresh list that can load more, in one of two modes
 * picked by the "flag" intent extra. onCreate reads the extras, builds the views and refresh
 * header in bindViews, requests page 1 when the network is up, then hands clicks and load-more to
 * helper listener classes that each receive this activity. loadCoupons requests a page through
 * presenter.getCouponList with ConsumerCouponListListener, while a pull goes through onRefresh
 * with ConsumerCouponRefreshListener. pageNo is the page counter both paths share. calculatePrice
 * turns a total and a deduction given as text into a number through NetworkUtils.calculate.
 */
package com.telsavik.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.adapter.CouponAdapter;
import com.telsavik.entity.ConsumerCouponEntity;
import com.telsavik.util.NetworkUtils;
import com.telsavik.refresh.RefreshHandler;
import com.telsavik.widget.ConsumerCouponView;
import com.telsavik.widget.LoadMoreListView;
import com.telsavik.widget.PublicTitleView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ConsumerCouponActivity extends BaseActivity implements RefreshHandler.RefreshListener{
	
	public static final int SELECT_COUPON_REQUEST = 900;
	
	public static final int VIEW_COUPON_REQUEST = 901;
			
	PtrFrameLayout refreshLayout;
	
	private PtrClassicDefaultHeader refreshHeader;
	
	private RefreshHandler refreshHandler;
	
	TextView notUseView;
	
	private PublicTitleView titleView;
	
	LoadMoreListView listView;
	
	CouponAdapter couponAdapter;
	
	ArrayList<ConsumerCouponEntity> couponList;
	
	private List<ConsumerCouponEntity> coupons;
	
	private ConsumerCouponView couponView;
	
	private LinearLayout containerLayout;
	
	LinearLayout noDataLayout;

	/**
	 * Mode read from the "flag" extra. 1 shows the plain coupon view with the not-use button
	 * hidden; any other value, including the -4 used when the extra is absent, shows the selection
	 * view.
	 */
	int flag = -2;
	
	/**
	 * Page counter shared by the load and refresh paths; it starts at 1, and onRefresh sets it
	 * back to 1.
	 */
	public int pageNo = 1;
	
	int selectedIndex = -1;
	
	/**
	 * Order total as text from the "total_price" extra. It is null when the extra is missing, and
	 * calculatePrice can't parse that.
	 */
	String totalPrice = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.consumer_coupon_activity);
		if (getIntent() != null){
			flag = getIntent().getIntExtra("flag", -4);
			totalPrice = getIntent().getStringExtra("total_price");
		}
		bindViews();
		
		// Without network the first page is never requested, and the list stays empty until a pull
		// refresh finds a connection.
		if (NetworkUtils.isNetworkAvailable(context)){
			loadCoupons(pageNo);
		}
		
		bindListeners();
		
		// Runs after bindViews, so this title replaces the one set there.
		if (flag == 1){
			titleView.setText_name("我的上课券");
			notUseView.setVisibility(View.GONE);
		}else{
			titleView.setText_name("选择消费券");
			notUseView.setVisibility(View.VISIBLE);
		}
	}
	
	@SuppressLint("ResourceAsColor") 
	public void bindViews(){
		couponList = new ArrayList<ConsumerCouponEntity>();
		noDataLayout = (LinearLayout)findViewById(R.id.no_data);
		titleView = (PublicTitleView) findViewById(R.id.con_setting);
		titleView.setSubmitState(View.GONE);
		titleView.setText_name("选择上课券");
		
		listView = (LoadMoreListView)findViewById(R.id.coupon_consumer);
		refreshLayout = (PtrFrameLayout) findViewById(R.id.coupon_refresh_layout);
		notUseView = (TextView)findViewById(R.id.not_use);
		
		refreshHandler = new RefreshHandler(context);
		refreshHandler.setRefreshListener(this);
		
		refreshHeader = new PtrClassicDefaultHeader(context);
	    refreshHeader.setPadding(0,10, 0, 10);
	    refreshHeader.setMyTextColor(R.color.black);
	    refreshHeader.setProgressBar(R.drawable.progressbar);
	    // The header stays at least 1000 ms while loading and takes 1000 ms to close; pulling past
	    // 0.7 of the header's height starts a refresh.
	    refreshLayout.setLoadingMinTime(1000);
	    refreshLayout.setDurationToCloseHeader(1000);
	    refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);
	    refreshLayout.setHeaderView(refreshHeader);
	    // The header is also added as a UI handler, so it gets the layout's pull and refresh
	    // events, while refreshHandler decides when a refresh runs.
	    refreshLayout.addPtrUIHandler(refreshHeader);
	    refreshLayout.setPtrHandler(refreshHandler);
	}
	
	public void bindListeners(){
		notUseView.setOnClickListener(new ConsumerCouponNotUseClickListener(ConsumerCouponActivity.this));
		
		listView.setOnLoadMoreListener(new ConsumerCouponLoadMoreListener(ConsumerCouponActivity.this));
		
		listView.setOnItemClickListener(new ConsumerCouponItemClickListener(ConsumerCouponActivity.this));
		
		titleView.setBackLeft(new ConsumerCouponBackClickListener(ConsumerCouponActivity.this));
	}
	
	/**
	 * Both arguments go through Double.valueOf first, so null throws NullPointerException and
	 * non-numeric text throws NumberFormatException. Example: "100" and "20" reach calculate as
	 * 100.0 and 20.0.
	 */
	public double calculatePrice(String totalPrice,String deduction){
		return NetworkUtils.calculate(Double.valueOf(totalPrice),Double.valueOf(deduction));
	}
	
	public void loadCoupons(int pageNo){
		// Tests the field pageNo, not the argument, so the loading indicator depends on the
		// activity's counter being on page 1; the request itself uses the argument.
		if (this.pageNo == 1){
			showLoading(true);
		}
	
		presenter.getCouponList(pageNo, new ConsumerCouponListListener(ConsumerCouponActivity.this));
	}

	@Override
	public void onRefresh(PtrFrameLayout frame) {
		if (NetworkUtils.isNetworkAvailable(context)){
			// Resets paging so later load-more requests continue from page 1. Without network,
			// nothing is requested and the header closes at once.
			pageNo = 1;
			presenter.getCouponList(pageNo, new ConsumerCouponRefreshListener(ConsumerCouponActivity.this));
		} else {
			frame.refreshComplete();
		}
	}
}
