/*
 * Shows a city-scoped content feed in a RecyclerView under a collapsing header whose title bar
 * carries the city name, a search hint and a message badge. bindViewModel builds the view models
 * and subscribes to them. deviseViewModel.requestData(lid) is the central load call, and its
 * result arrives on headObs, which is passed to initHead only if it matches the currently selected
 * lid. isSelectEntity holds the current city, and justRefreshAll decides whether a loaded result
 * also adds or updates the ChooseDesignerFragmentDevise child. fllowNum and msgCount drive the
 * badge through refreshMsgCount. Activity-scoped HomePageViewModel and HomeCityViewModel deliver
 * city changes, message counts and service-type updates from outside the fragment.
 */
package com.lorroro.m.ui.homepage.home.devise;

import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.analysis.ServiceLocator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.ApiList;
import com.entity.ContentInfo;
import com.entity.CountInfo;
import com.entity.DesignerSearchEntity;
import com.entity.DeviseTab;
import com.entity.FromAnalysisInfo;
import com.entity.SmallSurvey;
import com.entity.Statistical;
import com.google.android.material.appbar.AppBarLayout;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ClickTrackEvent;
import com.lorroro.m.manager.DesignerSearchCache;
import com.lorroro.m.manager.AbTestManager;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.analytics.AnalyticsHelper;
import com.lorroro.m.chat.data.manager.UnreadMessageManager;
import com.lorroro.m.decorationTask.viewModel.DecorationTaskToolsViewModel;
import com.lorroro.m.router.RouterHelper;
import com.lorroro.m.ui.homepage.HomeCityViewModel;
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel;
import com.lorroro.m.ui.viewModel.DeviseViewModel;
import com.lorroro.m.ui.viewModel.NoCatchViewModel;
import com.lorroro.m.utils.AnalysisKeys;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.utils.AppBarOffsetListener;
import com.lorroro.m.widget.HHZLoadingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as its own pull-to-refresh listener, reloading the current city.
 */
