/*
 * Shows a city picker: a flattened city list with hot cities, sticky group headers and a letter
 * sidebar, plus a located-city entry. onViewCreated finds the views, and initView resets the lists
 * and seeds the shared selection isSelectEntity from LocationCenter. initViewModel then observes
 * the area LiveData; onResume reloads areas, and every emission runs initData, which rebuilds the
 * lists, the sidebar index and the adapter. The history, location and city item listeners write
 * into isSelectEntity, publish it through the activity-scoped HomePageViewModel and save it as a
 * search tag. Inside ChooseAddressActivity they also post a DesignerSelectEvent and finish.
 * Location updates come through locationUpdateListener after permission is granted.
 */
package com.lorroro.m.ui.decoration.common.chooseaddress;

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

import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.entity.DesignerSearchEntity;
import com.entity.LocationInfo;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.DesignerSelectEvent;
import com.lorroro.m.ui.chooseDesigner.address.DesignerAreaAdapter;
import com.lorroro.m.ui.decoration.model.entity.ChooseDesignerEntity;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel;
import com.lorroro.m.ui.main.article.articleList.ShareHouseActivity;
import com.lorroro.m.ui.viewModel.ChooseAreaViewModel;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;

public class ChooseAddressFragment extends BaseLifeCycleSupportFragment implements OnQuickSideBarTouchListener {

    public static final String ARG_HOT_CITY = "hot_city";
    public static final String ARG_CITY = "city";
    public static final String ARG_FROM_PAGE = "from";
    /**
     * newInstance(boolean) stores the no-title-bar flag under this key, and onCreate reads it into
     * noTitle.
     */
    public static final String ARG_TITLE_HEIGHT = "height";
    public static final String ARG_NEED_LOCATION = "need_location";

    public static final int TYPE_FROM_DESIGNER_LIST = 0;
    public static final int TYPE_FROM_ARTICLE_LIST = 1;

    /**
     * Holds the cities of every group, flattened in group order by initData; the letter positions
     * below are derived from indexes in this list.
     */
    ArrayList<DesignerSearchEntity> city = new ArrayList<>();
    ArrayList<DesignerSearchEntity> hotCity = new ArrayList<>();
    /**
     * Province names used as the location name as they stand: when LocationInfo.province equals
     * one of them, getAreaCity and initView take the province instead of the city field.
     */
    public static String[] specialCity = {"澳门", "北京", "重庆", "上海", "天津", "香港"};

    /**
     * Maps each sidebar label to the adapter position that onLetterChanged scrolls to; its
     * insertion order matches customLetters.
     */
    LinkedHashMap<String, Integer> letters = new LinkedHashMap<>();
    /**
     * Labels shown by the sidebar, in order; head is the index of the last one added.
     */
    ArrayList<String> customLetters = new ArrayList<>();


    int head = 0;
    LinearLayoutManager linearLayoutManager;
    DesignerAreaAdapter mAdapter;


    /**
     * A single selection object shared by every listener. It is created in initView, which runs
     * before initViewModel, so it exists by the time initData runs.
     */
    DesignerSearchEntity isSelectEntity;
    boolean isSys = false;
    int fromType = TYPE_FROM_DESIGNER_LIST;
    boolean noTitle = false;
    /**
     * Keeps the sticky header decoration from being added again when initData runs for a later
     * emission.
     */
    Boolean needAdd = true;
    private HhzRecyclerView rlTagList;
    private QuickSideBarView quickSideBarView;
    private TextView tvTitle;
    private View transView;
    private ImageView ivBack;
    private RelativeLayout rlTitle;
    ChooseAreaViewModel chooseAreaViewModel;
    private HomePageViewModel homePageViewModel;


