/*
 * Lists a teacher's comments with pull-to-refresh and load-more. The teacher id comes from the
 * intent, and onCreate reads it, binds the views and refresh header, requests the first page and
 * then attaches listeners. Page loads go through the presenter with AllCommentsListListener, while
 * a pull refresh resets currentPage to 1 and uses AllCommentsRefreshListener; those listeners, not
 * this class, receive the data.
 */
package com.telsavik.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telsavik.R;
import com.telsavik.adapter.CommentAdapter;
import com.telsavik.refresh.RefreshHandler;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.LoadMoreListView;
import com.telsavik.widget.PublicTitleView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

// 全部评论
public class AllCommentsActivity extends BaseActivity implements
		RefreshHandler.RefreshListener {

	private PtrClassicDefaultHeader refreshHeader;
	private RefreshHandler refreshHandler;

	int nextPage;

	private PublicTitleView titleView;

	LoadMoreListView commentsList;
	CommentAdapter commentAdapter;
	PtrFrameLayout refreshLayout;

	private String teacherId = "";

	int currentPage = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_comments_activity);
		readIntent();
		bindViews();
		loadComments(currentPage);
		bindListeners();
	}

	public void readIntent() {
		if (getIntent() != null) {
			// getStringExtra returns null when the extra is absent, and loadComments treats null
			// and empty alike by requesting nothing and showing no toast.
			teacherId = getIntent().getStringExtra("tch_id");
		}
	}

	public void loadComments(int page) {
		if (NetworkUtils.isNetworkAvailable(this.context)) {

			if (!TextUtils.isEmpty(teacherId)) {
				// The dialog depends on currentPage, not on the page argument, so it shows only
				// while the activity is on its first page.
				if (currentPage == 1) {
					showLoading(true);
				}
				presenter.getAllCommentsList(page, teacherId,
						new AllCommentsListListener(this, page));
			}
		} else {
			showToast("请检查网络");
			// With no network, the handler used for failed requests is invoked directly with null,
			// and no request is sent.
			new AllCommentsListListener(this, page).handleError(null);
		}
	}

	@SuppressLint("ResourceAsColor")
	public void bindViews() {
		titleView = (PublicTitleView) findViewById(R.id.all_comment_view);
		titleView.setSubmitState(View.GONE);
		titleView.setText_name("全部评论");
		commentsList = (LoadMoreListView) findViewById(R.id.all_comments_listview);
		refreshLayout = (PtrFrameLayout) findViewById(R.id.all_comments_refresh_layout);
		refreshHandler = new RefreshHandler(this);
		refreshHandler.setRefreshListener(this);
		refreshHeader = new PtrClassicDefaultHeader(this);
		refreshHeader.setPadding(0, 10, 0, 10);
		refreshHeader.setMyTextColor(R.color.black);
		refreshHeader.setProgressBar(R.drawable.progressbar);
		// Header tuning: loading lasts at least 1000 ms, closing the header takes 1000 ms, and a
		// refresh triggers once the pull reaches 0.7 of the header height.
		refreshLayout.setLoadingMinTime(1000);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);
		refreshLayout.setHeaderView(refreshHeader); // add header by set PtrHead
		refreshLayout.addPtrUIHandler(refreshHeader);
		refreshLayout.setPtrHandler(refreshHandler);
	}

	@SuppressLint("ClickableViewAccessibility")
	public void bindListeners() {
		commentsList
				.setOnLoadMoreListener(new AllCommentsLoadMoreListener(this));
		commentsList.setOnTouchListener(new AllCommentsTouchListener(this));

		titleView.setClick(new AllCommentsBackClickListener(this));
	}

	@Override
	public void onRefresh(PtrFrameLayout frame) {
		// Refresh always reloads page 1. Without a network it only closes the header and shows no
		// toast.
		currentPage = 1;
		if (NetworkUtils.isNetworkAvailable(this.context)) {
			presenter.getAllCommentsList(this.currentPage, teacherId,
					new AllCommentsRefreshListener(this));
		} else {
			frame.refreshComplete();
		}
	}

}
