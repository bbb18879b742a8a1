/*
 * Home list of parent groups, filtered by category, area and the device's last known coordinates.
 * On start it requests the classification and city lists and reads a location. It then loads page
 * 1 through ParentGroupListCallback. Pull-to-refresh and the category and area popups reload page
 * 1 through refreshList, whose ParentGroupRefreshCallback replaces the rows. Load-more and the
 * other listeners share this fragment's fields, such as pageNo, nextPage, parentGroups, adapter
 * and the views. loadingView is assigned only in initViews, so initData needs initViews to have
 * run first.
 */
package com.telsavik.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telsavik.R;
import com.telsavik.adapter.ParentGroupAdapter;
import com.telsavik.entity.CitysDataListEntity;
import com.telsavik.entity.ClassificationEntity;
import com.telsavik.entity.ParentGroupEntity;
import com.telsavik.refresh.RefreshHandler;
import com.telsavik.popup.CategoryPopup;
import com.telsavik.popup.CityPopup;
import com.telsavik.util.AppConfig;
import com.telsavik.util.NetworkUtils;
import com.telsavik.util.PreferenceUtils;
import com.telsavik.widget.LoadMoreListView;
import com.telsavik.widget.LoadingView;
import com.telsavik.widget.TitleRelativelayout;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Set;

/**
 * 组班页面
 *
 */
public class HomeFragment extends BaseFragment implements CityPopup.CityPickCallback, CategoryPopup.SelectionListener, RefreshHandler.RefreshListener {
    /**
     * Request code used by GroupItemClickListener when it opens the group details screen.
     */
    public static final int REQUEST_DETAIL = 1000;

    ImageView refreshImage;
    LinearLayout emptyLayout;
    TitleRelativelayout titleBar;
    PtrFrameLayout refreshLayout;
    LoadMoreListView listView;

    /**
     * Created by the list callbacks on the first page that has rows, and replaced or refilled on
     * later answers.
     */
    ParentGroupAdapter adapter;
    /**
     * Indexed by the positions that onConfirm receives from the category popup, at the first level
     * and through each entry's children.
     */
    ArrayList<ClassificationEntity> classifications;
    ArrayList<ParentGroupEntity> parentGroups;

    CityPopup cityPopup;
    /**
     * selectDefaultArea reads only the children of the first entry and their children, so it needs
     * at least one entry.
     */
    ArrayList<CitysDataListEntity> cityList;

    /**
     * The window's attribute object, read once in initViews; the popups change its alpha and write
     * it back to dim or restore the window.
     */
    WindowManager.LayoutParams windowParams;

    /**
     * Receives the pull gesture and calls back into onRefresh.
     */
    private RefreshHandler ptrHandler;
    private PtrClassicDefaultHeader header;
    LocationManager locationManager;
    public LocationUpdateListener locationListener;

    /**
     * Both stay 0 unless initData finds a last known network location; they are sent as strings
     * with every list request.
     */
    double latitude, longitude;
    TitleRelativelayout headerTitleBar;

    /**
     * Empty until onConfirm sets it; sent as the category filter on every request.
     */
    private String categoryId = "";
    /**
     * Empty until onAreaSelected sets it; sent as the area filter.
     */
    private String areaId = "";
    /**
     * Both stay -1 when no saved id matches; selectDefaultArea never resets them, so an earlier
     * match remains when a later call finds none.
     */
    int firstLevelIndex = -1;
    int secondLevelIndex = -1;
    /**
     * Stored from each successful page answer.
     */
    public int nextPage;
    /**
     * Starts at 1. ParentGroupListCallback reads it to choose between replacing and appending, and
     * lowers it again after a failed later page.
     */
    public int pageNo = 1;
    CategoryPopup categoryPopup;
    public LoadingView loadingView;


