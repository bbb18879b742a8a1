/*
 * Shows a province, city and district picker on three WheelViews, built from nested
 * CitysDataListEntity lists in which a province's children are cities and a city's children are
 * districts. The constructor inflates the layout, configures the window, finds the views, fills
 * the wheels, and only then binds listeners. Moving the province wheel rebuilds the cities and
 * moving the city wheel rebuilds the districts. The confirm and dismiss listeners read this
 * popup's package-private fields.
 */
package com.telsavik.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telsavik.R;
import com.telsavik.adapter.TextListAdapter;
import com.telsavik.entity.CitysDataListEntity;
import com.telsavik.widget.OnWheelChangedListener;
import com.telsavik.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

public class CityPickerPopup extends PopupWindow implements
		OnWheelChangedListener {
	/**
	 * The interface through which to report the user's selections.
	 */
	public interface CityPickerListener {
		void onAreaSelected(String cityName, String districtName,
				String areaId);

		void onAreaPickerDismissed();
	}

	private Context context;
	private View contentView;
	protected String emptyText = "";
	private List<String> provinceNames;
	List<String> cityNames, districtNames;
	WheelView provinceWheel, districtWheel;
	private WheelView cityWheel;
	ArrayList<CitysDataListEntity> provinces;
	protected String selectedProvince, selectedCity;

	/**
	 * Both start at -1 and are set only by updateCities and updateDistricts.
	 * CityConfirmClickListener reads cityIndex, so that value follows the city wheel only as of
	 * the last rebuild.
	 */
	int provinceIndex = -1, cityIndex = -1;
	private TextView confirmButton;
	CityPickerListener listener;

	public void setListener(CityPickerListener listener) {
		this.listener = listener;
	}

	public CityPickerPopup(Context context,
			ArrayList<CitysDataListEntity> provinces) {
		this.provinces = provinces;
		this.context = context;
		provinceNames = new ArrayList<String>();
		cityNames = new ArrayList<String>();
		districtNames = new ArrayList<String>();

		contentView = LayoutInflater.from(this.context).inflate(
				R.layout.choose_location_pop_item, null);
		// Order matters: findViews needs the inflated contentView, refreshWheels needs the wheels
		// that findViews found, and listeners are attached only after the first fill.
		setupWindow();
		findViews();
		refreshWheels();
		bindListeners();
	}

	public void refreshWheels() {
		fillProvinces();
		provinceWheel.setViewAdapter(new TextListAdapter<String>(context,
				provinceNames));
		// 设置可见条目数量
		provinceWheel.setVisibleItems(6);
		districtWheel.setVisibleItems(6);
		cityWheel.setVisibleItems(6);
		// updateCities must run first, because updateDistricts reads the provinceIndex that
		// updateCities sets.
		updateCities();
		updateDistricts();
	}

	public void fillProvinces() {
		for (int i = 0; i < provinces.size(); i++) {
			provinceNames.add(provinces.get(i).getName());
		}
	}

	/**
	 * Updates the city spinner based on the selected province
	 */
	public void updateCities() {
		cityNames.clear();
		provinceIndex = provinceWheel.getCurrentItem();
		// An empty province list makes this get throw IndexOutOfBoundsException.
		int size = provinces.get(provinceIndex).getChild().size();

		for (int i = 0; i < size; i++) {
			cityNames.add(provinces.get(provinceIndex).getChild().get(i)
					.getName());
		}

		cityWheel.setViewAdapter(new TextListAdapter<String>(context, cityNames));
		// Resetting to 0 means a newly chosen province always starts at its first city.
		cityWheel.setCurrentItem(0);
	}

	/**
	 * Updates the district based on the selected city
	 */
	public void updateDistricts() {
		districtNames.clear();
		cityIndex = cityWheel.getCurrentItem();
		// Indexes with the provinceIndex cached by updateCities, and a province with no cities
		// makes get(0) throw here. Example: province 2, city 0 lists the district names of the
		// third province's first city.
		int size = provinces.get(provinceIndex).getChild().get(cityIndex)
				.getChild().size();
		for (int i = 0; i < size; i++) {

			districtNames
					.add(provinces.get(provinceIndex).getChild().get(cityIndex)
							.getChild().get(i).getName());
		}
		districtWheel.setViewAdapter(new TextListAdapter<String>(context,
				districtNames));
		districtWheel.setCurrentItem(0);
	}

	/**
	 * Listener for province and city change events
	 */
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// 省份选择
		if (wheel == provinceWheel) {
			updateCities();
		}
		// 城市选择
		else if (wheel == cityWheel) {
			// Only city wheel changes rebuild the districts; district wheel changes match neither
			// branch, since the confirm listener reads that wheel directly.
			updateDistricts();
		}
	}

	private void bindListeners() {
		provinceWheel.addChangingListener(this);
		cityWheel.addChangingListener(this);
		districtWheel.addChangingListener(this);

		confirmButton.setOnClickListener(new CityConfirmClickListener(this));
	}

	public void findViews() {
		provinceWheel = (WheelView) contentView.findViewById(R.id.id_province);
		cityWheel = (WheelView) contentView.findViewById(R.id.id_city);
		districtWheel = (WheelView) contentView.findViewById(R.id.id_district);
		confirmButton = (TextView) contentView.findViewById(R.id.confirm);
	}

	public void setupWindow() {
		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setAnimationStyle(R.style.AnimBottompop);
		// Every dismissal is reported to the listener as onAreaPickerDismissed.
		setOnDismissListener(new CityDismissListener(this));
	}
}
