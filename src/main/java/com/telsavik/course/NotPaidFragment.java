/*
 * Fragment for a paged list of MyLessonsCourseEntity rows from presenter.getMyLessonsCourse, with
 * pull-to-refresh and load-more; tapping a row opens its order details. Its fields are
 * package-private so the NotPaid listener classes can read and write the list views and paging
 * state. initViews builds the views and binds the listeners, initData asks for page 1 when online,
 * the load-more task advances page by nextPage, and refreshData reloads page 1.
 * NotPaidListListener reads fragment.page when the response arrives rather than a page fixed at
 * request time.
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

@SuppressLint({"ResourceAsColor", "ClickableViewAccessibility"})
public class NotPaidFragment extends BaseFragment implements RefreshHandler.RefreshListener {

    PtrFrameLayout refreshLayout;
    private PtrClassicDefaultHeader header;
    LinearLayout noDataView;
    // Null until a first page with rows arrives; the refresh handler and later pages use it
    // without creating one.
    MyLessonsAdapter adapter;
    LoadMoreListView listView;
    ArrayList<MyLessonsCourseEntity> dataList;
    private RefreshHandler refreshHandler;
    // Set from each code-1 response's next-page value; -1 until then, 1 lets load-more continue
    // and 0 stops it.
    int nextPage = -1;
    // Page the list handler reads when a response arrives: raised by load-more, stepped back on
    // failure or code 2, and reset by refreshData.
    int page = 1;


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return layoutInflater.inflate(R.layout.not_paid_fragment, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Offline, no request is made and the no-data view replaces the hidden refresh layout.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            this.loadPage(page);
        } else {
            this.noDataView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    public void loadPage(int page) {
        // The leading 1 goes with every request of this list, refresh included; the page parameter
        // is sent, but the handler reads fragment.page instead.
        this.presenter.getMyLessonsCourse(1, page, new NotPaidListListener(this));
    }


    @Override
    protected void initViews() {
        this.noDataView = (LinearLayout) this.findView(R.id.no_data);
        // Created before any listener is bound, so response handlers can clear it.
        dataList = new ArrayList<>();
        listView = (LoadMoreListView) this.findView(R.id.nopaid_course);
        refreshLayout = (PtrFrameLayout) this.findView(R.id.nopaid_refresh_layout);
        refreshHandler = new RefreshHandler(getActivity());
        refreshHandler.setRefreshListener(this);
        header = new PtrClassicDefaultHeader(getActivity());
        header.setPadding(0, 10, 0, 10);
        header.setMyTextColor(R.color.black);
        header.setProgressBar(R.drawable.progressbar);
        // The spinner shows for at least 1000 ms, the header closes over 1000 ms, and a pull of
        // 0.7 times the header height starts a refresh.
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        // Pull gestures go to refreshHandler, which has this fragment as its listener, so a
        // completed pull reaches onRefresh.
        refreshLayout.setPtrHandler(refreshHandler);
        this.bindListeners();
    }

    public void bindListeners() {

        listView.setOnLoadMoreListener(new NotPaidLoadMoreListener(this));
        listView.setOnItemClickListener(new NotPaidItemClickListener(this));
        listView.setOnTouchListener(new NotPaidTouchListener(this));
    }

    @Override
    protected void release() {

    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        this.refreshData();
    }

    public void refreshData() {
        // page is reset even offline, where the refresh header is only closed.
        page = 1;
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            presenter.getMyLessonsCourse(1, page, new NotPaidRefreshListener(this));
        } else {
            refreshLayout.refreshComplete();
        }

    }


}
