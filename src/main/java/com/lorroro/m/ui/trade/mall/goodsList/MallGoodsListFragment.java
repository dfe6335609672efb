/*
 * Shows mall goods in a two-column staggered grid, loaded page by page through an activity-scoped
 * view model, with sort tabs and a filter panel that reshape the request. onCreate reads the
 * arguments into entryParams and the analytics info. onViewCreated binds views, builds the adapter
 * and pager, registers LiveData observers and then calls onRefresh, which sets page back to 1 and
 * asks for the first page. Results come back through the mallGoodsListData observer: initData
 * appends them, picks an empty-state message and moves page forward. Sort taps and filter commits
 * change entryParams in place and refresh, and fav/unfav results from the shared BehaviorViewModel
 * update matching items in place.
 */
package com.lorroro.m.ui.trade.mall.goodsList;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.CouponFilter;
import com.entity.FromAnalysisInfo;
import com.entity.GoodsListEntryParams;
import com.entity.MallApiList;
import com.entity.MallGoodsInfo;
import com.entity.MutiFilter;
import com.entity.content.HhzContentExtend;
import com.google.gson.Gson;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.trade.mall.goodsList.categoryGoodsList.OnPriceChange;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.trade.mall.viewmodel.MallGoodsListViewModel;
import com.lorroro.m.ui.userCenter.personal.NewPersonalFragment;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.mobile.utils.AreaUtils2;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表页
 */

public class MallGoodsListFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener, OnPriceChange {

    private BetterSwipeRefreshLayout swipeRefresh;
    private HhzRecyclerView recycleView;

    /**
     * Read from the arguments in onCreate and replaced by setEntryParams. Sort and filter clicks
     * change its sort_type, coupon_filter and mutiFilter in place, and it is sent with every list
     * request.
     */
    private GoodsListEntryParams entryParams;
    Gson gson = GsonFactory.getSingletonGson();


    /**
     * Read from the arguments in onCreate and handed to the adapter in onViewCreated.
     */
    private boolean isSpecial = false;

    private MallGoodsListViewModel mallGoodsListViewModel;

    StaggeredGridLayoutManager layoutManager;

    MallGoodsListAdapter mallGoodsListAdapter;
    /**
     * Calls getMallGoodsList with the page number it is given. The next page comes from
     * updateLoadState in initData.
     */
    HhzLoadMorePageHelper<Integer> hhzLoadMorePageHelper;
    /**
     * Next page to request. onRefresh sets it to 1 and initData pre-increments it after each
     * response, so after the first page arrives it is 2.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter at construction. Every change here is followed by a
     * notify call on the adapter.
     */
    private ArrayList<HhzContentExtend<MallGoodsInfo>> mallGoodsInfos = new ArrayList<>();


    private LinearLayout llSelect, llFilter;
    private ImageView ivivBySelect;
    private TextView tvvBySelect;
    private LinearLayout llBySelect;
    private HhzRecyclerView listFilter;
    private View vLine;

    private TextView tvByDefault, tvByNew, tvByPrice;
    private TextView tvCommit, tvReset;

    /**
     * Filter groups from searchFilterLiveData. checkFilterParams and the reset button expect group
     * 0 to hold at least two items, whose titles carry the min and max price.
     */
    ArrayList<CouponFilter> filters = new ArrayList<>(); //筛选条件
    /**
     * Rebuilt on each commit by checkFilterParams and serialized into entryParams.coupon_filter.
     */
    ArrayList<CouponFilter> request = new ArrayList<>(); //请求参数
    /**
     * Single instance reused across commits. Its params refer to the request list.
     */
    MutiFilter mutiFilter = new MutiFilter();
    /**
     * Price bounds from the price inputs. 0 means the bound is unset, both here and in
     * checkIsFilterSelecter.
     */
    private int maxPrice = 0;
    private int minPrice = 0;

    private int selectedTag = 0;
    private String provinceId;

    private BehaviorViewModel behaviorViewModel;

    /**
     * When true, onViewCreated moves the empty view down by 30dp.
     */
    private boolean changeEmptyTopMargin;

