package com.telsavik.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.adapter.GoodTeacherAdapter;
import com.telsavik.adapter.ParentGroupAdapter;
import com.telsavik.entity.GoodTeacherEntity;
import com.telsavik.entity.ParentGroupEntity;
import com.telsavik.popup.GroupPickerPopup;
import com.telsavik.refresh.RefreshHandler;
import com.telsavik.util.NetworkUtils;
import com.telsavik.widget.LoadMoreListView;
import com.telsavik.widget.LoadMoreListView.OnLoadMoreListener;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

/**
 * Search screen with two modes, teacher search and group search. The mode lives only in the text
 * of searchIcon ("老师" or "组班需求"), and the click, load-more, typing and refresh handlers all branch
 * on that text.
 */
public class SearchActivity extends BaseActivity implements GroupPickerPopup.GroupPickerListener, RefreshHandler.RefreshListener {

	GroupPickerPopup loadingDialog;

	/**
	 * Page index for the current query. Page 1 replaces the list contents and later pages append
	 * to it; typing and pull-to-refresh reset it to 1.
	 */
	int page = 1;
	int total;
	private WindowManager.LayoutParams windowParams;
	TextView cancelButton,searchIcon;
	private TextView titleView;
	LoadMoreListView listView;
	GoodTeacherAdapter groupAdapter;
	ParentGroupAdapter searchAdapter;

	ArrayList<GoodTeacherEntity> teachers;
	ArrayList<ParentGroupEntity> parentGroups;

	/*********   分页 ***********/
	int offset = 0;
	double longitude;
	double latitude;
	EditText searchEdit;
	CharSequence hintText;

	PtrFrameLayout refreshLayout;
	private RefreshHandler ptrHandler;
	private PtrClassicDefaultHeader header;

