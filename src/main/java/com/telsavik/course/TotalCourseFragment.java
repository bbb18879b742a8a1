/*
 * Paged lesson list fetched with presenter.getMyLessonsCourse using 0 as the first argument, with
 * pull-to-refresh, scroll-to-load-more and a loading view for the first page. initViews creates
 * the views, refresh header and companion listeners; initData then loads page 1 or shows the
 * no-data layout when offline. Companions share the package-private fields: TotalCourseListener
 * handles page loads, TotalCourseLoadMoreTask advances pageIndex against nextPage, and
 * TotalCourseRefreshListener replaces the list after a refresh.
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
import com.telsavik.widget.LoadingView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

@SuppressLint("ResourceAsColor")
public class TotalCourseFragment extends BaseFragment implements RefreshHandler.RefreshListener {

    /**
     * Request code for the order-details screen; TotalCourseItemClickListener starts it through
     * the activity, so the result reaches the activity's onActivityResult.
     */
    public static final int REQUEST_ORDER_DETAIL = 1002;
    LoadMoreListView courseListView;

    public LoadingView loadingView;

    int pageIndex = 1;
    ArrayList<MyLessonsCourseEntity> lessons;
    MyLessonsAdapter adapter;
    /**
     * next_page from the latest response, -1 until one arrives; 1 lets load-more fetch, 0 shows
     * the end marker.
     */
    int nextPage = -1;

    LinearLayout noDataLayout;
    PtrFrameLayout refreshLayout;

    private PtrClassicDefaultHeader header;
    private RefreshHandler refreshHandler;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        return layoutInflater.inflate(R.layout.total_course_fragment, null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            loadCourses(pageIndex);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    public void loadCourses(int pageIndex) {
        // Tests the field rather than the parameter; both callers pass the field, so the loading
        // view appears only for the first page.
        if (this.pageIndex == 1) {
            loadingView.show();
        }
        presenter.getMyLessonsCourse(0, pageIndex, new TotalCourseListener(this));
    }

    @Override
    protected void initViews() {
        loadingView = new LoadingView(context);
        loadingView.setMessage("");
        noDataLayout = (LinearLayout) findView(R.id.no_data);
        lessons = new ArrayList<>();
        refreshLayout = (PtrFrameLayout) findView(R.id.total_refresh_layout);
        courseListView = (LoadMoreListView) findView(R.id.total_course);
        refreshHandler = new RefreshHandler(getActivity());
        refreshHandler.setRefreshListener(this);
        header = new PtrClassicDefaultHeader(getActivity());
        header.setPadding(0, 10, 0, 10);
        header.setMyTextColor(R.color.black);
        header.setProgressBar(R.drawable.progressbar);
        // Refresh indicator shows at least 1000 ms, the header closes over 1000 ms, and pulling
        // 0.7 of the header height starts a refresh.
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(refreshHandler);
        setListeners();
    }

    @Override
    protected void release() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setListeners() {
        courseListView.setOnLoadMoreListener(new TotalCourseLoadMoreListener(this));
        courseListView.setOnItemClickListener(new TotalCourseItemClickListener(this));
        courseListView.setOnTouchListener(new TotalCourseTouchListener(this));
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // Pull-to-refresh passes request type 1, which makes TotalCourseRefreshListener refill the
        // current adapter.
        refreshCourses(1);
    }

    public void refreshCourses(int requestType) {
        // Resets paging so later load-more steps count from page 1 again; offline, the pull is
        // ended immediately.
        pageIndex = 1;
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            presenter.getMyLessonsCourse(0, pageIndex, new TotalCourseRefreshListener(this, requestType));
        } else {
            refreshLayout.refreshComplete();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