    @SuppressLint("InflateParams")
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent, so the layout's root parameters are not applied against a
        // container.
        return inflater.inflate(R.layout.choice_fragment, null);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both requests are sent before the location check, so they run even when no network is
        // reported.
        loadClassifications();
        loadCities();
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        locationListener = new LocationUpdateListener();
        if (NetworkUtils.isNetworkAvailable(context)) {
            // Registers a listener with a minimum interval of Integer.MAX_VALUE milliseconds and
            // no distance threshold; the listener ignores every update.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, Integer.MAX_VALUE, 0, locationListener);
            // The last known network fix is the only source of coordinates; a null fix leaves
            // latitude and longitude at 0.
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                Log.i("home", "经度" + latitude + "============" + "纬度" + longitude + "");

            }
            // With no network, neither the loading view nor the first page request happens here.
            loadingView.show();
            requestParentGroups(pageNo);
        }
    }


    /**
     * The parameter is only what is sent. ParentGroupListCallback decides between replace and
     * append from the field pageNo, so callers keep the two equal.
     */
    public void requestParentGroups(int pageNo) {
        presenter.getParentGroup(pageNo, categoryId, areaId, String.valueOf(latitude), String.valueOf(longitude), new ParentGroupListCallback(this));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void initViews() {
        refreshImage = (ImageView) findView(R.id.refre_home);
        loadingView = new LoadingView(getActivity());
        loadingView.setMessage("加载中");
        parentGroups = new ArrayList<ParentGroupEntity>();
        cityList = new ArrayList<CitysDataListEntity>();
        // Kept as one shared object so every dim and restore edits and reapplies the same
        // attributes.
        windowParams = getActivity().getWindow().getAttributes();
        titleBar = (TitleRelativelayout) findView(R.id.homepage_mytitle);

        refreshLayout = (PtrFrameLayout) findView(R.id.homepage_ptrframe);
        emptyLayout = (LinearLayout) findView(R.id.no_data_layout);
        listView = (LoadMoreListView) findView(R.id.homepage_listview);
        ptrHandler = new RefreshHandler(getActivity());
        ptrHandler.setRefreshListener(this);
        header = new PtrClassicDefaultHeader(getActivity());
        header.setPadding(0, 10, 0, 10);
        header.setMyTextColor(R.color.black);
        header.setProgressBar(R.drawable.progressbar);
        // Refresh stays visible for at least 1000 ms, takes 1000 ms to close, and triggers once
        // the pull reaches 0.7 of the header height.
        refreshLayout.setLoadingMinTime(1000);
        refreshLayout.setDurationToCloseHeader(1000);
        refreshLayout.setRatioOfHeaderHeightToRefresh(0.7f);
        refreshLayout.setHeaderView(header);
        // The header is also registered as a UI handler, so it follows pull and refresh state
        // changes.
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(ptrHandler);
        bindListeners();
    }

    @Override
    protected void release() {
        loadingView = null;
        if (locationManager != null) {
            // Stops the updates that initData registered.
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Updates are also removed on pause, so no location listener stays registered while the
        // fragment is paused.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    public void loadClassifications() {
        // Replaced by a new empty list before each request.
        classifications = new ArrayList<ClassificationEntity>();
        presenter.getClassificationList(new HomeClassificationCallback(this));
    }

    public void loadCities() {
        presenter.getCitys("", new HomeCityListCallback(this));
    }

    @SuppressLint("ClickableViewAccessibility")
    public void bindListeners() {
        refreshImage.setOnClickListener(new HomeRefreshClickListener(this));
        listView.setOnItemClickListener(new GroupItemClickListener(this));
        listView.setOnLoadMoreListener(new HomeLoadMoreListener(this));
        listView.setOnTouchListener(new HomeTouchListener(this));
        titleBar.setlookImageviewListener(new HomeSearchClickListener(this));
        titleBar.setCityListener(new HomeCityClickListener(this));
        titleBar.setListener(new HomeCategoryClickListener(this));
    }

    /**
     * Finds the saved city among the first entry's children, then the saved district among that
     * city's children. When several match, the last one wins. For example, if the saved city id
     * equals child 2's area id, firstLevelIndex becomes 2, and only child 2's children are
     * searched for the district.
     */
    public void selectDefaultArea() {
        for (int i = 0; i < cityList.get(0).getChild().size(); i++) {
            String defaultCity = PreferenceUtils.getCityId(getActivity(), "");
            if (!TextUtils.isEmpty(defaultCity) && TextUtils.equals(defaultCity, cityList.get(0).getChild().get(i).getArea_id())) {
                firstLevelIndex = i;
            }
        }
        if (firstLevelIndex != -1) {
            String defaultArea = PreferenceUtils.getDistrictId(getActivity(), "");
            for (int j = 0; j < cityList.get(0).getChild().get(firstLevelIndex).getChild().size(); j++) {
                if (!TextUtils.isEmpty(defaultArea) && TextUtils.equals(defaultArea, cityList.get(0).getChild().get(firstLevelIndex).getChild().get(j).getArea_id())) {
                    secondLevelIndex = j;
                }
            }
        }
    }

    @Override
    public void onCancel() {
        // Assumes categoryPopup exists, since only the popup calls this; the window is returned to
        // full opacity.
        categoryPopup.dismiss();
        windowParams.alpha = 1f;
        getActivity().getWindow().setAttributes(windowParams);
    }

    @Override
    public void onDismiss() {
        // The popup may already be closed when this arrives, so it is dismissed only while
        // showing.
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
        }
        windowParams.alpha = 1f;
        getActivity().getWindow().setAttributes(windowParams);
    }

    /**
     * Each set is reduced to its last element by iteration. For example, with {3} and {1},
     * categoryId becomes child 1's cat_id of classification 3, or classification 3's own cat_id if
     * it has no children. The title always shows the first-level name.
     */
    @Override
    public void onConfirm(Set<Integer> firstLevelSelection, Set<Integer> secondLevelSelection, boolean hasSecondLevel) {
        if (hasSecondLevel) {
            int firstSelection = -1;
            for (Integer item : firstLevelSelection) {
                firstSelection = item;
            }
            int secondSelection = -1;
            for (Integer item : secondLevelSelection) {
                secondSelection = item;
            }
            if (classifications.get(firstSelection).getChild() != null && classifications.get(firstSelection).getChild().size() > 0) {
                categoryId = classifications.get(firstSelection).getChild().get(secondSelection).getCat_id();
            } else {
                categoryId = classifications.get(firstSelection).getCat_id();
            }
            titleBar.sethotTextView(classifications.get(firstSelection).getName());
            Log.i("cdc", "===========" + categoryId + "================");
        } else {
            int firstSelection = -1;
            for (Integer item : firstLevelSelection) {
                firstSelection = item;
            }
            categoryId = classifications.get(firstSelection).getCat_id();
            Log.i("cdc", "===========" + categoryId + "================");
            titleBar.sethotTextView(classifications.get(firstSelection).getName());
        }
        // The list is reloaded only while the popup is still showing; otherwise the new categoryId
        // is stored and used on the next request.
        if (categoryPopup != null && categoryPopup.isShowing()) {
            categoryPopup.dismiss();
            AppConfig.refreshState = 0;
            refreshList();
        }
    }

    @Override
    public void onDismissed(boolean multiSelect) {
        // This dismisses cityPopup, the CityPopup, and restores full window opacity.
        cityPopup.dismiss();
        windowParams.alpha = 1f;
        getActivity().getWindow().setAttributes(windowParams);
    }

    @Override
    public void onAreaSelected(String parentId, String areaId, String provinceName) {
        Log.i("city", "=============areaId" + areaId + "=============" + parentId);
        // The title shows the province name while the request filters by areaId.
        this.areaId = areaId;
        titleBar.setCityText(provinceName);
        AppConfig.refreshState = 0;
        refreshList();
    }

    public void refreshList() {
        // Resetting pageNo keeps later load-more pages counting from the refreshed first page.
        pageNo = 1;
        presenter.getParentGroup(pageNo, categoryId, areaId, String.valueOf(latitude), String.valueOf(longitude), new ParentGroupRefreshCallback(this));
    }

    @Override
    public void onRefresh(PtrFrameLayout frame) {
        // Every pull-to-refresh reloads page 1 with the current category, area and coordinates.
        refreshList();
    }

    /**
     * Every callback is empty; the instance exists so updates can be requested in initData and
     * removed again in onPause and release.
     */
    public class LocationUpdateListener implements LocationListener {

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

}
