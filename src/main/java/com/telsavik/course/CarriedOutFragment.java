/*
 * Fragment that shows a pull-to-refresh, load-more list of lessons fetched through
 * presenter.getMyLessonsCourse with 3 as the first argument. initData uses views that initViews
 * finds, so initViews must have run first. With a network, initData loads page 1; without one it
 * shows the empty layout in place of the list. Paged loads are handed to a new
 * CarriedOutListListener and pull-to-refresh reloads to a CarriedOutRefreshListener, and each one
 * is given this fragment.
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
public class CarriedOutFragment extends BaseFragment implements RefreshHandler.RefreshListener {
    ArrayList<MyLessonsCourseEntity> lessons;
    MyLessonsAdapter adapter;
    LoadMoreListView listView;

    /**
     * Page most recently requested, counted from 1; refreshData sets it back to 1.
     */
    int page = 1;
    /**
     * Starts at -1, and nothing in this class assigns it.
     */
    int nextPage = -1;
    PtrFrameLayout refreshLayout;
    private PtrClassicDefaultHeader refreshHeader;
    private RefreshHandler refreshHandler;
    LinearLayout noDataLayout;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {


        // Inflates with the inherited inflater field rather than the parameter, and with a null
        // root, so the layout's own root params are not resolved against container.
        return this.inflater.inflate(R.layout.carried_out_fragment, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Offline, no request is made: the empty-state layout is shown and the refresh layout is
        // hidden.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadPage(page);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

    }

    public void loadPage(int pageNo) {
        // Each call builds a new listener holding this fragment, and refreshData passes the same
        // first argument 3, so paging and refreshing query the same list.
        presenter.getMyLessonsCourse(3, pageNo, new CarriedOutListListener(this));
    }

    @Override
    protected void initViews() {
        // Created empty here so that lessons is non-null before initData starts the first load.
        lessons = new ArrayList<>();
        refreshLayout = (PtrFrameLayout) findView(R.id.carried_refresh_layout);
        noDataLayout = (LinearLayout) findView(R.id.no_data);
        listView = (LoadMoreListView) findView(R.id.carried_course);
        refreshHandler = new RefreshHandler(getActivity());
        refreshHandler.setRefreshListener(this);
        refreshHeader = new PtrClassicDefaultHeader(getActivity());
        refreshHeader.setPadding(0, 10, 0, 10);
        refreshHeader.setMyTextColor(R.color.black);
        refreshHeader.setProgressBar(R.drawable.progressbar);
        // Loading lasts at least 1000 ms, the header takes 1000 ms to close, and a pull of 0.7 of
        // the header height starts a refresh.
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);
        refreshLayout.setHeaderView(refreshHeader);
        refreshLayout.addPtrUIHandler(refreshHeader);
        // RefreshHandler decides when a pull becomes a refresh and then calls onRefresh on this
        // fragment, which was set as its listener above.
        refreshLayout.setPtrHandler(refreshHandler);
        setListeners();

    }

    public void setListeners() {
        listView.setOnLoadMoreListener(new CarriedOutLoadMoreListener(this));
        listView.setOnItemClickListener(new CarriedOutItemClickListener(this));
        listView.setOnTouchListener(new CarriedOutTouchListener(this));
    }

    @Override
    protected void release() {

    }


    @Override
    public void onRefresh(PtrFrameLayout frame) {
        refreshData();
    }

    public void refreshData() {
        // Reset before the network check, so page is 1 even when offline.
        page = 1;
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            presenter.getMyLessonsCourse(3, page, new CarriedOutRefreshListener(this));
        } else {
            // Offline, the header is closed at once so its spinner does not stay up, and the list
            // keeps the rows it already has.
            refreshLayout.refreshComplete();
        }
    }

}
