/*
 * Shows provinces and cities parsed from a bundled raw JSON file, lets the user set one main
 * service area and any number of other cities, and reports the choice to the host activity.
 * onCreate reads the newInstance arguments. onViewCreated parses the JSON, marks the previously
 * chosen cities and builds the ServiceAreaAdapter. The main area comes from the argument, from a
 * location update after permission is granted, or from setServiceArea. Province taps go to the
 * activity through EditOtherCityListener, which later pushes the edited cities back through
 * setProvinceSelect. A non-empty area is required to confirm, and the buttons turn black once it
 * is set.
 */
package com.lorroro.m.ui.setting;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.AreaInfo;
import com.entity.JsonAreaEntity;
import com.entity.LocationInfo;
import com.google.gson.Gson;
import com.lorroro.base.io.FileUtils2;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.utils.StringUtils;
import com.lorroro.mobile.utils.AreaUtils2;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;

/**
 * 描述 选择服务区域页面碎片
 */

public class ChooseServiceAreaFragment extends BaseLifeCycleSupportFragment {
    /**
     * Bundle keys shared by newInstance and onCreate.
     */
    private static final String ARGS_SERVICE_AREA = "serviceArea";
    private static final String ARGS_SERVICE_OTHER_AREAS = "serviceOtherAreas";
    private static final String ARGS_IS_INIT = "isInit";
    @BindView(R.id.pv_custom_options)
    TextView tvConfirm;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rv_serveci_area)
    RecyclerView rvServeciArea;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    String[] specialCity = {"澳门", "北京", "重庆", "上海", "天津", "香港"};

    EditOtherCityListener editOtherCityListener;
    /**
     * Only read in onViewCreated to preselect cities; a single entry with lid "0" stands for the
     * whole country.
     */
    ArrayList<AreaInfo> serviceOtherAreas = new ArrayList<>(); //服务区域
    boolean isInit; // 默认为false,首次选择服务区域时为true
    LocationInfo currentChooseLocation; // 选中的定位
    ServiceAreaAdapter areaAdapter;
    /**
     * Province last opened through onProvinceClickListener; setProvinceSelect writes into it, so a
     * province tap must come before that call.
     */
    JsonAreaEntity.AreasInfo chooseProvince;
    ArrayList<JsonAreaEntity.AreasInfo> provinceInfos = new ArrayList<>(); // 本地省市数据
    /**
     * Area code of the main service area; while it is null or empty, confirming shows a toast and
     * returns.
     */
    String area;

    /**
     * Switches to the UI thread before touching the adapter and text colors. It is registered only
     * after location permission is granted and removed in onDestroyView.
     */
    LocationCenter.LocationUpdateListener locationUpdateListener = (info, location) -> {
        getActivity().runOnUiThread(() -> {
            currentChooseLocation = info;
            areaAdapter.setLocation(currentChooseLocation);
            // Setting area here is what lets onClick accept the confirm or next tap.
            area = info.areaCode;
            areaAdapter.notifyDataSetChanged();
            tvConfirm.setTextColor(getContext().getResources().getColor(R.color.black));
            tvNext.setTextColor(getContext().getResources().getColor(R.color.black));
        });
    };

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_choose_service_area;
    }

    /**
     * isInit set to true hides confirm and back in favor of next. The list goes in as a parcelable
     * list, so AreaInfo must be Parcelable.
     */
    public static ChooseServiceAreaFragment newInstance(String area, ArrayList<AreaInfo> serviceOtherAreas, boolean isInit) {
        ChooseServiceAreaFragment fragment = new ChooseServiceAreaFragment();
        Bundle args = new Bundle();
        args.putString(ARGS_SERVICE_AREA, area);
        args.putBoolean(ARGS_IS_INIT, isInit);
        args.putParcelableArrayList(ARGS_SERVICE_OTHER_AREAS, serviceOtherAreas);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the activity does not implement the interface the listener stays null, and confirm
        // has no effect.
        if (activity instanceof EditOtherCityListener) {
            this.editOtherCityListener = (EditOtherCityListener) activity;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_next, R.id.pv_custom_options})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_next:
            case R.id.pv_custom_options:
                // 当前区域为空提示
                if (TextUtils.isEmpty(area)) {
                    ToastUtil.showToastText(this.getActivity(), "请填写主要服务地区");
                    return;
                }
                if (editOtherCityListener != null) {
                    ArrayList<AreaInfo> areaInfos = new ArrayList<>();

                    // The adapter's select-all flag wins and yields the single country-wide entry
                    // with lid "0", the marker that onViewCreated recognizes.
                    if (areaAdapter.isSelectAll()) {
                        areaInfos.add(new AreaInfo("0", "全国"));
                    } else {
                        // Collects every selected city; if none is unselected the list collapses
                        // to the country entry. Example: 3 cities all selected gives the country
                        // entry, 2 of 3 gives those 2. With no provinces it also gives the country
                        // entry.
                        boolean allSelect = true;
                        for (JsonAreaEntity.AreasInfo provinceInfo : provinceInfos) {
                            for (AreaInfo city : provinceInfo.city) {
                                if (city.select) {
                                    areaInfos.add(city);
                                } else {
                                    allSelect = false;
                                }
                            }
                        }
                        if (allSelect) {
                            areaInfos.clear();
                            areaInfos.add(new AreaInfo("0", "全国"));
                        }
                    }

                    editOtherCityListener.confirmServiceArea(area, areaInfos);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, area stays null, isInit false and serviceOtherAreas empty.
        if (getArguments() != null) {
            area = getArguments().getString(ARGS_SERVICE_AREA);
            isInit = getArguments().getBoolean(ARGS_IS_INIT);
            ArrayList<AreaInfo> areaInfos = getArguments().getParcelableArrayList(ARGS_SERVICE_OTHER_AREAS);
            if (areaInfos != null) {
                serviceOtherAreas.addAll(areaInfos);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocationCenter.getInstance().removeUpdateListener(locationUpdateListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        editOtherCityListener = null;
    }

    /**
     * True when the incoming list is the country-wide entry; passed to the adapter as its initial
     * select-all state.
     */
    private boolean chooseAll = false;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //首次填写服务区域时，隐藏确认和返回按钮，显示下一步
        if (isInit) {
            tvConfirm.setVisibility(View.GONE);
            ivBack.setVisibility(View.GONE);
            tvNext.setVisibility(View.VISIBLE);
        }

        // Parsed again on every view creation, giving fresh city objects whose select flags are
        // then set from serviceOtherAreas.
        String cityJson = FileUtils2.readRawAsString(getActivity(), R.raw.areawithindex);
        JsonAreaEntity areaEntity = new Gson().fromJson(cityJson, JsonAreaEntity.class);
        provinceInfos = areaEntity.data;

        // A lone lid "0" means the whole country, so every city is marked and chooseAll is set.
        if (serviceOtherAreas.size() == 1 && TextUtils.equals(serviceOtherAreas.get(0).lid, "0")) {
            for (JsonAreaEntity.AreasInfo provinceInfo : provinceInfos) {
                for (AreaInfo info : provinceInfo.city) {
                    info.select = true;
                }
            }
            chooseAll = true;
        } else {
            // Each saved city is matched by lid, the first match is marked and both loops stop;
            // saved cities absent from the JSON are ignored.
            for (AreaInfo info : serviceOtherAreas) {
                boolean find = false;
                for (JsonAreaEntity.AreasInfo provinceInfo : provinceInfos) {
                    for (AreaInfo cityInfo : provinceInfo.city) {
                        if (TextUtils.equals(info.lid, cityInfo.lid)) {
                            cityInfo.select = true;
                            find = true;
                            break;
                        }
                    }
                    if (find) {
                        break;
                    }
                }
            }
        }

        rvServeciArea.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        areaAdapter = new ServiceAreaAdapter(getActivity(), chooseAll, provinceInfos, onProvinceClickListener, onServiceAreaClickListener);
        rvServeciArea.setAdapter(areaAdapter);

        // The sticky headers take their header data from the same adapter.
        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(areaAdapter);
        rvServeciArea.addItemDecoration(headersDecoration);

        if (TextUtils.isEmpty(area)) {//没有主要服务地区
            // The permission request runs 10 ms later on this thread's handler; the getView check
            // drops the result if the view was destroyed meanwhile.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new RxPermissions(ChooseServiceAreaFragment.this)
                            .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                            .subscribe(granted -> {
                                if (getView() == null) {
                                    return;
                                }
                                if (granted) {
                                    LocationCenter.getInstance().addUpdateListener(locationUpdateListener);
                                } else {
                                    ToastUtil.showToastText(ChooseServiceAreaFragment.this.getActivity(), "如需定位功能，请在设置中开启权限");
                                    // On denial, position 0 is marked as failed and only that item
                                    // is refreshed.
                                    areaAdapter.setLocationFailed(true);
                                    areaAdapter.notifyItemChanged(0);
                                }
                            });
                }
            }, 10);


            // Gray buttons show that no main area is set yet.
            tvConfirm.setTextColor(getContext().getResources().getColor(R.color.light_gray));
            tvNext.setTextColor(getContext().getResources().getColor(R.color.light_gray));
        } else {
            // Resolves the saved area code against the parsed data; if nothing matches, area is
            // cleared so confirming is refused.
            currentChooseLocation = AreaUtils2.findLocation(area, provinceInfos);
            if (currentChooseLocation != null) {
                areaAdapter.setLocation(currentChooseLocation);
                areaAdapter.notifyDataSetChanged();
                tvConfirm.setTextColor(getContext().getResources().getColor(R.color.black));
                tvNext.setTextColor(getContext().getResources().getColor(R.color.black));
            } else {
                area = null;
                tvConfirm.setTextColor(getContext().getResources().getColor(R.color.light_gray));
                tvNext.setTextColor(getContext().getResources().getColor(R.color.light_gray));
            }
        }
    }

    /**
     * The adapter tags each province row with its data. The province is remembered for
     * setProvinceSelect and the adapter's selected count is passed along.
     */
    View.OnClickListener onProvinceClickListener = view -> {
        chooseProvince = (JsonAreaEntity.AreasInfo) view.getTag(R.id.tag_data);
        editOtherCityListener.editOtherCity(chooseProvince, areaAdapter.getSelectedCount());
    };

    View.OnClickListener onServiceAreaClickListener = view -> {
        // Opens ChooseLocationFragment in the child fragment manager with the current area and the
        // parsed provinces.
        ChooseLocationFragment.getInstance(area, provinceInfos).show(getChildFragmentManager(), ChooseLocationFragment.class.getSimpleName());
    };

    /**
     * Replaces the remembered province's cities with the edited list. Select-all stays on only if
     * it was already on and selectAll is true; it is never switched on here. Example: adapter on
     * and selectAll false gives off.
     */
    public void setProvinceSelect(ArrayList<AreaInfo> cities, boolean selectAll) {
        chooseProvince.city.clear();
        chooseProvince.city.addAll(cities);
        if (areaAdapter.isSelectAll() && selectAll) {
            areaAdapter.setSelectAll(true);
        } else {
            areaAdapter.setSelectAll(false);
        }
        areaAdapter.notifyDataSetChanged();
    }

    /**
     * Manual counterpart of the location listener: updates the adapter, area and button colors;
     * location must not be null.
     */
    public void setServiceArea(LocationInfo location) {
        this.currentChooseLocation = location;
        areaAdapter.setLocation(currentChooseLocation);
        areaAdapter.notifyDataSetChanged();
        area = currentChooseLocation.areaCode;
        tvConfirm.setTextColor(getContext().getResources().getColor(R.color.black));
        tvNext.setTextColor(getContext().getResources().getColor(R.color.black));
    }

    /**
     * Implemented by the host activity. editOtherCity opens editing for one province, and
     * confirmServiceArea receives the main area code plus either the chosen cities or the country
     * entry.
     */
    public interface EditOtherCityListener {
        void editOtherCity(JsonAreaEntity.AreasInfo info, int count);

        void confirmServiceArea(String area, ArrayList<AreaInfo> otherCitys);
    }
}
