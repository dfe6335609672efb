/*
 * Shows the designer decoration tab: a title bar with the selected city, a search hint and a
 * message badge, a list of header items, and a designer list fragment added below them. The
 * selected area is held in isSelectEntity. It is taken from AreaCache when the view is created and
 * on resume, and it is replaced through refresh when the city picker or the home screen posts a
 * new one. loadHead passes that area to the shared DecorationViewModel. The designer-list reply
 * fills the header through initHead, which also adds or updates the designer list fragment unless
 * refreshHead asked for a header-only reload. The view model's head-error flag ends the loading
 * state or shows a retry.
 */
package com.lorroro.m.ui.decoration.designer.devise;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.ApiList;
import com.entity.DesignerTabContentInfo;
import com.entity.CountInfo;
import com.entity.DesignerSearchEntity;
import com.entity.DeviseTab;
import com.entity.FromAnalysisInfo;
import com.entity.SearchHintListEntity;
import com.entity.SmallSurvey;
import com.entity.Statistical;
import com.google.android.material.appbar.AppBarLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsEvents;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.app.cache.AreaCache;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.decorationTask.viewModel.DecorationTaskToolViewModel;
import com.lorroro.m.im.socket.Client;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.decoration.tab2.DecorationHeadAdapter;
import com.lorroro.m.ui.decoration.tab2.designer.devise.ChooseDesignerFragmentDevise;
import com.lorroro.m.ui.decoration.tab2.DecorationViewModel;
import com.lorroro.m.ui.homepage.HomeCityViewModel;
import com.lorroro.m.ui.homepage.viewModel.HomePageViewModel;
import com.lorroro.m.ui.viewModel.NoCatchViewModel;
import com.lorroro.m.utils.ApiConstants;
import com.lorroro.mobile.utils.NoticeBadgeUtilsKt;
import com.lorroro.mobile.utils.AppBarStateChangeListener;
import com.lorroro.m.widget.HHZLoadingView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

