/*
 * Shows a title-less dialog with two snapping vertical wheels, one for provinces and one for the
 * selected province's cities, and reports the chosen pair on confirm. onCreate reads a preset
 * "provinceLid,cityLid" string and a province list from the arguments, falling back to
 * AreaCacheManager's cached data. onViewCreated pads both lists, attaches adapters, scroll
 * listeners and snap helpers, and initLocationWeel scrolls to the preset. The scroll listeners
 * keep currentChooseLocation in step with the entry at first visible position plus two. onClick
 * hands that value to an Activity implementing LocationChoosedListener.
 */
package com.lorroro.m.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.entity.AreaInfo;
import com.entity.JsonAreaEntity;
import com.entity.LocationInfo;
import com.lorroro.m.R;
import com.lorroro.app.cache.AreaCacheManager;
import com.lorroro.m.ui.publish.publishAllHouse.LocationCityAdapter;
import com.lorroro.m.ui.publish.publishAllHouse.LocationProvinceAdapter;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ChooseLocationFragment extends RxDialogFragment {
    private static final String ARGS_AREA = "area";
    private static final String ARGS_SPECIAL_PROVINCE = "specialProvince";
    /**
     * specialProvinceList may be null; onCreate then falls back to the cached area data.
     */
    public static ChooseLocationFragment getInstance(String location, ArrayList<JsonAreaEntity.AreasInfo> specialProvinceList){
        ChooseLocationFragment locationFragment = new ChooseLocationFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARGS_AREA, location);
        bundle.putParcelableArrayList(ARGS_SPECIAL_PROVINCE, specialProvinceList);
        locationFragment.setArguments(bundle);
        return locationFragment;
    }
    @BindView(R.id.rv_province)
    RecyclerView rvProvince;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    Unbinder unbinder;
    LocationProvinceAdapter provinceAdapter;
    LocationCityAdapter cityAdapter;

    // Both lists carry two empty placeholder items at each end, so the selected entry is at first visible + 2
    List<JsonAreaEntity.AreasInfo> provinceInfos = new ArrayList<>();
    List<AreaInfo> cityInfos = new ArrayList<>();
    /**
     * Holds the province first-visible index last handled, so the province listener refills cities
     * only when it changes. It starts at 0, matching the initial city list taken from the first
     * province.
     */
    int currentFirstPosition;
    LinearLayoutManager provinceLayoutManager;
    LinearLayoutManager cityLayoutManager;
    // "provinceLid,cityLid"
    String area;
    ArrayList<JsonAreaEntity.AreasInfo> specialProvince;
    LocationChoosedListener locationChoosedListener;
    /**
     * Its third value uses the same "provinceLid,cityLid" form as area.
     */
    LocationInfo currentChooseLocation;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ChooseLocationFragment.LocationChoosedListener) {
            locationChoosedListener = (LocationChoosedListener) activity;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fg_choose_location, container, false);
        // The Unbinder is kept so onDestroyView can null the bound RecyclerViews and remove the
        // click listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        locationChoosedListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        provinceLayoutManager = new LinearLayoutManager(getActivity());
        provinceLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvProvince.setLayoutManager(provinceLayoutManager);
        cityLayoutManager = new LinearLayoutManager(getActivity());
        cityLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCity.setLayoutManager(cityLayoutManager);
        // Requires specialProvince to be non-empty, since the initial cities come from its first
        // province.
        provinceInfos.addAll(specialProvince);
        cityInfos.addAll(specialProvince.get(0).city);
        // Example: provinces A and B become blank, blank, A, B, blank, blank, so first visible 0
        // selects A at index 2 and first visible 1 selects B at index 3.
        provinceInfos.add(0, new JsonAreaEntity.AreasInfo());
        provinceInfos.add(0, new JsonAreaEntity.AreasInfo());
        provinceInfos.add(new JsonAreaEntity.AreasInfo());
        provinceInfos.add(new JsonAreaEntity.AreasInfo());
        cityInfos.add(0, new AreaInfo());
        cityInfos.add(0, new AreaInfo());
        cityInfos.add(new AreaInfo());
        cityInfos.add(new AreaInfo());
        provinceAdapter = new LocationProvinceAdapter(provinceInfos);
        cityAdapter = new LocationCityAdapter(cityInfos);
        rvProvince.setAdapter(provinceAdapter);
        rvProvince.addOnScrollListener(provinceOnScrollListener);
        rvCity.addOnScrollListener(cityOnScrollListener);
        rvCity.setAdapter(cityAdapter);
        // Snapping makes each wheel come to rest on whole items rather than between them.
        new LinearSnapHelper().attachToRecyclerView(rvProvince);
        new LinearSnapHelper().attachToRecyclerView(rvCity);
        // Defaults to the first real province and its first city; this stays the selection if area
        // is absent or matches nothing.
        currentChooseLocation = new LocationInfo(provinceInfos.get(2).province, cityInfos.get(2).name, provinceInfos.get(2).lid + "," + cityInfos.get(2).lid);
        initLocationWeel();
    }

    public void initLocationWeel() {
        // Only a value containing a comma is tried; null or a comma-less string leaves the default
        // selection.
        if (area != null && area.contains(",")) {
            List<JsonAreaEntity.AreasInfo> specialProvinces = specialProvince;
            String[] areas = area.split(",");
            int length = specialProvinces.size();
            for (int i = 0; i < length; i++) {
                if (specialProvinces.get(i).lid.equals(areas[0])) {
                    JsonAreaEntity.AreasInfo areasInfo = specialProvinces.get(i);
                    int cityLength = areasInfo.city.size();
                    for (int j = 0; j < cityLength; j++) {
                        if (areasInfo.city.get(j).lid.equals(areas[1])) {
                            // Indexes i and j count unpadded entries, so scrolling position i to
                            // the top leaves that entry at padded position i + 2. Example: a match
                            // at i = 3, j = 1 reads provinceInfos[5] and cityInfos[3].
                            provinceLayoutManager.scrollToPositionWithOffset(i, 0);
                            // This is set before the city refill so the province listener, seeing
                            // the same first position, does not reset the city wheel to its first
                            // city.
                            currentFirstPosition = i;
                            cityInfos.clear();
                            cityInfos.addAll(provinceInfos.get(i + 2).city);
                            cityInfos.add(0, new AreaInfo());
                            cityInfos.add(0, new AreaInfo());
                            cityInfos.add(new AreaInfo());
                            cityInfos.add(new AreaInfo());
                            cityAdapter.notifyDataSetChanged();
                            cityLayoutManager.scrollToPositionWithOffset(j, 0);
                            // area itself is stored as the lid pair because both of its lids just
                            // matched.
                            currentChooseLocation.setLocationInfo(provinceInfos.get(i + 2).province, cityInfos.get(2 + j).name, area);
                        }
                    }
                }
            }
        }
    }

    RecyclerView.OnScrollListener provinceOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // onScrolled fires on every scroll step, so the city list is rebuilt only when a
            // different province reaches the top.
            if (provinceLayoutManager.findFirstVisibleItemPosition() != currentFirstPosition) {
                currentFirstPosition = provinceLayoutManager.findFirstVisibleItemPosition();
                cityInfos.clear();
                cityInfos.addAll(provinceInfos.get(2 + provinceLayoutManager.findFirstVisibleItemPosition()).city);
                cityInfos.add(0, new AreaInfo());
                cityInfos.add(0, new AreaInfo());
                cityInfos.add(new AreaInfo());
                cityInfos.add(new AreaInfo());
                cityAdapter.notifyDataSetChanged();
                // A new province starts at its first city, which matches the cityInfos.get(2) read
                // below.
                cityLayoutManager.scrollToPositionWithOffset(0, 0);
                JsonAreaEntity.AreasInfo childAreasInfo = provinceInfos.get(2 + provinceLayoutManager.findFirstVisibleItemPosition());
                AreaInfo areaInfo = cityInfos.get(2);
                currentChooseLocation.setLocationInfo(childAreasInfo.province, areaInfo.name, childAreasInfo.lid + "," + areaInfo.lid);
            }
        }
    };
    RecyclerView.OnScrollListener cityOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The whole pair is rebuilt on each city scroll step from both wheels' current first
            // visible positions.
            JsonAreaEntity.AreasInfo childAreasInfo = provinceInfos.get(2 + provinceLayoutManager.findFirstVisibleItemPosition());
            AreaInfo areaInfo = cityInfos.get(2 + cityLayoutManager.findFirstVisibleItemPosition());
            currentChooseLocation.setLocationInfo(childAreasInfo.province, areaInfo.name, childAreasInfo.lid + "," + areaInfo.lid);
        }
    };

    @OnClick({R.id.close_view, R.id.confirm_view})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.close_view:
                dismiss();
                break;
            case R.id.confirm_view:
                // Confirm sends whatever the preset or the last scroll produced; close discards
                // it.
                if(locationChoosedListener != null){
                    locationChoosedListener.chooseLocation(currentChooseLocation);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null){
            area = getArguments().getString(ARGS_AREA);
            specialProvince = getArguments().getParcelableArrayList(ARGS_SPECIAL_PROVINCE);
        }
        // Covers both missing arguments and a null list passed to getInstance.
        if(specialProvince == null){
            specialProvince = AreaCacheManager.getInstance().getAreaData().data;
        }
    }

    public interface LocationChoosedListener{
        void chooseLocation(LocationInfo location);
    }
}
