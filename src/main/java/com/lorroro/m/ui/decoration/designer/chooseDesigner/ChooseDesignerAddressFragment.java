/*
 * Shows a city picker with an alphabetical side index. It takes the current selection, the city
 * list, the hot-city list and the source type from the arguments in onCreate, and builds the
 * adapter and the letter index in onViewCreated. It then fills in the user's current city, either
 * from the cached location or after checking location services and permissions and waiting for an
 * update. Each pick writes into the shared isSelectEntity, hands it to ShareHouseActivity when
 * that is the host, and navigates back. The location listener added here is removed in
 * onDestroyView.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import com.lorroro.m.utils.ToastUtil;
import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.entity.DesignerSearchEntity;
import com.entity.LocationInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.ui.chooseDesigner.address.DesignerAreaAdapter;
import com.lorroro.m.ui.main.article.articleList.ShareHouseActivity;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lorroro.m.decorationTask.stickyRecyclerHeader.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ChooseDesignerAddressFragment extends BaseLifeCycleSupportFragment implements OnQuickSideBarTouchListener {

    /**
     * Mutable selection shared with the adapter through setSelection. The click listeners and
     * location callbacks change its fields in place, then refresh the adapter.
     */
    DesignerSearchEntity isSelectEntity;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_tag_list)
    HhzRecyclerView rlTagList;
    public static final String ARG_CITY = "city";
    ArrayList<DesignerSearchEntity> city = new ArrayList<>();
    public static final String ARG_HOT_CITY = "hot_city";
    ArrayList<DesignerSearchEntity> hotCity = new ArrayList<>();

    @BindView(R.id.q_index_bar)
    QuickSideBarView quickSideBarView;

    public static final String ARG_NEED_LOCATION = "need_location";
    /**
     * Maps each side-bar label to the adapter position to scroll to, while customLetters keeps the
     * labels in display order for the side bar.
     */
    LinkedHashMap<String, Integer> letters = new LinkedHashMap<>();
    ArrayList<String> customLetters = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    DesignerAreaAdapter mAdapter;

    public static final String ARG_FROM_PAGE = "from";
    public static final int TYPE_FROM_DESIGNER_LIST = 0;
    public static final int TYPE_FROM_ARTICLE_LIST = 1;

    int fromType = TYPE_FROM_DESIGNER_LIST;
    /**
     * Index of the last label inserted into customLetters, used as the insertion slot for the next
     * one.
     */
    int head = 0;
    /**
     * Passed to setSelection, and every path in this class sets it to false.
     */
    boolean isSys = false;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_choose_designer_address;
    }
    /**
     * When the located province equals one of these names, getAreaCity shows the province instead
     * of the city.
     */
    private String[] specialCity = new String[]{"澳门", "北京", "重庆", "上海", "天津", "香港"};

    /**
     * Exact equals match against each entry, so a null or differently spelled province yields
     * false.
     */
    public static boolean isSpecial(String[] specialCity, String province) {
        boolean special = false;
        for (String _city : specialCity) {
            if (_city.equals(province)) {
                special = true;
                break;
            }
        }
        return special;
    }
    public static ChooseDesignerAddressFragment newInstance(DesignerSearchEntity isSelectEntity, ArrayList<DesignerSearchEntity> city, ArrayList<DesignerSearchEntity> hotCity) {
        return newInstance(isSelectEntity, city, hotCity, TYPE_FROM_DESIGNER_LIST);
    }


    /**
     * The selection is stored under the "json" key, which onCreate reads back.
     */
    public static ChooseDesignerAddressFragment newInstance(DesignerSearchEntity isSelectEntity, ArrayList<DesignerSearchEntity> city, ArrayList<DesignerSearchEntity> hotCity, int fromType) {
        Bundle args = new Bundle();
        ChooseDesignerAddressFragment fragment = new ChooseDesignerAddressFragment();
        args.putParcelable("json", isSelectEntity);
        args.putParcelableArrayList(ARG_CITY, city);
        args.putParcelableArrayList(ARG_HOT_CITY, hotCity);
        args.putInt(ARG_FROM_PAGE, fromType);
        fragment.setArguments(args);
        return fragment;
    }

    private void setHotCity(ArrayList<DesignerSearchEntity> hotCity) {
        this.hotCity = hotCity;
    }


    private void initView() {

        linearLayoutManager = new LinearLayoutManager(getContext());
        rlTagList.setLayoutManager(linearLayoutManager);
        // Cleared and reset so that building the view again does not append duplicate labels.
        customLetters.clear();
        letters.clear();
        head = 0;
        // The empty label always maps to position 0, the top of the list.
        customLetters.add(head, "");
        letters.put("", head);
        // The hot label is added at position 1 only when both lists are non-empty.
        if (city.size() != 0 && hotCity.size() != 0) {
            customLetters.add(++head, "热");
            letters.put("热", head);
        }
        mAdapter = new DesignerAreaAdapter(getContext(), city, hotCity, fromType, checkHistoryClickListener, checkLocationClickListener, checkSysLocation, checkItemClickListener, checkAllAddressClickListener);
        mAdapter.setSelection(isSelectEntity, isSys);
        rlTagList.setAdapter(mAdapter);
        rlTagList.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        quickSideBarView.setOnQuickSideBarTouchListener(this);


        // Only the first city with each alp value gets a label, mapped to i + 2, which assumes two
        // rows precede the first city row. For example, if city[0].alp is "A" and city[3] is the
        // first "B", then A maps to 2 and B maps to 5. An alp equal to an existing key, such as ""
        // or "热", is skipped.
        for (int i = 0; i < city.size(); i++) {
            if (!letters.containsKey(city.get(i).alp)) {
                head += 1;
                letters.put(city.get(i).alp, i + 2);
                customLetters.add(head, city.get(i).alp);
            }
        }
        quickSideBarView.setLetters(customLetters);
        // With no located city yet it starts the permission and location flow; otherwise it reuses
        // the last location held by LocationCenter.
        if (TextUtils.isEmpty(isSelectEntity.newLocation)) {
            checkRxPermissions();
        } else {
            getAreaCity(LocationCenter.getInstance().getLocationInfo());
        }

    }

    /**
     * Returns true if either the GPS or the network location provider is enabled.
     */
    public static final boolean isOPen(final Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS或网络定位服务是否开启
        if (locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER)) {

            return true;
        } else {
            return false;
        }
    }

    /**
     * Reads the clicked entry from the view tag and selects the city whose name equals its
     * location. If no city matches, isSelectEntity is left unchanged but the screen still closes.
     */
    View.OnClickListener checkHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DesignerSearchEntity entity = (DesignerSearchEntity) v.getTag(R.id.tag_model);
            checkAboveCity(entity.location);
            if (getActivity() instanceof ShareHouseActivity) {
                ((ShareHouseActivity) getActivity()).setLocation(isSelectEntity);
            }
            getActivity().onBackPressed();
        }
    };
    /**
     * Copies from the first city whose city_name equals newLocation, setting location to the city
     * name as well.
     */
    public void checkAboveCity(String newLocation) {
        for (int i = 0; i < city.size(); i++) {
            if (newLocation.equals(city.get(i).city_name)) {
                isSelectEntity.city_name = city.get(i).city_name;
                isSelectEntity.lid = city.get(i).lid;
                isSelectEntity.location = city.get(i).city_name;
                break;
            }
        }
    }
    /**
     * Same flow as the history click, but matches on the located city name held in newLocation.
     */
    View.OnClickListener checkLocationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DesignerSearchEntity entity = (DesignerSearchEntity) v.getTag(R.id.tag_model);
            checkAboveCity(entity.newLocation);
            if (getActivity() instanceof ShareHouseActivity) {
                ((ShareHouseActivity) getActivity()).setLocation(isSelectEntity);
            }
            getActivity().onBackPressed();
        }
    };
    /**
     * Lets the user retry the location check from the list row.
     */
    View.OnClickListener checkSysLocation = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            checkRxPermissions();
        }
    };

    /**
     * Copies the tapped city straight into the selection without looking it up in the city list.
     */
    View.OnClickListener checkItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DesignerSearchEntity entity = (DesignerSearchEntity) v.getTag(R.id.tag_model);
            isSelectEntity.city_name = entity.city_name;
            isSelectEntity.lid = entity.lid;
            isSelectEntity.location = entity.city_name;
            if (getActivity() instanceof ShareHouseActivity) {
                ((ShareHouseActivity) getActivity()).setLocation(isSelectEntity);
            }
            getActivity().onBackPressed();
        }
    };

    /**
     * Sends a fresh entity with the all-regions label and an empty lid, leaving isSelectEntity
     * untouched.
     */
    View.OnClickListener checkAllAddressClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DesignerSearchEntity entity = new DesignerSearchEntity();
            entity.city_name = "全部地区";
            entity.lid = "";
            if (getActivity() instanceof ShareHouseActivity) {
                ((ShareHouseActivity) getActivity()).setLocation(entity);
            }
            getActivity().onBackPressed();
        }
    };

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        getActivity().onBackPressed();
    }


    /**
     * Without arguments, isSelectEntity stays null and both lists stay empty, yet initView
     * dereferences isSelectEntity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isSelectEntity = getArguments().getParcelable("json");
            city = getArguments().getParcelableArrayList(ARG_CITY);
            hotCity = getArguments().getParcelableArrayList(ARG_HOT_CITY);
            fromType = getArguments().getInt(ARG_FROM_PAGE, TYPE_FROM_DESIGNER_LIST);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * Unregistering here stops later location updates from touching an adapter whose view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocationCenter.getInstance().removeUpdateListener(locationUpdateListener);
    }

    /**
     * If both providers are off, it shows the failure text and asks for nothing. Otherwise it
     * requests both location permissions; RxPermissions emits true only when all are granted,
     * which registers for updates, and any denial shows the failure text and a toast.
     */
    public void checkRxPermissions() {

        if (!isOPen(getContext())) {
            isSelectEntity.newLocation = "定位失败";
            isSys = false;
            mAdapter.setSelection(isSelectEntity, false);
            mAdapter.notifyDataSetChanged();
            return;
        }

        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe(permission -> {
            if (permission) {
                // The result arrives asynchronously through locationUpdateListener.
                LocationCenter.getInstance().addUpdateListener(locationUpdateListener);
            } else {
                isSelectEntity.newLocation = "定位失败";
                isSys = false;
                mAdapter.setSelection(isSelectEntity, false);
                mAdapter.notifyDataSetChanged();
                ToastUtil.show(getContext(), "如需定位功能，请在设置中开启权限");
            }
        });

    }

    /**
     * A null location leaves the current text as it is. For example, a province equal to "北京" sets
     * newLocation to that province; any other province uses the city.
     */
    public void getAreaCity(LocationInfo locationInfo) {
        if (locationInfo == null) {
            return;
        }
        if(isSpecial(specialCity,locationInfo.province)){
            isSelectEntity.newLocation = locationInfo.province;
        }else {
            isSelectEntity.newLocation = locationInfo.city;
        }
        isSys = false;
        mAdapter.setSelection(isSelectEntity, false);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Updates may arrive off the main thread, so work is posted to the UI thread, and it is
     * skipped when the fragment has no activity. A null info is treated as a failed location.
     */
    public LocationCenter.LocationUpdateListener locationUpdateListener = (info, loc) -> {

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (info == null) {
                        isSelectEntity.newLocation = "定位失败";
                        isSys = false;
                        mAdapter.setSelection(isSelectEntity, false);
                        mAdapter.notifyDataSetChanged();
                        ToastUtil.show(getContext(), "定位失败");
                    } else {
                        getAreaCity(info);
                    }
                }
            });
        }

    };


    /**
     * No feedback is shown while the user is touching the side bar.
     */
    @Override
    public void onLetterTouching(boolean touching) {

    }

    /**
     * Scrolls the row for the touched label to the top (offset 0), using the position recorded in
     * initView; for example, "A" in the trace above scrolls to position 2.
     */
    @Override
    public void onLetterChanged(String letter, int position, float y) {
        if (letter.contains(letter)) {
            // 滚动到指定位置
            linearLayoutManager.scrollToPositionWithOffset(letters.get(letter), 0);
        }
    }

}
