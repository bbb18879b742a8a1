/*
 * Paged lesson list fetched with presenter.getMyLessonsCourse using 2 as the first argument, with
 * pull-to-refresh and scroll-to-load-more. initViews builds the list, refresh frame and header and
 * attaches companion listeners; initData then loads page 1 or, offline, shows the no-data layout.
 * The companions read and write the package-private fields directly: NotEvaluatedListener fills or
 * extends lessons, NotEvaluatedLoadMoreTask advances pageIndex against nextPage, and
 * NotEvaluatedRefreshListener replaces the list after a pull.
 */
package com.telsavik.course;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telsavik.R;
import com.telsavik.adapter.MyLessonsAdapter;
import com.telsavik.entity.MyLessonsCourseEntity;
import com.telsavik.refresh.RefreshHandler;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class NotEvaluatedFragment extends BaseFragment implements RefreshHandler.RefreshListener {
	LoadMoreListView listView;
	/**
	 * next_page from the latest response, -1 until one arrives; the load-more task fetches only
	 * when it is 1 and shows the end marker when it is 0.
	 */
	int nextPage = -1;
	MyLessonsAdapter adapter;
	ArrayList<MyLessonsCourseEntity> lessons;

	PtrFrameLayout refreshLayout;
	/**
	 * Page to request: starts at 1, raised by the load-more task, reset to 1 by onRefresh.
	 */
	int pageIndex = 1;
	LinearLayout noDataLayout;

	private PtrClassicDefaultHeader header;
	private RefreshHandler refreshHandler;

	@Override
	protected View createView(LayoutInflater inflater, ViewGroup container) {
		return layoutInflater.inflate(R.layout.not_evaluated_fragment, null);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			loadOrders(pageIndex);
		} else {
			noDataLayout.setVisibility(View.VISIBLE);
			refreshLayout.setVisibility(View.GONE);
		}
	}

	public void loadOrders(int pageIndex) {
		presenter.getMyLessonsCourse(2, pageIndex, new NotEvaluatedListener(this));
	}

	@Override
	protected void initViews() {
		lessons = new ArrayList<MyLessonsCourseEntity>();
		listView = (LoadMoreListView) findView(R.id.noeva_course);
		refreshLayout = (PtrFrameLayout) findView(R.id.noeva_refresh_layout);
		refreshHandler = new RefreshHandler(getActivity());
		refreshHandler.setRefreshListener(this);
		noDataLayout = (LinearLayout) findView(R.id.no_data);
		header = new PtrClassicDefaultHeader(getActivity());
		header.setPadding(0, 10, 0, 10);
		header.setMyTextColor(R.color.black);
		header.setProgressBar(R.drawable.progressbar);
		// Refresh indicator stays at least 1000 ms, the header closes over 1000 ms, and pulling
		// 0.7 of the header height starts a refresh.
		refreshLayout.setLoadingMinTime(1000);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);
		refreshLayout.setHeaderView(header);
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setPtrHandler(refreshHandler);
		setListeners();
	}

	public void setListeners() {
		listView.setOnLoadMoreListener(new NotEvaluatedLoadMoreListener(this));
		listView.setOnItemClickListener(new NotEvaluatedItemClickListener(this));
		listView.setOnTouchListener(new NotEvaluatedTouchListener(this));
	}

	@Override
	protected void release() {
		
	}

	@Override
	public void onRefresh(PtrFrameLayout frame) {
		pageIndex = 1;
		// Offline, the pull is ended at once so the header does not stay open.
		if (NetworkUtils.isNetworkAvailable(getActivity())) {
			presenter.getMyLessonsCourse(2, pageIndex, new NotEvaluatedRefreshListener(this));
		} else {
			frame.refreshComplete();
		}
	}
}
