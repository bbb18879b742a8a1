/*
 * Shows a paged list of teachers with pull-to-refresh and load-more. initViews finds the views,
 * configures the pull header and wires the listeners; initData then requests the first page if the
 * network is up, or shows the empty placeholder otherwise. Responses to loadPage go to
 * GoodTeacherListener, which writes straight into this fragment's package-visible fields
 * (teachers, adapter, nextPage, page) and views. A pull refresh resets page to 1 and sends its
 * request through a separate GoodTeacherRefreshCallback.
 */
package com.telsavik.course;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telsavik.R;
import com.telsavik.adapter.GoodTeacherAdapter;
import com.telsavik.entity.GoodTeacherEntity;
import com.telsavik.refresh.RefreshHandler;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.GoodTeacherTitle;
import com.telsavik.widget.LoadMoreListView;
import com.telsavik.widget.LoadingView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

// 名师列表
public class GoodTeacherFragment extends BaseFragment implements RefreshHandler.RefreshListener {
    ImageView refreshImage;
    LinearLayout emptyView;
    private GoodTeacherTitle titleView;
    LoadMoreListView listView;
    /**
     * Starts empty in initViews; the listener replaces it with the server's list on a first-page
     * response and appends later pages to it.
     */
    List<GoodTeacherEntity> teachers;
    LoadingView loadingView;
    PtrFrameLayout refreshLayout;
    /**
     * Stays null until a first-page response with at least one teacher creates it.
     */
    GoodTeacherAdapter adapter;
    /**
     * Holds -1 until a response supplies next_page.
     */
    public int nextPage = -1;
    /**
     * The page last requested; the listener reads it to choose between replacing and appending,
     * and decrements it when a later page fails or returns code 2.
     */
    public int page = 1;
    private PtrClassicDefaultHeader refreshHeader;
    private RefreshHandler refreshHandler;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Uses the inherited layoutInflater rather than the inflater argument, and passes no
        // parent, so the layout root's own layout params are not applied.
        return layoutInflater.inflate(R.layout.good_teacher_fragment, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Relies on loadingView, emptyView and refreshLayout having already been set by initViews.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // Only the first page shows the blocking spinner; later pages use the list's load-more
            // footer.
            if (page == 1) {
                loadingView.show();
            }
            loadPage(page);

        } else {
            // Offline: no request is sent; the placeholder replaces the whole refreshable list.
            emptyView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }

    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initViews() {
        // The loading dialog is built in code and is not part of the inflated layout.
        loadingView = new LoadingView(getActivity());
        loadingView.setMessage("加载中");
        refreshImage = (ImageView) findView(R.id.refre_iamge);

        emptyView = (LinearLayout) findView(R.id.no_da);
        teachers = new ArrayList<GoodTeacherEntity>();
        titleView = (GoodTeacherTitle) findView(R.id.good_teacher);
        titleView.setName("名师列表");
        refreshLayout = (PtrFrameLayout) findView(R.id.good_refresh_layout);
        listView = (LoadMoreListView) findView(R.id.good_teacher_listview);
        refreshHandler = new RefreshHandler(getActivity());
        refreshHandler.setRefreshListener(this);
        refreshHeader = new PtrClassicDefaultHeader(getActivity());
        // setPadding takes pixels, so this is 10 px above and below the header.
        refreshHeader.setPadding(0, 10, 0, 10);
        refreshHeader.setMyTextColor(R.color.black);
        refreshHeader.setProgressBar(R.drawable.progressbar);
        // A refresh stays visible at least 1000 ms, the header takes 1000 ms to close, and
        // releasing a pull past 70% of the header height starts a refresh.
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);
        refreshLayout.setHeaderView(refreshHeader);
        // The header is both displayed and registered as a UI handler, so it receives the
        // pull-state changes it animates.
        refreshLayout.addPtrUIHandler(refreshHeader);
        // RefreshHandler decides when a pull becomes a refresh and reports it to onRefresh through
        // the listener set above.
        refreshLayout.setPtrHandler(refreshHandler);

        // Must run after the lookups above, since every listener is attached to one of those
        // views.
        bindListeners();
    }

    /**
     * The argument shadows the page field and is only forwarded; the listener reads fragment.page,
     * not this value, to decide whether to replace or append.
     */
    public void loadPage(int page) {

        presenter.getGoodTeachers(page, "", new GoodTeacherListener(this));

    }

    @Override
    protected void release() {

    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindListeners() {
        // 刷新点击事件
        refreshImage.setOnClickListener(new GoodTeacherRefreshClickListener(this));
        // 名师搜索点击事件
        titleView.setSeachOnclick(new GoodTeacherSearchClickListener(this));
        // 列表点击事件
        listView.setOnItemClickListener(new GoodTeacherItemClickListener(this));
        // 列表触摸事件
        listView.setOnTouchListener(new GoodTeacherTouchListener(this));
        // 加载更多事件
        listView.setOnLoadMoreListener(new GoodTeacherLoadMoreListener(this));

    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {

        // Resetting to 1 first makes the refresh response be treated as a fresh list rather than
        // an appended page.
        page = 1;
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            presenter.getGoodTeachers(page, "", new GoodTeacherRefreshCallback(this));
        } else {
            // Without a network the header is closed at once, so it does not stay in the
            // refreshing state.
            refreshLayout.refreshComplete();
        }
    }

}
