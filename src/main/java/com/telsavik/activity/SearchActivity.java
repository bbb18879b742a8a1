/*
 * Runs a search screen that queries either teachers or group-class requests with the text typed
 * into the edit box, and picks between them by the label on the search icon. The group picker
 * popup callbacks switch that label. Pull-to-refresh reloads page 1 of whichever kind is selected
 * through the presenter, and group searches also pass the last known network location. The loaders
 * and the refresh path share the page field, and the location registration made in bindViews is
 * removed on pause and on destroy.
 */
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

public class SearchActivity extends BaseActivity implements GroupPickerPopup.GroupPickerListener, RefreshHandler.RefreshListener {

	/**
	 * May stay null; dismissDialog checks for null before closing it.
	 */
	GroupPickerPopup pickerPopup;

	/**
	 * Page requested by the loaders and reset to 1 by refresh; a loading spinner is shown only
	 * while it is 1.
	 */
	int page = 1;
	int total;
	private WindowManager.LayoutParams windowParams;
	TextView cancelButton,searchIcon;
	private TextView titleView;
	LoadMoreListView listView;
	GoodTeacherAdapter teacherAdapter;
	ParentGroupAdapter groupAdapter;

	ArrayList<GoodTeacherEntity> teachers;
	ArrayList<ParentGroupEntity> parentGroups;

	/*********   分页 ***********/
	int offset = 0;
	/**
	 * These stay 0.0 until updateLocation finds a last known network location, and they are sent
	 * to the server as text such as "0.0".
	 */
	double longitude;
	double latitude;
	EditText searchEdit;
	CharSequence searchText;

	PtrFrameLayout refreshLayout;
	private RefreshHandler ptrHandler;
	private PtrClassicDefaultHeader header;

	LocationManager locationManager;
	public LocationUpdateListener locationListener;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_activity);
		this.bindViews();
		this.bindListeners();
	}


	@SuppressLint("ResourceAsColor")
	public void bindViews() {

		teachers = new ArrayList<GoodTeacherEntity>();
		parentGroups = new ArrayList<ParentGroupEntity>();
		locationManager  = (LocationManager) context.getSystemService(context.LOCATION_SERVICE);
		locationListener = new LocationUpdateListener();
		// The listener ignores every callback, so coordinates come only from getLastKnownLocation
		// in updateLocation. A minimum time of Integer.MAX_VALUE with minimum distance 0 asks for
		// updates as rarely as that interval allows.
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
		
		// Keeps the refresh header visible for at least 1000 ms and takes 1000 ms to close it;
		// pulling 0.7 of the header height is enough to start a refresh.
		refreshLayout.setLoadingMinTime(1000);
		refreshLayout.setDurationToCloseHeader(1000);
		refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);

		//添加header
		refreshLayout.setHeaderView(header);
		// The header is both the visible view and a UI handler, so it follows the pull and refresh
		// states; ptrHandler, given this activity as its listener, handles the refresh gesture.
		refreshLayout.addPtrUIHandler(header);
		refreshLayout.setPtrHandler(ptrHandler);


	}


	@SuppressLint("ClickableViewAccessibility")
	public void bindListeners() {
		listView.setOnItemClickListener(new SearchItemClickListener(this));
		listView.setOnLoadMoreListener(new SearchLoadMoreListener(this));
		listView.setOnTouchListener(new SearchTouchListener(this));
		searchIcon.setOnClickListener(new SearchPopupClickListener(this));
		cancelButton.setOnClickListener(new SearchButtonClickListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
	}

	/**
	 * Loads teachers for the current field page and search text, not for the argument. A spinner
	 * is shown only for page 1, and SearchTeacherListCallback closes it.
	 */
	public void loadTeachers(int pageIndex) {
		if (NetworkUtils.isNetworkAvailable(context)) {
			if (page == 1) {
				this.showLoading(true);
			}

			this.presenter.getSeachrGoodTeacher(page, searchEdit.getText().toString(), new SearchTeacherListCallback(this));

		}else{
			showToast("请检查网络");
			new SearchTeacherListCallback(this).handleFailure(null);
		}

	}

	/**
	 * Same flow as loadTeachers but for group requests, adding the stored latitude and longitude.
	 * It does not call updateLocation, so it sends whatever coordinates were last read.
	 */
	public void loadNearbyGroups(int pageIndex) {
		if (NetworkUtils.isNetworkAvailable(context)) {
			if (page == 1) {
				this.showLoading(true);
			}
			this.presenter.getSearchList(page, searchEdit.getText().toString(), String.valueOf(latitude), String.valueOf(longitude), new SearchParentGroupCallback(this));


		}else{
			showToast("请检查网络");
			new SearchParentGroupCallback(this).handleFailure(null);
		}

	}

	

	@Override
	public void onDismissed() {
		this.dismissDialog();
	}
	/**
	 * Closes the picker only if it exists and is showing, so repeated calls do nothing.
	 */
	public void dismissDialog() {
		if (null != pickerPopup) {
			if (pickerPopup.isShowing()) {
				pickerPopup.dismiss();
			}
		}
	}

	public void updateLocation(){
		Location location = locationManager.getLastKnownLocation(locationManager.NETWORK_PROVIDER);
		if(location!=null){
			latitude = location.getLatitude(); // 纬度
			longitude = location.getLongitude(); // 经度
		}
	}


	@Override
	public void onTeacherClick() {
		// onRefresh compares the icon text with "组班需求", so any other label, this one included,
		// selects the teacher search.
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
	 * Pull-to-refresh always starts at page 1; the refresh callbacks refill the current adapter
	 * and close the header on both success and failure, as does a refresh without a network.
	 */
	@Override
	public void onRefresh(PtrFrameLayout frame) {
		// The branch depends on the icon label set by the picker callbacks; for example, after
		// onTeacherClick the label is "老师" and the else branch runs.
		if (searchIcon.getText().toString().equals("组班需求")) {
			if (NetworkUtils.isNetworkAvailable(context)) {
				page = 1;
				// Coordinates are refreshed before the group query; if no fix is known, the
				// previous values, initially 0.0, are sent.
				updateLocation();
				presenter.getSearchList(page, searchEdit.getText().toString(), String.valueOf(latitude), String.valueOf(longitude), new SearchParentGroupRefreshCallback(this));
			} else {
				showToast("请检查网络");
				frame.refreshComplete();
			}
		} else {
			if (NetworkUtils.isNetworkAvailable(context)) {
				page = 1;
				presenter.getSeachrGoodTeacher(page, searchEdit.getText().toString(), new SearchGoodTeacherCallback(this));
			} else {
				showToast("请检查网络");
				frame.refreshComplete();
			}

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the network location registration made in bindViews.
		locationManager.removeUpdates(locationListener);

	}

	@Override
	protected void onPause() {
		super.onPause();
		locationManager.removeUpdates(locationListener);

	}

}
