/*
 * Two-list picker popup: the left list shows provinces and the right list the cities of one
 * province, both taken from cityData.get(0). The constructor fills both lists and highlights the
 * passed indices, then sizes the window and attaches ParentItemClickListener and
 * CityItemClickListener. Those listeners read and write the package-private fields here, such as
 * pendingProvince, selectionMade and both adapters. A left tap only swaps the right list; a right
 * tap reports the area through CityPickCallback and closes the popup.
 */
package com.telsavik.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.telsavik.R;
import com.telsavik.adapter.AreaAdapter;
import com.telsavik.adapter.CityListAdapter;
import com.telsavik.entity.CitysDataListEntity;
import com.telsavik.util.ScreenScaler;

import java.util.ArrayList;

public class CityPopup extends PopupWindow  {
	// province tapped in the left list since the popup was shown, -1 if none
	int pendingProvince;
	private View contentView;
	Context context;
	LayoutInflater inflater;
	ListView leftList;
	ListView rightList;
	CityListAdapter provinceAdapter;
	AreaAdapter cityAdapter;
    boolean selectionMade;
    /**
     * Province and city indices passed in at construction or to showAt, used to restore the
     * highlight; -1 means none was given.
     */
    int selectedProvince;
    int selectedCity;
    ArrayList<CitysDataListEntity> cityData;

	CityPickCallback callback;

	/**
	 * A provinceIndex of -1 highlights the first province.
	 */
	public CityPopup(Context mContext, ArrayList<CitysDataListEntity> cityList, int provinceIndex, int cityIndex) {
		this.pendingProvince = -1;
		this.selectedProvince = -1;
		this.selectedCity = -1;
		// Starts true; it is false from a left-list tap until the next city tap.
		this.selectionMade = true;
		this.context = mContext;
        this.cityData = cityList;
        this.selectedProvince = provinceIndex;
        this.selectedCity = cityIndex;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.contentView = this.inflater.inflate(R.layout.position_pop, null);
		initViews();
		setupWindow();
		setListeners();
	}

	public void initViews() {
		leftList = (ListView) this.contentView.findViewById(R.id.left);
        rightList = (ListView) this.contentView.findViewById(R.id.right);
        provinceAdapter = new CityListAdapter(this.context);
        provinceAdapter.getData().clear();
        // Provinces load only when the root exists and has children; otherwise the left list gets
        // no adapter.
        if (this.cityData.size() > 0 && this.cityData != null  && this.cityData.get(0) != null && this.cityData.get(0).getChild() != null && this.cityData.get(0).getChild().size() >0) {
            provinceAdapter.setData(this.cityData.get(0).getChild());
            if(this.selectedProvince == -1) {
                leftList.setAdapter(provinceAdapter);
                provinceAdapter.setSelectedPosition(0);
                leftList.setSelection(0);
            } else {
                leftList.setAdapter(provinceAdapter);
                provinceAdapter.setSelectedPosition(this.selectedProvince);
                leftList.setSelection(this.selectedProvince);
            }
        }
        this.cityAdapter = new AreaAdapter(this.context);
        this.cityAdapter.getData().clear();
        if (this.cityData.size() > 0 && this.cityData != null && this.cityData.get(0) != null && this.cityData.get(0).getChild().size() > 0 && this.cityData.get(0).getChild().get(0).getChild().size() > 0) {
            // When both indices are -1, the right list shows the first province's cities with the
            // first city highlighted. Any other pair loads selectedProvince's cities, e.g. (1, 4)
            // shows province 1 with city 4 highlighted and scrolled to.
            if(this.selectedProvince == -1 && this.selectedCity == -1) {
                this.cityAdapter.setData(this.cityData.get(0).getChild().get(0).getChild());
                this.cityAdapter.setSelectedPosition(0);
                rightList.setAdapter(this.cityAdapter);
                rightList.setSelection(0);
            } else {
                this.cityAdapter.setData(this.cityData.get(0).getChild().get(this.selectedProvince).getChild());
                this.cityAdapter.setSelectedPosition(this.selectedCity);
                rightList.setAdapter(this.cityAdapter);
                rightList.setSelection(this.selectedCity);
            }
        }
	}

    public void setListeners() {
        rightList.setOnItemClickListener(new CityItemClickListener(this));
        leftList.setOnItemClickListener(new ParentItemClickListener(this));
    }


	public void setupWindow() {
		this.setContentView(contentView);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Two thirds of the screen height, e.g. a 1920 px screen gives 1280.
        this.setHeight(ScreenScaler.getScreenHeight() * 2 / 3);
		this.setFocusable(true);
		this.setTouchable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setOutsideTouchable(true);
		this.setAnimationStyle(R.style.AnimBottom);
        this.setOnDismissListener(new CityPopupDismissListener(this));
	}

    /**
     * Updates the indices that later taps compare against and installs fresh listeners, but does
     * not rebuild the lists or reset pendingProvince. A province tapped during an earlier showing
     * therefore still decides which province a city tap reads.
     */
    public void showAt(View parentView, int provinceIndex, int cityIndex) {
        this.selectedProvince = provinceIndex;
        this.selectedCity = cityIndex;
        this.showAsDropDown(parentView, 0, 0);
        setListeners();
    }

	public interface CityPickCallback {
		void onAreaSelected(String parentId, String areaId, String provinceName);
        void onDismissed(boolean selectionMade);
	}

	public void setCallback(CityPopup.CityPickCallback call) {
		callback = call;
	}

}
