/*
 * Lets the user toggle the cities of one province, working on a list built from clones of the
 * province's cities. onCreate builds that list from the province argument. onViewCreated derives
 * the initial select-all state and builds the ServiceOtherCityAdapter, and each tap toggles one
 * city and recomputes that state. Confirm hands the list and the adapter's select-all flag to the
 * host activity through OtherCityListener.
 */
package com.lorroro.m.ui.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.AreaInfo;
import com.entity.JsonAreaEntity;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;

import java.util.ArrayList;

/**
 * 描述 选择其他城市fragment
 */

public class ChooseServiceOhterCityFragment extends BaseLifeCycleSupportFragment {
    private static final String ARGS_PROVINCE = "province";
    private static final String ARGS_COUNT = "count";
    @BindView(R.id.rv_other_citys)
    RecyclerView rvOtherCitys;

    OtherCityListener setOtherCityListener;

    JsonAreaEntity.AreasInfo province;
    ArrayList<AreaInfo> otherCitys = new ArrayList<>();
    ServiceOtherCityAdapter adapter;
    /**
     * Starts true and is cleared in onViewCreated if any city is unselected, so an empty city list
     * counts as all selected.
     */
    boolean chooseAll = true;
    private int currentCount;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_choose_service_other_city;
    }

    public static ChooseServiceOhterCityFragment newInstance(JsonAreaEntity.AreasInfo province, int count) {
        ChooseServiceOhterCityFragment fragment = new ChooseServiceOhterCityFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGS_PROVINCE, province);
        args.putInt(ARGS_COUNT, count);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OtherCityListener) {
            this.setOtherCityListener = (OtherCityListener) activity;
        }
    }

    @OnClick({R.id.iv_back, R.id.pv_custom_options})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                getActivity().onBackPressed();
                break;
            case R.id.pv_custom_options:
                if (setOtherCityListener != null)
                    setOtherCityListener.choosedOtherCity(otherCitys, adapter.isSelectAll());
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            province = getArguments().getParcelable(ARGS_PROVINCE);
            currentCount = getArguments().getInt(ARGS_COUNT);
            // When arguments exist the province must be present. A city whose clone fails is only
            // logged and left out of the edited list.
            for (AreaInfo info : province.city) {
                try {
                    otherCitys.add(info.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        setOtherCityListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: flags true, false, true give chooseAll false.
        for (AreaInfo info : otherCitys) {
            if (!info.select) {
                chooseAll = false;
                break;
            }
        }
        rvOtherCitys.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new ServiceOtherCityAdapter(getActivity(), chooseAll, province.province, otherCitys, onProvinceClickListener);
        rvOtherCitys.setAdapter(adapter);
    }

    View.OnClickListener onProvinceClickListener = view -> {
        AreaInfo info = (AreaInfo) view.getTag(R.id.tag_data);
        // Turning a city on rescans every city; turning one off clears select-all without a scan,
        // since at least one city is now unselected.
        info.select = !info.select;
        if (info.select) {
            chooseAll = true;
            for (AreaInfo cityInfo : otherCitys) {
                if (!cityInfo.select) {
                    chooseAll = false;
                    break;
                }
            }
        } else {
            chooseAll = false;
        }
        adapter.setSelectAll(chooseAll);
        // Full refresh, since the adapter's select-all state can change along with the tapped
        // city.
        adapter.notifyDataSetChanged();
    };

    public interface OtherCityListener {
        void choosedOtherCity(ArrayList<AreaInfo> cities, boolean chooseAll);
    }
}
