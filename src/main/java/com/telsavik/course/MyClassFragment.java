/*
 * Fragment that lists the user's classes with pull-to-refresh and load-more paging over
 * presenter.getMyClass. initViews builds the loading dialog, the views and the refresh header, and
 * initData then fetches page 1 or, with no network, shows the empty layout in place of the list.
 * Each paged load gets a MyClassListener holding its own page number, which replaces or extends
 * lessons and the adapter. A pull-to-refresh goes to MyClassRefreshListener instead. The fields
 * are package-visible so that MyClassListener can update them.
 */
package com.telsavik.course;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telsavik.R;
import com.telsavik.adapter.MyClassAdapter;
import com.telsavik.entity.MyClassEntity;
import com.telsavik.refresh.RefreshHandler;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.LoadMoreListView;
import com.telsavik.widget.LoadingView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

public class MyClassFragment extends BaseFragment implements RefreshHandler.RefreshListener {
    ArrayList<MyClassEntity> lessons;
    LoadMoreListView listView;
    /**
     * Shown only for first-page loads; MyClassListener dismisses it when the reply or failure
     * comes in.
     */
    LoadingView loadingView;
    /**
     * Null until the first non-empty page-1 reply, when MyClassListener creates it.
     */
    MyClassAdapter adapter;
    /**
     * Last page requested. MyClassListener lowers it by one when a later page fails or comes back
     * with code 2.
     */
    int page = 1;
    /**
     * Set from next_page in each code-1 reply that has data; stays -1 until such a reply arrives.
     */
    int nextPage = -1;
    PtrFrameLayout refreshLayout;
    LinearLayout noDataLayout;
    private PtrClassicDefaultHeader refreshHeader;
    private RefreshHandler refreshHandler;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.my_class_fragment, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if(NetworkUtils.isNetworkAvailable(context)) {
            loadPage(page);
        }else {
            noDataLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The parameter shadows the field, so this method never changes the page field itself. For
     * example, loadPage(3) shows no loading view and builds MyClassListener with 3.
     */
    public void loadPage(int page) {
        if (page == 1)
            loadingView.show();
        presenter.getMyClass(page, new MyClassListener(this, page));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initViews() {
        loadingView = new LoadingView(getActivity());
        loadingView.setMessage("");
        noDataLayout = (LinearLayout) findView(R.id.no_data);
        lessons = new ArrayList<>();
        listView = (LoadMoreListView) findView(R.id.my_class_course);
        refreshLayout = (PtrFrameLayout) findView(R.id.my_class_refresh_layout);
        refreshHandler = new RefreshHandler(getActivity());
        refreshHandler.setRefreshListener(this);
        refreshHeader = new PtrClassicDefaultHeader(getActivity());
        refreshHeader.setPadding(0, 10, 0, 10);
        refreshHeader.setMyTextColor(R.color.black);
        refreshHeader.setProgressBar(R.drawable.progressbar);
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);
        refreshLayout.setHeaderView(refreshHeader);
        refreshLayout.addPtrUIHandler(refreshHeader);
        refreshLayout.setPtrHandler(refreshHandler);

        setListeners();
    }

    @Override
    protected void release() {

    }

    public void setListeners() {
        listView.setOnItemClickListener(new MyClassItemClickListener(this));
        listView.setOnLoadMoreListener(new MyClassLoadMoreListener(this));
        listView.setOnTouchListener(new MyClassTouchListener(this));
    }


    @Override
    public void onRefresh(PtrFrameLayout frame) {
        if(NetworkUtils.isNetworkAvailable(context)) {
            page = 1;
            // Refresh does not show the loading view, because the pull header already shows
            // progress.
            presenter.getMyClass(page, new MyClassRefreshListener(this));
        } else {
            // Offline, the header closes at once and the list keeps its current rows.
            frame.refreshComplete();
        }
    }

}
