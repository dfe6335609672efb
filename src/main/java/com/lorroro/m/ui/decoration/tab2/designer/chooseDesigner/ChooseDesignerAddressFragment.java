/*
 * Lets the user pick a designer city from a sticky-header list with a letter sidebar, or from
 * history, current location or an all-regions row, and hands the choice to a ShareHouseActivity
 * host before going back. newInstance packs the arguments, onCreate reads them, onViewCreated
 * binds views, and initView builds the adapter and letter index and then starts the location
 * lookup. isSelectEntity is shared state: the click listeners and location callbacks change it and
 * push it back with setSelectEntity followed by notifyDataSetChanged. The location listener
 * registered after a permission grant is removed in onDestroyView.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

import com.lorroro.m.utils.ToastUtil;
import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.entity.DesignerSearchEntity;
import com.entity.LocationInfo;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentChooseDesignerSelectBinding;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.ui.decoration.common.chooseaddress.refactor.DesignerAreaRefactorAdapter;
import com.lorroro.m.ui.main.article.articleList.ShareHouseActivity;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;

@Deprecated
public class ChooseDesignerAddressFragment extends RxFragment implements OnQuickSideBarTouchListener  {

    ImageView ivBack;
    public static final int TYPE_FROM_DESIGNER_LIST = 0;
    public static final int TYPE_FROM_ARTICLE_LIST = 1;

    public static final String ARG_CITY = "city";
    public static final String ARG_HOT_CITY = "hot_city";
    public static final String ARG_FROM_PAGE = "from";
    public static final String ARG_NEED_LOCATION = "need_location";

    RelativeLayout rlTitle;
    TextView tvTitle;
    QuickSideBarView quickSideBarView;
    HhzRecyclerView rlTagList;
    LinearLayoutManager linearLayoutManager;
    /**
     * Maps each sidebar letter to the list position that onLetterChanged scrolls to; insertion
     * order follows the order letters are added.
     */
    LinkedHashMap<String, Integer> letters = new LinkedHashMap<>();
    /**
     * Letters shown on the sidebar, in display order.
     */
    ArrayList<String> customLetters = new ArrayList<>();
    /**
     * Index of the last letter added to customLetters; each add uses it as the insert index, which
     * equals the current size, so every add appends.
     */
    int head = 0;
    ArrayList<DesignerSearchEntity> city = new ArrayList<>();
    ArrayList<DesignerSearchEntity> hotCity = new ArrayList<>();
    /**
     * Selection being edited, passed in under the "json" key and later handed to the host
     * activity.
     */
    DesignerSearchEntity isSelectEntity;
    DesignerAreaRefactorAdapter mAdapter;
    boolean isSys = false;
    int fromType = 0;
    private FragmentChooseDesignerSelectBinding binding;

    // Regions whose province name is used as the location instead of the city
    private String[] specialCity = new String[]{"澳门", "北京", "重庆", "上海", "天津", "香港"};


    /**
     * Uses fromType 0, which equals TYPE_FROM_DESIGNER_LIST.
     */
    public static ChooseDesignerAddressFragment newInstance(DesignerSearchEntity json, ArrayList<DesignerSearchEntity> city, ArrayList<DesignerSearchEntity> hotCity) {
        return newInstance(json, city, hotCity, 0);
    }

    public static ChooseDesignerAddressFragment newInstance(DesignerSearchEntity json, ArrayList<DesignerSearchEntity> city, ArrayList<DesignerSearchEntity> hotCity, int fromType){
        Bundle args = new Bundle();
        ChooseDesignerAddressFragment fragment = new ChooseDesignerAddressFragment();
        args.putParcelable("json", json);
        args.putParcelableArrayList(ARG_CITY, city);
        args.putParcelableArrayList(ARG_HOT_CITY, hotCity);
        args.putInt(ARG_FROM_PAGE, fromType);
        fragment.setArguments(args);
        return fragment;
    }

    private void setHotCity(ArrayList<DesignerSearchEntity> hotCity) {
        this.hotCity = hotCity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isSelectEntity = getArguments().getParcelable("json");
            city = getArguments().getParcelableArrayList(ARG_CITY);
            hotCity = getArguments().getParcelableArrayList(ARG_HOT_CITY);
            fromType = getArguments().getInt(ARG_FROM_PAGE, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentChooseDesignerSelectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Jumps the list so the row stored for the touched letter sits at the top, with zero offset.
     */
    @Override
    public void onLetterChanged(String letter, int position, float y) {
        if (letter.contains(letter)) {
            linearLayoutManager.scrollToPositionWithOffset(letters.get(letter), 0);
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rlTagList = binding.rlTagList;
        quickSideBarView = binding.quickSideBarView;
        ivBack = binding.ivBack;
        tvTitle = binding.tvTitle;
        rlTitle = binding.rlTitle;
        view.findViewById(R.id.rl_back).setOnClickListener(v -> getActivity().onBackPressed());
        initView();
    }

    private void initView() {

        //ITEM管理
        linearLayoutManager = new LinearLayoutManager(getContext());
        rlTagList.setLayoutManager(linearLayoutManager);
        customLetters.clear();
        letters.clear();
        // Only when both the city list and the hot-city list are non-empty does the sidebar get a
        // hot entry after the blank entry; otherwise only the blank entry at position 0 is added.
        if (city.size() != 0 && hotCity.size() != 0) {
            head = 0;
            customLetters.add(head, "");
            letters.put("", head);
            ++head;
            customLetters.add(head, "热");
            letters.put("热", head);
        }else {
            head = 0;
            customLetters.add(head, "");
            letters.put("", head);
        }
        // The adapter receives all five click listeners; they are field initializers, so they
        // already exist when initView runs.
        mAdapter = new DesignerAreaRefactorAdapter(getContext(), city, hotCity, fromType,checkHistoryClickListener,checkLocationClickListener,checkSysLocation,checkItemClickListener,checkAllAddressClickListener);
        mAdapter.setSelectEntity(isSelectEntity,isSys);
        rlTagList.setAdapter(mAdapter);
        rlTagList.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        quickSideBarView.setOnQuickSideBarTouchListener(this);

        // Adds a letter only the first time its alp value appears. For example, with hot cities
        // present and cities with alp values A, A, B, letters becomes blank→0, hot→1, A→2, B→4,
        // and the sidebar shows blank, hot, A, B.
        for (int i = 0; i < city.size(); i++) {
            if (!letters.containsKey(city.get(i).alp)) {
                head++;
                // The stored position is the city index shifted by two, and onLetterChanged passes
                // it straight to scrollToPositionWithOffset.
                letters.put(city.get(i).alp, i + 2);
                customLetters.add(head, city.get(i).alp);
            }
        }
        quickSideBarView.setLetters(customLetters);
        // With no current location yet, permission is requested and a fresh fix awaited; otherwise
        // the location last cached by LocationCenter is applied at once.
        if (TextUtils.isEmpty(isSelectEntity.newLocation)) {
            checkRxPermissions();
        } else {
            getAreaCity(LocationCenter.getInstance().getLocationInfo());
        }
    }

    /**
     * History rows adopt the matching city from the list by name; if none matches, isSelectEntity
     * is passed back unchanged.
     */
    View.OnClickListener checkHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DesignerSearchEntity temp = (DesignerSearchEntity) v.getTag(R.id.tag_item);
            checkAboveCity(temp.location);
            if (getActivity() instanceof ShareHouseActivity) {
                ((ShareHouseActivity)getActivity()).setLocation(isSelectEntity);
            }
            getActivity().onBackPressed();
        }
    };

    /**
     * Same as the history handler but matches on newLocation, the detected location text.
     */
    View.OnClickListener checkLocationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DesignerSearchEntity temp = (DesignerSearchEntity) v.getTag(R.id.tag_item);
            checkAboveCity(temp.newLocation);
            if (getActivity() instanceof ShareHouseActivity) {
                ((ShareHouseActivity)getActivity()).setLocation(isSelectEntity);
            }
            getActivity().onBackPressed();
        }
    };

    View.OnClickListener checkSysLocation = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkRxPermissions();
        }
    };

    /**
     * Sets both city_name and location to the tapped city's name, so later checkAboveCity lookups
     * by location match this city.
     */
    View.OnClickListener checkItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DesignerSearchEntity temp = (DesignerSearchEntity) v.getTag(R.id.tag_item);
            isSelectEntity.city_name = temp.city_name;
            isSelectEntity.lid = temp.lid;
            isSelectEntity.location = temp.city_name;
            if (getActivity() instanceof ShareHouseActivity) {
                ((ShareHouseActivity)getActivity()).setLocation(isSelectEntity);
            }
            getActivity().onBackPressed();
        }
    };

    /**
     * Builds a fresh entity with the all-regions name and an empty lid and passes it on, leaving
     * isSelectEntity as it was.
     */
    View.OnClickListener checkAllAddressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DesignerSearchEntity tempEntity = new DesignerSearchEntity();
            tempEntity.city_name = "全部地区";
            tempEntity.lid = "";
            if (getActivity() instanceof ShareHouseActivity) {
                ((ShareHouseActivity)getActivity()).setLocation(tempEntity);
            }
            getActivity().onBackPressed();
        }
    };

    /**
     * Linear search by exact city name; the first match wins and the loop stops there.
     */
    public void checkAboveCity(String location){
        for (int i = 0; i < city.size(); i++) {
            if (location.equals(city.get(i).city_name)) {
                isSelectEntity.city_name = city.get(i).city_name;
                isSelectEntity.lid = city.get(i).lid;
                isSelectEntity.location = city.get(i).city_name;
                break;
            }
        }
    }

    /**
     * Requests location permission only when a provider is enabled. A grant registers the update
     * listener; a denial or disabled providers stores the fixed failure text as newLocation and
     * redraws the list, and only a denial shows a toast pointing to settings.
     */
    public void checkRxPermissions() {
        if (isOPen(getContext())) {
            new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                    .ACCESS_COARSE_LOCATION).subscribe((granted) -> {
                if (granted) {
                    LocationCenter.getInstance().addLocationUpdateListener(locationUpdateListener);
                } else {
                    isSelectEntity.newLocation = "定位失败";
                    isSys = false;
                    mAdapter.setSelectEntity(isSelectEntity, isSys);
                    mAdapter.notifyDataSetChanged();
                    ToastUtil.show(getContext(),"如需定位功能，请在设置中开启权限");
                }
            });
        } else {
            isSelectEntity.newLocation = "定位失败";
            isSys = false;
            mAdapter.setSelectEntity(isSelectEntity, isSys);
            mAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Returns true when either the GPS or the network location provider is enabled.
     */
    public static final boolean isOPen(final Context context) {

        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 获取GPS信息
        boolean isGPSProviderEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 获取网络定位信息
        boolean isNetWorkProviderEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGPSProviderEnabled || isNetWorkProviderEnabled) {

            return true;
        } else {

            return false;
        }
    }


    /**
     * Exact, case-sensitive match against every entry; a null name gives false.
     */
    public static boolean isSpecial(String str[], String a) {
        for (String i : str) {
            if (i.equals(a)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Updates may arrive off the main thread, so the work is posted to the UI thread; the null
     * check skips updates after the fragment has detached.
     */
    public LocationCenter.LocationUpdateListener locationUpdateListener = (info, poiList) -> {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> getAreaCity(info));
        }
    };

    /**
     * A null fix changes nothing. Otherwise, for the regions in specialCity the province name
     * becomes newLocation, and for all others the city name does.
     */
    public void getAreaCity(LocationInfo info) {
        if (info != null) {
            if (isSpecial(specialCity, info.province)) {
                isSelectEntity.newLocation = info.province;
            } else {
                isSelectEntity.newLocation = info.city;
            }
            isSys = false;
            mAdapter.setSelectEntity(isSelectEntity, isSys);
            mAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Unregisters the location listener so later updates no longer reach this fragment's destroyed
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocationCenter.getInstance().removeLocationUpdateListener(locationUpdateListener);
    }


}
