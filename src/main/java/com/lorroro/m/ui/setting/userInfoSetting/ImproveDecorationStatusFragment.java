/*
 * Runs a multi-step screen: the user picks a status, then either a house type and a calendar day
 * or a set of interest icons, and submits. onViewClicked dispatches every tap by view id. Status
 * "1" or "2" configures the calendar and springs in the house-type panel, while "3" shows an icon
 * grid whose picks collect in selectIcon. The submit buttons start the loading view and call
 * SetDecorationViewModel. Its observables, subscribed in bindViewModle, write the status to the
 * cached user, notify the host through ImproveDecorationStatusListener and may open a returned
 * redirect link. Step state lives in mDecorationStatus, houseType and selectIcon, and the back
 * button resets it.
 */
package com.lorroro.m.ui.setting.userInfoSetting;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.NewUserGuide;
import com.entity.UserIcon;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.ui.viewModel.SetDecorationViewModel;
import com.lorroro.device.DeviceInfo2;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzCalendarView;
import com.lorroro.m.widget.managerdecoration.GridSpacingItemDecoration;
import com.alvolia.commonui.widget.managerdecoration.WrapContentGridLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImproveDecorationStatusFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.hhzCalendarView)
    HhzCalendarView hhzCalendarView;

    @BindView(R.id.tv_fine_decoration)
    TextView tvFineDecoration;
    @BindView(R.id.tv_second_hand)
    TextView tvSecondHand;
    @BindView(R.id.tv_rough)
    TextView tvRough;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_start_2)
    TextView tvStart2;
    @BindView(R.id.rl_decorationStatus)
    RelativeLayout rlDecorationStatus;
    @BindView(R.id.rl_house_type)
    RelativeLayout rlHouseType;
    @BindView(R.id.rl_interest_type)
    RelativeLayout rlInterestType;
    @BindView(R.id.rv_interest)
    RecyclerView rvInterest;
    @BindView(R.id.loadAnimationView)
    HHZLoadingView loadAnimationView;

    /**
     * Created lazily the first time status "3" is chosen; every other use checks it for null
     * first.
     */
    private UserIconListAdapter listAdapter;
    /**
     * Set to "1", "2" or "3" by chooseHouseType and sent with the first submit; reset to an empty
     * string on back.
     */
    private String houseType;//标装 二手房 毛坯

    /**
     * Captured when the fragment object is constructed, so the year ranges keep using that year
     * even if the screen stays open into a new year.
     */
    private final int currentYear = Calendar.getInstance().get(Calendar.YEAR);

    /**
     * Filled by the icon list observable and handed to the adapter, so it is appended to in place
     * rather than replaced.
     */
    private List<UserIcon> userIconList = new ArrayList<>();
    /**
     * Ids of the icons currently selected, sent as-is with submitInterestIcons.
     */
    private List<String> selectIcon = new ArrayList<>();

    public static ImproveDecorationStatusFragment newInstance( ) {

        ImproveDecorationStatusFragment fragment = new ImproveDecorationStatusFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set only when the host activity implements the interface, and cleared in onDetach, so every
     * call site checks it for null.
     */
    private ImproveDecorationStatusListener improveDecorationStatusListener;

    public interface ImproveDecorationStatusListener {
        void improveDecorationStatus(String decorationStatus);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.view_improve_decoration_status;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the interface is allowed; results then only go to the
        // user cache.
        if (activity instanceof ImproveDecorationStatusListener) {
            improveDecorationStatusListener = (ImproveDecorationStatusListener) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ServiceLocator.get(ActionTracker.class).trackDecorationStatusShow();
        // Both submit buttons start disabled and are enabled only once a house type, or at least
        // one icon, is selected.
        tvStart.setEnabled(false);
        tvStart2.setEnabled(false);

        // The view model is created and its observables subscribed here, before getUserIcons below
        // asks it to load.
        bindViewModle();
        Map<String, String> params = new HashMap<>();
        params.put("page_id", "decoration_status");
        PageTracker.recordPage(getActivity(), this, "registerProblem", params, "");
        setDecorationViewModel.getUserIcons();
        // Reports this onboarding step with the user id, a stored service id (empty string when
        // none is saved), the user type and the device id.
        ServiceLocator.get(AnalyticsService.class).trackOnboarding("onboarding_decoration_status" ,
                JApplication.getInstance().getCurrentUserCache().getCurrentUserUid(),
                SpUtils.getString(tvStart.getContext(), "service_id",""),
                JApplication
                        .getInstance()
                        .getCurrentUserCache()
                        .getCurrentUserType(),
                DeviceInfo2.INSTANCE.getDeviceId(tvStart.getContext()));

    }

    /**
     * Assigned in bindViewModle; onViewClicked relies on it being set by then.
     */
    SetDecorationViewModel setDecorationViewModel;

    private void bindViewModle() {
        // View model errors go to a subject tied to this fragment's lifecycle and activity.
        setDecorationViewModel = new SetDecorationViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        // Each subscription is delivered on the main thread and disposed with the fragment's
        // lifecycle through bindToLifecycle.
        setDecorationViewModel.userIconListObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(userIcons -> {
                    // Icons are appended, and if the adapter does not exist yet it sees them later
                    // because it is built over this same list.
                    userIconList.addAll(userIcons.data);
                    if (listAdapter != null) {
                        listAdapter.notifyDataSetChanged();
                    }
                }, SafeConsumer.wrapErrorConsumer(throwable -> {
                })));
        // Each emission is a pair: first carries the server's guide response and second the status
        // string stored on the user.
        setDecorationViewModel.decorationGuideObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(userInfo -> {
                    if (JApplication.getInstance().getCurrentUserCache().haveLoginUser()) {
                        // The cached user is updated and persisted only when someone is logged in;
                        // the listener below is called either way.
                        JApplication.getInstance().getCurrentUserCache().getCurrentUser().decoration_status = userInfo.second;
                        ReLoginUtils.updateUserInfo(JApplication.getInstance().getCurrentUserCache().getCurrentUser());
                    }
                    if (improveDecorationStatusListener != null) {
                        improveDecorationStatusListener.improveDecorationStatus(userInfo.second);
                    }
                    NewUserGuide newUserGuide = userInfo.first.data;
                    String redirectUrl = newUserGuide.redirect_url;
                    // A null or empty redirect_url opens nothing.
                    if (!TextUtils.isEmpty(redirectUrl)) {
                        LinkRouter.openLink(tvStart.getContext(), redirectUrl, "", null, null);
                    }
                }, SafeConsumer.wrapErrorConsumer(throwable -> {
                })));
        // Writes the fragment's own mDecorationStatus rather than a value from the emission, then
        // hides the loading view.
        setDecorationViewModel.decorationStatusSavedObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(simpleData -> {
                    if (JApplication.getInstance().getCurrentUserCache().haveLoginUser()) {
                        JApplication.getInstance().getCurrentUserCache().getCurrentUser().decoration_status = mDecorationStatus;
                        ReLoginUtils.updateUserInfo(JApplication.getInstance().getCurrentUserCache().getCurrentUser());
                    }
                    if (improveDecorationStatusListener != null) {
                        improveDecorationStatusListener.improveDecorationStatus(mDecorationStatus);
                    }
                    loadAnimationView.loadingComplete();
                });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so results arriving after detachment do not reach the old activity.
        improveDecorationStatusListener = null;
    }

    @OnClick({R.id.iv_back, R.id.tv_decoration_status1, R.id.tv_decoration_status2, R.id.tv_decoration_status3, R.id.tv_fine_decoration, R.id.tv_second_hand, R.id.tv_rough, R.id.tv_start, R.id.tv_start_2})
    public void onViewClicked(View view) {
        // Example: tapping tv_rough calls chooseHouseType("1", view), tv_fine_decoration maps to
        // "2" and tv_second_hand to "3"; the three status buttons pass "1" to "3" in order.
        switch (view.getId()) {
            case R.id.iv_back:
                backChooseDecorationStatus();
                break;
            case R.id.tv_decoration_status1:
                chooseDecorationStatus("1");
                break;
            case R.id.tv_decoration_status2:
                chooseDecorationStatus("2");
                break;
            case R.id.tv_decoration_status3:
                chooseDecorationStatus("3");
                break;
            case R.id.tv_fine_decoration:
                chooseHouseType("2", view);
                break;
            case R.id.tv_second_hand:
                chooseHouseType("3", view);
                break;
            case R.id.tv_rough:
                chooseHouseType("1", view);
                break;
            case R.id.tv_start:
                loadAnimationView.showLoading();
                // Sends the status, house type and the calendar's current day; tvStart is enabled
                // only after a house type is picked.
                setDecorationViewModel.submitDecorationStatus(mDecorationStatus, houseType, hhzCalendarView.getCurrentDay());
                break;
            case R.id.tv_start_2:
                loadAnimationView.showLoading();
                // tvStart2 is enabled only while selectIcon is non-empty.
                setDecorationViewModel.submitInterestIcons(mDecorationStatus, selectIcon);
                break;
            default:
                break;
        }
    }

    /**
     * Returns to the first step: clears house type and icon selections, disables both submit
     * buttons and hides both second-step panels; mDecorationStatus stays as is until the next
     * status choice.
     */
    private void backChooseDecorationStatus() {
        resetHouseType();
        // Icon selections can exist only once the adapter was created, so there is nothing to
        // clear otherwise.
        if (listAdapter != null) {
            for (UserIcon userIcon : userIconList) {
                userIcon.isSelect = false;
            }
            listAdapter.notifyDataSetChanged();
            selectIcon.clear();
        }
        houseType = "";
        tvStart.setEnabled(false);
        tvStart.setSelected(false);
        tvStart2.setEnabled(false);
        tvStart2.setSelected(false);
        ivBack.setVisibility(View.GONE);
        rlHouseType.setVisibility(View.GONE);
        rlInterestType.setVisibility(View.GONE);
    }

    /**
     * resetHouseType runs first so only the tapped option stays selected.
     */
    private void chooseHouseType(String type, View view) {
        resetHouseType();
        view.setSelected(true);
        houseType = type;
        tvStart.setEnabled(true);
        tvStart.setSelected(true);
    }

    /**
     * Slides view in from near the bottom: the spring starts at display height minus 70 dp and
     * settles at translationY 0, and the view turns visible when the spring activates. Example: a
     * 2000 px display at 3x density starts it at 2000 − 210 = 1790 px.
     */
    void showAnim(View view) {
        // A new SpringSystem per call, so repeated status taps each run their own spring.
        SpringSystem mSpringSystem = SpringSystem.create();
        mSpringSystem.createSpring()
                .setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(70, 10))
                .addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        view.setTranslationY((float) spring.getCurrentValue());
                    }

                    @Override
                    public void onSpringActivate(Spring spring) {
                        super.onSpringActivate(spring);
                        view.setVisibility(View.VISIBLE);
                    }
                })
                .setCurrentValue(JApplication.displayHeight - DisplayUtils.dipToPx(getActivity(), 70))
                .setEndValue(0);
    }

    /**
     * Clears the selected look of all three house type options.
     */
    private void resetHouseType() {
        tvFineDecoration.setSelected(false);
        tvSecondHand.setSelected(false);
        tvRough.setSelected(false);
    }

    /**
     * Set by chooseDecorationStatus and read by both submits and by the save observable.
     */
    private String mDecorationStatus;

    private void chooseDecorationStatus(String decorationStatus) {
        mDecorationStatus = decorationStatus;
        // Clears old calendar content so reconfiguring it for a new status starts fresh.
        hhzCalendarView.removeAllViews();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar instance2 = Calendar.getInstance();
        // Computed for every status but read only in case "2".
        instance2.add(Calendar.YEAR, -3);
        Date time = instance2.getTime();
        switch (mDecorationStatus) {
            case "1":
                // Selectable years run from the current year to ten years ahead, and no day before
                // today can be picked.
                hhzCalendarView.setYearRange(currentYear, currentYear + 10, 1);
                hhzCalendarView.setMinDay(simpleDateFormat.format(new Date()));
                Map<String, String> params = new HashMap<>();
                params.put("page_id", "decoration_time");
                PageTracker.recordPage(getActivity(), this, "decorationStatus", params, "");
                break;
            case "2":
                // earliest selectable day is three years back
                hhzCalendarView.setYearRange(currentYear - 3, currentYear + 10, 1);
                hhzCalendarView.setMinDay(simpleDateFormat.format(time));
                Map<String, String> params2 = new HashMap<>();
                params2.put("page_id", "decoration_house");
                PageTracker.recordPage(getActivity(), this, "decorationStatus", params2, "");
                break;
            case "3":
                // Status "3" skips the calendar and house-type panel, so the tracking and calendar
                // setup below do not run.
                chooseNoDecorationStatus();
                return;
            default:
                break;
        }

        ServiceLocator.get(ActionTracker.class).trackHouseTypeShow();

        // The calendar is initialised only after its range and minimum day are set, then
        // preselects today.
        hhzCalendarView.initCalendar();
        hhzCalendarView.setCurrentDay(simpleDateFormat.format(new Date()));
        hhzCalendarView.refreshCalendar();

        ivBack.setVisibility(View.VISIBLE);
        // Only rlHouseType animates in; the icon panel for status "3" appears without animation.
        showAnim(rlHouseType);

    }

    /**
     * Shows the interest panel and builds the icon grid once; later visits reuse the adapter and
     * only change visibility.
     */
    private void chooseNoDecorationStatus() {
        ivBack.setVisibility(View.VISIBLE);
        rlInterestType.setVisibility(View.VISIBLE);

        if (listAdapter == null) {
            listAdapter = new UserIconListAdapter(rvInterest.getContext(), userIconList, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter stores the item's UserIcon under the R.id.tag_item_data tag.
                    UserIcon userIcon = (UserIcon) v.getTag(R.id.tag_item_data);
                    // Toggles the icon and keeps selectIcon in step, adding its id when selected
                    // and removing it when not.
                    userIcon.isSelect = !userIcon.isSelect;
                    if (userIcon.isSelect) {
                        selectIcon.add(userIcon.id);
                    } else {
                        selectIcon.remove(userIcon.id);
                    }
                    // The submit button follows whether any icon is selected.
                    if (selectIcon.size() > 0) {
                        tvStart2.setEnabled(true);
                        tvStart2.setSelected(true);
                    } else {
                        tvStart2.setEnabled(false);
                        tvStart2.setSelected(false);
                    }
                    listAdapter.notifyDataSetChanged();
                }
            });
            // Three-column grid with 20 dp spacing, set up inside the null check so the item
            // decoration is added once; adding it again would stack the spacing.
            WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(rvInterest.getContext(), 3);
            rvInterest.addItemDecoration(new GridSpacingItemDecoration(3,
                    DisplayUtils.dipToPx(rvInterest.getContext(), 20),
                    GridSpacingItemDecoration.EdgeMode.NONE, false));
            rvInterest.setLayoutManager(manager);
            rvInterest.setAdapter(listAdapter);
        }
    }

}
