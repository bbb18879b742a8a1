/*
 * Shows the user's homework in a pull-to-refresh list that loads more pages on demand. onCreate
 * sets up the views and refresh header, loads page 1, and wires the load-more and title listeners.
 * loadHomework fetches a page through presenter.getHomeWork with a HomeworkListListener that
 * carries the page number. onRefresh reloads page 1 through HomeworkRefreshListener and schedules
 * HomeworkRefreshStopRunnable.
 */
package com.telsavik.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.telsavik.R;
import com.telsavik.adapter.HomeworkAdapter;
import com.telsavik.refresh.RefreshHandler;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.LoadMoreListView;
import com.telsavik.widget.PublicTitleView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class HomeworkActivity extends BaseActivity implements RefreshHandler.RefreshListener{
	
	PtrFrameLayout refreshLayout;
	
	private RefreshHandler refreshHandler;
	
	PublicTitleView titleView;
	
	HomeworkAdapter adapter;
	
	LoadMoreListView listView;
	
	public int pageNo = 1;
	
	public int nextPage = -1;
	
	private PtrClassicDefaultHeader refreshHeader;
	
	LinearLayout noDataLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflateContent(R.layout.homework_activity);
		
		initViews();
		
		loadHomework(pageNo);
		
		bindListeners();
	}
	
	public void loadHomework(int pageNo){
		if (NetworkUtils.isNetworkAvailable(context)){
			// Only page 1 shows the loading indicator.
			if (pageNo == 1){
				showLoading(true);
			}
			presenter.getHomeWork(pageNo, new HomeworkListListener(HomeworkActivity.this, pageNo));
		} else {
			// When offline, a listener for the same page is built and given handleError(null), so
			// a missing network follows the same path as a failed request.
			new HomeworkListListener(HomeworkActivity.this, pageNo).handleError(null);
		}
	}
	
	public void bindListeners(){
		
		listView.setOnLoadMoreListener(new HomeworkLoadMoreListener(HomeworkActivity.this));
		
		titleView.setOnClickListener(new HomeworkBackClickListener(HomeworkActivity.this));
	}
	
	@SuppressLint("ResourceAsColor") public void initViews(){
		
		titleView = (PublicTitleView)findViewById(R.id.home_setting);
		titleView.setText_name("我的课后作业");
		titleView.setSubmitState(View.GONE);
		
		listView = (LoadMoreListView)findViewById(R.id.homework_list);
		refreshLayout = (PtrFrameLayout)findViewById(R.id.homework_refresh_layout);
		refreshHandler = new RefreshHandler(context);
		refreshHandler.setRefreshListener(this);
		
		noDataLayout = (LinearLayout)findViewById(R.id.no_data);
		
		refreshHeader = new PtrClassicDefaultHeader(context);
	    refreshHeader.setPadding(0,10, 0, 10);
	    refreshHeader.setMyTextColor(R.color.black);
	    refreshHeader.setProgressBar(R.drawable.progressbar);
	    // The header stays at least 1000 ms while loading and takes 1000 ms to close; pulling past
	    // 0.7 of its height starts a refresh.
	    refreshLayout.setLoadingMinTime(1000);
	    refreshLayout.setDurationToCloseHeader(1000);
	    refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);
	    refreshLayout.setHeaderView(refreshHeader);
	    refreshLayout.addPtrUIHandler(refreshHeader);
	    refreshLayout.setPtrHandler(refreshHandler);
	}

	@Override
	public void onRefresh(PtrFrameLayout frame) {
		if (NetworkUtils.isNetworkAvailable(context)){
			pageNo = 1;
			presenter.getHomeWork(pageNo, new HomeworkRefreshListener(HomeworkActivity.this));
		}
		// Posted whether or not the network is up, so HomeworkRefreshStopRunnable runs 2000 ms
		// after every pull, even when no request was sent.
		new Handler().postDelayed(new HomeworkRefreshStopRunnable(HomeworkActivity.this), 2000);
	}
}
