/*
 * Shows a category's goods in a two-column staggered list, with sort tabs, a filter panel, a
 * header banner and brand content, and reloads the list whenever the sort, filter or category
 * changes. Entry parameters arrive in the arguments bundle and are read in onCreate. onViewCreated
 * builds the adapters, subscribes to the MallGoodsListViewModel and BehaviorViewModel streams, and
 * then requests the first page, the brands and the filter groups. Every reload passes through
 * onRefresh, which resets paging and asks the view model again; responses are handled on the main
 * thread and written into mutiGoodsInfos. The panel's choices live in filters and are copied into
 * request, which is serialized into entryParams.coupon_filter before a reload.
 */
package com.lorroro.m.ui.mall.goodsList.categoryGoodsList;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.entity.ContentInfo;
import com.entity.CouponFilter;
import com.entity.FromAnalysisInfo;
import com.entity.GoodsListEntryParams;
import com.entity.ItemBannerInfo;
import com.entity.MallApiList;
import com.entity.MallClassifies;
import com.entity.MallGoodsInfo;
import com.entity.MallMutiGoodsInfo;
import com.entity.RankingInfoEntity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.net.ApiModel;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.analysis.StatService;
import com.lorroro.m.ui.mall.goodsList.CategoryGoodsListAdapter;
import com.lorroro.m.ui.mall.goodsList.MallGoodsListViewModel;
import com.lorroro.m.ui.mall.goodsList.couponGoodsList.CouponFilterAdapter;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.utils.LocationUtils;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import io.reactivex.subjects.PublishSubject;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Also serves as the price-input listener of CouponFilterAdapter, through changeMinx and
 * changeMax, and as the swipe-refresh listener, whose onRefresh is the single reload path.
 */
public class CategoryGoodsListFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener, CouponFilterAdapter.FilterChangeListener {