	LocationManager locationManager;
	public LocationUpdateListener locationListener;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);
		this.fixAccessibility();
		this.bindListeners();
	}


	@SuppressLint("ResourceAsColor")
	public void fixAccessibility() {

		teachers = new ArrayList<GoodTeacherEntity>();
		parentGroups = new ArrayList<ParentGroupEntity>();
		locationManager  = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);
		locationListener = new LocationUpdateListener();
		// The listener's callbacks are all empty, so updates delivered here are ignored. latitude
		// and longitude are only filled by updateLocation from the last known network fix.
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, Integer.MAX_VALUE, 0, locationListener);


		refreshLayout = (PtrFrameLayout) findViewById(R.id.search_layout);
		listView = (LoadMoreListView) findViewById(R.id.search_listview);
		searchIcon = (TextView) findViewById(R.id.search_icon);
		searchEdit = (EditText) findViewById(R.id.edit);
		cancelButton = (TextView) findViewById(R.id.cancle_se);

		
		//下拉刷新控件初始化
		ptrHandler = new RefreshHandler(this);
		ptrHandler.setRefreshListener(this);
		
		header = new PtrClassicDefaultHeader(this);
		header.setPadding(0, 10, 0, 10);
		header.setMyTextColor(R.color.black);
		header.setProgressBar(R.drawable.progressbar);
		
		// The header stays at least 1000 ms, closes over 1000 ms, and a pull past 0.7 of the
		// header height triggers onRefresh.
		refreshLayout.setLoadingMinTime(1000);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);

		//添加header
		refreshLayout.setHeaderView(header);
		// The header is both the displayed view and a UI handler, so it receives the pull and
		// refresh state changes it draws.
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setPtrHandler(ptrHandler);


	}


	@SuppressLint("ClickableViewAccessibility")
	public void bindListeners() {


		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
									int position, long id) {
				// The position indexes the adapter of the current mode, so this branch must test
				// the same label text as the load calls.
				if (searchIcon.getText().toString().equals("组班需求")) {
					pageTracker.setClassGroupIdToTrack(searchAdapter.data.get(position).classGroupUserId);
					UrlLoadActivity.activity(SearchActivity.this,searchAdapter.data.get(position).classGroupUserId);
				} else {
					pageTracker.setTeacherIdToTrack(groupAdapter.data.get(position).teacherId);
					UrlLoadActivity.activity(SearchActivity.this,groupAdapter.data.get(position).teacherId);
				}
			}
		});
		listView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore() {
				if (searchIcon.getText().toString().equals("组班需求")) {
					// page is advanced before the request, and every load-more call advances it
					// once.
					page += 1;
					loadNearbyGroups(page);
				} else {
					page += 1;
					loadTeachers(page);
				}
			}
		});
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false lets the list still scroll and deliver item clicks after the
				// keyboard is hidden.
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(searchEdit.getWindowToken(),0);
				return false;
			}
		});

		searchIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (loadingDialog == null) {
					loadingDialog = new GroupPickerPopup(SearchActivity.this,SearchActivity.this);
				}
				loadingDialog.show();
				if (context != null && !((Activity) context).isFinishing()) {
					loadingDialog.update();
				}
			}
		});
		cancelButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				SearchActivity.this.finish();
			}
		});
		searchEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Any edit restarts at page 1, so the results replace the list instead of
				// appending.
				page = 1;
				// Any label other than "老师" falls through to group search.
				if (searchIcon.getText().equals("老师")) {
					if (!s.equals("")) {
						loadTeachers(page);
					}
				}else{
					if (!s.equals("")) {
						loadNearbyGroups(page);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}

	/**
	 * Loads teachers for the current field page and search text, not for the argument. A spinner
	 * is shown only for page 1, and the callback closes loading in finally whether or not it
	 * succeeded.
	 */
	public void loadTeachers(int pageIndex) {
		if (NetworkUtils.isNetworkAvailable(context)) {
			if (page == 1) {
				this.showLoading(true);
			}

			this.pageTracker.searchTeachers(page, searchEdit.getText().toString(), new BaseTracker.Callback() {

				@Override
				public void result(boolean success, int dataStart, int total, ArrayList array, String description) {

					try {
						if (success) {
							// The server reports the end when total equals dataStart, e.g. total
							// 20 and dataStart 20 marks the list as fully loaded.
							if (total == dataStart) {
								listView.setNoMoreData(true);
							}
							if (page == 1) {
								// Page 1 adopts the server list as the backing list. Later pages
								// append to it, so it must stay the same list the adapter holds.
								teachers = array;
							}else {
								teachers.addAll(array);
							}
							// The adapter is created once and then refreshed by swapping its data
							// reference.
							if (groupAdapter == null) {
								groupAdapter = new GoodTeacherAdapter(context, teachers);
								listView.setAdapter(groupAdapter);
							} else {
								groupAdapter.data = teachers;
								groupAdapter.notifyDataSetChanged();
							}
							listView.loadMoreComplete();
						} else {
							showToast(description);
						}
					} finally {
						closeLoading();
					}
				}
			});

		}else{
			showToast("请检查网络");
		}

	}

	public void loadNearbyGroups(int pageIndex) {
		if (NetworkUtils.isNetworkAvailable(context)) {
			if (page == 1) {
				this.showLoading(true);
			}
			// Coordinates are sent as strings, and they stay 0.0 until updateLocation finds a fix.
			// This path does not call updateLocation; only onRefresh does.
			this.pageTracker.searchGroups(page, searchEdit.getText().toString(), String.valueOf(latitude), String.valueOf(longitude), new BaseTracker.Callback() {

				@Override
				public void result(boolean success, int dataStart, int total, ArrayList array, String description) {
					try {
						if (success) {
							if (total == dataStart) {
								listView.setNoMoreData(true);
							}
							if (page == 1) {
								parentGroups = array;
							} else {
								parentGroups.addAll(array);
							}
							if (searchAdapter == null) {

								searchAdapter = new ParentGroupAdapter(context, parentGroups);
								listView.setAdapter(searchAdapter);
							} else {
								searchAdapter.data = parentGroups;
								searchAdapter.notifyDataSetChanged();
							}
							listView.loadMoreComplete();
						} else {
							showToast(description);
						}
					} finally {
						closeLoading();
					}
				}
			});


		}else{
			showToast("请检查网络");
		}

	}

	

	@Override
	public void onDismissed() {
		this.dismissDialog();
	}
	public void dismissDialog() {
		if (null != loadingDialog) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
		}
	}

	/**
	 * With no last known network location, the previous coordinates are kept (0.0 before any fix).
	 */
	public void updateLocation(){
		Location location = locationManager.getLastKnownLocation(locationManager.NETWORK_PROVIDER);
		if(location!=null){
			latitude = location.getLatitude(); // 纬度
			longitude = location.getLongitude(); // 经度
		}
	}


	@Override
	public void onTeacherClick() {
		// Setting the label switches the mode for every handler, and the hint tells the user which
		// search is active.
		searchIcon.setText("老师");
		searchEdit.setHint("找老师");
		this.dismissDialog();



	}

	@Override
	public void onGroupClick() {
		searchIcon.setText("组班需求");
		searchEdit.setHint("找课程");
		this.dismissDialog();

	}

	public class LocationUpdateListener implements LocationListener{
		@Override
		public void onLocationChanged(Location location) {
		}

		@Override
		public void onProviderDisabled(String provider) {
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	}

	/**
	 * Pull-to-refresh always starts at page 1 and sets a new adapter instead of reusing the old
	 * one. refreshComplete runs in finally, so the header closes on both success and failure.
	 */
	@Override
	public void onRefresh(PtrFrameLayout frame) {
		if (searchIcon.getText().toString().equals("组班需求")) {
			if (NetworkUtils.isNetworkAvailable(context)) {
				page = 1;
				// The location is refreshed before the group search so the request carries the
				// latest known coordinates.
				updateLocation();
				pageTracker.searchGroups(page, searchEdit.getText().toString(), String.valueOf(latitude), String.valueOf(longitude), new BaseTracker.Callback() {
					@Override
					public void result(boolean success, int dataStart, int total, ArrayList array, String description) {
						try {
							closeLoading();
							if (success) {
								if (total == dataStart) {
									listView.setNoMoreData(true);
								}
								parentGroups = array;
								searchAdapter = new ParentGroupAdapter(context, parentGroups);
								listView.setAdapter(searchAdapter);
								listView.loadMoreComplete();
							} else {
								showToast(description);
							}
						} finally {
							closeLoading();
							refreshLayout.refreshComplete();
						}
					}
				});
			} else {
				showToast("请检查网络");
			}
		} else {
			if (NetworkUtils.isNetworkAvailable(context)) {
				page = 1;
				pageTracker.searchTeachers(page, searchEdit.getText().toString(), new BaseTracker.Callback() {

					@Override
					public void result(boolean success, int dataStart, int total, ArrayList array, String description) {
						try {
							closeLoading();
							if (success) {
								if (total == dataStart) {
									listView.setNoMoreData(true);
								}
								// A successful teacher response without an array leaves the
								// current list and adapter unchanged.
								if (array != null) {
									teachers = array;
									groupAdapter = new GoodTeacherAdapter(context, teachers);
									listView.setAdapter(groupAdapter);
									listView.loadMoreComplete();
								}
							} else {
								showToast(description);
							}
						} finally {
							closeLoading();
							refreshLayout.refreshComplete();
						}
					}
				});
			} else {
				showToast("请检查网络");
			}

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Location updates are removed both here and in onPause, and removing an already removed
		// listener is harmless.
		locationManager.removeUpdates(locationListener);

	}

	@Override
	protected void onPause() {
		super.onPause();
		locationManager.removeUpdates(locationListener);

	}

}