public class DeviseFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.iv_message_title)
    ImageView ivMessageTitle;
    @BindView(R.id.tv_msg_count_title)
    TextView tvMsgCountTitle;
    @BindView(R.id.tv_notice_num_notify)
    View tvNoticeNumNotify;
    @BindView(R.id.rla_msg)
    RelativeLayout relaMsg;
    @BindView(R.id.rl_title_bar)
    LinearLayout rlTitleBar;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.loading)
    HHZLoadingView loading;
    @BindView(R.id.collapsing_layout)
    CoordinatorLayout collapsingLayout;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tvSearchHint)
    TextView tvSearchHint;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    @BindView(R.id.trans_view)
    View transView;
    @BindView(R.id.refresh)
    BetterSwipeRefreshLayout refresh;
    ChooseDesignerFragmentDevise chooseDesignerFragment;
    HomeCityViewModel cityViewModel;
    /**
     * The selected area. initSelect creates it, onViewCreated and onResume replace it from
     * AreaCache, and every head reload reads it.
     */
    DesignerSearchEntity isSelectEntity;
    DecorationViewModel deviseViewModel;
    DecorationTaskToolViewModel decorationTaskToolsViewModel;
    /**
     * Backing list of the header adapter. initHead clears and refills this same list in place, so
     * the adapter, which was given this list, sees the new items.
     */
    List<DesignerTabContentInfo> list = new ArrayList<>();
    DecorationHeadAdapter deviseAdapter;
    NoCatchViewModel noCatchViewModel;
    HomePageViewModel homePageViewModel;
    /**
     * Invoked only when a task-item result arrives, and the head is reloaded right after it.
     * onDestroyView clears it.
     */
    private Function0<Unit> successListener = null;
    /**
     * When true, the next designer-list reply also adds or updates the designer list fragment.
     * Example: refreshHead sets it to false, the reply then leaves the fragment untouched, and
     * initHead sets it back to true.
     */
    private boolean justRefreshAll = true;
    /**
     * The lid last loaded by getHeadFromLid. onResume compares it with the cached area to decide
     * whether to reload.
     */
    private String isSelectEntityId;
    private LinearLayoutManager mLayoutManager;
    FromAnalysisInfo fromAnalysisInfo;

    public DesignerSearchEntity getIsSelectEntity() {
        return isSelectEntity;
    }

    public static final int REQUEST_FROM_DECORATION_DIARY = 11;

    public void handleOnActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a REQUEST_FROM_DECORATION_DIARY result with RESULT_OK reloads anything, and that
        // reload refreshes the header only.
        if (requestCode == REQUEST_FROM_DECORATION_DIARY) {
            if (resultCode == Activity.RESULT_OK) {
                refreshHead();
            }
        }
    }

    /**
     * Creates the selection only when none exists and an entity is given, copying just lid and
     * city_name. An existing selection is kept, and refresh overwrites lid, city_name and
     * area_code itself.
     */
    public void initSelect(DesignerSearchEntity designerSearchEntity) {
        if (isSelectEntity == null && designerSearchEntity != null) {
            isSelectEntity = new DesignerSearchEntity();
            isSelectEntity.lid = designerSearchEntity.lid;
            isSelectEntity.city_name = designerSearchEntity.city_name;
        }
    }

    /**
     * Given to the header adapter in onViewCreated, so that taps on survey options inside header
     * items are reported through deviseViewModel.
     */
    View.OnClickListener surveyListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // the clicked survey option is stored as a view tag
            SmallSurvey.SurveyOption item = (SmallSurvey.SurveyOption) v.getTag(2131364573);
            deviseViewModel.reportSurvey(item.id, item.type, item.value);
        }
    };

    private void bindViewModel() {
        // Shared with the designer list, which reports its errors and content through it.
        deviseViewModel = new ViewModelProvider(requireActivity()).get(DecorationViewModel.class);
        noCatchViewModel = new ViewModelProvider(requireActivity()).get(NoCatchViewModel.class);
        // Scoped to this fragment. The other view models are shared across the activity through
        // requireActivity().
        decorationTaskToolsViewModel = new ViewModelProvider(this).get(DecorationTaskToolViewModel.class);

        homePageViewModel = new ViewModelProvider(requireActivity()).get(HomePageViewModel.class);
        cityViewModel = new ViewModelProvider(requireActivity()).get(HomeCityViewModel.class);

        // The badge count adds the server count n to the local unread count. For example, n of 3
        // and 2 unread messages pass 5.
        // The last count the home screen posted (event 11) stands for the server count.
        Pair<Integer, Object> pending = homePageViewModel.getPendingEvent().getValue();
        // Reading the current value shows the badge at once, before the observer below becomes
        // active with the view's lifecycle.
        if (pending != null && pending.getSecond() instanceof CountInfo) {
            CountInfo last = (CountInfo) pending.getSecond();
            NoticeBadgeUtilsKt.showNoticeBadge(requireActivity(), tvNoticeNumNotify, tvMsgCountTitle,
                    last.follow_msg,
                    (int) (last.n + Client.Companion.getInstance().getTotalUnreadCount()));
        }

        // The head is reloaded only while a success listener is set, and only after that listener
        // has run.
        decorationTaskToolsViewModel.getTaskItemResult().observe(getViewLifecycleOwner(), m -> {
                    if (successListener != null) {
                        successListener.invoke();
                        refreshHead();
                    }
                });

        noCatchViewModel.getSearchHintLiveData().observe(getViewLifecycleOwner(), m -> {
                    AppConfigCache appConfigManager = AppConfigCache.getInstance();
                    // Only the first hint in the reply is stored and shown; an empty reply changes
                    // nothing.
                    if (m.data.getList().isEmpty()) return;
                    appConfigManager.setRecommendHint(m.data.getList().get(0));
                    tvSearchHint.setText(appConfigManager.recommendHintTag);
                });
        deviseViewModel.getHeadErrorLiveData().observe(getViewLifecycleOwner(), failed -> {
            // Both outcomes stop the pull-to-refresh spinner. On failure, the loading view shows
            // an error whose retry reloads the head for the current selection.
            refresh.setRefreshing(false);
            // The designer list posts false once its first page shows.
            if (!failed) {
                loading.loadingComplete();
                return;
            }
            loading.showError("网络异常", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadHead(isSelectEntity);
                }
            });
        });

        deviseViewModel.getDesignerListLiveData().observe(getViewLifecycleOwner(), data -> {
                    // A reply is used only while the view model's search area still matches the
                    // selected area_code, so a reply for another area is dropped. Example:
                    // selection "A", view model area "B", and the reply is ignored.
                    if (TextUtils.equals(isSelectEntity.area_code, deviseViewModel.getSearchEntity().area_code)) {
                        initHead(data);
                    }
                });

        deviseViewModel.getBannerLiveData().observe(getViewLifecycleOwner(), data -> {
                    // When the banner has a non-empty desc, every item of type 2004 gets
                    // is_show_word set to 1 on its survey, and the adapter is redrawn once for
                    // each such item.
                    if (data != null && !TextUtils.isEmpty(data.desc)) {

                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getType() == 2004) {
                                list.get(i).getSmallSurvey().is_show_word = 1;
                                deviseAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

        homePageViewModel.getPendingEvent().observe(getViewLifecycleOwner(), o -> {
            // Event 3 carries a new area, or null, which only resets justRefreshAll. Event 13
            // carries an Integer service type, which is written into the selection only when a
            // selection exists. Any other event number is ignored.
            if (o.getFirst() == 3) {
                if (o.getSecond() == null) {
                    refresh(null);
                } else if (o.getSecond() instanceof DesignerSearchEntity) {
                    refresh((DesignerSearchEntity) o.getSecond());
                }
            } else if (o.getFirst() == 11) {
                if (o.getSecond() != null && o.getSecond() instanceof CountInfo) {
                    CountInfo countInfo = (CountInfo) o.getSecond();
                    NoticeBadgeUtilsKt.showNoticeBadge(requireActivity(), tvNoticeNumNotify, tvMsgCountTitle,
                            countInfo.follow_msg, (int) (countInfo.n + Client.Companion.getInstance().getTotalUnreadCount()));
                }
            } else if (o.getFirst() == 13) {
                if (o.getSecond() != null && o.getSecond() instanceof Integer && isSelectEntity != null) {
                    isSelectEntity.service_type = (int) o.getSecond();
                }
            }
        });

        // Counts from this source are shown with 0 passed as follow_msg.
        homePageViewModel.getBadgeCount().observe(getViewLifecycleOwner(), count -> NoticeBadgeUtilsKt.showNoticeBadge(requireActivity(), tvNoticeNumNotify, tvMsgCountTitle, 0, count));

        // An area posted by the city view model goes through the same refresh path as event 3.
        cityViewModel.getSearchEntityLiveData().observe(getViewLifecycleOwner(), this::refresh);
    }

    /**
     * A null entity changes only the flag. Otherwise the caller's entity has its list emptied, and
     * the head load and title update happen only once bindViewModel has set deviseViewModel, so an
     * earlier call only updates the selection.
     */
    public void refresh(DesignerSearchEntity designerSearchEntity) {
        initSelect(designerSearchEntity);
        justRefreshAll = true;
        if (designerSearchEntity != null) {
            designerSearchEntity.list.clear();
            isSelectEntity.lid = designerSearchEntity.lid;
            isSelectEntity.city_name = designerSearchEntity.city_name;
            isSelectEntity.area_code = designerSearchEntity.area_code;
            if (deviseViewModel != null) {
                loadHead(designerSearchEntity);
                tvTitle.setText(designerSearchEntity.city_name);
            }
        }
    }

    /**
     * Reloads the header only: with the flag cleared, initHead leaves the designer list fragment
     * as it is.
     */
    public void refreshHead() {
        justRefreshAll = false;
        loadHead(isSelectEntity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped together with the view, so the listener is not held after the view is gone.
        successListener = null;
    }

    /**
     * The head is asked for the entity's area (DecorationViewModel loads by area code).
     */
    private void loadHead(DesignerSearchEntity entity) {
        deviseViewModel.updateArea(entity);
        deviseViewModel.loadHead();
    }

    /**
     * Used when the selection comes from AreaCache. It starts the head load, shows the loading
     * view and the city name, and records the lid for the comparison in onResume.
     */
    private void getHeadFromLid() {
        loadHead(isSelectEntity);
        loading.showLoading();
        tvTitle.setText(isSelectEntity.city_name);
        isSelectEntityId = isSelectEntity.lid;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_devise_new_new;
    }

    public static DeviseFragment newInstance() {
        // The arguments bundle is empty; all state comes from AreaCache and the view models.
        Bundle arg = new Bundle();
        DeviseFragment fragment = new DeviseFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @OnClick({R.id.tvTitle, R.id.iv_message_title, R.id.llSearch})
    public void onViewClicked(View view) {
        // The binder wires the title, message and search ids. The title tap posts 1 to the city
        // view model's city id LiveData, and the message and search taps pass the host activity's
        // simple class name to the router.
        switch (view.getId()) {
            case R.id.tvTitle:
                cityViewModel.getCityIdLiveData().postValue(1);
                break;
            case R.id.iv_message_title:
                RouteNavigator.toHomeMessageTab(this.getActivity().getClass().getSimpleName());
                break;
            case R.id.llSearch:
                RouteNavigator.toSearchWithTab(getActivity().getClass().getSimpleName(), 16);
                break;
            case 2131366030:
                RouteNavigator.toWeb("findDesignList", ApiConstants.getDesignerNoteLink());
                ServiceLocator.get(AnalyticsEvents.class).trackClick("", "designer_question_mark");
                break;

        }
    }

    @Override
    public void onRefresh() {
        // With no selection the spinner is stopped at once. Otherwise a full reload starts, and
        // the head-error observer stops the spinner when the result arrives.
        if (isSelectEntity == null) {
            refresh.setRefreshing(false);
            return;
        }
        justRefreshAll = true;
        loadHead(isSelectEntity);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PageTracker.trackPageView(getActivity(), this, "decoThemeSelect", null, "");
        ViewGroup.LayoutParams layoutParams = transView.getLayoutParams();
        // The spacer view is given the status bar height.
        layoutParams.height = DisplayUtils.getStatusBarHeight();
        transView.setLayoutParams(layoutParams);
        refresh.setColorSchemeResources(R.color.colorPrimary);
        refresh.setOnRefreshListener(DeviseFragment.this);
        bindViewModel();
        fromAnalysisInfo = new Statistical().fromAnalysisInfo;
        fromAnalysisInfo.act_from = "deco";
        mLayoutManager = new LinearLayoutManager(getContext());
        deviseAdapter = new DecorationHeadAdapter(getContext(), list, surveyListener);
        rlList.setLayoutManager(mLayoutManager);
        rlList.setAdapter(deviseAdapter);
        // The head is loaded here only when the cached area has a non-empty lid. Otherwise the
        // fragment waits for refresh to supply an area.
        isSelectEntity = AreaCache.INSTANCE.load();
        if (isSelectEntity != null) {
            if (!TextUtils.isEmpty(isSelectEntity.lid)) {
                getHeadFromLid();
            }
        }

        // Pull-to-refresh is enabled only while the app bar is fully expanded; every other state
        // disables it.
        appBar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                if (state == AppBarStateChangeListener.State.EXPANDED) {
                    refresh.setEnabled(true);
                } else {
                    refresh.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A cached area always replaces the selection, but the head is reloaded only when both the
        // cached lid and the last loaded lid are non-empty and differ. Example: loaded "a" and
        // cached "b" triggers a reload, while cached "a" does nothing.
        DesignerSearchEntity cached = AreaCache.INSTANCE.load();
        if (cached != null) {
            isSelectEntity = cached;
            if (!TextUtils.isEmpty(isSelectEntity.lid) && !TextUtils.isEmpty((isSelectEntityId))) {
                if (!isSelectEntityId.equals(isSelectEntity.lid)) {
                    getHeadFromLid();
                }
            }
        }
        // The search hint is requested on every resume. Its observer stores and shows only the
        // first hint.
        noCatchViewModel.getSearchHint(6);
    }

    private void initHead(ApiList<DesignerTabContentInfo> data) {
        // A reply that ends a pull-to-refresh stops the spinner here as well.
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        list.clear();
        List<DeviseTab> tab_list = data.tab_list;
        list.addAll(data.list);
        if (list.size() > 0) {
            // A leading item of type 2001 is dropped before display. Only the first position is
            // checked.
            if (list.get(0).getType() == 2001) {
                list.remove(0);
            }
        }
        collapsingLayout.setVisibility(View.VISIBLE);
        deviseAdapter.notifyDataSetChanged();
        appBar.setExpanded(true, false);
        List<Integer> mList = new ArrayList<>();
        for (DeviseTab deviseTab : tab_list) {
            mList.add(deviseTab.type);
        }
        if (justRefreshAll) {
            // The first full reply adds the designer list fragment into R.id.content through the
            // activity's fragment manager, tagged by its class name. Later full replies pass it
            // the new selection instead. VdsAgent is told of the same add before the commit.
            if (chooseDesignerFragment == null) {
                chooseDesignerFragment = ChooseDesignerFragmentDevise.newInstance(isSelectEntity);
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                FragmentTransaction fragmentTransaction = transaction.add(R.id.content, chooseDesignerFragment,
                        chooseDesignerFragment.getClass().getSimpleName());
                VdsAgent.onFragmentTransactionAdd(transaction, R.id.content, chooseDesignerFragment,
                        chooseDesignerFragment.getClass().getSimpleName(), fragmentTransaction);
                fragmentTransaction.commit();
            } else {
                chooseDesignerFragment.getNewData(isSelectEntity);
            }
        } else {
            // The header-only request has been used up, so the flag is reset and the next reply is
            // handled as a full one.
            justRefreshAll = true;
        }
        loading.loadingComplete();
    }
}
