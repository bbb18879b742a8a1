/*
 * Shows a course's schedule in a list and opens a popup for the morning, noon or afternoon slot of
 * a clicked row. onCreate builds the title and list, reads course_id and course_name, and, when
 * online, asks presenter.getScheduleList for the schedule through CourseListDataListener. Each
 * slot click builds a CourseListPopup from that row's slot list, registers this activity as its
 * callback and dims the window to half opacity. onDismissed brings the opacity back and closes the
 * popup. A result with request code 501 and result code 2 reloads the schedule.
 */
package com.telsavik.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;

import com.telsavik.R;
import com.telsavik.adapter.CourseScheduleAdapter;
import com.telsavik.entity.TotalScheduleEntity;
import com.telsavik.popup.CourseListPopup;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.PublicTitleView;

import java.util.ArrayList;

public class CourseListActivity extends BaseActivity implements
		CourseScheduleAdapter.OnScheduleClickListener, CourseListPopup.CourseListCallback {

	private PublicTitleView titleView;

	ArrayList<TotalScheduleEntity> schedules;

	CourseScheduleAdapter adapter;

	ListView listView;

	String courseId = "";

	/**
	 * Attributes of this window, captured once in initData. The click handlers and onDismissed
	 * change alpha on this same object and push it back with setAttributes, so initData must run
	 * before any popup opens.
	 */
	private WindowManager.LayoutParams windowParams;

	/**
	 * Holds only the most recently opened popup; each slot click replaces it.
	 */
	private CourseListPopup popup;
	
	private String courseName = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.course_list_activity);

		// initViews runs first so titleView exists. initData then reads course_id, which
		// loadSchedule sends.
		initViews();

		initData();

		if (NetworkUtils.isNetworkAvailable(context)) {
			loadSchedule();
		}

		bindListeners();
	}

	public void initData() {

		schedules = new ArrayList<TotalScheduleEntity>();

		windowParams = getWindow().getAttributes();

		if (getIntent() != null) {
			courseId = getIntent().getStringExtra("course_id");
			courseName = getIntent().getStringExtra("course_name");
		}
	}

	public void loadSchedule() {
		// Shows the loading indicator on every call, including reloads from onActivityResult.
		showLoading(true);
		presenter.getScheduleList(courseId,
				new CourseListDataListener(
						CourseListActivity.this));
	}

	public void initViews() {
		titleView = (PublicTitleView) findViewById(R.id.course_list);
		titleView.setSubmitState(View.GONE);
		titleView.setText_name("我的课程表");
		listView = (ListView) findViewById(R.id.listview);
	}

	public void bindListeners() {
		titleView.setBackLeft(new CourseListBackClickListener(CourseListActivity.this));
	}

	@Override
	public void onDismissed() {
		windowParams.alpha = 1.0f; // 0.0-1.0
		getWindow().setAttributes(windowParams);
		// The guard leaves a popup that was never opened, or is already closed, alone.
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 501 && resultCode == 2){
			if (NetworkUtils.isNetworkAvailable(context)){
				loadSchedule();
			}
		}
	}
	
	@Override
	public void onMorningClick(int position) {

		// position must be a valid index into schedules. The popup gets that row's morning list
		// plus the course name and id.
		popup = new CourseListPopup(CourseListActivity.this,
				schedules.get(position).getForenoon(),courseName,courseId);
		// 显示窗口
		popup.setCallback(CourseListActivity.this);
		popup.showAtLocation((View) this.findViewById(R.id.course_list),
				Gravity.CENTER_VERTICAL, 0, 0); // 设置layout在PopupWindow中显示的位置

		// Half opacity dims the activity behind the popup until onDismissed sets it back to 1.0.
		windowParams.alpha = 0.5f; // 0.0-1.0
		getWindow().setAttributes(windowParams);

		Log.i("n", position + "");
	}

	@Override
	public void onNoonClick(int position) {
		Log.i("nn",position+"========="+schedules.get(position).getNoon().toString());
		// Same flow as onMorningClick, using the row's noon list.
		popup = new CourseListPopup(CourseListActivity.this,
				schedules.get(position).getNoon(),courseName,courseId);
		// 显示窗口
		popup.setCallback(CourseListActivity.this);
		Log.i("ccccc",schedules.get(position).getNoon().size()+"");
		popup.showAtLocation((View) this.findViewById(R.id.course_list), Gravity.CENTER_VERTICAL,
				0, 0); // 设置layout在PopupWindow中显示的位置

		windowParams.alpha = 0.5f; // 0.0-1.0
		getWindow().setAttributes(windowParams);

	}

	@Override
	public void onAfternoonClick(int position) {

		Log.i("n", position + "");
		// Same flow as onMorningClick, using the row's afternoon list.
		popup = new CourseListPopup(CourseListActivity.this,
				schedules.get(position).getAfternoon(),courseName,courseId);
		// 显示窗口
		popup.setCallback(CourseListActivity.this);
		popup.showAtLocation((View) this.findViewById(R.id.course_list),
				Gravity.CENTER_VERTICAL, 0, 0); // 设置layout在PopupWindow中显示的位置

		windowParams.alpha = 0.5f; // 0.0-1.0
		getWindow().setAttributes(windowParams);
	}

}
