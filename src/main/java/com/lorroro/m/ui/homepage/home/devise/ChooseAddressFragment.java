/*
 * Shows a city picker: letter-grouped cities with a hot-city block, a current-location entry and a
 * letter sidebar, and publishes the picked city. onViewCreated prepares the list and a fresh
 * selection entity, then observes the area LiveData; each onResume reloads the areas, and each
 * emission runs initData, which rebuilds the flattened city list, the sidebar index and the
 * adapter. The location entry is filled from the cached location or, after a runtime permission
 * request, from a location callback. Clicks update the shared selection entity, post it to an
 * activity-scoped ViewModel and, inside ChooseAddressActivity, broadcast it and close.
 */
package com.lorroro.m.ui.homepage.home.devise;

import com.lorroro.m.utils.ToastUtil;
import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.entity.ChooseDesignerEntity;
import com.entity.DesignerSearchEntity;
import com.entity.LocationInfo;
import com.lorroro.base.log.Logger;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.CityChangedEvent;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.ui.chooseDesigner.address.DesignerAreaAdapter;
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel;
import com.lorroro.m.ui.main.article.articleList.ShareHouseActivity;
import com.lorroro.m.ui.viewModel.ChooseAreaViewModel;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class ChooseAddressFragment extends BaseLifeCycleSupportFragment implements OnQuickSideBarTouchListener {


    /**
     * In this class only ARG_TITLE_HEIGHT is read, in onCreate, and it carries the noTitle flag
     * rather than a height.
     */
    public static final String ARG_FROM_PAGE = "from";
    public static final String ARG_NEED_LOCATION = "need_location";
    public static final String ARG_HOT_CITY = "hot_city";
    public static final String ARG_CITY = "city";
    public static final String ARG_TITLE_HEIGHT = "height";

    /**
     * fromType keeps this default in this class and is handed to each new DesignerAreaAdapter.
     */
    public static final int TYPE_FROM_DESIGNER_LIST = 0;
    public static final int TYPE_FROM_ARTICLE_LIST = 1;


    @BindView(R.id.trans_view)
    View transView;
    @BindView(R.id.rl_tag_list)
    HhzRecyclerView rlTagList;
    @BindView(R.id.q_sb_view)
    QuickSideBarView quickSideBarView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    ChooseAreaViewModel chooseAreaViewModel;
    /**
     * city holds every city flattened from the letter groups in received order; hotCity holds the
     * hot block. Both are cleared and refilled by each initData run.
     */
    ArrayList<DesignerSearchEntity> city = new ArrayList<>();
    ArrayList<DesignerSearchEntity> hotCity = new ArrayList<>();
    /**
     * Maps a sidebar label to the adapter position to scroll to; the LinkedHashMap keeps insertion
     * order, and the first occurrence of a label wins.
     */
    LinkedHashMap<String, Integer> letters = new LinkedHashMap<>();
    /**
     * customLetters is the ordered label list given to the sidebar; head is the index of its last
     * element and is advanced before each append.
     */
    ArrayList<String> customLetters = new ArrayList<>();
    int head = 0;

    /**
     * One selection object shared by the click handlers and the adapter; it is mutated in place
     * and the same instance is posted each time.
     */
    DesignerSearchEntity isSelectEntity;
    LinearLayoutManager linearLayoutManager;

    /**
     * For these names the province from LocationInfo, not the city, becomes the location label;
     * isSpecial matches them by exact equality.
     */
    public static String[] specialCity = {
            "澳门", "北京", "重庆", "上海", "天津", "香港"
    };
    private HomePageViewModel homePageViewModel;

    DesignerAreaAdapter mAdapter;

    /**
     * Passed with the selection to the adapter; every path in this class that assigns it sets it
     * to false.
     */
    boolean isSys = false;
    int fromType = TYPE_FROM_DESIGNER_LIST;
    boolean noTitle = false;

    /**
     * Guards the sticky header decoration so it is added to rlTagList only once across repeated
     * initData runs.
     */
    Boolean needAdd = true;

    /**
     * checkAboveCity runs before the post so the posted selection reflects a match in city; a name
     * not found there leaves the previous selection, which is posted again.
     */
    View.OnClickListener checkHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DesignerSearchEntity area = (DesignerSearchEntity) view.getTag(R.id.recycler_view);
            checkAboveCity(area.location);
            homePageViewModel.getSelectedCityLiveData().postValue(isSelectEntity);
            chooseAreaViewModel.saveHistoryCity(area.city_name);
            // Only inside ChooseAddressActivity is the choice broadcast and the screen closed; in
            // other hosts the activity-scoped LiveData is the only notice.
            if (getActivity() instanceof ChooseAddressActivity) {
                EventBus.getDefault().post(new CityChangedEvent(isSelectEntity));
                getActivity().finish();
            }
        }
    };

    /**
     * Same flow as the history handler, but it matches on newLocation, so a located name present
     * in city copies that city's name and lid into the selection.
     */
    View.OnClickListener checkLocationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DesignerSearchEntity area = (DesignerSearchEntity) view.getTag(R.id.recycler_view);
            checkAboveCity(area.newLocation);
            homePageViewModel.getSelectedCityLiveData().postValue(isSelectEntity);
            chooseAreaViewModel.saveHistoryCity(area.city_name);
            if (getActivity() instanceof ChooseAddressActivity) {
                EventBus.getDefault().post(new CityChangedEvent(isSelectEntity));
                getActivity().finish();
            }
        }
    };

    /**
     * Retry hook for the location entry: runs the provider and permission check again.
     */
    View.OnClickListener checkSysLocation = view -> {
        checkRxPermissions();
    };

    /**
     * Copies name and lid straight from the tapped entity without looking them up in city, and
     * reuses the name as location.
     */
    View.OnClickListener checkItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            DesignerSearchEntity area = (DesignerSearchEntity) view.getTag(R.id.recycler_view);
            isSelectEntity.city_name = area.city_name;
            isSelectEntity.lid = area.lid;
            isSelectEntity.location = area.city_name;
            homePageViewModel.getSelectedCityLiveData().postValue(isSelectEntity);
            chooseAreaViewModel.saveHistoryCity(area.city_name);
            if (getActivity() instanceof ChooseAddressActivity) {
                EventBus.getDefault().post(new CityChangedEvent(isSelectEntity));
                getActivity().finish();
            }

        }
    };
    /**
     * Builds an entity with an empty lid for the all-areas choice; only ShareHouseActivity
     * receives it, and every host is then sent back.
     */
    View.OnClickListener checkAllAddressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            DesignerSearchEntity area = new DesignerSearchEntity();
            area.city_name = "全部地区";
            area.lid = "";

            if (getActivity() instanceof ShareHouseActivity) {
                ((ShareHouseActivity) getActivity()).setLocation(area);
            }
            getActivity().onBackPressed();
        }
    };

    /**
     * Runs on each emission of the area LiveData: rebuilds city, hotCity and the sidebar index
     * from scratch, reselects the previous search if it is in the list, then builds a new adapter
     * and fills the location entry.
     */
    private void initData(ChooseDesignerEntity data) {
        city.clear();
        hotCity.clear();
        letters.clear();
        customLetters.clear();
        // Example: groups of sizes 2 and 1 flatten to three cities, with is_last set on indexes 1
        // and 2.
        if (data.city_list.city != null && data.city_list.city.size() != 0) {
            for (int i = 0; i < data.city_list.city.size(); i++) {
                for (int j = 0; j < data.city_list.city.get(i).city_list.size(); j++) {
                    // mark the last city of each letter group
                    if (j == data.city_list.city.get(i).city_list.size() - 1) {
                        data.city_list.city.get(i).city_list.get(j).is_last = true;
                    }
                    city.add(data.city_list.city.get(i).city_list.get(j));
                }
            }
        }
        hotCity.addAll(data.city_list.hot_city);

        // A non-empty prev_search replaces the location; checkAboveCity then copies name and lid
        // only if that name appears in city.
        if (!TextUtils.isEmpty(data.prev_search)) {
            isSelectEntity.location = data.prev_search;
        }
        checkAboveCity(isSelectEntity.location);
        letters.clear();
        // The index starts over: the empty label maps to position 0, the top of the list.
        head = 0;
        customLetters.add(head, "");
        letters.put("", head);

        // The hot label takes position 1 and sidebar slot 1 only when both lists have entries.
        if (city.size() != 0 && hotCity.size() != 0) {

            letters.put("热", ++head);
            customLetters.add(head, "热");
        }

        // A new adapter is made on every reload, and it gets the current selection before it is
        // attached.
        mAdapter = new DesignerAreaAdapter(getContext(), city, hotCity, fromType, checkHistoryClickListener, checkLocationClickListener, checkSysLocation, checkItemClickListener, checkAllAddressClickListener);
        mAdapter.setSelection(isSelectEntity, isSys);
        rlTagList.setAdapter(mAdapter);
        // Adding a decoration on each reload would stack another sticky-header decoration every
        // time, so this runs once.
        if (needAdd) {
            final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(mAdapter);
            rlTagList.addItemDecoration(decoration);
            needAdd = false;
        }
        quickSideBarView.setOnQuickSideBarTouchListener(this);
        // Each letter's first city gets position i + 2; for example, alp values A, A, B give A at
        // 2 and B at 4, and head grows by one per new letter so each add appends.
        for (int i = 0; i < city.size(); i++) {
            if (!letters.containsKey(city.get(i).alp)) {
                letters.put(city.get(i).alp, i + 2);
                customLetters.add(++head, city.get(i).alp);
            }
        }

        quickSideBarView.setLetters(customLetters);

        // With no location name the permission flow starts; otherwise the cached LocationInfo
        // refreshes the entry. mAdapter must already exist here, since both paths update it.
        if (TextUtils.isEmpty(isSelectEntity.newLocation)) {
            checkRxPermissions();
        } else {
            getAreaCity(LocationCenter.getInstance().getLocationInfo());
        }
    }

    /**
     * Must run before initViewModel: it sets the layout manager and creates isSelectEntity, and
     * initData uses both when the LiveData emits.
     */
    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        rlTagList.setLayoutManager(linearLayoutManager);
        customLetters.clear();
        city.clear();
        hotCity.clear();
        isSelectEntity = new DesignerSearchEntity();
        // Without a cached location, newLocation is empty, which makes initData start the
        // permission flow.
        if (LocationCenter.getInstance().getLocationInfo() != null) {
            if (isSpecial(specialCity, LocationCenter.getInstance().getLocationInfo().province)) {
                isSelectEntity.newLocation = LocationCenter.getInstance().getLocationInfo().province;
            } else {
                isSelectEntity.newLocation = LocationCenter.getInstance().getLocationInfo().city;
            }
        } else {
            isSelectEntity.newLocation = "";
        }


    }

    private void initViewModel() {

        // chooseAreaViewModel lives with this fragment and homePageViewModel with the activity, so
        // a selection posted there reaches other observers in that activity.
        chooseAreaViewModel = new ViewModelProvider(this).get(ChooseAreaViewModel.class);
        homePageViewModel = new ViewModelProvider(getActivity()).get(HomePageViewModel.class);
        // Observing with the view lifecycle owner stops delivery after onDestroyView, so initData
        // never touches a destroyed view.
        chooseAreaViewModel.getAreaLiveData().observe(getViewLifecycleOwner(), chooseDesignerEntity -> {
            initData(chooseDesignerEntity);
        });

    }


    /**
     * True when either the GPS or the network provider is enabled.
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }

        return false;
    }

    /**
     * Exact, case-sensitive match; a null city gives false because equals(null) returns false.
     */
    public static boolean isSpecial(String special[], String city) {
        for (String temp : special) {
            if (temp.equals(city)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The flag is stored under ARG_TITLE_HEIGHT; when it is true, onViewCreated leaves transView's
     * height unchanged.
     */
    public static ChooseAddressFragment newInstance(boolean noTitle) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_TITLE_HEIGHT, noTitle);
        ChooseAddressFragment fragment = new ChooseAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No flag is stored, so noTitle stays false and transView is sized to the status bar.
     */
    public static ChooseAddressFragment newInstance() {
        Bundle args = new Bundle();
        ChooseAddressFragment fragment = new ChooseAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_choose_address;
    }

    /**
     * Linear scan: the first city with an equal name sets the selection's name, lid and location,
     * and no match leaves it unchanged. location must be non-null while city has entries, since
     * equals is called on it.
     */
    public void checkAboveCity(String location) {
        for (int i = 0; i < city.size(); i++) {
            if (location.equals(city.get(i).city_name)) {
                isSelectEntity.city_name = city.get(i).city_name;
                isSelectEntity.lid = city.get(i).lid;
                isSelectEntity.location = city.get(i).city_name;
                break;
            }
        }
    }

    public void checkRxPermissions() {
        // With both providers off, no permission is asked and the entry is marked failed at once.
        // mAdapter must be set before this is called.
        if (isOPen(getContext())) {
            RxPermissions rxPermissions = new RxPermissions(ChooseAddressFragment.this);
            // The emitted value is true only when both permissions are granted; the listener is
            // then registered, and the entry updates when a location arrives.
            rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            ).subscribe(aBoolean -> {
                Logger.debug("jdoe", "结果" + aBoolean);
                if (aBoolean) {
                    LocationCenter.getInstance().addLocationListener(locationUpdateListener);
                } else {
                    isSelectEntity.newLocation = "定位失败";
                    isSys = false;
                    mAdapter.setSelection(isSelectEntity, isSys);
                    mAdapter.notifyDataSetChanged();
                    ToastUtil.show(getContext(), "如需定位功能，请在设置中开启权限");
                }
            });
        } else {
            isSelectEntity.newLocation = "定位失败";
            isSys = false;
            mAdapter.setSelection(isSelectEntity, isSys);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Null input leaves the entry as it is; otherwise the same province-or-city rule as initView
     * picks the name and the adapter redraws.
     */
    public void getAreaCity(LocationInfo location) {
        if (location != null) {
            if (isSpecial(specialCity, location.province)) {
                isSelectEntity.newLocation = location.province;
            } else {
                isSelectEntity.newLocation = location.city;
            }
            isSys = false;
            mAdapter.setSelection(isSelectEntity, isSys);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The callback may arrive off the main thread, so the update is posted to it; a detached
     * fragment, with getActivity() null, skips it.
     */
    public LocationCenter.LocationListener locationUpdateListener = new LocationCenter.LocationListener() {
        @Override
        public void onLocated(LocationInfo locationInfo, BDLocation subLocation) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> getAreaCity(locationInfo));
            }
        }
    };

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        // Labels missing from letters are ignored; offset 0 puts the target row at the top, so the
        // hot label scrolls to position 1.
        if (letters.containsKey(letter)) {
            linearLayoutManager.scrollToPositionWithOffset(letters.get(letter), 0);
        }
    }


    @Override
    public void onLetterTouching(boolean touching) {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Defaults to false when the key is absent, so the status-bar spacer is applied.
            noTitle = getArguments().getBoolean(ARG_TITLE_HEIGHT, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // transView is sized to the status bar height so the title row starts below it.
        if (!noTitle) {
            ViewGroup.LayoutParams layoutParams = transView.getLayoutParams();
            layoutParams.height = DisplayUtils.getStatusBarHeight();
            transView.setLayoutParams(layoutParams);
        }

        initView();
        initViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; the LiveData emission then reruns initData and rebuilds the
        // whole list.
        chooseAreaViewModel.loadArea();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back arrow and the all-areas choice both end in the activity's back handling.
        getActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here means no location update reaches the adapter after the view is gone.
        LocationCenter.getInstance().removeLocationListener(locationUpdateListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
