/*
 * Shows the designer picker. onCreate fills the search entity isSelectEntity from the injected
 * json and from LocationCenter, binds the view model and requests data for show_type. When the
 * data arrives, initFragment flattens the server's city groups, decides the search location and
 * adds a ChooseDesignerFragment; when no location is known, it also pushes the address picker
 * above it. A back press closes the picker and refreshes the designer list when a city is set;
 * otherwise the activity finishes.
 */
package com.lorroro.m.ui.chooseDesigner;

import com.lorroro.mobile.utils.ErrorUtils;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ChooseDesignerEntity;
import com.entity.DesignerSearchEntity;
import com.google.gson.Gson;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.ui.decoration.designer.chooseDesigner.ChooseDesignerAddressFragment;
import com.lorroro.m.ui.viewModel.ChooseDesignerViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

@Route(path = "/designer/choosedesigner")
public class ChooseDesignerActivity extends BaseLifyCycleActivity {

    public static final String ARG_JSON = "json";

    public static final String LEFT_TAG = "left_tag";

    public static final String RIGHT_TAG = "right_tag";

    public static final String TYPE_TAG = "type_tag";

    public static final String PRICE_TAG = "type_price";

    public static final String ARG_SHOW_TYPE = "show_type";

    /**
     * isSpecial checks these names against the located province; for a match, the province name
     * becomes the location instead of the city.
     */
    public static String specialCity[] = {"澳门", "北京", "重庆", "上海", "天津", "香港"};

    public static int TYPE_SHOW_DESIGNER = 0;

    public static int TYPE_SHOW_COMPANY = 1;

    public static int TYPE_SHOW_EXPLORE_SHOP = 2;

    public static int headCount = 0;

    @BindView(R.id.loading)
    HHZLoadingView loading;

    ChooseDesignerFragment chooseDesignerFragment;

    ChooseDesignerAddressFragment chooseDesignerSeleteFragment;

    @Autowired
    public String json = "";

    @Autowired
    public String pre_page = "";

    @Autowired
    public int show_type = 0;

    /**
     * Search state that starts from json, collects the location choice and is passed to both
     * fragments when they are created.
     */
    DesignerSearchEntity isSelectEntity = new DesignerSearchEntity();

    ChooseDesignerEntity chooseDesignerEntity = new ChooseDesignerEntity();

    ChooseDesignerViewModel model;

    boolean needLocation = false;

    /**
     * Flat list of the cities from all groups, filled by initFragment and searched by
     * checkAboveCity.
     */
    ArrayList<DesignerSearchEntity> city = new ArrayList<>();

