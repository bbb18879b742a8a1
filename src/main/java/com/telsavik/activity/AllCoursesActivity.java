/*
 * Lists a teacher's group classes with pull-to-refresh, load-more and a button on each row. The
 * teacher id from the intent drives every request, and responses come back through
 * onCourseDataLoaded, which either builds a new adapter for page 1 or appends later pages. The
 * courses field mirrors the adapter's rows so onButtonClick can map a row position to a course id.
 * onCreate binds views before the first load because loaded data is set on coursesList.
 */
package com.telsavik.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telsavik.R;
import com.telsavik.adapter.TeacherCourseAdapter;
import com.telsavik.entity.TeachersDetilsListCourseData;
import com.telsavik.entity.TeachersDetilsListCourseItemEntity;
import com.telsavik.refresh.RefreshHandler;
import com.telsavik.util.Navigator;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.LoadMoreListView;
import com.telsavik.widget.PublicTitleView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

// 全部组班
public class AllCoursesActivity extends BaseActivity implements
		TeacherCourseAdapter.OnCourseClickListener, RefreshHandler.RefreshListener {

	private PtrClassicDefaultHeader refreshHeader;
	private RefreshHandler refreshHandler;
	
	TeacherCourseAdapter courseAdapter;
	LoadMoreListView coursesList;
	PtrFrameLayout refreshLayout;

	String teacherId = "";
	int currentPage = 1;
	int nextPage;
	ArrayList<TeachersDetilsListCourseItemEntity> courses;

	private PublicTitleView titleView;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_courses_activity);
		readIntent();
		bindViews();
		loadCourses(currentPage);
		bindListeners();
	}

	public void readIntent() {
		if (getIntent() != null) {
			teacherId = getIntent().getStringExtra("tch_id");
		}
	}

	@SuppressLint("ResourceAsColor")
	public void loadCourses(int page) {
		if (NetworkUtils.isNetworkAvailable(this.context)) {
			if (!TextUtils.isEmpty(teacherId)) {
				if (page == 1) {
					this.showLoading(true);
				}
				presenter.getTeachersCourseList(page, teacherId,
						new AllCoursesHttpListener(this));
			}
		} else {
			showToast("请检查网络");
			new AllCoursesHttpListener(this).handleError(null);
		}
	}

	// 组班获取数据
	public void onCourseDataLoaded(TeachersDetilsListCourseData coursesData) {
		// A response with no data or no list is ignored: nextPage, the adapter and the loading
		// dialog stay as they were.
		if (coursesData.getData() == null
				|| coursesData.getData().getLists() == null) {
			return;
		}
		// 获得下一页
		nextPage = coursesData.getData().getNext_page();

		// Page 1 replaces everything: a fresh adapter, a courses field that now refers to the
		// returned list, and the loading dialog dismissed. Later pages append to both courses and
		// the adapter, then tell the list that load-more finished.
		if (currentPage == 1) {
			courseAdapter = new TeacherCourseAdapter(context);
			courseAdapter.setListener(this);
			courseAdapter.setData(coursesData.getData().getLists());
			courses = coursesData.getData().getLists();
			coursesList.setAdapter(courseAdapter);
			showLoading(false);
		} else {
			// Both lists must grow by the same items in the same order, or onButtonClick reads
			// another row's course id; with 10 rows plus 10 more, position 12 must be the third
			// item of page 2 in both.
			courses.addAll(coursesData.getData().getLists());
			courseAdapter.addData(coursesData.getData().getLists());
			courseAdapter.notifyDataSetChanged();
			coursesList.onLoadMoreComplete(true);
		}
	}

	@SuppressLint("ResourceAsColor")
	public void bindViews() {
		// Created here so courses is non-null before any response arrives; page 1 later replaces
		// it.
		courses = new ArrayList<TeachersDetilsListCourseItemEntity>();
		titleView = (PublicTitleView) findViewById(R.id.all_course_title);
		titleView.setSubmitState(View.GONE);
		titleView.setText_name("全部组班");
		coursesList = (LoadMoreListView) findViewById(R.id.all_course_listview);
		refreshLayout = (PtrFrameLayout)findViewById(R.id.all_course_refresh_layout);
		refreshHandler = new RefreshHandler(this);
		refreshHandler.setRefreshListener(this);
		refreshHeader = new PtrClassicDefaultHeader(this);
		refreshHeader.setPadding(0, 10, 0, 10);
		refreshHeader.setMyTextColor(R.color.black);
		refreshHeader.setProgressBar(R.drawable.progressbar);
		refreshLayout.setLoadingMinTime(1000);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);
		refreshLayout.setHeaderView(refreshHeader); // add header by set PtrHead
		refreshLayout.addPtrUIHandler(refreshHeader);
		refreshLayout.setPtrHandler(refreshHandler);
	}
	
	@Override
	public void onRefresh(PtrFrameLayout frame) {
		currentPage = 1;
		if (NetworkUtils.isNetworkAvailable(this.context)) {
			if (!TextUtils.isEmpty(teacherId)) {
				presenter.getTeachersCourseList(currentPage, teacherId,
						new AllCoursesRefreshHttpListener(this));
			} else {
				// With no teacher id there is nothing to reload, so only the header is closed;
				// with no network a toast is shown before closing.
				frame.refreshComplete();
			}
		} else {
			showToast("请检查网络");
			frame.refreshComplete();
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	public void bindListeners() {
		coursesList
				.setOnLoadMoreListener(new AllCoursesLoadMoreListener(this));

		titleView.setBackLeft(new AllCoursesBackClickListener(this));
		
		coursesList.setOnTouchListener(new AllCoursesTouchListener(this));

	}

	@Override
	public void onButtonClick(int position) {
		// position is the adapter row and is used directly as an index into courses.
		Navigator.openStudentGroupDetails(context, courses.get(position).getCourse_id(), 2);
		showToast(position+"" + "===========" + courses.get(position).getCourse_id());
	}

}