public class DeviseFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    DeviseViewModel deviseViewModel;
    HomePageViewModel homePageViewModel;
    DecorationTaskToolsViewModel decorationTaskToolsViewModel;
    HomeCityViewModel cityViewModel;

    @BindView(R.id.transView)
    View transView;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    @BindView(R.id.iv_message_title)
    ImageView ivMessageTitle;
    @BindView(R.id.tv_msg_count_title)
    TextView tvMsgCountTitle;
    @BindView(R.id.tv_notice_num_notify)
    View tvNoticeNumNotify;
    @BindView(R.id.rela_msg)
    RelativeLayout relaMsg;


    @BindView(R.id.rl_title_bar)
    LinearLayout rlTitleBar;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;

    @BindView(R.id.loading)
    HHZLoadingView loading;
    @BindView(R.id.collapsing_layout)
    CoordinatorLayout collapsingLayout;
    @BindView(R.id.refresh)
    BetterSwipeRefreshLayout refresh;

    private LinearLayoutManager mLayoutManager;
    DeviseAdapter deviseAdapter;
    List<ContentInfo> list = new ArrayList<>();
    ChooseDesignerFragmentDevise chooseDesignerFragment;
    DesignerSearchEntity isSelectEntity;

    /**
     * Invoked on each decoration-task success event, but only while non-null. It is cleared in
     * onDestroyView so no callback outlives the view.
     */
    private Function0<Unit> successListener = null;
    /**
     * True means the next initHead also reloads the designer child fragment. refreshHead sets it
     * to false for a list-only reload, and initHead sets it back to true afterwards.
     */
    private boolean justRefreshAll = true;
    /**
     * Request code that handleOnActivityResult matches, together with RESULT_OK, before it reloads
     * the list.
     */
    public static final int REQUEST_FROM_DECORATION_DIARY = 11;
    FromAnalysisInfo fromAnalysisInfo;

    /**
     * Badge inputs: fllowNum is the follow-message count and msgCount the numeric unread total.
     * Both are written only by setMessageCount.
     */
    int fllowNum = 0;
    int msgCount = 0;

    NoCatchViewModel noCatchViewModel;


    /**
     * Supplies an empty argument bundle; the fragment reads no arguments.
     */
    public static DeviseFragment newInstance() {
        Bundle bundle = new Bundle();
        DeviseFragment f = new DeviseFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_devise;
    }

    public DesignerSearchEntity getIsSelectEntity() {
        return isSelectEntity;
    }


    /**
     * Not an override; the host has to forward activity results here. Any other code or result is
     * ignored.
     */
    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FROM_DECORATION_DIARY && resultCode == Activity.RESULT_OK) {
            refreshHead();
        }
    }

    /**
     * Creates a new entity only when none is selected yet and a source is given. It copies just
     * lid and city_name, so the new entity is a separate object from selectCity.
     */
    public void initSelect(DesignerSearchEntity selectCity) {
        if (isSelectEntity == null && selectCity != null) {
            isSelectEntity = new DesignerSearchEntity();
            isSelectEntity.lid = selectCity.lid;
            isSelectEntity.city_name = selectCity.city_name;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        successListener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AnalyticsHelper.PageStatisticsTracker.trackPageView(getActivity(), this, "decoThemeSelect", null, "");
        // Gives the spacer view the status-bar height so the header content starts below the
        // status bar.
        ViewGroup.LayoutParams offsetLayout = transView.getLayoutParams();
        offsetLayout.height = DisplayUtils.getStatusBarHeight();
        transView.setLayoutParams(offsetLayout);

        refresh.setColorSchemeResources(R.color.color_35c8aa);
        refresh.setOnRefreshListener(this);
        // deviseViewModel is created inside bindViewModel, so this call must come before the
        // requestData below.
        bindViewModel();

        fromAnalysisInfo = new Statistical().fromAnalysisInfo;
        fromAnalysisInfo.act_from = "deco";
        mLayoutManager = new LinearLayoutManager(getContext());
        deviseAdapter = new DeviseAdapter(getContext(), list, surveyListener);
        rlList.setLayoutManager(mLayoutManager);
        rlList.setAdapter(deviseAdapter);


        DesignerSearchEntity selectCity = DesignerSearchCache.instance.getSelectEntity();
        // The cached entity is stored even when its lid is empty. In that case nothing is
        // requested, the loading view is not shown and the title keeps its layout text.
        isSelectEntity = selectCity;
        if (selectCity != null && !TextUtils.isEmpty(selectCity.lid)) {
            deviseViewModel.requestData(isSelectEntity.lid);
            loading.showLoading();
            tvTitle.setText(selectCity.city_name);
        }
        // Pull-to-refresh is enabled only while the app bar is fully expanded, so a downward drag
        // in any other state collapses or expands the header instead of refreshing.
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, AppBarState state) {
                if (state == AppBarState.EXPANDED) {
                    refresh.setEnabled(true);
                } else {
                    refresh.setEnabled(false);
                }
            }
        });
    }

    private void bindViewModel() {
        deviseViewModel = new DeviseViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        noCatchViewModel = new NoCatchViewModel(null);
        decorationTaskToolsViewModel = new DecorationTaskToolsViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        // Both providers are scoped to the activity, so these view models are shared with anything
        // else in the same activity.
        homePageViewModel = new ViewModelProvider(getActivity()).get(HomePageViewModel.class);
        cityViewModel = new ViewModelProvider(getActivity()).get(HomeCityViewModel.class);
        // On each task success the stored callback runs first, then only the list is reloaded
        // through refreshHead.
        decorationTaskToolsViewModel.taskSuccessObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(data -> {
                    if (this.successListener != null) {
                        this.successListener.invoke();
                        refreshHead();
                    }
                }, SafeConsumer.errorConsumer(e -> decorationTaskToolsViewModel.handleError(e))));
        noCatchViewModel.searchHintObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(
                        new SafeConsumer<>(data -> {
                            // The first entry of the returned list becomes the AbTestManager
                            // search hint, and the hint field is then shown in the search box.
                            AbTestManager.getInstance().setSearchHint(data.data.list.get(0));
                            tvSearchHint.setText(AbTestManager.getInstance().searchHint);
                        }, SafeConsumer.errorConsumer(e -> noCatchViewModel.handleError(e)))
                );

        // On a load error the spinner stops, and the loading view shows an error state whose retry
        // requests the current lid again.
        deviseViewModel.errorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        e -> {
                            refresh.setRefreshing(false);
                            loading.showError("网络异常", view -> deviseViewModel.requestData(isSelectEntity.lid));
                        }
                );


        deviseViewModel.headObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(
                        new SafeConsumer<>(t -> {
                            // headObs emits a pair of (data, lid). A late response for a city the
                            // user has already left is dropped. Example: the user selects lid A
                            // and then lid B, and A's response arrives with second = A; A is not
                            // B, so initHead is skipped.
                            if (TextUtils.equals(isSelectEntity.lid, t.second)) {
                                initHead(t.first);
                            }
                        }, SafeConsumer.errorConsumer(e -> {
                        }))
                );
        deviseViewModel.surveyObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(apiModel -> {
                    // When the survey response carries a non-empty desc, every item of type 2004
                    // gets is_show_word = 1 and the adapter redraws.
                    if (apiModel.data != null && !TextUtils.isEmpty(apiModel.data.desc)) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).type == 2004) {
                                list.get(i).small_survey.is_show_word = 1;
                                deviseAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, SafeConsumer.errorConsumer(e -> deviseViewModel.handleError(e)))
                );
        // Event key 3 reloads a city, key 11 updates the badge from a CountInfo, and key 13 stores
        // a new service type on the selected entity.
        homePageViewModel.getEventData().observe(getViewLifecycleOwner(), t -> {
            if (t.getFirst() == 3) {
                if (t.getSecond() == null) {
                    // With a null city, refresh only sets justRefreshAll to true; no request is
                    // made.
                    refresh(null);
                } else if (t.getSecond() instanceof DesignerSearchEntity) {
                    refresh((DesignerSearchEntity) t.getSecond());
                }
            } else if (t.getFirst() == 11) {
                if (t.getSecond() != null && t.getSecond() instanceof CountInfo) {
                    CountInfo countInfo = (CountInfo) t.getSecond();
                    // The numeric count is countInfo.n plus the unread chat count, cast to int.
                    // For example, n = 3 and 2 unread gives msgCount 5.
                    setMessageCount(countInfo.follow_msg, (int) (countInfo.n + UnreadMessageManager.getInstance().getUnreadCount()));
                }
            } else if (t.getFirst() == 13) {
                // 更新选中的服务类型
                if (t.getSecond() != null && t.getSecond() instanceof Integer && isSelectEntity != null) {
                    isSelectEntity.service_type = (int) t.getSecond();
                }
            }
        });
        homePageViewModel.getMessageCount().observe(getViewLifecycleOwner(), ((integer) -> {
            // A follow count of 0 here means the red dot stays hidden, whatever the total is.
            setMessageCount(0, integer);
        }));
        cityViewModel.getCityData().observe(getViewLifecycleOwner(), cityInfo -> {
            refresh(cityInfo);
        });
    }


    /**
     * Fills the shared list from a load result and resets the header, then decides whether to add
     * or update the designer child fragment.
     */
    private void initHead(ApiModel<ApiList<ContentInfo>> data) {
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        // list is the same instance the adapter was built with, so it is rebuilt in place and the
        // adapter is notified afterwards.
        list.clear();
        List<DeviseTab> tabList = data.data.tab_list;
        list.addAll(data.data.list);

        // A leading item of type 2001 is removed before display; an empty list is left as it is.
        if (list.size() > 0 && list.get(0).type == 2001) {
            list.remove(0);
        }

        collapsingLayout.setVisibility(View.VISIBLE);
        deviseAdapter.notifyDataSetChanged();
        // Expanding without animation also puts the app bar back in the state where
        // pull-to-refresh is enabled.
        appBar.setExpanded(true, false);
        List<Integer> temp = new ArrayList<>();
        for (DeviseTab item : tabList) {
            temp.add(item.type);
        }
        if (justRefreshAll) {
            // The child is added to the activity's R.id.fragment container only once; later full
            // loads pass the new entity to its getNewData.
            if (chooseDesignerFragment == null) {
                chooseDesignerFragment = ChooseDesignerFragmentDevise.newInstance(isSelectEntity);
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .add(R.id.fragment, chooseDesignerFragment, ChooseDesignerFragmentDevise.class.getSimpleName())
                        .commit();
            } else {
                chooseDesignerFragment.getNewData(isSelectEntity);
            }
        } else {
            // After a list-only reload the child is left alone and the flag is restored, so the
            // next load is a full one again.
            justRefreshAll = true;
        }
        loading.showContent();
    }

    /**
     * Example: with no city selected yet, refresh(cityB) creates isSelectEntity from cityB, copies
     * cityB's lid and name again, requests cityB's data and sets the title.
     */
    public void refresh(DesignerSearchEntity selectCity) {
        initSelect(selectCity);
        justRefreshAll = true;
        if (selectCity != null) {
            // The list of the passed-in entity is cleared before its lid and name are copied.
            selectCity.list.clear();
            isSelectEntity.lid = selectCity.lid;
            isSelectEntity.city_name = selectCity.city_name;
            // Before onViewCreated has built the view models, only the entity is updated; no
            // request is made and the title is not changed.
            if (deviseViewModel != null) {
                deviseViewModel.requestData(selectCity.lid);
                tvTitle.setText(selectCity.city_name);
            }

        }
    }

    @Override
    public void onRefresh() {
        // With no city selected, the spinner is stopped at once because there is nothing to
        // reload.
        if (isSelectEntity == null) {
            refresh.setRefreshing(false);
            return;
        }
        justRefreshAll = true;
        deviseViewModel.requestData(isSelectEntity.lid);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume fetches the search hint again and redraws the badge from the stored counts.
        noCatchViewModel.getSearchHint(6);
        refreshMsgCount();
    }

    public void refreshMsgCount() {
        // Returns early when the fragment is detached or its views are not bound or have been
        // cleared.
        if (getActivity() == null || tvNoticeNumNotify == null || tvMsgCountTitle == null) {
            return;
        }
        // Posted to the UI thread so setMessageCount can be called from any thread.
        getActivity().runOnUiThread(() -> {
            // 只有关注消息、没有计数时显示小红点
            tvNoticeNumNotify.setVisibility(fllowNum != 0 && msgCount <= 0 ? View.VISIBLE : View.GONE);
            if (msgCount >= 1) {
                tvMsgCountTitle.setVisibility(View.VISIBLE);
                // The number is capped: 1500 shows "999", 998 shows "998", and 999 itself reaches
                // the else branch and also shows "999".
                if (msgCount < 999) {
                    tvMsgCountTitle.setText(msgCount + "");
                } else {
                    tvMsgCountTitle.setText("999");
                }
            } else {
                tvMsgCountTitle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reloads only the list for the current city. The false flag makes initHead skip the designer
     * child.
     */
    public void refreshHead() {
        justRefreshAll = false;
        deviseViewModel.requestData(isSelectEntity.lid);
    }

    /**
     * Stores both counts and redraws the badge immediately.
     */
    public void setMessageCount(int fllowNum, int msgCount) {
        this.fllowNum = fllowNum;
        this.msgCount = msgCount;
        refreshMsgCount();
    }

    View.OnClickListener surveyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Expects the clicked option view to carry its SurveyOption as the tag under
            // R.id.view_data_position.
            SmallSurvey.SurveyOption tag = (SmallSurvey.SurveyOption) v.getTag(R.id.view_data_position);
            deviseViewModel.submitSurvey(tag.id, tag.type, tag.value);
        }
    };

    @OnClick({R.id.tv_title, R.id.iv_message_title, R.id.ll_search})
    public void onViewClicked(View view) {
        // The title posts 1 to the activity-scoped city-click LiveData, the search box opens
        // search with the host activity's class name, and the message icon opens messages.
        switch (view.getId()) {
            case R.id.tv_title:
                cityViewModel.getCityClick().postValue(1);
                break;
            case R.id.ll_search:
                RouterHelper.toSearch(getActivity().getClass().getSimpleName(), 16);
                break;
            case R.id.iv_message_title:
                RouterHelper.toMessage(getActivity().getClass().getSimpleName());
                break;
            case R.id.img_question:
                RouterHelper.toQuestionPage("findDesignList", AnalysisKeys.getKey());
                /**
                 * ClickTrackEvent: 点击设计tab页下的？
                 */
                ServiceLocator.create(ClickTrackEvent.class).trackClick("", "designer_question_mark");
                break;
        }
    }

}