    /**
     * Bundle key for the banner; the entry parameters use the literal key "entryParams" in both
     * newInstance and onCreate.
     */
    public static final String PARAMS_BANNER_INFO = "bannerInfo";
    @BindView(R.id.iv_banner)
    HhzImageView ivBanner;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.tv_by_default)
    TextView tvByDefault;
    @BindView(R.id.tv_by_new)
    TextView tvByNew;
    @BindView(R.id.tv_by_price)
    TextView tvByPrice;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.recycle_view)
    HhzRecyclerView recycleView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.list_filter)
    HhzRecyclerView listFilter;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.load_animation_view)
    HHZLoadingView loadAnimationView;
    @BindView(R.id.tvv_by_select)
    TextView tvvBySelect;
    @BindView(R.id.ivv_by_select)
    ImageView ivivBySelect;
    @BindView(R.id.ll_by_select)
    LinearLayout llBySelect;
    @BindView(R.id.tv_filter_show)
    TextView tvFilterShow;

    /**
     * Set in onCreateView and used in onDestroyView; unbinding twice throws IllegalStateException.
     */
    Unbinder unbinder;

    /**
     * Calls its callback with the next page number to load; that number is supplied by initData
     * through updateLoadState.
     */
    HhzLoadMorePageHelper<Integer> hhzLoadMorePageHelper;

    public final String TYPE_MIN = "1";
    public final String TYPE_MAX = "2";
    CouponFilterAdapter couponFilterAdapter;

    StaggeredGridLayoutManager layoutManager;
    LinearLayoutManager linearLayoutManager;


    private GoodsListEntryParams entryParams;
    CategoryGoodsListAdapter goodsListAdapter;
    /**
     * Next page to request: 1 after each onRefresh, then raised by one for each response that
     * initData applies.
     */
    private int page = 1;
    private MallGoodsListViewModel mallGoodsListViewModel;
    private BehaviorViewModel behaviorViewModel;
    /**
     * Filled by initData and emptied by onRefresh. The collect handlers search it and map index i
     * to adapter position getHeaderCount() + i.
     */
    private ArrayList<MallMutiGoodsInfo> mutiGoodsInfos = new ArrayList<>();
    private String provinceId;

    ItemBannerInfo itemBannerInfo;
    /**
     * filters is the model shown in the filter panel, with selection flags on its entries; request
     * is rebuilt from it and is the only list that gets serialized for the server.
     */
    ArrayList<CouponFilter> filters = new ArrayList<>();
    ArrayList<CouponFilter> request = new ArrayList<>();
    /**
     * 0 means no bound was entered; checkIsFilterSelecter treats any nonzero value as an active
     * filter.
     */
    private int maxPrice = 0;
    private int minPrice = 0;

    @Override
    protected int getFragmentLayout() {
        return 2131558873;
    }

    /**
     * Static join-point descriptors filled by the static initializer. Each click handler turns one
     * into a JoinPoint with Factory.makeJP and passes it to ViewOnClickListenerAspectj in a
     * finally block, so that call runs even if the handler throws.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_5;
    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CategoryGoodsListFragment.java", CategoryGoodsListFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.lorroro.m.ui.mall.goodsList.categoryGoodsList.CategoryGoodsListFragment", "android.view.View", "view", "", "void"), 610);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$16", "com.lorroro.m.ui.mall.goodsList.categoryGoodsList.CategoryGoodsListFragment", "android.view.View", "v", "", "void"), 0);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$15", "com.lorroro.m.ui.mall.goodsList.categoryGoodsList.CategoryGoodsListFragment", "android.view.View", "view", "", "void"), 0);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$14", "com.lorroro.m.ui.mall.goodsList.categoryGoodsList.CategoryGoodsListFragment", "android.view.View", "view", "", "void"), 0);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$new$13", "com.lorroro.m.ui.mall.goodsList.categoryGoodsList.CategoryGoodsListFragment", "android.view.View", "view", "", "void"), 0);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$null$7", "com.lorroro.m.ui.mall.goodsList.categoryGoodsList.CategoryGoodsListFragment", "android.view.View", "v", "", "void"), 0);
    }

    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //省份参数
        if (LocationCenter.getInstance().getLocationInfo() != null)
            provinceId = LocationUtils.getProvinceId(getActivity(), LocationCenter.getInstance().getLocationInfo());
        // The pull gesture is disabled, so reloads come only from taps, category switches and the
        // error retry; setRefreshing(false) is still called to clear any spinner.
        swipeRefresh.setEnabled(false);

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between the two columns to
        // close gaps after a change.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleView.setLayoutManager(layoutManager);
        // The lambda reads mallGoodsListViewModel when it runs, so it can be built here before
        // bindViewModel assigns that field.
        hhzLoadMorePageHelper = new HhzLoadMorePageHelper<>(integer -> {
            mallGoodsListViewModel.getGoodsList(entryParams, provinceId, integer);
        }, page);
        hhzLoadMorePageHelper.addScrollListener(recycleView);

        goodsListAdapter = new CategoryGoodsListAdapter(getActivity(), entryParams, mutiGoodsInfos, checkWikiListener, checkMutiGoodsistener, collectWikiListener, clickBrandListener);
        goodsListAdapter.setRankingClickListener(new CategoryGoodsListAdapter.RankingClickListener() {
            @Override
            public void onRankingClick(RankingInfoEntity entity, int position) {
                LinkRouter.openLink(CategoryGoodsListFragment.this.getContext(), entity.getLink(), "", null, null);
            }
        });
        recycleView.setAdapter(goodsListAdapter);
        // Must come before onRefresh, the brand and filter requests, and initListener, because all
        // of them use the view models created here.
        bindViewModel();
        llFilter.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(llFilter, View.VISIBLE);

        // These tags equal the sort_type values 0 and 1, which onViewClicked compares with the
        // current sort to ignore a tap on the tab that is already active.
        tvByDefault.setTag(0);
        tvByNew.setTag(1);

        mallGoodsListViewModel.getCategoryBrands("" + entryParams.sub_cate_id, null, null);

        couponFilterAdapter = new CouponFilterAdapter(getActivity(), filters, this);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        listFilter.setLayoutManager(linearLayoutManager);
        listFilter.setAdapter(couponFilterAdapter);

        // Draws the tabs from the current sort_type before the first load; filters is still empty
        // here, so the filter tab is shown unselected unless a price bound was set.
        updateSortView(false);
        onRefresh();

        mallGoodsListViewModel.getCategoryFilters(String.valueOf(entryParams.sub_cate_id));
        ivBanner.setOnClickListener(onBannerClickListener);
        showBanner();
        initListener();
    }

    public void scrollToTop() {
        if (layoutManager != null) {
            recycleView.smoothScrollToPosition(0);
        }
    }

    /**
     * Starts a full reload from page 1: it shows the loader, empties the list at once so stale
     * rows vanish, and hides the adapter's bottom until data arrives. The request uses whatever
     * sort_type and coupon_filter entryParams holds at the time of the call.
     */
    @Override
    public void onRefresh() {
        loadAnimationView.showLoading();
        page = 1;
        mutiGoodsInfos.clear();
        goodsListAdapter.setBottomEnabled(false);
        goodsListAdapter.notifyDataSetChanged();
        mallGoodsListViewModel.getGoodsList(entryParams, provinceId, page);
        // Resetting the helper after the request restarts its load-more state for the new list, so
        // scrolling does not ask for a page from the previous sort or filter.
        hhzLoadMorePageHelper.reset();
    }

    private void bindViewModel() {
        // This subject feeds only BehaviorViewModel; the goods view model is given a separate one
        // built the same way.
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        mallGoodsListViewModel = new MallGoodsListViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        behaviorViewModel = new BehaviorViewModel(errorSubject);

        // Filter groups replace the panel's model through initFilter; a failure goes to the view
        // model's generic error handling.
        mallGoodsListViewModel.filterObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(apiModel -> {
            initFilter((List<CouponFilter>) apiModel.data);
        }, SafeConsumer.errorConsumer(throwable -> {
            mallGoodsListViewModel.handleError(throwable);
        })));
        mallGoodsListViewModel.goodsListObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(it -> {
            loadAnimationView.loadingComplete();
            // A response is applied only if the sort it belongs to (it.second) still equals the
            // current sort_type. For example, if the user switches from sort 0 to 2 before the
            // sort-0 page returns, that page is dropped.
            if (it.second == entryParams.sort_type) {
                initData(it.first);
            }
        }, SafeConsumer.errorConsumer(throwable -> {
            // Goods and brand failures are routed to loadingExceptionObs, so they share the retry
            // handling below.
            mallGoodsListViewModel.handleErrorWith(throwable, mallGoodsListViewModel.loadingExceptionObs);
        })));
        mallGoodsListViewModel.brandListObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(it -> {
            loadAnimationView.loadingComplete();
            ApiModel<MallApiList<ContentInfo>> apiModel = it;
            initHorizontalBrand(apiModel.data.list);
        }, SafeConsumer.errorConsumer(throwable -> {
            mallGoodsListViewModel.handleErrorWith(throwable, mallGoodsListViewModel.loadingExceptionObs);
        })));
        // On a failed load the spinner and loader stop and the page helper is told that the load
        // failed. The full-screen error with its retry, which calls onRefresh, is shown only when
        // nothing is in the list; otherwise the loaded rows stay visible.
        mallGoodsListViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(e -> {
            swipeRefresh.setRefreshing(false);
            loadAnimationView.loadingComplete();
            hhzLoadMorePageHelper.loadFailed();
            if (mutiGoodsInfos.size() == 0) {
                loadAnimationView.showError(getString(2131886506), view -> {
                    JoinPoint joinPoint = Factory.makeJP(ajc$tjp_5, this, this, view);
                    try {
                        VdsAgent.lambdaOnClick(view);
                        onRefresh();
                    } finally {
                        ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
                    }
                });
            }
        });

        // Marks as favourited every wiki item (type 1) whose id equals it.second. Only those rows
        // are rebound, using the header offset: with one header, index 3 is adapter position 4.
        // The non-null payload makes this a partial update of the row.
        behaviorViewModel.collectObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(it -> {
            for (int i = 0; i < mutiGoodsInfos.size(); i++) {
                if (mutiGoodsInfos.get(i).type == 1 && TextUtils.equals(mutiGoodsInfos.get(i).wiki_info.id, it.second)) {
                    mutiGoodsInfos.get(i).wiki_info.is_fav = 1;
                    goodsListAdapter.notifyItemChanged(goodsListAdapter.getHeaderCount() + i, new Object());
                }
            }
            ToastUtil.show(getContext(), "收藏成功");
        }, SafeConsumer.errorConsumer(throwable -> {
            behaviorViewModel.handleError(throwable);
        })));
        // Mirror of the collect handler: it clears is_fav on matching rows, and it shows no toast.
        behaviorViewModel.cancelCollectObs.observeOn(AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(it -> {
            for (int i = 0; i < mutiGoodsInfos.size(); i++) {
                if (mutiGoodsInfos.get(i).type == 1 && TextUtils.equals(mutiGoodsInfos.get(i).wiki_info.id, it.second)) {
                    mutiGoodsInfos.get(i).wiki_info.is_fav = 0;
                    goodsListAdapter.notifyItemChanged(goodsListAdapter.getHeaderCount() + i, new Object());
                }
            }
        }, SafeConsumer.errorConsumer(throwable -> {
            behaviorViewModel.handleError(throwable);
        })));
    }

    /**
     * Applies one page of goods. A non-empty recommend_list replaces the whole list and sets the
     * adapter's empty flag. Otherwise the page's list is appended to what earlier pages loaded.
     * The empty view appears only when the list is still empty after that.
     */
    private void initData(ApiModel<MallApiList<MallMutiGoodsInfo>> data) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        goodsListAdapter.setBottomEnabled(true);
        if (data.data.recommend_list.size() != 0) {
            mutiGoodsInfos.clear();
            mutiGoodsInfos.addAll(data.data.recommend_list);
            goodsListAdapter.setEmptyFlag(true);
        } else {
            goodsListAdapter.setEmptyFlag(false);
            mutiGoodsInfos.addAll(data.data.list);
        }
        if (mutiGoodsInfos.size() == 0) {
            loadAnimationView.showEmpty(2131689767, "没有在售卖的商品");
        }
        goodsListAdapter.notifyDataSetChanged();

        // The pre-increment hands the helper the number of the next page: after page 1 arrives,
        // page becomes 2 and that value is passed together with is_over.
        hhzLoadMorePageHelper.updateLoadState(data.data.is_over, ++page);
    }

    /**
     * Replaces the panel's groups in place, because couponFilterAdapter was built around this same
     * filters list.
     */
    private void initFilter(List<CouponFilter> data) {
        filters.clear();
        filters.addAll(data);
        couponFilterAdapter.notifyDataSetChanged();
    }


    /**
     * Brand content is held by the goods adapter, so a full notify is needed to redraw it.
     */
    private void initHorizontalBrand(ArrayList<ContentInfo> data) {
        goodsListAdapter.setContentList(data);
        goodsListAdapter.notifyDataSetChanged();
    }

    CollectWikiListener collectWikiListener = new CollectWikiListener();
    CheckWikiListener checkWikiListener = new CheckWikiListener();

    /**
     * Runs after bindViewModel, because collectWikiListener needs behaviorViewModel. The listener
     * objects are the ones already handed to goodsListAdapter, so configuring them here takes
     * effect for that adapter.
     */
    private void initListener() {
        collectWikiListener.setViewModel(behaviorViewModel, null, "");
        FromAnalysisInfo checkfromAnalysisInfo = new FromAnalysisInfo();
        checkfromAnalysisInfo.act_from = "GoodsCategoryList";
        checkfromAnalysisInfo.act_params.put("sup_1", entryParams.sub_cate_id + "");
        checkWikiListener.setFromInfo(checkfromAnalysisInfo, 4);
    }

    /**
     * Takes the given params object as the current one and changes its sort_type to 0 on that same
     * object, then redraws the tabs and reloads. It touches views and the adapter, so it must only
     * be called after onViewCreated.
     */
    public void setEntryParams(GoodsListEntryParams entryParams) {
        this.entryParams = entryParams;
        this.entryParams.sort_type = 0;
        updateSortView(false);
        onRefresh();
    }

    /**
     * Both values travel in the arguments bundle, so they are restored with the fragment and read
     * back in onCreate.
     */
    public static CategoryGoodsListFragment newInstance(ItemBannerInfo itemBannerInfo, GoodsListEntryParams params) {
        CategoryGoodsListFragment fragmentGoodsList = new CategoryGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAMS_BANNER_INFO, itemBannerInfo);
        bundle.putParcelable("entryParams", params);
        fragmentGoodsList.setArguments(bundle);
        return fragmentGoodsList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entryParams = getArguments().getParcelable("entryParams");
            itemBannerInfo = getArguments().getParcelable(PARAMS_BANNER_INFO);
            // When arguments exist, entryParams is expected to be non-null here, because its
            // listType is read immediately. This replaces the field initializer's listener with
            // one built for that list type.
            collectWikiListener = new CollectWikiListener(entryParams.listType);
        } else {
            collectWikiListener = new CollectWikiListener();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields and click handlers from the inflated layout; every field annotated
        // @BindView is non-null from this point until onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so any view access after this point would hit null.
        unbinder.unbind();
    }

    /**
     * One handler covers every clickable view bound by the view binder and branches on the view
     * id.
     */
    @OnClick({R.id.tv_by_default, R.id.tv_by_new, R.id.tv_by_price, R.id.ll_by_select, R.id.tv_reset, R.id.tv_commit, R.id.ll_select})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            switch (view.getId()) {
                // Opens the filter panel and highlights only the filter tab. It makes the three
                // sort tabs unclickable, so the sort cannot change while the panel is open.
                case R.id.ll_by_select:
                    updateSortView(true);
                    couponFilterAdapter.notifyItemChanged(0);
                    llSelect.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(llSelect, View.VISIBLE);
                    tvByDefault.setClickable(false);
                    tvByNew.setClickable(false);
                    tvByPrice.setClickable(false);

                    ServiceLocator.get(AnalyticsService.class).clickFilterTab("CateTab", entryParams.sub_cate_id + "");
                    break;
                case R.id.tv_reset://重置
                    // Clears the selections and the two price titles but does not reload; the
                    // reload happens only on commit. The try block absorbs the index error raised
                    // when there are no groups yet or the first group has fewer than two entries.
                    request.clear();
                    try {
                        filters.get(0).list.get(0).title = "";
                        filters.get(0).list.get(1).title = "";
                        for (CouponFilter i : filters) {
                            for (CouponFilter.Filter j : i.list) {
                                j.isSeclet = false;
                            }
                        }
                        couponFilterAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.tv_commit://提交
                    // Closes the panel, restores the sort tabs and applies the selection:
                    // checkFilterParams rebuilds request and reloads.
                    KeyboardUtils.hideKeyboard((Context) getActivity());
                    llSelect.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(llSelect, View.GONE);
                    tvByDefault.setClickable(true);
                    tvByNew.setClickable(true);
                    tvByPrice.setClickable(true);
                    updateSortView(false);
                    checkFilterParams();
                    break;
                // Closes the panel without rebuilding request. Any flags toggled in the panel stay
                // set, so updateSortView can still highlight the filter tab even though the list
                // was not refiltered.
                case R.id.ll_select:
                    KeyboardUtils.hideKeyboard((Context) getActivity());
                    llSelect.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(llSelect, View.GONE);
                    tvByDefault.setClickable(true);
                    tvByNew.setClickable(true);
                    tvByPrice.setClickable(true);
                    updateSortView(false);
                    break;
                case R.id.tv_by_default:
                    if ((int) view.getTag() != entryParams.sort_type) {
                        entryParams.sort_type = (int) view.getTag();
                        //综合排序
                        ServiceLocator.get(AnalyticsService.class).clickSortType(getSearchType());
                        updateSortView(false);
                        onRefresh();
                    }
                    break;
                case R.id.tv_by_new:
                    if ((int) view.getTag() != entryParams.sort_type) {
                        entryParams.sort_type = (int) view.getTag();
                        //最新上架
                        ServiceLocator.get(AnalyticsService.class).clickSortType(getSearchType());
                        updateSortView(false);
                        onRefresh();
                    }
                    break;
                case R.id.tv_by_price:
                    // Tapping price toggles its direction: from 2 it goes to 3, and from any other
                    // value (0, 1 or 3) to 2. Unlike the other tabs, every tap reloads.
                    if (entryParams.sort_type == 2) {
                        entryParams.sort_type = 3;
                    } else {
                        entryParams.sort_type = 2;
                    }
                    ServiceLocator.get(AnalyticsService.class).clickSortType(getSearchType());

                    updateSortView(false);
                    onRefresh();
                    break;
                default:
                    break;
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }

    /**
     * Opens the banner's link, tagged with its statType as the source, after reporting the click
     * to both the analytics and the stat service.
     */
    View.OnClickListener onBannerClickListener = view -> {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_4, this, this, view);
        try {
            VdsAgent.lambdaOnClick(view);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = itemBannerInfo.statType;
            ServiceLocator.get(AnalyticsService.class).clickBanner(itemBannerInfo.id, itemBannerInfo.statType);
            ServiceLocator.get(StatService.class).bannerClick(itemBannerInfo.id, itemBannerInfo.statSign);
            LinkRouter.openLink(view.getContext(), itemBannerInfo.link, "", fromAnalysisInfo, null);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };
    /**
     * A view tagged with a ContentInfo opens that brand's detail page by the brand user's uid; any
     * other tag, including none, opens the brand list for this category's title.
     */
    View.OnClickListener clickBrandListener = view -> {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, view);
        try {
            VdsAgent.lambdaOnClick(view);
            Object tagObject = view.getTag(R.id.tag_content_info);
            if (tagObject instanceof ContentInfo) {
                ContentInfo contentInfo = (ContentInfo) tagObject;
                Router.toBrandDetail(Objects.requireNonNull(contentInfo.brand.getUser_info()).uid, "GoodsCategoryList", null, null, null);
            } else {
                ServiceLocator.get(AnalyticsService.class).clickMoreBrand("GoodsCategoryList", "GoodsCategoryList", "MoreBrand");
                Router.toBrandList("GoodsCategoryList", entryParams.title);
            }
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };
    /**
     * Opens the goods detail page for the MallGoodsInfo stored in the view's tag, with the host
     * activity's simple class name as the source and this sub-category as the sup_1 parameter.
     */
    View.OnClickListener checkGoodsListener = view -> {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, view);
        try {
            VdsAgent.lambdaOnClick(view);
            MallGoodsInfo mallGoodsInfo = (MallGoodsInfo) view.getTag(R.id.tag_content_info);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "GoodsCategoryList";
            fromAnalysisInfo.act_params.put("sup_1", entryParams.sub_cate_id + "");
            Router.toGoodsDetail(getActivity().getClass().getSimpleName(), mallGoodsInfo.id, mallGoodsInfo.activity_type, fromAnalysisInfo);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };
    /**
     * Category chip click. It discards any panel selection, filters by the first filter group (when
     * the filter groups have loaded) plus exactly this category, then reloads.
     */
    View.OnClickListener checkMutiGoodsistener = view -> {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, view);
        try {
            VdsAgent.lambdaOnClick(view);
            // Unlike a panel commit, this click first drops every earlier selection, so the
            // request holds at most the first group and this one category.
            request.clear();
            for (CouponFilter i : filters) {
                for (CouponFilter.Filter j : i.list) {
                    j.isSeclet = false;
                }
            }

            CouponFilter min = new CouponFilter();
            // The first group is added as it stands, with whatever price titles it carries, just
            // as checkFilterParams does.
            if (!filters.isEmpty()) {
                min = filters.get(0);
                request.add(min);
            }

            CouponFilter tem = new CouponFilter();
            MallClassifies mallClassifies = (MallClassifies) view.getTag(R.id.tag_content_info);

            CouponFilter.Filter clickFilter = new CouponFilter.Filter().setId(mallClassifies.id).setTitle(mallClassifies.title);
            tem.type = "category";
            List<CouponFilter.Filter> temList = new ArrayList<>();
            temList.add(clickFilter);
            tem.list.addAll(temList);
            request.add(tem);

            // Only the request is serialized; the selection flags set below affect just how the
            // panel is drawn.
            entryParams.coupon_filter = gson.toJson(request);

            // Matches by title and marks at most one entry per group, because the break leaves
            // only the inner loop; equal titles in several groups are each marked.
            for (CouponFilter i : filters) {
                for (CouponFilter.Filter j : i.list) {
                    if (TextUtils.equals(j.title, clickFilter.title)) {
                        j.isSeclet = true;
                        break;
                    }
                }
            }
            couponFilterAdapter.notifyDataSetChanged();

            ServiceLocator.get(AnalyticsService.class).clickCategory(entryParams.sub_cate_id + "", mallClassifies.id, mallClassifies.title);
            updateSortView(false);
            onRefresh();

            tvFilterShow.setText(tvFilterShow.getResources().getString(2131886770, mallClassifies.title));
            tvFilterShow.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(tvFilterShow, View.VISIBLE);
            // A new Handler here binds to the main thread's looper, and DelayedTask, given this
            // fragment, runs 5,000 ms after the click.
            new Handler().postDelayed(new DelayedTask(CategoryGoodsListFragment.this), 5 * 1000);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };

    /**
     * Price-input callback: blank or null text resets the bound to 0; other text is trimmed and
     * parsed as a whole number.
     */
    @Override
    public void changeMinx(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            minPrice = Integer.parseInt(msg.trim());
        } else {
            minPrice = 0;
        }
    }

    @Override
    public void changeMax(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            maxPrice = Integer.parseInt(msg.trim());
        } else {
            maxPrice = 0;
        }
    }

    /**
     * Rebuilds request from the panel. With no groups it returns after clearing request, leaving
     * coupon_filter and the list unchanged. Otherwise the first group, with its two titles set to
     * the bounds, is added as a whole. For example, minimum 100 and maximum 0 give titles "100"
     * and "0".
     */
    void checkFilterParams() {
        request.clear();
        if (filters.isEmpty()) return;
        CouponFilter minFilter = filters.get(0);
        filters.get(0).list.get(0).title = minPrice + "";
        filters.get(0).list.get(1).title = maxPrice + "";
        request.add(minFilter);
        // The loop starts at 0, so the first group can appear a second time as a copy holding only
        // its selected entries; groups with nothing selected are left out.
        for (int i = 0; i < filters.size(); i++) {
            CouponFilter couponFilter = new CouponFilter().setType(filters.get(i).type).setType_des(filters.get(i).type_desc);
            List<CouponFilter.Filter> tem = new ArrayList<>();
            for (CouponFilter.Filter j : filters.get(i).list) {
                if (j.isSeclet) {
                    tem.add(j);
                }
            }
            if (tem.size() != 0) {
                couponFilter.setList(tem);
                request.add(couponFilter);
            }

        }
        entryParams.coupon_filter = gson.toJson(request);
        onRefresh();
    }

    /**
     * True when any entry in any group is selected or either price bound is nonzero. For example,
     * minimum 0 and maximum 500 gives true even with no entries selected.
     */
    public boolean checkIsFilterSelecter() {
        boolean isSelect = false;
        for (int i = 0; i < filters.size(); i++) {
            CouponFilter couponFilter = new CouponFilter().setType(filters.get(i).type).setType_des(filters.get(i).type_desc);
            List<CouponFilter.Filter> tem = new ArrayList<>();
            for (CouponFilter.Filter j : filters.get(i).list) {
                if (j.isSeclet) {
                    isSelect = true;
                    break;
                }
            }

        }
        if (maxPrice != 0)
            isSelect = true;
        if (minPrice != 0)
            isSelect = true;
        return isSelect;
    }


    public int getSubId() {
        return entryParams.sub_cate_id;
    }

    /**
     * Maps sort_type to the analytics label; null params, or a value outside 0 to 3, yields
     * "default".
     */
    String getSearchType() {
        String search_type = "default";
        if (entryParams != null) {
            switch (entryParams.sort_type) {
                case 0://默认排序
                    search_type = "default";
                    break;
                case 1:
                    search_type = "new";
                    break;
                case 2://价格升序
                    search_type = "price_low";
                    break;
                case 3:
                    search_type = "price_high";
                    break;
                default:
                    break;
            }
        }
        return search_type;
    }

    /**
     * Resets filter and price state before setEntryParams, so its updateSortView finds no active
     * filter and its reload sends the new sub_cate_id. Brands and filter groups for that id are
     * requested afterwards.
     */
    public void switchCategory(ItemBannerInfo itemBannerInfo, GoodsListEntryParams params) {
        this.itemBannerInfo = itemBannerInfo;
        request.clear();
        filters.clear();
        couponFilterAdapter.notifyDataSetChanged();
        minPrice = 0;
        maxPrice = 0;
        goodsListAdapter.setContentList(new ArrayList<>());
        // Expands the app bar without animation, so the new category's banner is visible at once.
        appbar.setExpanded(true, false);
        showBanner();
        setEntryParams(params);
        mallGoodsListViewModel.getCategoryBrands("" + entryParams.sub_cate_id, null, null);
        mallGoodsListViewModel.getCategoryFilters(String.valueOf(entryParams.sub_cate_id));
    }

    /**
     * With no banner info, an empty URL is loaded and the view is sized from 100 and 0. Otherwise
     * the size comes from the width and height BitmapUtils reads from the banner URL, and the stat
     * sign is bound to the view.
     */
    public void showBanner() {
        if (itemBannerInfo == null) {
            BaseHhzImageLoader.loadImage(ivBanner, "");
            DensityUtil.setViewSize(ivBanner, 100, 0, 1, DensityUtil.dip2px(ivBanner.getContext(), 0));
        } else {
            int width = BitmapUtils.getImageWidth(itemBannerInfo.banner);
            int height = BitmapUtils.getImageHeight(itemBannerInfo.banner);
            DensityUtil.setViewSize(ivBanner, width, height, 1, DensityUtil.dip2px(ivBanner.getContext(), 0));
            BaseHhzImageLoader.loadImage(ivBanner, itemBannerInfo.banner);
            SensorsTracker.bindStatSign(itemBannerInfo.statSign, ivBanner);
        }
    }

    /**
     * Clears all tab states first. With isClick true, only the filter tab is highlighted.
     * Otherwise the filter tab follows checkIsFilterSelecter, and the tab for the current
     * sort_type is selected; for sorts 2 and 3 the price tab also gets a direction drawable. Any
     * other value leaves every sort tab unselected.
     */
    public void updateSortView(boolean isClick) {
        resetSortType();
        if (isClick) {
            ivivBySelect.setSelected(true);
            tvvBySelect.setSelected(true);
        } else {
            if (checkIsFilterSelecter()) {
                ivivBySelect.setSelected(true);
                tvvBySelect.setSelected(true);
            } else {
                ivivBySelect.setSelected(false);
                tvvBySelect.setSelected(false);
            }
            switch (entryParams.sort_type) {
                case 0:
                    tvByDefault.setSelected(true);
                    break;
                case 1:
                    tvByNew.setSelected(true);
                    break;
                case 2:
                    tvByPrice.setSelected(true);
                    setDrawable(tvByPrice, 2131690317);
                    break;
                case 3:
                    tvByPrice.setSelected(true);
                    setDrawable(tvByPrice, 2131690316);
                    break;
            }
        }
    }

    public void resetSortType() {
        tvByDefault.setSelected(false);
        tvByNew.setSelected(false);
        tvByPrice.setSelected(false);
        // Sorts 2 and 3 overwrite this drawable in updateSortView, so it is the one left showing
        // whenever price is not the active sort.
        setDrawable(tvByPrice, 2131690315);
    }

    /**
     * setCompoundDrawables draws a drawable within its own bounds, so the bounds are set to its
     * minimum size first; without them the right-hand icon would have empty bounds.
     */
    void setDrawable(TextView textView, int id) {
        Drawable drawable4 = getResources().getDrawable(id);
        drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable4, null);
    }
}