    public static String IS_FROM_SPECIAL = "is_from_special";
    private HHZLoadingView loadAnimationView;
    CollectWikiListener collectWikiListener;
    /**
     * Holds a clone of the argument, so reassigning act_from for listType 11 leaves the object
     * stored in the arguments unchanged.
     */
    private FromAnalysisInfo fromAnalysisInfo = null;

    public final String TYPE_MIN = "1";//小
    public final String TYPE_MAX = "2";//大

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mall_goods_list;
    }

    /**
     * Must run before onViewClicked and updateSortView, because every view field stays null until
     * it is bound here.
     */
    private void bindView(View v) {
        tvByDefault = v.findViewById(R.id.tvByDefault);
        tvCommit = v.findViewById(R.id.tv_commit);
        tvReset = v.findViewById(R.id.tv_reset);
        tvByNew = v.findViewById(R.id.tvByNew);
        tvByPrice = v.findViewById(R.id.tvByPrice);

        recycleView = v.findViewById(R.id.recycleView);
        loadAnimationView = v.findViewById(R.id.loadAnimationView);
        swipeRefresh = v.findViewById(R.id.swipe_refresh);


        listFilter = v.findViewById(R.id.list_filter);
        llSelect = v.findViewById(R.id.ll_select);
        llFilter = v.findViewById(R.id.ll_filter);
        tvvBySelect = v.findViewById(R.id.tvvBySelect);
        ivivBySelect = v.findViewById(R.id.ivivBySelect);
        llBySelect = v.findViewById(R.id.llBySelect);
        vLine = v.findViewById(R.id.v_line);
    }

    /**
     * Uses a fresh FromAnalysisInfo as the analytics source.
     */
    public static MallGoodsListFragment newInstance(GoodsListEntryParams params, boolean isSpecial) {
        return newInstance(params, new FromAnalysisInfo(), isSpecial);
    }

    public static MallGoodsListFragment newInstance(GoodsListEntryParams params, FromAnalysisInfo fromAnalysisInfo, boolean isSpecial) {
        return newInstance(params, fromAnalysisInfo, isSpecial, false);
    }

    /**
     * The keys written here must match the ones onCreate reads back.
     */
    public static MallGoodsListFragment newInstance(GoodsListEntryParams params, FromAnalysisInfo fromAnalysisInfo, boolean isSpecial, boolean changeEmptyTopMargin) {
        MallGoodsListFragment fragment = new MallGoodsListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entryParams", params);
        bundle.putParcelable("param_from_analysis", fromAnalysisInfo);
        bundle.putBoolean(IS_FROM_SPECIAL, isSpecial);
        bundle.putBoolean(NewPersonalFragment.EMPTY_VIEW_TOP, changeEmptyTopMargin);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        bindView(v);
        onViewClicked();
        // provinceId stays null when no location is known yet, and null is then sent with the list
        // requests.
        if (LocationCenter.getInstance().getLocationInfo() != null) {
            provinceId = AreaUtils2.getAcceptCityIds(getActivity(), LocationCenter.getInstance().getLocationInfo());
        }
        // Pull-to-refresh is turned off, so reloads come only from onRefresh calls made in code.
        swipeRefresh.setEnabled(false);
        if (changeEmptyTopMargin) {
            loadAnimationView.changeEmptyLocation(DisplayUtils.dipToPx(getContext(), 30f));
        }

        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the grid from shifting items between the two columns to fill
        // gaps.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleView.setLayoutManager(layoutManager);


        // The lambda reads mallGoodsListViewModel only when a page is requested. That field is set
        // by bindViewModel two steps later, before any scroll can trigger a load.
        hhzLoadMorePageHelper = new HhzLoadMorePageHelper<>(
                n -> mallGoodsListViewModel.getMallGoodsList(entryParams, provinceId, n),
                page);
        hhzLoadMorePageHelper.addScrollListener(recycleView);

        // Needs collectWikiListener, which onCreate creates, and checkGoodsListener, which is set
        // at field initialization.
        mallGoodsListAdapter = new MallGoodsListAdapter(getActivity(), entryParams, mallGoodsInfos, checkGoodsListener, collectWikiListener, null, isSpecial);
        recycleView.setAdapter(mallGoodsListAdapter);
        bindViewModel();

        // The sort and filter bar is shown only when need_sort is 1.
        if (entryParams.need_sort == 1) {
            llFilter.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);
        } else {
            llFilter.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
        }

        // The tags are the sort_type values these two tabs select. The price tab has no tag
        // because it toggles between 2 and 3.
        tvByDefault.setTag(0);
        tvByNew.setTag(1);
        llBySelect.setVisibility(View.GONE);
        updateSortView(false);

        // Owner analytics are added before the collect listener is bound below, so the bind sees
        // them. The suffix is appended once, also when the view is created again.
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
            // map put overwrites the owner_uid key, so recreating the view does not add a second
            // entry.
            fromAnalysisInfo.act_params.put("owner_uid", entryParams.shop_id);
        }

        collectWikiListener.bind(behaviorViewModel, fromAnalysisInfo, "");

        // Loads page 1 after the observers are registered, so the response has a receiver.
        onRefresh();

    }


    /**
     * Both view models come from the activity's store, so other fragments in the same activity
     * share them. The observers are registered with the view lifecycle owner.
     */
    @SuppressLint("CheckResult")
    private void bindViewModel() {
        mallGoodsListViewModel = new ViewModelProvider(this.requireActivity()).get(MallGoodsListViewModel.class);

        behaviorViewModel = new ViewModelProvider(this.requireActivity()).get(BehaviorViewModel.class);

        HhzBizExtKt
                .observeSafely(mallGoodsListViewModel.searchFilterLiveData, getViewLifecycleOwner(), t -> {
                    initFilter(t.data);
                    return null;
                })
                .onError(e -> {
                    mallGoodsListViewModel.postError(e);
                    return null;
                });


        HhzBizExtKt
                .observeSafely(mallGoodsListViewModel.mallGoodsListData, getViewLifecycleOwner(), t -> {
                    loadAnimationView.loadingComplete();
                    // t.second is compared with the current sort_type, and responses that no
                    // longer match are not applied. Example: tap price (2) while a default (0)
                    // request is pending; the 0 response arrives, 0 != 2, and it is skipped, but
                    // the loading view still completes.
                    if (t.second == entryParams.sort_type) {
                        initData(t.first);
                    }
                    return null;
                })
                .onError(e -> {
                    // Routes list errors into errorLiveData so the generic handler below deals
                    // with them.
                    mallGoodsListViewModel.postErrorTo(e, mallGoodsListViewModel.errorLiveData);
                    return null;
                });

        //通用error
        HhzBizExtKt
                .observeSafely(mallGoodsListViewModel.errorLiveData, getViewLifecycleOwner(), t -> {
                    swipeRefresh.setRefreshing(false);
                    loadAnimationView.loadingComplete();
                    hhzLoadMorePageHelper.refresh();
                    // The full-page error with a retry to onRefresh shows only when nothing is
                    // listed. With items on screen the list is kept.
                    if (mallGoodsInfos.size() == 0) {
                        loadAnimationView.showError(getString(R.string.error_msg), v -> onRefresh());
                    }
                    return null;
                });

        HhzBizExtKt
                .observeSafely(behaviorViewModel.favWikiLiveData, getViewLifecycleOwner(), t -> {

                    for (int i = 0; i < mallGoodsInfos.size(); i++) {
                        HhzContentExtend<MallGoodsInfo> hhzContentExtend = mallGoodsInfos.get(i);
                        // Only items of type 1 are matched against the id in t.second.
                        if (hhzContentExtend.getContent().type == 1) {
                            if (TextUtils.equals(hhzContentExtend.getContent().id, t.second)) {
                                hhzContentExtend.getContent().is_fav = 1;
                                DialogUtil.showAlbumDialogOrSnack(getChildFragmentManager(), getContext(), hhzContentExtend.getContent(), 2, 12, "CollectWikiListPage");
                                // Adapter positions include the headers, so the header count is
                                // added to the list index. Passing a payload asks the adapter to
                                // rebind the item only partly.
                                mallGoodsListAdapter.notifyItemChanged(mallGoodsListAdapter.getHeaderCount() + i, new Object());

                            }
                        }
                    }
                    return null;
                })
                .onError(e -> {
                    behaviorViewModel.postError(e);
                    return null;
                });

        HhzBizExtKt.observeSafely(behaviorViewModel.unfavWikiLiveData, getViewLifecycleOwner(), t -> {
            for (int i = 0; i < mallGoodsInfos.size(); i++) {
                HhzContentExtend<MallGoodsInfo> hhzContentExtend = mallGoodsInfos.get(i);
                if (hhzContentExtend.getContent().type == 1) {
                    if (TextUtils.equals(hhzContentExtend.getContent().id, t.second)) {
                        hhzContentExtend.getContent().is_fav = 0;
                        mallGoodsListAdapter.notifyItemChanged(mallGoodsListAdapter.getHeaderCount() + i, new Object());

                    }
                }
            }
            // The toast appears after the loop even if no item matched the id.
            ToastUtil.showToastText(getContext(), "已取消想买");
            return null;
        })
                .onError(e -> {
                    behaviorViewModel.postError(e);
                    return null;
                });
    }

    /**
     * A non-empty recommend_list replaces the whole list and switches the adapter into
     * recommendation mode. Otherwise the page's list is appended to what is already loaded.
     */
    private void initData(ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>> data) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        mallGoodsListAdapter.setRefresh(true);
        if (data.data.recommend_list.size() != 0) {
            mallGoodsInfos.clear();
            mallGoodsInfos.addAll(data.data.recommend_list);
            mallGoodsListAdapter.setNeedRecommend(true);
        } else {
            mallGoodsListAdapter.setNeedRecommend(false);
            mallGoodsInfos.addAll(data.data.list);
        }
        if (mallGoodsInfos.size() == 0) {
            if (entryParams.listType == 5) {
                // In this branch the list is empty, so the outcome depends only on the keyword.
                // Example: "sofa" trims to 4 characters with no space, giving true; "ab" gives
                // false.
                if (mallGoodsInfos.size() < 10 && entryParams.keyword.trim().length() > 2 && !entryParams.keyword.contains(" ")) {
                    mallGoodsListAdapter.setLoadFailed(true);
                } else {
                    mallGoodsListAdapter.setLoadFailed(false);
                }

                //数据埋点
                AnalysisProxyFactory
                        .create3(AnalysisAPI.class)
                        .reportShopGoodsSearch(
                                entryParams.keyword,
                                getSearchType(),
                                0,
                                "shop_search",
                                page,
                                entryParams.type);

            } else if (entryParams.listType == 11) {
                //个人主页商城没有商品
                if (HHZAccountKitKt.currentUserUid().equals(entryParams.shop_id)) {
                    loadAnimationView.showEmpty(R.mipmap.icon_empty_goods, "还没「分享」过商品");
                } else {
                    String name = TextUtils.isEmpty(entryParams.nick) ? "他" : entryParams.nick;
                    loadAnimationView.showEmpty(R.mipmap.icon_empty_goods, name + " 还没「分享」过商品");
                }
            } else if (entryParams.listType == 1) {
                loadAnimationView.showEmpty(R.mipmap.icon_empty_goods, "没有相关商品");
            } else {
                loadAnimationView.showEmpty(R.mipmap.icon_empty_goods, "没有在售卖的商品");
            }
        } else {
            if (entryParams.listType == 5) {

                // Example: 6 results for "lamp" gives true; 12 results gives false whatever the
                // keyword.
                if (mallGoodsInfos.size() < 10 && entryParams.keyword.trim().length() > 2 && !entryParams.keyword.contains(" ")) {
                    mallGoodsListAdapter.setLoadFailed(true);
                } else {
                    mallGoodsListAdapter.setLoadFailed(false);
                }

                //数据埋点
                AnalysisProxyFactory
                        .create3(AnalysisAPI.class)
                        .reportShopGoodsSearch(
                                entryParams.keyword,
                                getSearchType(),
                                1,
                                "shop_search",
                                page,
                                entryParams.type);
            }
        }

        mallGoodsListAdapter.notifyDataSetChanged();
        // is_over tells the pager whether more pages exist. page is incremented first, so the
        // pager is given the next page to fetch.
        hhzLoadMorePageHelper.updateLoadState(data.data.is_over, ++page);
    }

    /**
     * Refills the existing list instead of replacing it, so the references held by the filter code
     * stay valid.
     */
    private void initFilter(List<CouponFilter> data) {
        filters.clear();
        filters.addAll(data);
    }

    /**
     * Without arguments entryParams stays null, while onViewCreated dereferences it. The fragment
     * must therefore be built through newInstance.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entryParams = getArguments().getParcelable("entryParams");
            try {
                FromAnalysisInfo info = getArguments().getParcelable("param_from_analysis");
                if (info != null) {
                    fromAnalysisInfo = info.clone();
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void onViewClicked() {

        //全部  新旧  较大  较小  筛选
        llSelect.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(getActivity());
            llSelect.setVisibility(View.GONE);
            updateSortView(false);

            tvByDefault.setClickable(true);
            tvByNew.setClickable(true);
            tvByPrice.setClickable(true);
        });

        //较大/较小
        tvByPrice.setOnClickListener(v -> {

            // From 2 the tab goes to 3, and from any other value it goes to 2. So the first tap
            // selects 2 (up arrow) and the next selects 3 (down arrow).
            if (entryParams.sort_type == 2) {
                entryParams.sort_type = 3;
            } else {
                entryParams.sort_type = 2;
            }
            AnalysisProxyFactory
                    .create3(AnalysisAPI.class)
                    .clickGoodsSortButton(getSearchType());
            updateSortView(false);
            onRefresh();
        });

        //新品
        tvByNew.setOnClickListener(v -> {

            // Tapping the tab that is already active does nothing, which avoids a reload.
            if ((int) tvByNew.getTag() != entryParams.sort_type) {
                entryParams.sort_type = (int) tvByNew.getTag();
                AnalysisProxyFactory
                        .create3(AnalysisAPI.class)
                        .clickGoodsSortButton(getSearchType());
                updateSortView(false);
                onRefresh();
            }
        });

        //综合
        tvByDefault.setOnClickListener(v -> {

            if ((int) tvByDefault.getTag() != entryParams.sort_type) {
                entryParams.sort_type = (int) tvByDefault.getTag();
                AnalysisProxyFactory
                        .create3(AnalysisAPI.class)
                        .clickGoodsSortButton(getSearchType());
                updateSortView(false);
                onRefresh();
            }

        });

        //筛选
        llBySelect.setOnClickListener(v -> {
            updateSortView(true);

            llSelect.setVisibility(View.VISIBLE);

            // The sort tabs are disabled while the filter panel is open, so the sort cannot change
            // under it.
            tvByDefault.setClickable(false);
            tvByNew.setClickable(false);
            tvByPrice.setClickable(false);

            AnalysisProxyFactory
                    .create3(AnalysisAPI.class)
                    .clickFilterIcon("TagGoodsList",
                            entryParams.mutiFilter.tag,
                            entryParams.mutiFilter.keyword);
        });

        // Clears only the selections and the price titles, without a reload; the changes take
        // effect when committed. It needs filter data to be loaded, because group 0 is indexed
        // directly.
        tvReset.setOnClickListener(v -> {
            request.clear();
            filters.get(0).list.get(0).title = "";
            filters.get(0).list.get(1).title = "";
            for (CouponFilter i : filters) {
                for (CouponFilter.Filter f : i.list) {
                    f.isSeclet = false;
                }
            }
        });

        // Closes the panel, restores the sort tabs, and then applies the filter, which triggers a
        // refresh.
        tvCommit.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(getActivity());
            llSelect.setVisibility(View.GONE);

            tvByDefault.setClickable(true);
            tvByNew.setClickable(true);
            tvByPrice.setClickable(true);

            updateSortView(false);
            checkFilterParams();
        });

    }

    void setDrawable(TextView tv, int res) {
        // Bounds are set from the drawable's minimum size because setCompoundDrawables draws only
        // drawables with bounds. The icon goes at the end side.
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Clears every tab first, so exactly one sort tab ends up highlighted for sort_type 0 to 3,
     * and none for other values. The filter entry is highlighted while open, or when closed with
     * any option or price set.
     */
    public void updateSortView(boolean open) {
        resetSortType();
        if (open) {
            //筛选打开时，筛选项选中
            ivivBySelect.setSelected(true);
            tvvBySelect.setSelected(true);
        } else {
            //筛选关闭时判断是否有筛选项，有则选中，无则不选中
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
                    setDrawable(tvByPrice, R.mipmap.icon_mall_goods_list_price_sort_up);
                    break;

                case 3:
                    tvByPrice.setSelected(true);
                    setDrawable(tvByPrice, R.mipmap.icon_mall_goods_list_price_sort_down);
                    break;
            }
        }
    }

    public void resetSortType() {
        tvByDefault.setSelected(false);
        tvByNew.setSelected(false);
        tvByPrice.setSelected(false);

        // Neutral price icon. updateSortView replaces it with the up icon for sort 2 and the down
        // icon for sort 3.
        setDrawable(tvByPrice, R.mipmap.icon_mall_goods_list_price_sort);
    }

    /**
     * True if any option in any group is selected, or if either price is nonzero. Example: min 100
     * and max 0 with no options gives true. The break leaves only the inner loop.
     */
    public boolean checkIsFilterSelecter() {
        boolean b = false;
        for (int i = 0; i < filters.size(); i++) {
            CouponFilter filter = new CouponFilter().setType(filters.get(i).type).setType_des(filters.get(i).type_desc);
            List<CouponFilter.Filter> list = new ArrayList<>();
            for (CouponFilter.Filter f : filters.get(i).list) {
                if (f.isSeclet) {
                    b = true;
                    break;
                }
            }
        }
        return b | (maxPrice != 0 || minPrice != 0);
    }

    /**
     * Also runs before the view exists (from onViewCreated's setup or setEntryParams), so each
     * member is null-checked. The list is cleared and the adapter notified before the request, so
     * stale items never show next to new ones.
     */
    @Override
    public void onRefresh() {
        if (loadAnimationView != null)
            loadAnimationView.showLoading();
        page = 1;
        mallGoodsInfos.clear();
        if (mallGoodsListAdapter != null) {
            mallGoodsListAdapter.setRefresh(false);
            mallGoodsListAdapter.notifyDataSetChanged();

        }
        if (mallGoodsListViewModel != null) {
            mallGoodsListViewModel.getMallGoodsList(entryParams, provinceId, page);
        }
        if (hhzLoadMorePageHelper != null) {
            hhzLoadMorePageHelper.reset();
        }
    }

    /**
     * Empty input resets the bound to 0, meaning unset. Non-numeric text makes Integer.parseInt
     * throw NumberFormatException.
     */
    @Override
    public void changeMinx(String min) {
        if (!TextUtils.isEmpty(min)) {
            minPrice = Integer.parseInt(min.trim());
        } else {
            minPrice = 0;
        }
    }

    @Override
    public void changeMax(String max) {
        if (!TextUtils.isEmpty(max)) {
            maxPrice = Integer.parseInt(max.trim());
        } else {
            maxPrice = 0;
        }
    }

    /**
     * The request starts with group 0 itself, carrying the prices as titles even when they are 0.
     * Each group that has selections is then added as a copy holding only those options. Example:
     * min 100, max 500 and one option picked in group 1 gives [group 0 with "100","500", group 1
     * with that option].
     */
    void checkFilterParams() {
        request.clear();
        CouponFilter filter = filters.get(0);
        filters.get(0).list.get(0).title = minPrice + "";
        filters.get(0).list.get(1).title = maxPrice + "";
        request.add(filter);
        for (int i = 0; i < filters.size(); i++) {
            filter = new CouponFilter().setType(filters.get(i).type).setType_des(filters.get(i).type_desc);
            List<CouponFilter.Filter> list = new ArrayList<>();
            for (CouponFilter.Filter f : filters.get(i).list) {
                if (f.isSeclet) {
                    list.add(f);
                }
            }
            if (list.size() == 0) {
                continue;
            }
            filter.setList(list);
            request.add(filter);
        }
        entryParams.coupon_filter = gson.toJson(request);
        mutiFilter.params = request;
        entryParams.mutiFilter = mutiFilter;
        onRefresh();
    }

    /**
     * Works only once onViewCreated has set layoutManager.
     */
    public void scrollToTop() {
        if (layoutManager != null)
            recycleView.smoothScrollToPosition(0);
    }

    /**
     * Resets the sort to 0 and touches the sort views, so it must be called after the view is
     * created. The pager lambda reads the field, so later pages also use the new params.
     */
    public void setEntryParams(GoodsListEntryParams params) {
        entryParams = params;
        entryParams.sort_type = 0;
        updateSortView(false);
        onRefresh();
    }

    /**
     * Maps sort_type to an analytics label: 1 to new, 2 to price_low, 3 to price_high. 0 and any
     * other value stay default.
     */
    String getSearchType() {
        String s = "default";
        if (entryParams != null) {
            int sort_type = entryParams.sort_type;
            if (sort_type >= 0) {
                switch (sort_type) {
                    case 0: // 综合
                        break;
                    case 1: // 新品
                        s = "new";
                        break;
                    case 2: // 较小
                        s = "price_low";
                        break;
                    case 3: // 较大
                        s = "price_high";
                        break;
                }
            }
        }
        return s;
    }


    /**
     * Reads the goods stored under R.id.tag_item on the clicked view and does nothing when none is
     * found. It builds the analytics source from listType; types not handled leave act_from unset.
     */
    View.OnClickListener checkGoodsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MallGoodsInfo goodsInfo = (MallGoodsInfo) v.getTag(R.id.tag_item);
            if (goodsInfo != null) {

                FromAnalysisInfo info = new FromAnalysisInfo();
                info.statSign = goodsInfo.statSign;

                if (entryParams.listType == 0) {
                    info.act_from = "GoodsCategoryList";
                    info.act_params.put("sup_1", entryParams.sub_cate_id + "");

                } else {
                    switch (entryParams.listType) {
                        case 1:
                            info.act_from = "ShopGoodsList";
                            info.act_params.put("sup_1", entryParams.shop_id + "");

                            //店铺商品列表点击商品埋点
                            ApiProxyFactory
                                    .getProxy(GioApi.class)
                                    .trackObjectTypeAction("userdetail_goodslist_contents", goodsInfo.id, "wiki");
                            AnalysisProxyFactory.create3(AnalysisAPI.class)
                                    .clickUserDetailGoods(entryParams.shop_id, goodsInfo.id, (goodsInfo.type != MallGoodsInfo.TYPE_WIKI ? "mall_goods" : "goods"));


                            break;
                        //来自-优惠券专题页
                        case 6:
                            info.act_from = "CouponGoodsList";
                            info.act_params.put("sup_1", entryParams.coupon_id);
                            break;
                        case 3: //大促专场
                            info.act_from = "MallSpecialDetail";
                            info.act_params.putAll(entryParams.params);
                            break;
                        case 11: //用户主页 全部商品
                            info.act_from = "userDetailGoods";
                            info.act_params.put("owner_uid", entryParams.shop_id);

                            //店铺商品列表点击商品埋点
                            ApiProxyFactory
                                    .getProxy(GioApi.class)
                                    .trackObjectTypeAction("userdetail_goodslist_contents", goodsInfo.id, "wiki");
                            AnalysisProxyFactory.create3(AnalysisAPI.class)
                                    .clickUserDetailGoods(entryParams.shop_id, goodsInfo.id, (goodsInfo.type != MallGoodsInfo.TYPE_WIKI ? "mall_goods" : "goods"));

                            break;
                        case 7:
                            info.act_from = "ShippingFreeList";
                            info.act_params.put("sup_1", entryParams.activity_id);
                            info.act_params.put("type", entryParams.activity_type + "");
                            break;

                        case 8: //相关商品
                            //来自 - 相关商品列表
                            info.act_from = "RelateGoodsList";
                            info.act_params.put("sup_1", entryParams.photo_id);
                            break;
                        case 5:
                            //来自 - 商店搜索结果
                            info.act_from = "ShopSearchResult";
                            info.act_params.put("sup_1", entryParams.keyword);
                            break;

                    }
                }
                // Only wiki-type goods open a page. The simple class name of the view's context is
                // passed as the first argument.
                if (goodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
                    RouteNavigator.openWikiOrLink(v.getContext().getClass().getSimpleName(), goodsInfo.id, goodsInfo.middle_link, info);
                }
            }
        }
    };
}
