/*
 * Hosts the list views and the paging state that the Involved listener classes read and write
 * through package-private fields. initViews finds the views, sets up the refresh header and binds
 * the listeners; initData then asks for page 1 when the network is up. InvolvedListListener fills
 * or extends the list for each page, onRefresh reloads page 1 through InvolvedRefreshListener, and
 * the load-more task advances page according to the server's nextPage flag.
 */
package com.telsavik.course;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telsavik.R;
import com.telsavik.adapter.MyJoinAdapter;
import com.telsavik.entity.MyjoinEntity;
import com.telsavik.refresh.RefreshHandler;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.LoadMoreListView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * Paged list from presenter.getMyjoin, with pull-to-refresh and load-more.
 */
public class MyInvolvedFragment extends BaseFragment implements RefreshHandler.RefreshListener {

    PtrFrameLayout refreshLayout;
    /**
     * Null until a first-page response with rows creates it; refresh creates it only when that
     * never happened.
     */
    MyJoinAdapter adapter;
    LoadMoreListView listView;
    LinearLayout noDataView;
    /**
     * Rows behind item clicks; replaced by the response list on a first-page load or refresh and
     * extended by later pages.
     */
    ArrayList<MyjoinEntity> dataList;
    /**
     * Set from each code-1 response's next-page value; -1 means no response yet. The load-more
     * task requests more only on 1 and stops on 0.
     */
    int nextPage = -1;
    /**
     * Last page requested: raised by the load-more task, stepped back when a later page fails or
     * returns code 2, and set to 1 by a refresh.
     */
    int page = 1;

    private RefreshHandler refreshHandler;
    private PtrClassicDefaultHeader header;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.my_involved_fragment, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Offline, nothing is requested and the no-data view replaces the hidden refresh layout.
        if (NetworkUtils.isNetworkAvailable(context)) {
            this.loadPage(page);
        } else {
            this.noDataView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initViews() {
        // Created before the listeners are bound, so a response handler can always clear it.
        dataList = new ArrayList<>();
        this.noDataView = (LinearLayout) this.findView(R.id.no_data);
        this.listView = (LoadMoreListView) this.findView(R.id.involved);
        refreshLayout = (PtrFrameLayout) this.findView(R.id.involved_refresh_layout);
        refreshHandler = new RefreshHandler(getActivity());
        refreshHandler.setRefreshListener(this);
        header = new PtrClassicDefaultHeader(getActivity());
        header.setPadding(0, 10, 0, 10);
        header.setMyTextColor(R.color.black);
        header.setProgressBar(R.drawable.progressbar);
        // The refresh spinner shows for at least 1000 ms and the header takes 1000 ms to close; a
        // pull of 0.7 times the header height starts a refresh.
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);
        refreshLayout.setHeaderView(header);
        // The header is also added as a UI handler so it follows pull and refresh states.
        refreshLayout.addPtrUIHandler(header);
        // Pull gestures go to refreshHandler, whose listener is this fragment, so a completed pull
        // lands in onRefresh.
        refreshLayout.setPtrHandler(refreshHandler);
        this.bindListeners();


    }

    public void loadPage(int page) {
        // Each call gets its own InvolvedListListener that holds this page number, so every
        // response is handled for the page it asked for.
        presenter.getMyjoin(page, new InvolvedListListener(this, page));
    }


    public void bindListeners() {
        listView.setOnItemClickListener(new InvolvedItemClickListener(this));
        this.listView.setOnLoadMoreListener(new InvolvedLoadMoreListener(this));
        this.listView.setOnTouchListener(new InvolvedTouchListener(this));

    }

    @Override
    protected void release() {

    }

    @Override
    public void onRefresh(final PtrFrameLayout frame) {
        // Offline, the refresh is skipped, its header closed and page is left untouched.
        if (NetworkUtils.isNetworkAvailable(context)) {
            page = 1;
            // This listener refills the existing adapter, creating one only if the first load failed.
            presenter.getMyjoin(page, new InvolvedRefreshListener(this));
        } else {
            frame.refreshComplete();
        }

    }

}
