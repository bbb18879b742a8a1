/*
 * Shows a paged course list with pull-to-refresh. onCreate asks for page 1 only when the network
 * is up; otherwise it just shows a toast. Later page loads are driven by the load-more listener,
 * and a pull always restarts from page 1. Each request carries a listener built with this
 * activity, which handles the reply.
 */
package com.telsavik.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.telsavik.R;
import com.telsavik.adapter.CourseListAdapter;
import com.telsavik.refresh.RefreshHandler;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.LoadMoreListView;
import com.telsavik.widget.PublicTitleView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class MyCourseListActivity extends BaseActivity implements RefreshHandler.RefreshListener {
    LoadMoreListView courseList;
    LinearLayout emptyView;
    private PtrClassicDefaultHeader refreshHeader;
    PtrFrameLayout refreshLayout;
    private RefreshHandler refreshHandler;
    private PublicTitleView titleView;
    int currentPage = 1;
    int nextPage;
    CourseListAdapter courseAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_schedule_list);
        bindViews();
        initRefresh();
        bindListeners();
        if (NetworkUtils.isNetworkAvailable(context)) {
            loadCourses(currentPage);
        } else {
            showToast("");
        }
    }

    public void bindViews() {
        emptyView = (LinearLayout) findViewById(R.id.no_data);
        courseList = (LoadMoreListView) findViewById(R.id.schedule_course);
        refreshLayout = (PtrFrameLayout) findViewById(R.id.schedule_refresh_layout);
        titleView = (PublicTitleView) findViewById(R.id.schedule_setting);
        titleView.setText_name("");
        titleView.setSubmitState(View.GONE);
    }

    public void loadCourses(int page) {
        // The loading overlay appears only for page 1. The page number is handed to the listener
        // along with the request.
        if (page == 1) {
            showLoading(true);
        }
        presenter.getCourstList(page, new MyCourseListHttpListener(this, page));
    }


    @SuppressLint("ResourceAsColor")
    public void initRefresh() {
        refreshHandler = new RefreshHandler(context);
        refreshHandler.setRefreshListener(this);
        // 下拉刷新
        refreshHeader = new PtrClassicDefaultHeader(context);
        // Header padding is 10 at top and bottom. Loading lasts at least 1000 ms, the header
        // closes over 1000 ms, and a refresh starts once the pull reaches 0.7 of the header's
        // height.
        refreshHeader.setPadding(0, 10, 0, 10);
        refreshHeader.setMyTextColor(R.color.black);
        refreshHeader.setProgressBar(R.drawable.progressbar);
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);
        refreshLayout.setHeaderView(refreshHeader);
        // The header is both the header view and a registered UI handler, so it can follow the
        // pull. Refreshes go to refreshHandler, which was given this activity as its listener.
        refreshLayout.addPtrUIHandler(refreshHeader);
        refreshLayout.setPtrHandler(refreshHandler);
    }

    public void bindListeners() {
        titleView.setBackLeft(new MyCourseListBackClickListener(this));
        courseList.setOnLoadMoreListener(new MyCourseListLoadMoreListener(this));
        courseList.setOnItemClickListener(new MyCourseListItemClickListener(this));
        courseList.setOnTouchListener(new MyCourseListTouchListener(this));
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // Resets to page 1 and uses a separate refresh listener, with no loading overlay because
        // the pull header already shows progress.
        currentPage = 1;
        presenter.getCourstList(currentPage,
                new MyCourseListRefreshListener(this));
    }
}