    private void bindViewModel() {
        // Errors are routed to an error subject tied to this activity's lifecycle.
        model = new ChooseDesignerViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), this));

        // The subscription is made before onCreate requests the load and is disposed with the
        // lifecycle. Success hides the spinner and builds the fragments; failures go to
        // handleError with loadingExceptionObs.
        model.chooseDesignerObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(data-> {
                    loading.loadingComplete();
                    initFragment(data.data);
                },SafeConsumer.errorHandler ( throwable-> {
                    model.handleError(throwable, model.loadingExceptionObs);
        })));
    }

    private void doWithParams(String json) {
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            // This replaces the default entity with the parsed one; onCreate sets newLocation only
            // afterwards, so that value is not overwritten.
            isSelectEntity = gson.fromJson(json, DesignerSearchEntity.class);
            if (!TextUtils.isEmpty(isSelectEntity.city_name)) {
                checkAboveCity(isSelectEntity.city_name);
            }
        }
    }

    private void initFragment(ChooseDesignerEntity data) {

        chooseDesignerEntity = data;

        // Flattens the groups into city and flags the last entry of each group with is_last. With
        // groups of 3 and 2 cities, city gets 5 entries and the 3rd and 5th are flagged. city_list
        // itself must be non-null, since hot_city is read below in every case.
        if (chooseDesignerEntity.city_list.city != null && chooseDesignerEntity.city_list.city.size() != 0) {
            for (int i = 0; i < chooseDesignerEntity.city_list.city.size(); i++) {
                for (int j = 0; j < chooseDesignerEntity.city_list.city.get(i).city_list.size(); j++) {
                    if (j == chooseDesignerEntity.city_list.city.get(i).city_list.size() - 1) {
                        chooseDesignerEntity.city_list.city.get(i).city_list.get(j).is_last = true;
                    }
                    city.add(chooseDesignerEntity.city_list.city.get(i).city_list.get(j));
                }
            }
        }
        // Location priority, lowest first: the LocationCenter value, then the server's
        // prev_search, then a city_name carried in json. An empty json or "{}" skips the last
        // step.
        isSelectEntity.location = isSelectEntity.newLocation;
        if (!TextUtils.isEmpty(data.prev_search)) {
            isSelectEntity.location = data.prev_search;
        }
        if (!TextUtils.isEmpty(json) && !json.equals("{}")) {
            DesignerSearchEntity temp = new Gson().fromJson(json, DesignerSearchEntity.class);
            if (!TextUtils.isEmpty(temp.city_name)) {
                isSelectEntity.location = isSelectEntity.city_name;
                isSelectEntity.lid = temp.lid;
                isSelectEntity.city_name = temp.city_name;
            }
        }
        // This runs once city is filled, so a location equal to a known city name also sets
        // city_name and lid; an unmatched location stays as text only.
        checkAboveCity(isSelectEntity.location);
        isSelectEntity.pre_page = pre_page;
        chooseDesignerSeleteFragment = ChooseDesignerAddressFragment.newInstance(isSelectEntity, city, chooseDesignerEntity.city_list.hot_city);
        // The first two branches do the same thing. Only when there is neither a city with a lid
        // nor a prev_search is the address picker added on the back stack above the designer list.
        if (!TextUtils.isEmpty(isSelectEntity.city_name) && !TextUtils.isEmpty(isSelectEntity.lid)) {
            chooseDesignerFragment = ChooseDesignerFragment.newInstance(isSelectEntity, chooseDesignerEntity.left, chooseDesignerEntity.right,show_type);
            getSupportFragmentManager().beginTransaction().add(R.id.container, chooseDesignerFragment, ChooseDesignerFragment.class.getSimpleName()).commit();
        }  else if (!TextUtils.isEmpty(data.prev_search)) {
            chooseDesignerFragment = ChooseDesignerFragment.newInstance(isSelectEntity, chooseDesignerEntity.left, chooseDesignerEntity.right,show_type);
            getSupportFragmentManager().beginTransaction().add(R.id.container, chooseDesignerFragment, ChooseDesignerFragment.class.getSimpleName()).commit();
        } else {
            chooseDesignerFragment = ChooseDesignerFragment.newInstance(isSelectEntity, chooseDesignerEntity.left, chooseDesignerEntity.right,show_type);
            getSupportFragmentManager().beginTransaction().add(R.id.container, chooseDesignerFragment, ChooseDesignerFragment.class.getSimpleName()).commit();
            getSupportFragmentManager().beginTransaction().add(R.id.container, chooseDesignerSeleteFragment).addToBackStack(null).commit();
        }
    }

    /**
     * Exact-match linear scan; an empty array or a null resource gives false.
     */
    public static boolean isSpecial(String[] str, String resource) {
        for (String s : str) {
            if (s.equals(resource)) {
                return true;
            }
        }
        return false;
    }

    /**
     * initFragment must have run first, since the picker is created there; the back stack entry
     * lets onBackPressed close it.
     */
    public void showAddress() {
        getSupportFragmentManager().beginTransaction().add(R.id.container, chooseDesignerSeleteFragment, ChooseDesignerAddressFragment.class.getSimpleName()).addToBackStack(null).commit();
    }

    /**
     * Copies the name, lid and location from the first city whose name equals the argument.
     * TextUtils.equals also matches two nulls, and no match leaves the entity unchanged.
     */
    public void checkAboveCity(String prev_search) {
        for (int i = 0; i < city.size(); i++) {
            if (TextUtils.equals(prev_search, city.get(i).city_name)) {
                isSelectEntity.city_name = city.get(i).city_name;
                isSelectEntity.lid = city.get(i).lid;
                isSelectEntity.location = city.get(i).city_name;
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A successful pop means the address picker was closed. The list is refreshed if
        // isSelectEntity has a city_name; without one, the activity ends.
        if (getSupportFragmentManager().popBackStackImmediate()) {
            if (!TextUtils.isEmpty(isSelectEntity.city_name)) {
                chooseDesignerFragment.getNewData();
            } else {
                finish();
            }
        } else {
            // With nothing to pop, the designer list is on top, so back ends the activity.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_designer);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(json)) {
            doWithParams(json);
        }
        // Without location info, newLocation stays empty, which gives an empty location unless
        // prev_search or json supply one.
        if (LocationCenter.getInstance().getLocationInfo() != null) {
            if (isSpecial(specialCity, LocationCenter.getInstance().getLocationInfo().province)) {
                isSelectEntity.newLocation = LocationCenter.getInstance().getLocationInfo().province;
            } else {
                isSelectEntity.newLocation = LocationCenter.getInstance().getLocationInfo().city;
            }
        } else {
            isSelectEntity.newLocation = "";
        }

        bindViewModel();

        // The spinner stays until the subscription in bindViewModel receives data.
        loading.showLoading();
        model.loadChooseDesigner(show_type);

        BaseHhzImageLoader.clearMemoryCache();
    }

}
