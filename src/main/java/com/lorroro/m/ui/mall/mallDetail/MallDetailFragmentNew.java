/*
 * Shows a mall screen: a header list filled from a banner request, a tab strip over a pager of
 * three child pages, a search bar with a fetched hint, and pull-to-refresh. onViewCreated reads
 * the back-button argument and sizes the status bar spacer, then builds the views and view models
 * and fires the first banner request. Banner results reach initData, which refills the list shared
 * with the header adapter. The header adapter's items carry data objects in view tags, and the
 * listener fields read those tags to route the user and report analytics. Refresh reloads the
 * banners and asks the visible child page to reload.
 */
package com.lorroro.m.ui.mall.mallDetail;

import com.lorroro.m.utils.SafeConsumer;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.ApiList;
import com.entity.AppInfo;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallBanner;
import com.entity.MallGoodsInfo;
import com.entity.MallPageActivity;
import com.entity.SearchHintEntity;
import com.entity.Statistical;
import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.base.net.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.analysis.StatHelper;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.config.AppConfigManager;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.MallRefreshEvent;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.analysis.StatService;
import com.lorroro.m.ui.homepage.home.decorate.ui.DecorateGoodsFragment;
import com.lorroro.m.ui.mall.mallDetail.net.MallDetailViewModel;
import com.lorroro.m.ui.viewModel.NoCatchViewModel;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.utils.AppBarOffsetListener;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MallDetailFragmentNew extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Argument key written by newInstance and read in onViewCreated, where a missing value counts
     * as true.
     */
    static final String isShowBack = "isShowBack";
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_search_hint)
    TextView tvSearchHint;

    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    MallPageAdapter mallPageAdapter;
    /**
     * The same list instance is handed to MallHeadAdapter in initView; initData edits it in place
     * so the adapter keeps seeing it.
     */
    List<ContentInfo> list = new ArrayList<>();
    @BindView(R.id.rl_title_bar)
    LinearLayout rlTitleBar;
    @BindView(R.id.ll_header)
    ConstraintLayout llHeader;
    @BindView(R.id.trans_view)
    View transView;
    @BindView(R.id.rl_list)
    RecyclerView rlList;
    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.vp)
    ViewPager vp;
    MallHeadAdapter mallHeadAdapter;
    NoCatchViewModel noCatchViewModel;

    @BindView(R.id.collapsing_layout)
    CoordinatorLayout collapsingLayout;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh)
    BetterSwipeRefreshLayout refresh;
    /**
     * Set in onViewCreated with an empty act_from. Only clickBrandListener passes it on, when
     * opening a brand's user page.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    private boolean showBack = true;
    MallDetailViewModel viewModel;

    /**
     * Defaults to showing the back button.
     */
    public static MallDetailFragmentNew newInstance() {
        return newInstance(true);
    }

    public static MallDetailFragmentNew newInstance(boolean isShowBack) {
        Bundle args = new Bundle();
        args.putBoolean(MallDetailFragmentNew.isShowBack, isShowBack);

        MallDetailFragmentNew fragment = new MallDetailFragmentNew();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stops the refresh spinner, then clears the list before adding so that a repeated request
     * replaces the items rather than appending. The banner is handed to the adapter before the
     * list is filled, and a single notify redraws both.
     */
    private void initData(MallBanner mallBanner) {
        if (refresh.isRefreshing()) refresh.setRefreshing(false);
        list.clear();
        mallHeadAdapter.setBanner(mallBanner);
        list.addAll(mallBanner.list);
        mallHeadAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only repaints the status bar spacer view; on older API levels it keeps its layout
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            whiteStatusBar(Color.parseColor("#FFFFFF"));
        }
        // Runs on every resume, so the hint is fetched again each time the screen returns.
        // noCatchViewModel already exists here because onViewCreated runs before onResume.
        noCatchViewModel.getSearchHint(2);
    }




    /**
     * Must run before initViewModel's subscriber can call initData, since that uses
     * mallHeadAdapter. Child pages use the child fragment manager, so they belong to this fragment
     * rather than to the activity.
     */
    private void initView() {
        if (!showBack) {
            ivBack.setVisibility(View.GONE);
        }
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        // The eight listener fields are handed to the adapter. The adapter attaches them to item
        // views and stores the item data under the tv_link and tv_position tag keys.
        mallHeadAdapter = new MallHeadAdapter(getContext(), list,
                bannerListener, choiceTabListener, clickBrandListener, checkWebListener, checkMallActivityListener, onSellGoodsListener, checkMallBannerListener, checkMallRecommendListener);
        rlList.setAdapter(mallHeadAdapter);
        rlList.setLayoutManager(lm);

        String[] title = {"推荐商品", "住友晒单", "情报站"};
        mallPageAdapter = new MallPageAdapter(getChildFragmentManager(), title);
        tabLayout.setupWithViewPager(vp);
        vp.setAdapter(mallPageAdapter);
    }

    View.OnClickListener bannerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter's position is 0-based and is reported plus one, so the first banner (tag
            // 0) is reported as "1".
            int position = (int) v.getTag(R.id.tv_position);

            ItemBannerInfo tag = (ItemBannerInfo) v.getTag(R.id.tv_link);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = tag.statType;
            fromAnalysisInfo.act_params.put("banner_id", tag.id);
            LinkRouter.open(getContext(), tag.link, "MallDetail", fromAnalysisInfo, null);

            // This listener reports to both AnalyticsService and StatService, after opening the
            // link with "MallDetail" as the source name.
            ServiceLocator.get(AnalyticsService.class).onBannerClick(tag.id, (position + 1) + "", tag.statType);
            ServiceLocator.get(StatService.class).reportBannerClick(tag.id, tag.statSign);
        }
    };

    /**
     * Carries no position; the source name passed to the router is the host activity's simple
     * class name.
     */
    View.OnClickListener checkMallBannerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemBannerInfo tag = (ItemBannerInfo) v.getTag(R.id.tv_link);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = tag.statType;
            fromAnalysisInfo.act_params.put("banner_id", tag.id);
            LinkRouter.open(v.getContext(), tag.link, getActivity().getClass().getSimpleName(), fromAnalysisInfo, null);
            ServiceLocator.get(AnalyticsService.class).onMallBannerClick(tag.id, tag.statType);
            ServiceLocator.get(StatService.class).reportBannerClick(tag.id, tag.statSign);
        }
    };

    View.OnClickListener checkMallRecommendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemBannerInfo tag = (ItemBannerInfo) v.getTag(R.id.tv_link);
            // Unlike bannerListener, the position is reported as is, so the first item (tag 0) is
            // reported as "0".
            int position = (int) v.getTag(R.id.tv_position);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = tag.statType;
            fromAnalysisInfo.act_params.put("banner_id", tag.id);
            LinkRouter.open(v.getContext(), tag.link, getActivity().getClass().getSimpleName(), fromAnalysisInfo, null);
            ServiceLocator.get(AnalyticsService.class).onBannerClick(tag.id, position + "", tag.statType);
            StatHelper.reportClick(tag.statSign);
        }
    };

    /**
     * Opens the link with no FromAnalysisInfo. It then sends two events, one keyed by the tab
     * title and one as a banner click with the raw position.
     */
    View.OnClickListener choiceTabListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemBannerInfo tag = (ItemBannerInfo) v.getTag(R.id.tv_link);
            int position = (int) v.getTag(R.id.tv_position);
            LinkRouter.open(getContext(), tag.link, getActivity().getClass().getSimpleName(), null, null);
            ServiceLocator.get(AnalyticsService.class).onTabClick(tag.title);
            ServiceLocator.get(AnalyticsService.class).onBannerClick(tag.id, position + "", tag.statType);

        }
    };
    /**
     * A ContentInfo tag opens its brand's user page; requireNonNull throws if the brand has no
     * user info. Any other tag, including none, counts as the "more brands" entry and opens the
     * goods category list.
     */
    View.OnClickListener clickBrandListener = v -> {
        Object tag = v.getTag(R.id.tv_link);
        if (tag instanceof ContentInfo) {
            ContentInfo contentInfo = (ContentInfo) tag;
            Router.openUserPage(Objects.requireNonNull(contentInfo.brand.getUser_info()).uid, "MallSuggest", null, null, fromAnalysisInfo);
        } else {
            ServiceLocator.get(AnalyticsService.class).onEntranceClick("MallSuggest","MallSuggest","MoreBrand");
            Router.openCategoryList("GoodsCategoryList", "");
        }
    };
    View.OnClickListener checkWebListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ContentInfo tag = (ContentInfo) v.getTag(R.id.tv_link);
            // Type 1028 items take their link and stats from banner_info; every other type uses
            // special_info.
            if (tag.type == 1028) {
                ServiceLocator.get(AnalyticsService.class).onBannerClick(tag.banner_info.id, tag.banner_info.index, tag.banner_info.statType);
                LinkRouter.open(getActivity(), tag.banner_info.link, getActivity().getClass().getSimpleName(), null, null);
            } else {
                // The large-special flag only selects which analytics event is sent; both branches
                // open the same special link.
                if (tag.special_info.is_large_special == 1) {
                    ServiceLocator.get(AnalyticsService.class).onLargeSpecialClick(tag.special_info.id, "mall_special", "", "mall_recommend_list");
                } else {
                    ServiceLocator.get(AnalyticsService.class).onSpecialClick(tag.special_info.id, "mall_special", "", "mall_recommend_list");
                }
                LinkRouter.open(getActivity(), tag.special_info.link, getActivity().getClass().getSimpleName(), null, null);
            }
        }
    };
    /**
     * Unlike the string positions used elsewhere, the position is passed as an int, with the title
     * and id.
     */
    View.OnClickListener checkMallActivityListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemBannerInfo tag = (ItemBannerInfo) v.getTag(R.id.tv_link);
            int position = (int) v.getTag(R.id.tv_position);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = tag.statType;
            fromAnalysisInfo.act_params.put("banner_id", tag.id);
            LinkRouter.open(v.getContext(), tag.link, getActivity().getClass().getSimpleName(), fromAnalysisInfo, null);
            ServiceLocator.get(AnalyticsService.class).onMallActivityClick(position, tag.title, tag.id, tag.statType);
        }
    };
    /**
     * Routes by the tag's runtime type; a tag of any other type, or none, makes the click do
     * nothing.
     */
    View.OnClickListener onSellGoodsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag(R.id.tv_link);

            if (tag instanceof MallPageActivity) {
                MallPageActivity mallPageActivity = (MallPageActivity) v.getTag(R.id.tv_link);
                LinkRouter.open(v.getContext(), mallPageActivity.link, getActivity().getClass().getSimpleName(), null, null);
                ServiceLocator.get(AnalyticsService.class).onMallBannerClick(mallPageActivity.id, mallPageActivity.statType);
            } else if (tag instanceof ItemBannerInfo) {
                ItemBannerInfo tag1 = (ItemBannerInfo) v.getTag(R.id.tv_link);
                int position = (int) v.getTag(R.id.tv_position);
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = tag1.statType;
                fromAnalysisInfo.act_params.put("banner_id", tag1.id);
                LinkRouter.open(v.getContext(), tag1.link, getActivity().getClass().getSimpleName(), fromAnalysisInfo, null);
                ServiceLocator.get(AnalyticsService.class).onBannerClick(tag1.id, position + "", tag1.statType);
            } else if (tag instanceof MallGoodsInfo) {



                MallGoodsInfo mallGoodsInfo = (MallGoodsInfo) v.getTag(R.id.tv_link);
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                // Goods opened from this list always carry the fixed source "TabRecommendGoods",
                // whatever the item's own statType.
                fromAnalysisInfo.act_from = "TabRecommendGoods";

                // activity_type 9 is reported as a group-buy click under "MallTuan". All other
                // goods send a normal goods click with their statType.
                if (mallGoodsInfo.activity_type == 9) {
                    ServiceLocator.get(AnalyticsService.class).onGroupBuyGoodsClick(mallGoodsInfo.id,"MallTuan");
                } else {
                    ServiceLocator.get(AnalyticsService.class).onGoodsClick(mallGoodsInfo.statType, mallGoodsInfo.id, "mall_goods");
                }


                // Wiki-type goods open the wiki page with middle_link, and others open the normal
                // goods detail; both receive the same FromAnalysisInfo.
                if (mallGoodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
                    Router.openWikiGoods(getActivity().getClass().getSimpleName(), mallGoodsInfo.id, mallGoodsInfo.middle_link, fromAnalysisInfo);
                } else {
                    Router.openGoodsDetail(getActivity().getClass().getSimpleName(), mallGoodsInfo.id, fromAnalysisInfo);
                }

            }
        }
    };


    @Override
    protected int getFragmentLayout() {
        return R.layout.activity_mall;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments is always set when the fragment comes from newInstance; the key's absence
        // still yields true.
        showBack = getArguments().getBoolean(isShowBack, true);
        fromAnalysisInfo = new Statistical().fromAnalysisInfo;
        fromAnalysisInfo.act_from = "";
        // Sets the spacer to the status bar height so the title bar starts below the system bar.
        ViewGroup.LayoutParams layoutParams = transView.getLayoutParams();
        layoutParams.height = JApplication.stateBarHeight;
        transView.setLayoutParams(layoutParams);

        refresh.setColorSchemeResources(R.color.hz_red_FF);
        // This fragment is the refresh listener, so a pull calls onRefresh.
        refresh.setOnRefreshListener(this);

        // Views first, then view models and subscriptions, then the request. The subscriber's
        // initData needs the adapter, and the banner request is made only after its subscription
        // exists.
        initView();
        initViewModel();
        viewModel.getMallBanner();
        // Pull-to-refresh is enabled only while the app bar is fully expanded. A downward drag in
        // any other state moves the collapsing layout instead of starting a refresh.
        appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                if (state == AppBarState.EXPANDED) {
                    refresh.setEnabled(true);
                } else {
                    refresh.setEnabled(false);
                }
            }
        });
    }


    /**
     * Reloads the banners, then reloads the visible child page if it is one of the two known
     * types. Any other page, or no page yet, gets only the banner reload.
     */
    @Override
    public void onRefresh() {
        viewModel.getMallBanner();
        if(mallPageAdapter.getCurrentFragment()==null)return;
        if(mallPageAdapter.getCurrentFragment() instanceof MallRecommendFragment){
            ((MallRecommendFragment) mallPageAdapter.getCurrentFragment()).onRefresh();
        }else if(mallPageAdapter.getCurrentFragment() instanceof DecorateGoodsFragment){
            ((DecorateGoodsFragment) mallPageAdapter.getCurrentFragment()).refresh();
        }

    }

    private void initViewModel() {
        // The error subject is tied to this fragment's lifecycle and host activity, and is shared
        // with MallDetailViewModel for its error handling.
        io.reactivex.subjects.PublishSubject<Throwable> errorTrigger = LifecycleUtils.createErrorHandler(bindToLifecycle(), getActivity());

        viewModel = new MallDetailViewModel(errorTrigger);

        noCatchViewModel = new NoCatchViewModel(null);

        // Results are handled on the main thread and dropped once the lifecycle binding ends. On
        // error the view model handles it and the spinner is stopped, because initData never runs
        // then.
        viewModel.mallBannerObs
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((ApiModel<MallBanner> mallBannerModel) -> initData(mallBannerModel.data),
                        SafeConsumer.errorConsumer(o -> {
                            viewModel.handleError(o);
                            refresh.setRefreshing(false);

                        })));

        // The hint request runs on the io scheduler and its result is applied on the main thread.
        noCatchViewModel.searchHintObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((ApiModel<ApiList<SearchHintEntity>> apiListModel) -> {
                    // Store the first hint as the default mall search text
                    AppInfo appInfo = AppConfigManager.getInstance().getAppInfo();

                    AppConfigManager appConfigManager = AppConfigManager.getInstance();
                    // An empty list returns early and leaves the previous hint text in place.
                    if (apiListModel.data.list.isEmpty()) return;
                    appConfigManager.setSearchHint(apiListModel.data.list.get(0));

                    // The text is read back from the config manager after setSearchHint, so the
                    // view and searchDefault.mall_search show the value the manager stored.
                    tvSearchHint.setText(appConfigManager.searchHint);
                    appInfo.searchDefault.mall_search = appConfigManager.searchHint;
                }, SafeConsumer.errorConsumer(o -> noCatchViewModel.handleError(o))));
    }


    /**
     * Both ids are bound to this method with debounced listeners. Search opens the search page and
     * records a "MallTab" click, and back finishes the host activity.
     */
    @OnClick({R.id.ll_search, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                Router.openSearch(getActivity().getClass().getSimpleName(), 2);
                ServiceLocator.get(AnalyticsService.class).onSearchClick("MallTab");
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * mallPageAdapter is set only in initView, so a call before the view exists returns without
     * making a request. Otherwise it also expands the app bar, then refreshes the same way as
     * onRefresh.
     */
    public void postRefresh() {
        if (mallPageAdapter == null) return;
        viewModel.getMallBanner();
        appBar.setExpanded(true);
        if(mallPageAdapter.getCurrentFragment()==null)return;
        if(mallPageAdapter.getCurrentFragment() instanceof MallRecommendFragment){
            ((MallRecommendFragment) mallPageAdapter.getCurrentFragment()).onRefresh();
        }else if(mallPageAdapter.getCurrentFragment() instanceof DecorateGoodsFragment){
            ((DecorateGoodsFragment) mallPageAdapter.getCurrentFragment()).refresh();
        }

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MallRefreshEvent event) {

    }

    /**
     * Colours only the status bar spacer view, not the window's system status bar.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void whiteStatusBar(int color) {
        transView.setBackgroundColor(color);
    }
}