    public static ChooseAddressFragment newInstance() {
        Bundle args = new Bundle();
        ChooseAddressFragment fragment = new ChooseAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ChooseAddressFragment newInstance(boolean noTitleBar) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_TITLE_HEIGHT, noTitleBar);
        ChooseAddressFragment fragment = new ChooseAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return 2131558881;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            noTitle = getArguments().getBoolean(ARG_TITLE_HEIGHT, false);
        }
    }

    /**
     * The area view model is scoped to this fragment, and the home page one to the activity, so
     * the published selection is visible across that activity. Observing with the view lifecycle
     * owner means this must run after the view exists, as it does from onViewCreated.
     */
    private void initViewModel() {
        chooseAreaViewModel = new ViewModelProvider(this).get(ChooseAreaViewModel.class);
        homePageViewModel = new ViewModelProvider(getActivity()).get(HomePageViewModel.class);
        chooseAreaViewModel.getDesignerAreaLiveData().observe(getViewLifecycleOwner(), this::initData);
    }

    /**
     * Rebuilds everything from one area response: the flattened city list, the hot cities, the
     * selection, the sidebar labels with their scroll positions, and a new adapter. It then either
     * asks for location or refreshes the located city.
     */
    private void initData(ChooseDesignerEntity chooseDesignerEntity) {
        city.clear();
        hotCity.clear();
        letters.clear();
        customLetters.clear();

        // Flattens the groups and marks the last city of each group is_last, e.g. groups [x, y]
        // and [z] give city [x, y, z] with y and z marked.
        if (chooseDesignerEntity.city_list.city != null && chooseDesignerEntity.city_list.city.size() != 0) {
            for (int i = 0; i < chooseDesignerEntity.city_list.city.size(); i++) {
                for (int j = 0; j < chooseDesignerEntity.city_list.city.get(i).city_list.size(); j++) {
                    if (j == chooseDesignerEntity.city_list.city.get(i).city_list.size() - 1)
                        chooseDesignerEntity.city_list.city.get(i).city_list.get(j).is_last = true;
                    city.add(chooseDesignerEntity.city_list.city.get(i).city_list.get(j));
                }
            }
        }
        hotCity.addAll(chooseDesignerEntity.city_list.hot_city);

        // A non-empty previous search replaces the selected location before checkAboveCity maps it
        // to a listed city.
        if (!TextUtils.isEmpty(chooseDesignerEntity.prev_search)) {
            isSelectEntity.location = chooseDesignerEntity.prev_search;
        }
        checkAboveCity(isSelectEntity.location);

        letters.clear();
        head = 0;


        // The empty label always comes first and scrolls to position 0.
        customLetters.add(head, "");
        letters.put("", head);

        // The hot label is added only when both lists are non-empty, and it scrolls to position 1.
        if (city.size() != 0 && hotCity.size() != 0) {
            customLetters.add(++head, "热");
            letters.put("热", head);
        }


        // A fresh adapter for each emission, wired to the five click listeners below.
        mAdapter = new DesignerAreaAdapter(getContext(), city, hotCity, fromType,
                checkHistoryClickListener, checkLocationClickListener, checkSysLocation,
                checkItemClickListener, checkAllAddressClickListener);
        mAdapter.setSelection(isSelectEntity, isSys);
        rlTagList.setAdapter(mAdapter);
        if (needAdd) {
            StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
            rlTagList.addItemDecoration(headersDecoration);
            needAdd = false;
        }
        quickSideBarView.setOnQuickSideBarTouchListener(this);


        // The first city with each new alp becomes a label mapped to l + 2, and this offset of two
        // is used whether or not the hot label was added. Example: alp values [A, A, B] give A→2
        // and B→4, with labels ["", 热, A, B] when hot cities exist.
        for (int l = 0; l < city.size(); l++) {
            if (!letters.containsKey(city.get(l).alp)) {
                letters.put(city.get(l).alp, l + 2);
                customLetters.add(++head, city.get(l).alp);
            }
        }

        quickSideBarView.setLetters(customLetters);
        // An empty located name starts the permission and location flow; otherwise the current
        // LocationCenter fix refreshes it, and getAreaCity ignores a null fix.
        if (TextUtils.isEmpty(isSelectEntity.newLocation)) {
            checkRxPermissions();
        } else {
            getAreaCity(LocationCenter.getInstance().getLocationInfo());
        }
    }

    /**
     * 判断城市是否特殊
     */
    public static boolean isSpecial(String[] specialCity, String cityName) {
        for (String city : specialCity) {
            if (city.equals(cityName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onLetterTouching(boolean touching) {
        //可以自己加入动画效果渐显渐隐
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        if (letter.contains(letter)) {
            // Puts the label's stored position at the very top of the list, with offset 0.
            linearLayoutManager.scrollToPositionWithOffset(letters.get(letter), 0);//通过recyclerView滑动到顶部
        }
    }

    /**
     * History pick: maps the location onto a listed city and publishes the selection. The screen
     * closes only inside ChooseAddressActivity.
     */
    View.OnClickListener checkHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DesignerSearchEntity entity = (DesignerSearchEntity) v.getTag(R.id.tag_model);

            checkAboveCity(entity.location);

            // Published through the activity-scoped LiveData in every host; setValue is called
            // here on the main thread, where click handlers run.
            homePageViewModel.getDesignerSearchList().setValue(isSelectEntity);
            chooseAreaViewModel.saveSearchTag(entity);
            // Only ChooseAddressActivity gets the event and is closed; in other hosts the LiveData
            // value is the only result.
            if (getActivity() instanceof ChooseAddressActivity) {
                EventBus.getDefault().post(new DesignerSelectEvent(isSelectEntity));
                getActivity().finish();
            }
        }
    };
    /**
     * Picks the located city: newLocation is mapped onto a listed city, and if none matches, the
     * previous city fields of isSelectEntity are published unchanged.
     */
    View.OnClickListener checkLocationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DesignerSearchEntity entity = (DesignerSearchEntity) v.getTag(R.id.tag_model);
            checkAboveCity(entity.newLocation);
            homePageViewModel.getDesignerSearchList().setValue(isSelectEntity);
            chooseAreaViewModel.saveSearchTag(entity);
            if (getActivity() instanceof ChooseAddressActivity) {
                EventBus.getDefault().post(new DesignerSelectEvent(isSelectEntity));
                getActivity().finish();
            }
        }
    };

    /**
     * 点击重新定位
     */
    View.OnClickListener checkSysLocation = v -> {
        checkRxPermissions();
    };

    /**
     * When a provider is on, this asks for both location permissions and registers
     * locationUpdateListener only if both are granted. Otherwise it shows the failure text in the
     * location entry. mAdapter must already exist, which holds because initData creates it before
     * calling this.
     */
    public void checkRxPermissions() {
        if (isOPen(getContext())) {
            //添加权限申请
            new RxPermissions(this).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                    .subscribe(aBoolean -> {
                        LogUtils.info("ChooseAddress", "结果" + aBoolean);
                        if (aBoolean) {
                            LocationCenter.getInstance().addUpdateListener(locationUpdateListener);
                        } else {
                            isSelectEntity.newLocation = "定位失败";
                            isSys = false;
                            mAdapter.setSelection(isSelectEntity, false);
                            mAdapter.notifyDataSetChanged();
                            ToastUtil.show(getContext(), "如需定位功能，请在设置中开启权限");
                        }
                    });
        } else {
            isSelectEntity.newLocation = "定位失败";
            isSys = false;
            mAdapter.setSelection(isSelectEntity, false);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True when either the GPS or the network provider is enabled.
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
        // 通过WLAN或移动网络确定的位置
        boolean network = locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
        return gps || network;
    }

    View.OnClickListener checkItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Copies the name and lid straight from the tapped city, with no lookup in the city
            // list.
            DesignerSearchEntity entity = (DesignerSearchEntity) v.getTag(R.id.tag_model);
            isSelectEntity.city_name = entity.city_name;
            isSelectEntity.lid = entity.lid;
            isSelectEntity.location = entity.city_name;
            homePageViewModel.getDesignerSearchList().setValue(isSelectEntity);
            chooseAreaViewModel.saveSearchTag(entity);
            if (getActivity() instanceof ChooseAddressActivity) {
                EventBus.getDefault().post(new DesignerSelectEvent(isSelectEntity));
                getActivity().finish();
            }
        }
    };

    View.OnClickListener checkAllAddressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An empty lid stands for all areas. This entity is neither saved as a search tag nor
            // posted, and only ShareHouseActivity receives it before the host goes back.
            DesignerSearchEntity entity = new DesignerSearchEntity();
            entity.city_name = "全部地区";
            entity.lid = "";
            if (getActivity() instanceof ShareHouseActivity) {
                ((ShareHouseActivity) getActivity()).setLocation(entity);
            }
            getActivity().onBackPressed();
        }
    };

    /**
     * Takes the first city whose name equals location and copies its name and lid; with no match
     * the selection stays as it was. Example: a location equal to city[3].city_name copies city[3]
     * and stops.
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

    /**
     * Updates only the located name, using the province for a special one, and redraws the list; a
     * null fix changes nothing.
     */
    public void getAreaCity(LocationInfo location) {
        if (location != null) {
            if (isSpecial(specialCity, location.province)) {
                isSelectEntity.newLocation = location.province;
            } else {
                isSelectEntity.newLocation = location.city;
            }
            isSys = false;
            mAdapter.setSelection(isSelectEntity, false);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        transView = view.findViewById(R.id.view_trans);
        rlTagList = (HhzRecyclerView) view.findViewById(R.id.rl_tag_list);
        quickSideBarView = (QuickSideBarView) view.findViewById(R.id.quickSideBarView);
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        rlTitle = (RelativeLayout) view.findViewById(R.id.rl_title);

        // The transparent spacer is given the status bar height only when a title bar is shown.
        if (!noTitle) {
            ViewGroup.LayoutParams layoutParams = transView.getLayoutParams();
            layoutParams.height = DisplayUtils.getStatusBarHeight();
            transView.setLayoutParams(layoutParams);
        }

        // initView must run first, because initViewModel's observer can call initData, which needs
        // the layout manager and isSelectEntity.
        initView();
        initViewModel();
    }

    private void initView() {
        linearLayoutManager = new LinearLayoutManager(getContext());

        rlTagList.setLayoutManager(linearLayoutManager);
        customLetters.clear();
        city.clear();
        hotCity.clear();
        isSelectEntity = new DesignerSearchEntity();
        // Seeds the located name from the last known fix; an empty value makes initData start the
        // permission flow.
        if (null != LocationCenter.getInstance().getLocationInfo()) {
            if (isSpecial(specialCity, LocationCenter.getInstance().getLocationInfo().province)) {
                isSelectEntity.newLocation = LocationCenter.getInstance().getLocationInfo().province;
            } else {
                isSelectEntity.newLocation = LocationCenter.getInstance().getLocationInfo().city;
            }
        } else {
            isSelectEntity.newLocation = "";
        }
        ivBack.setOnClickListener(v -> getActivity().onBackPressed());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads areas on each resume, and each result rebuilds the list through initData.
        chooseAreaViewModel.loadDesignerAreas();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the listener registered after a permission grant, so no update reaches a destroyed
        // view.
        LocationCenter.getInstance().removeUpdateListener(locationUpdateListener);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }


    /**
     * Runs getAreaCity on the UI thread because it touches the adapter; nothing happens once the
     * fragment has no activity.
     */
    public LocationCenter.LocationUpdateListener locationUpdateListener = (info, location) -> {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> getAreaCity(info));
        }
    };

}
