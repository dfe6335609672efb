/*
 * Bottom dialog that lets the user pick a province, then a city, then an area from a JSON raw
 * resource, and reports the chosen ids to the host through OnChooseAcceptAreaListener. The three
 * id fields hold the current selection, with 0 meaning none, and they start from the newInstance
 * arguments. changeArea derives the header texts, the city and area lists and the level to show
 * from those ids, and initSelectStatus then points the shared adapter at that level and scrolls to
 * the selected row. Row clicks go to onChooseAreaListener, which updates the ids and either moves
 * down a level or reports and dismisses. acceptCitys and acceptAreas are the same list objects the
 * adapter holds, so they are cleared and refilled in place.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.AcceptArea;
import com.entity.AcceptCity;
import com.entity.AcceptList;
import com.entity.AcceptProvince;
import com.google.gson.Gson;
import com.lorroro.base.util.ResourceReader;
import com.lorroro.m.R;
import com.lorroro.base.base.BaseBottomDialogFragment;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import java.util.ArrayList;

public class ChooseAcceptAreaFragment extends BaseBottomDialogFragment {
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.province_selector)
    View provinceSelector;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.city_selector)
    View citySelector;
    @BindView(R.id.ll_city)
    LinearLayout llCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.area_selector)
    View areaSelector;
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PROVINCE = "province";
    private static final String ARG_CITY = "city";
    private static final String ARG_AREA = "area";

    /**
     * Current selection; 0 means nothing chosen at that level, and every check below compares
     * against 0.
     */
    private int provinceId;
    private int cityId;
    private int areaId;

    /**
     * Set only when the host context implements the interface; while it is null, final choices are
     * neither reported nor followed by a dismiss.
     */
    private OnChooseAcceptAreaListener mListener;

    /**
     * acceptProvinces is replaced by the parsed list before the adapter is built, but the city and
     * area lists must stay the same instances because the adapter keeps references to them.
     */
    private ArrayList<AcceptProvince> acceptProvinces = new ArrayList<>();
    private ArrayList<AcceptCity> acceptCitys = new ArrayList<>();
    private ArrayList<AcceptArea> acceptAreas = new ArrayList<>();

    ChooseAreaAdapter chooseAreaAdapter;
    LinearLayoutManager linearLayoutManager;

    /**
     * Stores the ids in arguments so they survive recreation; pass 0 for any level without a
     * selection.
     */
    public static ChooseAcceptAreaFragment newInstance(int provinceId, int cityId, int areaId) {
        ChooseAcceptAreaFragment fragment = new ChooseAcceptAreaFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PROVINCE, provinceId);
        args.putInt(ARG_CITY, cityId);
        args.putInt(ARG_AREA, areaId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fra_choose_accept_area;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all ids stay 0 and the dialog opens on the province list.
        if (getArguments() != null) {
            provinceId = getArguments().getInt(ARG_PROVINCE);
            cityId = getArguments().getInt(ARG_CITY);
            areaId = getArguments().getInt(ARG_AREA);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The parsed data field becomes the province list; each province carries its citys and
        // each city its areas, which changeArea copies into the shared lists.
        String data = ResourceReader.readRawResource(getActivity(), R.raw.accept_area_data);
        Gson gson = new Gson();
        acceptProvinces = gson.fromJson(data, AcceptList.class).data;

        linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);

        // The adapter gets the three list objects themselves, so later clear and addAll calls
        // change what it shows.
        chooseAreaAdapter = new ChooseAreaAdapter(getActivity(), acceptProvinces, acceptCitys, acceptAreas, onChooseAreaListener);
        recycleView.setAdapter(chooseAreaAdapter);

        // A saved province aims at the area list; changeArea lowers that to the city list when
        // cityId is 0 or the city has no areas, e.g. newInstance(5, 0, 0) ends on level 1.
        if (provinceId == 0) {
            changeArea(0);
        } else {
            changeArea(2);
        }
    }

    // level: 0 = province, 1 = city, 2 = area
    public void changeArea(int level) {
        // Rebuilds the header from the ids: tabs below an unselected level are hidden, each chosen
        // name or the prompt text is shown, and the city and area lists are refilled from the
        // selected province and city. level may be lowered here before initSelectStatus uses it;
        // with provinceId 0 the passed level is kept.
        if (provinceId == 0) {
            llCity.setVisibility(View.INVISIBLE);
            llArea.setVisibility(View.INVISIBLE);
            tvProvince.setText("请选择");
        } else {
            llCity.setVisibility(View.VISIBLE);
            // Filtering by id and refilling inside forEach means a province id absent from the
            // data leaves the header text and city list as they were.
            Stream.of(acceptProvinces).filter((Predicate<AcceptProvince>) item -> item.province_id == provinceId).forEach(item -> {
                tvProvince.setText(item.province_name);
                acceptCitys.clear();
                acceptCitys.addAll(item.citys);
            });
            if (cityId == 0) {
                llArea.setVisibility(View.INVISIBLE);
                tvCity.setText("请选择");
                // no city chosen yet, so stay on the city list
                level = 1;
            } else {
                llArea.setVisibility(View.VISIBLE);
                // Also records the matching city in selectAcceptCity, which the areaId check below
                // reads.
                Stream.of(acceptCitys).filter((Predicate<AcceptCity>) item -> item.city_id == cityId).forEach(item -> {
                    selectAcceptCity = item;
                    tvCity.setText(item.city_name);
                    acceptAreas.clear();
                    acceptAreas.addAll(item.areas);
                });
                if (areaId == 0) {
                    // A city with areas but no chosen area keeps the requested level and shows the
                    // prompt; a city with an empty areas list hides the area tab and falls back to
                    // the city list.
                    if (selectAcceptCity.areas.size() > 0) {
                        tvArea.setText("请选择");
                    } else {
                        // a city without areas stays on the city list
                        llArea.setVisibility(View.INVISIBLE);
                        level = 1;
                    }
                } else {
                    // Only the header text changes here; acceptAreas was already refilled above.
                    Stream.of(acceptAreas).filter((Predicate<AcceptArea>) item -> item.area_id == areaId).forEach(item -> {
                        tvArea.setText(item.area_name);
                    });
                }
            }
        }

        initSelectStatus(level);
    }

    /**
     * Last city matched in changeArea; read only there.
     */
    AcceptCity selectAcceptCity;

    /**
     * Shows the indicator under one tab, tells the adapter which list and which selected ids to
     * draw, and scrolls to the selected row of that list. A level outside 0 to 2 hides all three
     * indicators, and the adapter then reports no rows.
     */
    public void initSelectStatus(int level) {
        provinceSelector.setVisibility(View.GONE);
        citySelector.setVisibility(View.GONE);
        areaSelector.setVisibility(View.GONE);

        // Level and ids go to the adapter before notifyDataSetChanged so the rebind uses the new
        // list and tick marks.
        chooseAreaAdapter.setLevel(level);
        chooseAreaAdapter.setSelectedIds(provinceId, cityId, areaId);
        chooseAreaAdapter.notifyDataSetChanged();

        // show the tab indicator and scroll the list to the selected entry
        switch (level) {
            case 0:
                provinceSelector.setVisibility(View.VISIBLE);
                if (provinceId != 0) {
                    // The matching row is scrolled to the top with offset 0; when the id at this
                    // level is 0 no scroll is requested.
                    for (int i = 0; i < acceptProvinces.size(); i++) {
                        if (provinceId == acceptProvinces.get(i).province_id)
                            linearLayoutManager.scrollToPositionWithOffset(i, 0);
                    }
                }

                break;
            case 1:
                citySelector.setVisibility(View.VISIBLE);
                if (cityId != 0) {
                    for (int i = 0; i < acceptCitys.size(); i++) {
                        if (cityId == acceptCitys.get(i).city_id)
                            linearLayoutManager.scrollToPositionWithOffset(i, 0);
                    }
                }
                break;
            case 2:
                areaSelector.setVisibility(View.VISIBLE);
                if (areaId != 0) {
                    for (int i = 0; i < acceptAreas.size(); i++) {
                        if (areaId == acceptAreas.get(i).area_id)
                            linearLayoutManager.scrollToPositionWithOffset(i, 0);
                    }
                }
                break;
        }
    }

    /**
     * Handles taps on list rows; the row's tag_data tag, set by ChooseAreaViewHolder, shows which
     * level was tapped. A province clears city and area and shows its cities, a city clears the
     * area and shows its areas, and an area reports the three ids and dismisses.
     */
    View.OnClickListener onChooseAreaListener = view -> {
        if (view.getTag(R.id.tag_data) instanceof AcceptProvince) {
            AcceptProvince item = (AcceptProvince) view.getTag(R.id.tag_data);
            provinceId = item.province_id;
            cityId = 0;
            areaId = 0;
            // changeArea keeps level 1 here because cityId is now 0.
            changeArea(1);
        } else if (view.getTag(R.id.tag_data) instanceof AcceptCity) {
            AcceptCity item = (AcceptCity) view.getTag(R.id.tag_data);
            cityId = item.city_id;
            areaId = 0;
            // A city whose areas list is empty ends the choice at once with areaId 0, reporting
            // (provinceId, cityId, 0).
            if (item.areas.size() > 0)
                changeArea(2);
            else {
                if (mListener != null) {
                    mListener.onChooseAcceptArea(provinceId, cityId, areaId);
                    dismissAllowingStateLoss();
                }
            }
        } else if (view.getTag(R.id.tag_data) instanceof AcceptArea) {
            AcceptArea item = (AcceptArea) view.getTag(R.id.tag_data);
            areaId = item.area_id;
            if (mListener != null) {
                mListener.onChooseAcceptArea(provinceId, cityId, areaId);
                dismissAllowingStateLoss();
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the context passed here is checked for the listener interface.
        if (context instanceof OnChooseAcceptAreaListener) {
            mListener = (OnChooseAcceptAreaListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no choice is reported to a host the fragment has left.
        mListener = null;
    }

    @OnClick({R.id.close, R.id.reset, R.id.ll_city, R.id.ll_area})
    public void onClick(View view) {
        // ll_city and ll_area switch the list without changing the ids; reset returns to the
        // province list but keeps the current ids, so the tick and scroll still follow them.
        switch (view.getId()) {
            case R.id.close:
                dismissAllowingStateLoss();
                break;
            case R.id.reset:
                initSelectStatus(0);
                break;
            case R.id.ll_city:
                initSelectStatus(1);
                break;
            case R.id.ll_area:
                initSelectStatus(2);
                break;
        }
    }

    /**
     * Receives the final ids; areaId is 0 when the chosen city has no areas.
     */
    public interface OnChooseAcceptAreaListener {
        void onChooseAcceptArea(int provinceId, int cityId, int areaId);
    }
}
