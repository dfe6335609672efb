/*
 * Shows a paged, two-column staggered list of mall goods for the context described by
 * GoodsListEntryParams, with sort buttons and, for some list types, a filter panel. onCreate reads
 * the arguments written by newInstance, and onViewCreated builds the list, creates the view models
 * in bindViewModel and calls onRefresh to request page 1. Results arrive on goodsListObs and are
 * applied by initData, while HhzLoadMorePageHelper asks for later pages as the list scrolls. A
 * sort click changes entryParams.sort_type and reloads, and a filter commit turns the selected
 * CouponFilter entries into request, writes it into entryParams and reloads.
 */
package com.lorroro.m.ui.mall.goodsList;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.entity.CouponFilter;
import com.entity.FromAnalysisInfo;
import com.entity.GoodsListEntryParams;
import com.entity.MallApiList;
import com.entity.MallGoodsInfo;
import com.entity.MutiFilter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorroro.base.net.ApiModel;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.router.Router;
import com.lorroro.m.analysis.StatService;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.ui.mall.goodsList.couponGoodsList.CouponFilterAdapter;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.userCenter.personal.NewPersonalFragment;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.utils.LocationUtils;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import io.reactivex.subjects.PublishSubject;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MallGoodsListFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener, CouponFilterAdapter.FilterChangeListener {
    @BindView(R.id.tv_by_default)
    TextView tvByDefault;
    @BindView(R.id.tv_by_new)
    TextView tvByNew;
    @BindView(R.id.tv_by_price)
    TextView tvByPrice;

    /**
     * Bundle key written by newInstance and read in onCreate; the flag it carries is passed to
     * MallGoodsListAdapter.
     */
    public static String IS_FROM_SPECIAL = "is_from_special";
    @BindView(R.id.recycle_view)
    HhzRecyclerView recycleView;
    @BindView(R.id.loadAnimationView)
    HHZLoadingView loadAnimationView;
    @BindView(R.id.swipeRefresh)
    BetterSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rv_filter)
    HhzRecyclerView listFilter;

    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;
    @BindView(R.id.tv_by_select)
    TextView tvvBySelect;
    @BindView(R.id.iv_by_select)
    ImageView ivivBySelect;
    @BindView(R.id.ll_by_select)
    LinearLayout llBySelect;
    /**
     * Shown and hidden together with llFilter, depending on entryParams.need_sort.
     */
    @BindView(2131365848)
    View vLine;
    /**
     * Set from the arguments or by setEntryParams; this class changes its sort_type, mutiFilter,
     * coupon_filter and coupon_id in place, and the goods request reads them from here.
     */
    private GoodsListEntryParams entryParams;

    private boolean isSpecial = false;
    Unbinder unbinder;

    private MallGoodsListViewModel mallGoodsListViewModel;
    private BehaviorViewModel behaviorViewModel;

    /**
     * The next page to request: onRefresh sets it to 1, and initData increments it after each page
     * arrives, so it is 2 once the first page has been shown.
     */
    private int page = 1;
    /**
     * Handed to the adapter at construction; onRefresh clears it, and initData fills it before
     * notifying the adapter.
     */
    private ArrayList<MallGoodsInfo> mallGoodsInfos = new ArrayList<>();
    MallGoodsListAdapter mallGoodsListAdapter;

    StaggeredGridLayoutManager layoutManager;
    LinearLayoutManager linearLayoutManager;

    HhzLoadMorePageHelper<Integer> hhzLoadMorePageHelper;
    private String provinceId;
    private boolean changeEmptyTopMargin;
    /**
     * Filter groups shown by couponFilterAdapter and replaced by initFilter; each entry's isSeclet
     * flag holds the user's pick. request holds what checkFilterParams builds from those picks.
     */
    ArrayList<CouponFilter> filters = new ArrayList<>();
    ArrayList<CouponFilter> request = new ArrayList<>();
    CouponFilterAdapter couponFilterAdapter;
    /**
     * Replaced in onViewCreated for list types 3 and 10; on commit, its params becomes the request
     * list.
     */
    MutiFilter mutiFilter = new MutiFilter();
    //筛选的价格
    private int maxPrice = 0;
    /**
     * As with maxPrice, 0 means no bound, and a non-zero value in either one makes
     * checkIsFilterSelecter report an active filter.
     */
    private int minPrice = 0;
    private int selectedTag = 0;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mall_goods_list;
    }

    public final String TYPE_MIN = "1";
    public final String TYPE_MAX = "2";
    CollectWikiListener collectWikiListener;

    /**
     * When arguments exist, entryParams must be non-null, because listType is read from it here.
     * fromAnalysisInfo is set from the argument's clone(), and a CloneNotSupportedException leaves
     * it null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            entryParams = getArguments().getParcelable("entryParams");
            //analysis
            try {
                FromAnalysisInfo tmpFromAnalysisInfo = getArguments().getParcelable("param_from_analysis");
                if (tmpFromAnalysisInfo != null) {
                    fromAnalysisInfo = tmpFromAnalysisInfo.clone();
                }
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            isSpecial = getArguments().getBoolean(IS_FROM_SPECIAL, false);
            changeEmptyTopMargin = getArguments().getBoolean(NewPersonalFragment.EMPTY_VIEW_TOP, false);
            collectWikiListener = new CollectWikiListener(entryParams.listType);
        } else {
            collectWikiListener = new CollectWikiListener();
        }
    }

    /**
     * Used both to turn params into a MutiFilter and to serialize the request list.
     */
    Gson gson = new Gson();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Pairs with unbind in onDestroyView; the @BindView fields are null before this call and
        // after unbind.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // provinceId stays null when no location is known, and it is passed to every goods request
        // either way.
        if (LocationCenter.getInstance().getLocationInfo() != null) {
            provinceId = LocationUtils.getProvinceId(getActivity(), LocationCenter.getInstance().getLocationInfo());
        }
        // Pull-to-refresh is turned off, so reloads come only from calls to onRefresh.
        swipeRefresh.setEnabled(false);
        if (changeEmptyTopMargin) {
            loadAnimationView.setEmptyTopMargin(DensityUtil.dip2px(getContext(), 30.0F));
        }

        // GAP_HANDLING_NONE keeps the manager from moving items between the two spans to fill
        // gaps.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleView.setLayoutManager(layoutManager);
        // The lambda reads mallGoodsListViewModel only when a page is requested, so the view model
        // created later in bindViewModel is in place by then; the helper starts from page, which
        // is 1 here.
        hhzLoadMorePageHelper = new HhzLoadMorePageHelper<>(pageInfo -> mallGoodsListViewModel.getGoodsList(entryParams, provinceId, pageInfo),page);
        hhzLoadMorePageHelper.addScrollListener(recycleView);

        mallGoodsListAdapter = new MallGoodsListAdapter(
                getActivity(),
                entryParams,
                mallGoodsInfos,
                checkGoodsListener,
                collectWikiListener,
                null,
                isSpecial);
        recycleView.setAdapter(mallGoodsListAdapter);

        // Must run before the getFilterList calls and onRefresh below, since both use
        // mallGoodsListViewModel.
        bindViewModel();

        if (entryParams.need_sort == 1) {
            llFilter.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
        } else {
            llFilter.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }
        // These tags equal sort_type values 0 and 1, so onViewClicked can compare a button's tag
        // with the current sort and skip the reload when it doesn't change.
        tvByDefault.setTag(0);
        tvByNew.setTag(1);

        // The filter button appears for list types 10, 3 and 0, but only 3 and 10 request filter
        // groups, so for type 0 filters stays empty here.
        if (entryParams.listType == 10
                || entryParams.listType == 3
                || entryParams.listType == 0) {
            llBySelect.setVisibility(View.VISIBLE);
            if (entryParams.listType == 3) {
                // The params map goes through JSON to become a MutiFilter, whose tag is then used
                // to ask for filter groups.
                String json = new GsonBuilder().enableComplexMapKeySerialization().create().toJson(entryParams.params);

                mutiFilter = gson.fromJson(json, MutiFilter.class);
                entryParams.mutiFilter = mutiFilter;
                mallGoodsListViewModel.getFilterList(null, mutiFilter.tag, null);
            } else if (entryParams.listType == 10) {
                // request is still empty at this point, so coupon_filter starts as Gson's empty
                // list, "[]".
                entryParams.coupon_filter = gson.toJson(request);
                entryParams.coupon_id = entryParams.couponInfo.coupon_id;
                mutiFilter = new MutiFilter();
                entryParams.mutiFilter = mutiFilter;
                mallGoodsListViewModel.getFilterList(null, null, entryParams.couponInfo.coupon_id);
            }
            couponFilterAdapter = new CouponFilterAdapter(getActivity(), filters, this);
            linearLayoutManager = new LinearLayoutManager(getActivity());
            listFilter.setLayoutManager(linearLayoutManager);
            listFilter.setAdapter(couponFilterAdapter);
        } else {
            llBySelect.setVisibility(View.GONE);
        }
        // Marks the current sort and filter state before the first load.
        updateSortView(false);
        // The suffix is added only when act_from doesn't already end with it, so "Home" becomes
        // "HomeuserDetailGoods" once and is not doubled when the view is created again.
        if (entryParams.listType == 11) {
            if (fromAnalysisInfo == null) {
                fromAnalysisInfo = new FromAnalysisInfo();
            }
            if (fromAnalysisInfo.act_from == null) {
                fromAnalysisInfo.act_from = "";
            }
            if (!fromAnalysisInfo.act_from.endsWith("userDetailGoods")) {
                fromAnalysisInfo.act_from += "userDetailGoods";
            }
            fromAnalysisInfo.act_params.put("owner_uid", entryParams.shop_id);
        }
        collectWikiListener.init(behaviorViewModel, fromAnalysisInfo, "");
        // First load, once the adapter, view models and filters are in place.
        onRefresh();
    }


    private void bindViewModel() {
        // Both view models report errors through one subject tied to this fragment's lifecycle.
        PublishSubject<Throwable> thSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        mallGoodsListViewModel = new MallGoodsListViewModel(thSubject);
        behaviorViewModel = new BehaviorViewModel(thSubject);

        mallGoodsListViewModel.filterListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(
                        couponDetailApiList -> {
                            // Each emission replaces the filter groups shown in the panel.
                            initFilter(couponDetailApiList.data);
                        },
                        SafeConsumer.errorConsumer(mallGoodsListViewModel::handleError)));

        mallGoodsListViewModel.goodsListObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(
                        pair -> {
                            loadAnimationView.loadingComplete();
                            // Results are applied only when pair.second equals the current
                            // sort_type, so a response for a sort the user has already left is
                            // dropped; the loading view stops either way.
                            if (pair.second == entryParams.sort_type) {
                                initData(pair.first);
                            }
                        },
                        SafeConsumer.errorConsumer(throwable -> mallGoodsListViewModel.handleLoadError(throwable, mallGoodsListViewModel.loadErrorObs))));

        mallGoodsListViewModel.loadErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(error -> {
                    // The error screen with retry appears only when nothing is listed; otherwise
                    // the items already loaded stay, and the helper is told that the load failed.
                    swipeRefresh.setRefreshing(false);
                    loadAnimationView.loadingComplete();
                    hhzLoadMorePageHelper.loadFailed();
                    if (mallGoodsInfos.size() == 0) {
                        loadAnimationView.showError(getString(2131886506), view -> onRefresh());
                    }
                });

        behaviorViewModel.collectSuccessObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    // Only items of type 1 are compared with the collected id; the adapter
                    // position is offset by its header count, and the non-null payload asks
                    // RecyclerView for a partial rebind.
                    for (int i = 0; i < mallGoodsInfos.size(); i++) {
                        if (mallGoodsInfos.get(i).type == 1) {
                            if (TextUtils.equals(mallGoodsInfos.get(i).id, pair.second)) {
                                mallGoodsInfos.get(i).is_fav = 1;
                                mallGoodsListAdapter.notifyItemChanged(mallGoodsListAdapter.getHeaderCount() + i, new Object());
                            }
                        }
                    }
                    ToastUtil.show(getContext(), "收藏成功");
                }, SafeConsumer.errorConsumer(behaviorViewModel::handleError)));

        behaviorViewModel.cancelCollectSuccessObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(
                        pair -> {
                            // Mirrors the collect handler, setting is_fav to 0 for the matching
                            // type-1 items, but shows no toast.
                            for (int i = 0; i < mallGoodsInfos.size(); i++) {
                                if (mallGoodsInfos.get(i).type == 1) {
                                    if (TextUtils.equals(mallGoodsInfos.get(i).id, pair.second)) {
                                        mallGoodsInfos.get(i).is_fav = 0;
                                        mallGoodsListAdapter.notifyItemChanged(mallGoodsListAdapter.getHeaderCount() + i, new Object());
                                    }
                                }
                            }

                        },
                        SafeConsumer.errorConsumer(behaviorViewModel::handleError)));
    }

    /**
     * Applies one loaded page, shows an empty state or records the search, then advances page and
     * tells the helper whether more pages exist.
     */
    private void initData(ApiModel<MallApiList<MallGoodsInfo>> data) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }

        // The footer is turned on after each load; onRefresh turns it off while a reload is
        // running.
        mallGoodsListAdapter.setHasBottom(true);

        // A non-empty recommend_list replaces the whole list and shows the coupon area. Otherwise
        // data.data.list is appended, which is how later pages add up.
        if (data.data.recommend_list.size() != 0) {
            mallGoodsInfos.clear();
            mallGoodsInfos.addAll(data.data.recommend_list);
            mallGoodsListAdapter.setCouponVisible(true);
        } else {
            mallGoodsListAdapter.setCouponVisible(false);
            mallGoodsInfos.addAll(data.data.list);
        }

        if (mallGoodsInfos.size() == 0) {
            if (entryParams.listType == 5) {
                // The placeholder flag is true only when there are fewer than 10 items, the
                // trimmed keyword is longer than 2 characters and it has no space; for example,
                // "sofa" gives true and "ab" gives false.
                if (mallGoodsInfos.size() >= 10 || entryParams.keyword.trim().length() <= 2 || entryParams.keyword.contains(" "))
                    mallGoodsListAdapter.setPlaceholderFlag(false);
                else
                    mallGoodsListAdapter.setPlaceholderFlag(true);
                // Records the search with result flag 0 here and 1 in the non-empty branch below.
                ServiceLocator.get(AnalyticsService.class)
                        .shopSearch(entryParams.keyword, getSearchType(), 0, "shop_search", page, entryParams.type);
            } else if (entryParams.listType == 11) {
                // The message depends on whether the signed-in user owns shop_id.
                if (JApplication.getInstance().getCurrentUserCache().getCurrentUserUid().equals(entryParams.shop_id)) {
                    loadAnimationView.showEmpty(R.mipmap.img_nodata_items, "你还没有分享过任何商品");
                } else {
                    String name;
                    if (TextUtils.isEmpty(entryParams.nick)) {
                        name = "他";
                    } else {
                        name = entryParams.nick;
                    }
                    loadAnimationView.showEmpty(R.mipmap.img_nodata_items, name + " 还没有分享过任何商品");
                }
            } else if (entryParams.listType == 1) {
                loadAnimationView.showEmpty(R.mipmap.img_nodata_items, "没有相关商品");
            } else {
                loadAnimationView.showEmpty(R.mipmap.img_nodata_items, "没有在售卖的商品");
            }
        } else {
            if (entryParams.listType == 5) {
                if (mallGoodsInfos.size() >= 10 || entryParams.keyword.trim().length() <= 2 || entryParams.keyword.contains(" "))
                    mallGoodsListAdapter.setPlaceholderFlag(false);
                else
                    mallGoodsListAdapter.setPlaceholderFlag(true);
                ServiceLocator.get(AnalyticsService.class)
                        .shopSearch(entryParams.keyword, getSearchType(), 1, "shop_search", page, entryParams.type);
            }
        }

        mallGoodsListAdapter.notifyDataSetChanged();
        // page is incremented before the call, so the helper gets the next page to request, and
        // is_over tells it whether to stop.
        hhzLoadMorePageHelper.updateLoadState(data.data.is_over, ++page);
    }

    /**
     * couponFilters must be non-null, since addAll is called on it.
     */
    private void initFilter(List<CouponFilter> couponFilters) {
        filters.clear();
        filters.addAll(couponFilters);
        couponFilterAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView; unbinding a second time would throw.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_by_default, R.id.tv_by_new, R.id.tv_by_price, R.id.ll_by_select, R.id.tv_reset, R.id.tv_commit, R.id.ll_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_by_default:
                if ((int) view.getTag() != entryParams.sort_type) {
                    entryParams.sort_type = (int) view.getTag();
                    ServiceLocator.get(AnalyticsService.class).changeSort(getSearchType());
                    updateSortView(false);
                    onRefresh();
                }
                break;
            case R.id.tv_by_new:
                if ((int) view.getTag() != entryParams.sort_type) {
                    entryParams.sort_type = (int) view.getTag();
                    ServiceLocator.get(AnalyticsService.class).changeSort(getSearchType());
                    updateSortView(false);
                    onRefresh();
                }
                break;
            case R.id.tv_by_price:
                // Price sort toggles between 2 and 3, and from 0 or 1 it goes to 2; for example, 2
                // becomes 3 and 3 becomes 2.
                if (entryParams.sort_type == 2) {
                    entryParams.sort_type = 3;
                } else {
                    entryParams.sort_type = 2;
                }
                ServiceLocator.get(AnalyticsService.class).changeSort(getSearchType());
                updateSortView(false);
                onRefresh();
                break;
            case R.id.tv_commit:
                // Closes the panel and makes the sort buttons clickable again; checkFilterParams
                // then rebuilds the request and reloads.
                KeyboardUtils.hideKeyboard((Context) getActivity());
                llSelect.setVisibility(View.GONE);
                updateSortView(false);
                tvByDefault.setClickable(true);
                tvByNew.setClickable(true);
                tvByPrice.setClickable(true);
                checkFilterParams();
                break;
            case R.id.tv_reset:
                // Clears the pending request, the price titles (when group 0 is loaded) and every
                // selection. Nothing reloads until commit.
                request.clear();

                if (!filters.isEmpty()) {
                    filters.get(0).list.get(0).title = "";
                    filters.get(0).list.get(1).title = "";
                }
                for (CouponFilter filter : filters) {
                    for (CouponFilter.Filter f : filter.list) {
                        f.isSeclet = false;
                    }
                }
                couponFilterAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_by_select:
                // Opens the panel with only the filter label marked, rebinds the first filter
                // group and blocks sort clicks until the panel closes.
                updateSortView(true);
                couponFilterAdapter.notifyItemChanged(0);
                llSelect.setVisibility(View.VISIBLE);
                tvByDefault.setClickable(false);
                tvByNew.setClickable(false);
                tvByPrice.setClickable(false);
                ServiceLocator.get(AnalyticsService.class)
                        .filterClick("TagGoodsList",
                                entryParams.mutiFilter.tag,
                                entryParams.mutiFilter.keyword);
                break;

            case R.id.ll_select:
                // Closes the panel without rebuilding request, so the entries picked and the
                // prices typed stay in filters, maxPrice and minPrice until the next commit or
                // reset.
                KeyboardUtils.hideKeyboard((Context) getActivity());
                llSelect.setVisibility(View.GONE);
                tvByDefault.setClickable(true);
                tvByNew.setClickable(true);
                tvByPrice.setClickable(true);
                updateSortView(false);
                break;
        }
    }

    @Override
    public void changeMax(String max) {
        if (TextUtils.isEmpty(max)) {
            maxPrice = 0;
        } else {
            maxPrice = Integer.parseInt(max.trim());
        }
    }

    @Override
    public void changeMinx(String min) {
        // Same rules as changeMax, applied to minPrice.
        if (TextUtils.isEmpty(min)) {
            minPrice = 0;
        } else {
            minPrice = Integer.parseInt(min.trim());
        }

    }

    /**
     * Builds the request list. When group 0 is loaded, element 0 is that whole group, with min and
     * max written into its first two titles. For example, min 100 with max unset gives "100" and
     * "0". After it comes one copy per group with at least one selected entry.
     */
    void checkFilterParams() {
        // Each commit starts again from an empty request, so earlier picks that are now unselected
        // drop out.
        request.clear();
        if (!filters.isEmpty()) {
            CouponFilter couponFilter1 = filters.get(0);
            filters.get(0).list.get(0).title = minPrice + "";
            filters.get(0).list.get(1).title = maxPrice + "";
            // The group object itself is added, so if it also has selected entries, the loop below
            // adds a second, filtered copy of it.
            request.add(couponFilter1);
        }
        for (int i = 0; i < filters.size(); i++) {
            CouponFilter couponFilter = new CouponFilter();
            List<CouponFilter.Filter> list = new ArrayList();
            for (CouponFilter.Filter filter : filters.get(i).list) {
                if (filter.isSeclet) {
                    list.add(filter);
                }
            }
            // Groups with nothing selected are skipped. With three groups, a price set and picks
            // only in group 2, request becomes [group 0, filtered group 2].
            if (list.size() == 0) continue;
            couponFilter.setType(filters.get(i).type).setType_des(filters.get(i).type_desc);
            couponFilter.setList(list);
            request.add(couponFilter);
        }
        // The filter is passed on both as a JSON string and as mutiFilter.params, and then page 1
        // is reloaded.
        entryParams.coupon_filter = gson.toJson(request);
        mutiFilter.params = request;
        entryParams.mutiFilter = mutiFilter;
        onRefresh();
    }

    /**
     * Returns true when any entry in any group is selected, or when either price bound is
     * non-zero.
     */
    public boolean checkIsFilterSelecter() {
        boolean isSelected = false;
        for (int i = 0; i < filters.size(); i++) {
            CouponFilter couponFilter = new CouponFilter();
            List<CouponFilter.Filter> list = new ArrayList();
            for (CouponFilter.Filter filter : filters.get(i).list) {
                if (filter.isSeclet) {
                    isSelected = true;
                    break;
                }
            }
        }
        if (maxPrice != 0 || minPrice != 0) {
            isSelected = true;
        }
        return isSelected;
    }

    public void scrollToTop() {
        // layoutManager is null until onViewCreated, so here it stands for the view being ready.
        if (layoutManager != null) {
            recycleView.smoothScrollToPosition(0);
        }
    }

    /**
     * Clears all three sort highlights and restores the neutral price icon; updateSortView then
     * sets the current ones again.
     */
    public void resetSortType() {
        tvByDefault.setSelected(false);
        tvByNew.setSelected(false);
        tvByPrice.setSelected(false);
        setDrawable(tvByPrice, R.mipmap.icon_goods_price);
    }

    /**
     * With isFilter true, the filter label is forced on and no sort button is marked. Otherwise
     * the label follows checkIsFilterSelecter and sort_type picks one button, with a sort_type
     * outside 0 to 3 leaving none marked.
     */
    public void updateSortView(boolean isFilter) {
        resetSortType();
        if (isFilter) {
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
                    setDrawable(tvByPrice, R.mipmap.icon_goods_price_up);
                    break;
                case 3:
                    tvByPrice.setSelected(true);
                    setDrawable(tvByPrice, R.mipmap.icon_goods_price_down);
                    break;
            }
        }
    }

    void setDrawable(TextView textView, int id) {
        Drawable drawable = getResources().getDrawable(id);
        // setCompoundDrawables draws using the bounds the drawable already has, so they are set
        // here to its minimum size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onRefresh() {
        if (loadAnimationView != null)
            loadAnimationView.showLoading();
        page = 1;
        mallGoodsInfos.clear();
        if (mallGoodsListAdapter != null) {
            mallGoodsListAdapter.setHasBottom(false);
            mallGoodsListAdapter.notifyDataSetChanged();
        }
        if (mallGoodsListViewModel != null) {
            mallGoodsListViewModel.getGoodsList(entryParams, provinceId, page);
        }
        if (hhzLoadMorePageHelper != null) {
            hhzLoadMorePageHelper.reset();
        }
    }

    String getSearchType() {
        String name = "default";
        // A null entryParams counts as sort 0, and an unknown sort_type also returns "default".
        switch (entryParams != null ? entryParams.sort_type : 0) {
            case 0:
                name = "default";
                break;
            case 1:
                name = "new";
                break;
            case 2:
                name = "price_low";
                break;
            case 3:
                name = "price_high";
                break;
        }

        return name;
    }

    /**
     * Needs the views to exist, since updateSortView uses them; it resets the sort to 0 and
     * reloads with the new params.
     */
    public void setEntryParams(GoodsListEntryParams entryParams) {
        this.entryParams = entryParams;
        this.entryParams.sort_type = 0;
        updateSortView(false);
        onRefresh();
    }

    public static MallGoodsListFragment newInstance(GoodsListEntryParams entryParams, boolean isFromSpecial) {
        // Passes a new FromAnalysisInfo; the three-argument form below passes changeEmptyTopMargin
        // as false.
        MallGoodsListFragment fragment = MallGoodsListFragment.newInstance(entryParams, new FromAnalysisInfo(), isFromSpecial);
        return fragment;
    }

    public static MallGoodsListFragment newInstance(GoodsListEntryParams entryParams, @Nullable FromAnalysisInfo fromAnalysisInfo, boolean isFromSpecial) {
        MallGoodsListFragment fragment = MallGoodsListFragment.newInstance(entryParams, fromAnalysisInfo, isFromSpecial, false);
        return fragment;
    }

    /**
     * fromAnalysisInfo 用于确认来源
     */
    public static MallGoodsListFragment newInstance(GoodsListEntryParams entryParams, @Nullable FromAnalysisInfo fromAnalysisInfo,
                                                    boolean isFromSpecial, boolean changeEmptyTopMargin) {
        MallGoodsListFragment fragment = new MallGoodsListFragment();
        Bundle bundle = new Bundle();
        // These keys are the ones onCreate reads back.
        bundle.putParcelable("entryParams", entryParams);
        bundle.putParcelable("param_from_analysis", fromAnalysisInfo);

        bundle.putBoolean(IS_FROM_SPECIAL, isFromSpecial);
        bundle.putBoolean(NewPersonalFragment.EMPTY_VIEW_TOP, changeEmptyTopMargin);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Set in onCreate, possibly created or extended in onViewCreated for list type 11, and passed
     * to collectWikiListener.init.
     */
    private FromAnalysisInfo fromAnalysisInfo = null;

    /**
     * Opens the detail page of a tapped item, which is read from the view's R.id.spuInfo tag;
     * views without that tag are ignored.
     */
    View.OnClickListener checkGoodsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MallGoodsInfo info = (MallGoodsInfo) v.getTag(R.id.spuInfo);
            if (info == null) {
                return;
            }

            // Each click gets a new info object, separate from the fragment's field; list types
            // not listed below carry only statSign.
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.statSign = info.statSign;
            switch (entryParams.listType) {
                case 0:
                    fromAnalysisInfo.act_from = "GoodsCategoryList";
                    fromAnalysisInfo.act_params.put("sup_1", "" + entryParams.sub_cate_id);
                    break;
                case 1:
                    fromAnalysisInfo.act_from = "ShopGoodsList";
                    fromAnalysisInfo.act_params.put("sup_1", "" + entryParams.shop_id);
                    ServiceLocator.get(StatService.class).contentClick("userdetail_goodslist_contents", info.id, "wiki");
                    // Wiki items are reported as "goods" and all other items as "mall_goods"; case
                    // 11 below does the same.
                    ServiceLocator.get(AnalyticsService.class).userGoodsClick(entryParams.shop_id, info.id, info.type == MallGoodsInfo.TYPE_WIKI ? "goods" : "mall_goods");
                    break;
                case 5:
                    fromAnalysisInfo.act_from = "ShopSearchResult";
                    fromAnalysisInfo.act_params.put("sup_1", entryParams.keyword);
                    break;
                case 7:
                    fromAnalysisInfo.act_from = "ShippingFreeList";
                    fromAnalysisInfo.act_params.put("sup_1", entryParams.activity_id);
                    fromAnalysisInfo.act_params.put("type", entryParams.activity_type + "");
                    break;
                case 6:
                    fromAnalysisInfo.act_from = "CouponGoodsList";
                    fromAnalysisInfo.act_params.put("sup_1", entryParams.coupon_id);
                    break;
                case 11:
                    fromAnalysisInfo.act_from = "userDetailGoods";
                    fromAnalysisInfo.act_params.put("owner_uid", entryParams.shop_id);
                    ServiceLocator.get(StatService.class).contentClick("userdetail_goodslist_contents", info.id, "wiki");
                    ServiceLocator.get(AnalyticsService.class).userGoodsClick(entryParams.shop_id, info.id, info.type == MallGoodsInfo.TYPE_WIKI ? "goods" : "mall_goods");
                    break;
                case 3:
                    fromAnalysisInfo.act_from = "MallSpecialDetail";
                    fromAnalysisInfo.act_params.putAll(entryParams.params);
                    break;
                case 8:
                    fromAnalysisInfo.act_from = "RelateGoodsList";
                    fromAnalysisInfo.act_params.put("sup_1", entryParams.photo_id);
                    break;
            }
            // Wiki items go to the wiki detail page and all others to the goods detail page, with
            // the hosting context's class name as the source page.
            if (info.type == MallGoodsInfo.TYPE_WIKI) {
                Router.toWikiDetail(v.getContext().getClass().getSimpleName(), info.id, info.middle_link, fromAnalysisInfo);
            } else {
                Router.toGoodsDetail(v.getContext().getClass().getSimpleName(), info.id, info.activity_type, fromAnalysisInfo);
            }
        }
    };
}
