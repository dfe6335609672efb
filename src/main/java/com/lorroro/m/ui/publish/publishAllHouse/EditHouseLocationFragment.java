/*
 * A two-column wheel picker that chooses a province and then a city from the area data in
 * AreaCacheManager, and writes the choice into the HouseInfo passed in its arguments. Both lists
 * get a blank entry at each end, so the selected row is always read as the item just after the
 * first visible one, with LinearSnapHelper snapping rows into place. Scrolling the province wheel
 * refills the city list, and scrolling either wheel updates the label and currentChooseLocation.
 * If the house already has a "province,city" area code, the wheels jump to it; otherwise location
 * permission is requested and GPS updates fill the selection. The Next button stores the area code
 * and hands the HouseInfo to a host activity that implements InitHouseLocationListener.
 */
package com.lorroro.m.ui.publish.publishAllHouse;

import com.lorroro.m.utils.ToastUtil;
import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.AreaInfo;
import com.entity.HouseInfo;
import com.entity.JsonAreaEntity;
import com.entity.LocationInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.AreaCacheManager;
import com.lorroro.m.location.LocationCenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class EditHouseLocationFragment extends BaseLifeCycleSupportFragment {
    /**
     * Read from the arguments in onCreate, then mutated by nextStep and handed back to the host,
     * so it must be set before onViewCreated reads its area.
     */
    HouseInfo houseInfo;
    RecyclerView rvProvince;
    RecyclerView rvCity;
    TextView tvGpsLocation;
    LinearLayoutManager provinceLayoutManager;
    LinearLayoutManager cityLayoutManager;
    LocationProvinceAdapter provinceAdapter;
    LocationCityAdapter cityAdapter;
    /**
     * Both lists carry one blank padding entry at index 0 and one at the end, so index
     * firstVisible + 1 is the selected entry and raw data index i sits at list index i + 1.
     */
    List<JsonAreaEntity.AreasInfo> provinceInfos = new ArrayList<>();
    List<AreaInfo> cityInfos = new ArrayList<>();
    /**
     * Holds the province name, city name and "provinceLid,cityLid" code that nextStep saves; it is
     * created in onViewCreated and overwritten by scrolling, initLocationWeel and GPS updates.
     */
    LocationInfo currentChooseLocation;
    InitHouseLocationListener initHouseLocationListener;

    private void initViewAndClick(View view) {
        rvProvince = (RecyclerView) view.findViewById(R.id.rvProvince);
        rvCity = (RecyclerView) view.findViewById(R.id.rvCity);
        tvGpsLocation = (TextView) view.findViewById(R.id.tvGpsLocation);
        view.findViewById(R.id.ivBack).setOnClickListener(this::onClick);
        view.findViewById(R.id.tvNext).setOnClickListener(this::onClick);
    }

    public static EditHouseLocationFragment newInstance(HouseInfo houseInfo) {
        EditHouseLocationFragment editHouseLocationFragment = new EditHouseLocationFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("houseInfo", houseInfo);
        editHouseLocationFragment.setArguments(bundle);
        return editHouseLocationFragment;
    }

    /**
     * First visible province row last handled; the province scroll listener refills the city list
     * only when this changes.
     */
    int currentFirstPosition;
    /**
     * Location updates apply the GPS result as the selection; runOnUiThread makes the label writes
     * happen on the main thread.
     */
    LocationCenter.LocationUpdateListener locationUpdateListener = (locationInfo, bdLocation) -> {
        getActivity().runOnUiThread(() -> {
            currentChooseLocation = locationInfo;
            tvGpsLocation.setText(locationInfo.province + ", " + locationInfo.city);
            tvGpsLocation.setTextColor(getResources().getColor(R.color.main_blue_color));
        });
    };

    /**
     * Returns true when houseInfo.area holds a province lid and a city lid that both exist in the
     * cached area data, after moving both wheels and the selection to them; returns false
     * otherwise, and the caller then falls back to GPS.
     */
    public boolean initLocationWeel() {
        // An area code needs a comma to split into areaCodes[0] for the province and areaCodes[1]
        // for the city.
        if (houseInfo.area != null && houseInfo.area.contains(",")) {
            List<JsonAreaEntity.AreasInfo> areasInfos = AreaCacheManager.getInstance().getAreaData().data;
            String[] areaCodes = houseInfo.area.split(",");
            for (int i = 0; i < areasInfos.size(); i++) {
                if (areasInfos.get(i).lid.equals(areaCodes[0])) {
                    JsonAreaEntity.AreasInfo areasInfo = areasInfos.get(i);
                    for (int j = 0; j < areasInfo.city.size(); j++) {
                        if (areasInfo.city.get(j).lid.equals(areaCodes[1])) {
                            rvProvince.stopScroll();
                            rvCity.stopScroll();
                            // Scrolling so raw index i is the first visible row puts padded entry
                            // i + 1, the matching province, in the selected slot.
                            provinceLayoutManager.scrollToPositionWithOffset(i, 0);
                            // Setting this first keeps the province scroll listener from treating
                            // the jump as a user scroll and refilling the city list with its first
                            // city.
                            currentFirstPosition = i;
                            cityInfos.clear();
                            // Rebuilds the city list for the found province with its own padding,
                            // so city j of the raw data is at cityInfos index j + 1.
                            cityInfos.addAll(provinceInfos.get(i + 1).city);
                            cityInfos.add(0, new AreaInfo());
                            cityInfos.add(new AreaInfo());
                            cityAdapter.notifyDataSetChanged();
                            cityLayoutManager.scrollToPositionWithOffset(j, 0);
                            // The stored code stays the house's existing area string rather than
                            // being rebuilt from the lids.
                            currentChooseLocation.setLocationInfo(provinceInfos.get(i + 1).province, cityInfos.get(j + 1).name, houseInfo.area);
                            tvGpsLocation.setText(provinceInfos.get(i + 1).province + ", " + cityInfos.get(j + 1).name);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * When a different province row becomes first visible, swaps in that province's cities and
     * resets the city wheel to its top.
     */
    RecyclerView.OnScrollListener provinceOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // onScrolled fires many times per gesture, so the refill runs only when the first
            // visible row actually changes.
            if (provinceLayoutManager.findFirstVisibleItemPosition() != currentFirstPosition) {
                currentFirstPosition = provinceLayoutManager.findFirstVisibleItemPosition();
                cityInfos.clear();
                cityInfos.addAll(provinceInfos.get(provinceLayoutManager.findFirstVisibleItemPosition() + 1).city);
                cityInfos.add(0, new AreaInfo());
                cityInfos.add(new AreaInfo());
                cityAdapter.notifyDataSetChanged();
                cityLayoutManager.scrollToPositionWithOffset(0, 0);
                // RecyclerView also calls onScrolled with zero deltas after a layout pass, such as
                // the one after scrollToPositionWithOffset, so only a real scroll (dy not 0)
                // changes the label and selection.
                if (Math.abs(dy) > 0) {
                    tvGpsLocation.setTextColor(getResources().getColor(R.color.main_blue_color));
                    JsonAreaEntity.AreasInfo areasInfo = provinceInfos.get(provinceLayoutManager.findFirstVisibleItemPosition() + 1);
                    // Index 1 is the first real city, since the city wheel was just reset to
                    // position 0.
                    AreaInfo areaInfo = cityInfos.get(1);
                    tvGpsLocation.setText(areasInfo.province + ", " + areaInfo.name);
                    currentChooseLocation.setLocationInfo(areasInfo.province, areaInfo.name, areasInfo.lid + "," + areaInfo.lid);
                }
            }
        }
    };

    /**
     * Updates the selection to the current province and the city in the selected slot whenever the
     * city wheel is really scrolled.
     */
    RecyclerView.OnScrollListener cityOnScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Zero-delta calls after a layout are skipped, so programmatic jumps keep the
            // selection they set.
            if (Math.abs(dy) > 0) {
                tvGpsLocation.setTextColor(getResources().getColor(R.color.main_blue_color));
                JsonAreaEntity.AreasInfo areasInfo = provinceInfos.get(provinceLayoutManager.findFirstVisibleItemPosition() + 1);
                AreaInfo areaInfo = cityInfos.get(cityLayoutManager.findFirstVisibleItemPosition() + 1);
                tvGpsLocation.setText(areasInfo.province + ", " + areaInfo.name);
                currentChooseLocation.setLocationInfo(areasInfo.province, areaInfo.name, areasInfo.lid + "," + areaInfo.lid);
            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndClick(view);
        provinceLayoutManager = new LinearLayoutManager(getActivity());
        provinceLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvProvince.setLayoutManager(provinceLayoutManager);
        cityLayoutManager = new LinearLayoutManager(getActivity());
        cityLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCity.setLayoutManager(cityLayoutManager);
        // The city list starts with the cities of the first province, which becomes index 1 once
        // the padding is added below.
        provinceInfos.addAll(AreaCacheManager.getInstance().getAreaData().data);
        cityInfos.addAll(AreaCacheManager.getInstance().getAreaData().data.get(0).city);
        provinceInfos.add(0, new JsonAreaEntity.AreasInfo());
        provinceInfos.add(new JsonAreaEntity.AreasInfo());
        cityInfos.add(0, new AreaInfo());
        cityInfos.add(new AreaInfo());
        provinceAdapter = new LocationProvinceAdapter(provinceInfos);
        cityAdapter = new LocationCityAdapter(cityInfos);
        rvProvince.setAdapter(provinceAdapter);
        rvProvince.addOnScrollListener(provinceOnScrollListener);
        rvCity.addOnScrollListener(cityOnScrollListener);
        rvCity.setAdapter(cityAdapter);
        LinearSnapHelper linearSnapHelper1 = new LinearSnapHelper();
        linearSnapHelper1.attachToRecyclerView(rvProvince);
        LinearSnapHelper linearSnapHelper2 = new LinearSnapHelper();
        linearSnapHelper2.attachToRecyclerView(rvCity);
        // The default selection is the first real province and its first city, for example code
        // "lidA,lidB" from index 1 of both padded lists.
        currentChooseLocation = new LocationInfo(provinceInfos.get(1).province, cityInfos.get(1).name, provinceInfos.get(1).lid + "," + cityInfos.get(1).lid);
        // GPS is used only when the stored area could not be shown; the label first shows
        // placeholder text in the hint colour.
        if (!initLocationWeel()) {
            tvGpsLocation.setTextColor(getResources().getColor(R.color.hint_color));
            tvGpsLocation.setText("定位中");
            // bindToLifecycle ties the permission result to this fragment's lifecycle; permission
            // granted registers for location updates, and a refusal shows a toast and failure
            // text.
            new RxPermissions(this)
                    .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .compose(bindToLifecycle())
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            LocationCenter.getInstance().addUpdateListener(locationUpdateListener);
                        } else {
                            ToastUtil.show(getActivity(), "如需定位功能，请在设置中开启权限");
                            tvGpsLocation.setText("定位失败");
                        }
                    });
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_edit_house_location;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity receives the result only if it implements the listener; otherwise
        // nextStep updates houseInfo without notifying anyone.
        if (activity instanceof InitHouseLocationListener) {
            initHouseLocationListener = (InitHouseLocationListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            houseInfo = getArguments().getParcelable("houseInfo");
        }
    }

    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        VdsAgent.lambdaOnClick(v);
        switch (v.getId()) {
            case R.id.ivBack:
                getActivity().onBackPressed();
                break;
            case R.id.tvNext:
                nextStep();
                break;
        }
    }

    /**
     * Saves the selected "provinceLid,cityLid" code into houseInfo; if no selection object exists,
     * it builds the code from the rows in the selected slots, the entries after the first visible
     * ones.
     */
    public void nextStep() {
        if (currentChooseLocation != null) {
            houseInfo.area = currentChooseLocation.areaCode;
        } else {
            houseInfo.area = provinceInfos.get(provinceLayoutManager.findFirstVisibleItemPosition() + 1).lid + "," + cityInfos.get(cityLayoutManager.findFirstVisibleItemPosition() + 1).lid;
        }
        if (initHouseLocationListener != null) {
            initHouseLocationListener.initHouseLocation(houseInfo);
        }
    }

    public interface InitHouseLocationListener {
        void initHouseLocation(HouseInfo houseInfo);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered here because the listener writes to this fragment's views, which are gone
        // after onDestroyView.
        LocationCenter.getInstance().removeUpdateListener(locationUpdateListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a click after detaching cannot call into the old activity.
        initHouseLocationListener = null;
    }
}
