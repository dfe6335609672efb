/*
 * Shows mall goods search results in a two-column staggered grid, with paging, sort switching,
 * banner clicks and favourite toggling. Every request goes through
 * MallGoodsListViewModel.getGoodsList with the shared entryParams, page, cache_key and requestId.
 * Results arrive on goodsListObs, and initData appends them, advances page and passes is_over to
 * LoadMorePageHelper. Sort changes, new keywords and refreshes reset page to 1 and clear the list
 * first. onViewCreated must run before any request path, because it creates the adapter, the
 * paging helper and the view models those paths use.
 */
package com.lorroro.m.ui.mall.goodsList;

import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.analysis.ServiceLocator;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.MallApiList;
import com.entity.MallGoodsInfo;
import com.lorroro.base.net.ApiModel;
import com.lorroro.base.util.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AdStatReporter;
import com.lorroro.m.analysis.SearchResultStatEvent;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.location.LocationManager;
import com.lorroro.m.track.EventTracker;
import com.lorroro.m.track.EventTracker2;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.mall.spuDetail.listener.WikiCheckListener;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.utils.ErrorConsumerFactory;
import com.lorroro.m.utils.LocationUtil;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.LoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

import java.util.ArrayList;

public class MallSearchListFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static String IS_FROM_SPECIAL = "";
    public static String FROM = "from";
    @BindView(R.id.rvGoods)
    HhzRecyclerView recycleView;
    @BindView(R.id.srlRefresh)
    BetterSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.v_loading)
    HHZLoadingView loadAnimationView;

    MallSearchListAdapter mallGoodsListAdapter;
    StaggeredGridLayoutManager layoutManager;
    /**
     * The page number of the next request: 1 means the first page, and initData moves it one past
     * the page just shown.
     */
    private int page = 1;
    private ArrayList<MallGoodsInfo> mallGoodsInfos = new ArrayList<>();
    private MallGoodsListViewModel mallGoodsListViewModel;
    private BehaviorViewModel behaviorViewModel;
    /**
     * 参数
     */
    private MallGoodsListFragment.EntryParams entryParams;
    private boolean isSpecial = false;
    private String provinceId;
    LoadMorePageHelper<Integer> hhzLoadMorePageHelper;
    /**
     * Set from the first page's response when that value is non-empty, and sent with every later
     * request.
     */
    public String cache_key = "";
    /**
     * True when the latest page came from recommend_list; it goes to the adapter and the wiki
     * check listener, and it blocks the no-more flag.
     */
    public boolean isRecommend = false;

    /**
     * True until the first load made in setUserVisibleHint; after that, becoming visible reloads
     * only when refreshTag is set.
     */
    private boolean netRequestTag = true;
    /**
     * Set when setNetKeyword runs while the page is hidden, so the reload waits for the next
     * setUserVisibleHint(true).
     */
    private boolean refreshTag = false;

    @Override
    protected int getFragmentLayout() {
        return 2131558937;
    }

    CollectWikiListener collectWikiListener = new CollectWikiListener();
    WikiCheckListener checkWikiListener = new WikiCheckListener();
    private String from;
    public String requestId;
    /**
     * Maps the tab number from entryParams to the label sent with search-result stats; any number
     * not listed gives "0".
     */
    String getSearchTab(int tab) {
        String type;
        switch (tab) {
            case 2:
                type = "DecoTab";
                break;
            case 3:
                type = "MallTab";
                break;
            case 11:
                type = "FollowingTab";
                break;
            case 12:
                type = "SuggestTab";
                break;
            default:
                type = "0";
                break;
        }
        return type;
    }
    /**
     * All three sort listeners do the same thing: the clicked view carries the EntryParams under
     * tag_first, which replaces the current params, the new sort type is reported and the list
     * reloads from page 1.
     */
    View.OnClickListener checkTimeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            entryParams = (MallGoodsListFragment.EntryParams) v.getTag(R.id.tag_first);
            ServiceLocator.create(SearchResultStatEvent.class).clickSortType(getSearchType());
            refreshGoodsList();
        }
    };
    View.OnClickListener checkDefaultListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            entryParams = (MallGoodsListFragment.EntryParams) v.getTag(R.id.tag_first);
            ServiceLocator.create(SearchResultStatEvent.class).clickSortType(getSearchType());
            refreshGoodsList();
        }
    };
    View.OnClickListener checkPriceListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            entryParams = (MallGoodsListFragment.EntryParams) v.getTag(R.id.tag_first);
            ServiceLocator.create(SearchResultStatEvent.class).clickSortType(getSearchType());
            refreshGoodsList();
        }
    };

    /**
     * Banner views carry their ContentInfo under tag_first; a click opens the banner's link,
     * reports the click with the current keyword and sends the banner's stat sign.
     */
    View.OnClickListener checkBannerListener = v -> {
        ContentInfo tag = ( ContentInfo ) v.getTag(R.id.tag_first);
        Router.open(getActivity(), tag.banner_info.link, "searchResultGoods", null, null);
        ServiceLocator.create(SearchResultStatEvent.class).clickBanner(tag.banner_info.statType, tag.banner_info.id, entryParams.keyword);
        AdStatReporter.reportClick(tag.banner_info.statSign);
    };


    /**
     * Puts the entry params and the special flag into the arguments, which onCreate reads back.
     */
    public static MallSearchListFragment newInstance(MallGoodsListFragment.EntryParams entry, boolean isSpecial) {
        MallSearchListFragment fragment = new MallSearchListFragment();
        Bundle args = new Bundle();
        args.putParcelable("entryParams", entry);
        args.putBoolean(IS_FROM_SPECIAL, isSpecial);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onViewCreated reads entryParams.requestId, so arguments carrying entryParams are needed
        // before the view is created.
        if (getArguments() != null) {
            entryParams = getArguments().getParcelable("entryParams");
            isSpecial = getArguments().getBoolean(IS_FROM_SPECIAL, false);
            from = getArguments().getString(FROM, "");
        }
    }

    @Override
    public void onRefresh() {
        hhzLoadMorePageHelper.reset();
        page = 1;
        loadAnimationView.showLoading();
        entryParams.pb = "";
        mallGoodsInfos.clear();
        mallGoodsListAdapter.notifyDataSetChanged();
        mallGoodsListViewModel.getGoodsList(entryParams, provinceId, page,from,cache_key, requestId);
        hhzLoadMorePageHelper.reset();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When no location is known, provinceId stays null and is passed that way to every
        // request.
        if (LocationManager.getInstance().getLocation() != null) {
            provinceId = LocationUtil.getProvinceId(getActivity(), LocationManager.getInstance().getLocation());
        }
        // The swipe gesture is turned off, so the refresh spinner is driven only from code:
        // setNetKeyword turns it on, and initData or a load error turns it off.
        swipeRefresh.setEnabled(false);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        //禁止自动移动位置
        recycleView.setLayoutManager(layoutManager);
        // The helper calls back with the page number to load, starting from page (1) and advanced
        // by setNextPage in initData. The lambda reads mallGoodsListViewModel only when it runs,
        // and that field is assigned later in bindViewModel.
        hhzLoadMorePageHelper = new LoadMorePageHelper<>(
                integer -> mallGoodsListViewModel.getGoodsList(entryParams, provinceId, integer,from,cache_key, requestId), page);
        hhzLoadMorePageHelper.attachTo(recycleView);

        // The adapter is given the same mallGoodsInfos list, so changes to that list appear after
        // a notify call.
        mallGoodsListAdapter = new MallSearchListAdapter(getActivity(), entryParams, mallGoodsInfos,
                checkWikiListener, checkDefaultListener, checkTimeListener, checkPriceListener, checkBannerListener,
                collectWikiListener);
        recycleView.setAdapter(mallGoodsListAdapter);
        // Taken from the entry params at first; setNetKeyword and setRequestId can replace it
        // later.
        requestId = entryParams.requestId;
        // The observers set up here use the paging helper and the adapter, so they must be created
        // before this call.
        bindViewModel();//监听注册
        initListener();
    }

    private void bindViewModel(){
        h.a.j0.b<Throwable> errorConsumer = ErrorConsumerFactory.create(bindToLifecycle(), getActivity());
        mallGoodsListViewModel = new MallGoodsListViewModel(
                ErrorConsumerFactory.create(bindToLifecycle(), getActivity()));
        behaviorViewModel = new BehaviorViewModel(errorConsumer);
        // Each result pair holds the response and the sort type it was requested with. A response
        // for a sort other than the current one is dropped, so a slow reply after a sort switch
        // does not mix into the new list. Errors thrown while handling a result go to handleError
        // along with loadErrorObs.
        mallGoodsListViewModel.goodsListObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(
                new SafeConsumer<>(
                        pair -> {
                            loadAnimationView.loadingComplete();
                            if (pair.second == entryParams.sort_type) {
                                initData(pair.first);
                            }
                        },
                        SafeConsumer.errorHandler(e -> mallGoodsListViewModel.handleError(e, mallGoodsListViewModel.loadErrorObs))
                ));

        // When a load fails, this stops both spinners and tells the paging helper the load failed.
        // It shows the error view with a reload action only when nothing is listed yet.
        mallGoodsListViewModel.loadErrorObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(e -> {
            swipeRefresh.setRefreshing(false);
            loadAnimationView.loadingComplete();
            hhzLoadMorePageHelper.loadFailed();
            if (mallGoodsInfos.size() == 0) {
                loadAnimationView.showError(getString(2131886487), new ReloadListener(this));
            }
        });

        // The second value of the pair is a goods id. Every row with that id is marked as a
        // favourite, redrawn at its position plus the header count and tracked with its list
        // index. The success toast shows even when no row matches.
        behaviorViewModel.collectObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(pair -> {
            for (int i = 0; i < mallGoodsInfos.size(); i++) {
                if (TextUtils.equals(mallGoodsInfos.get(i).id, pair.second)) {
                    mallGoodsInfos.get(i).is_fav = 1;
                    mallGoodsListAdapter.notifyItemChanged(mallGoodsListAdapter.getHeaderCount() + i, new Object());
                    EventTracker2.create(EventTracker.class).trackCollect("searchresultgoods_favorite", mallGoodsInfos.get(i).id, "wiki", i);
                }
            }
            ToastUtil.show(getContext(), "收藏成功");
        }, SafeConsumer.errorHandler(e -> behaviorViewModel.handleError(e))));

        // Matches rows by id in the same way as collectObs, but removes the favourite mark and
        // tracks nothing.
        behaviorViewModel.cancelCollectObs.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).compose(bindToLifecycle()).subscribe(new SafeConsumer<>(pair -> {
            for (int i = 0; i < mallGoodsInfos.size(); i++) {
                if (TextUtils.equals(mallGoodsInfos.get(i).id, pair.second)) {
                    mallGoodsInfos.get(i).is_fav = 0;
                    mallGoodsListAdapter.notifyItemChanged(mallGoodsListAdapter.getHeaderCount() + i, new Object());
                }
            }
        }, SafeConsumer.errorHandler(e -> behaviorViewModel.handleError(e))));
    }

    /**
     * Applies one page of results. It stops the refresh spinner, keeps cache_key from page 1, and
     * stores pb in entryParams for the next request. It then appends either recommend_list or
     * list, and finally advances page.
     */
    private void initData(ApiModel<MallApiList<MallGoodsInfo>> model) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        if(page == 1 && !TextUtils.isEmpty(model.data.cache_key)){
            cache_key = model.data.cache_key;
        }
        entryParams.pb = model.data.pb;
        mallGoodsListAdapter.setHasFooter(true);

        // For example, a first page with 4 recommended goods clears the list and shows those 4,
        // while a page with an empty recommend_list appends its list rows to what is already
        // shown.
        if(model.data.recommend_list.size() != 0){
            if (page == 1){
                mallGoodsInfos.clear();
            }
            isRecommend = true;
            mallGoodsInfos.addAll(model.data.recommend_list);
            mallGoodsListAdapter.setRecommend(true);
        }else {
            isRecommend = false;
            mallGoodsListAdapter.setRecommend(false);
            mallGoodsInfos.addAll(model.data.list);
        }
        checkWikiListener.setRecommend(isRecommend);
        // With nothing listed, a keyword search (listType 9) only sets the footer flag and reports
        // zero results, while any other list type shows the empty view.
        if (mallGoodsInfos.size() == 0) {
            if (entryParams.listType == 9) {
                // The no-more flag needs fewer than 10 goods listed, a trimmed keyword longer than
                // 2 characters, no space and no recommend mode. For example, "sofa" with 6 goods
                // sets it, but "red sofa" does not.
                if(mallGoodsInfos.size() < 10 && entryParams.keyword.trim().length() >2 && !entryParams.keyword.contains(" ") && !isRecommend){
                    mallGoodsListAdapter.setNoMore(true);
                }else {
                    mallGoodsListAdapter.setNoMore(false);
                }
                ServiceLocator.create(SearchResultStatEvent.class).searchResult(entryParams.keyword, getSearchType(), 0,"mall_search",page,entryParams.type,getSearchTab(entryParams.tab));
            } else {
                loadAnimationView.showEmpty(2131689734, "没有在售卖的商品");
            }
        } else {
            if (entryParams.listType == 9) {
                if(mallGoodsInfos.size() < 10 && entryParams.keyword.trim().length() >2 && !entryParams.keyword.contains(" ") && !isRecommend){
                    mallGoodsListAdapter.setNoMore(true);
                }else {
                    mallGoodsListAdapter.setNoMore(false);
                }
                // The stats flag follows data.list rather than the shown rows, so a page shown
                // only from recommend_list still reports 0.
                if (model.data.list.size() == 0) {
                    ServiceLocator.create(SearchResultStatEvent.class).searchResult(entryParams.keyword, getSearchType(), 0,"mall_search",page,entryParams.type,getSearchTab(entryParams.tab));
                }else{
                    ServiceLocator.create(SearchResultStatEvent.class).searchResult(entryParams.keyword, getSearchType(), 1,"mall_search",page,entryParams.type,getSearchTab(entryParams.tab));
                }
            }
        }
        mallGoodsListAdapter.notifyDataSetChanged();
        // ++page makes page the number of the next request; for example, after page 1 is applied
        // page becomes 2, and the helper gets 2 together with is_over.
        hhzLoadMorePageHelper.setNextPage(model.data.is_over, ++page);
    }


    private void initListener() {
        // collectWikiListener is given behaviorViewModel, which emits the collect results observed
        // in bindViewModel. The wiki check listener gets the keyword under sup_1.
        collectWikiListener.init(behaviorViewModel, null, "");
        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_params.put("sup_1", entryParams.keyword);
        checkWikiListener.init(fromAnalysisInfo, 2);
    }

    /**
     * Reloads from page 1 like onRefresh, but hides the footer and keeps entryParams.pb. It is
     * used after a sort change or new entry params.
     */
    final void refreshGoodsList() {
        loadAnimationView.showLoading();
        page = 1;
        mallGoodsInfos.clear();
        mallGoodsListAdapter.setHasFooter(false);
        mallGoodsListAdapter.notifyDataSetChanged();
        mallGoodsListViewModel.getGoodsList(entryParams, provinceId, page,from,cache_key, requestId);
        hhzLoadMorePageHelper.reset();
    }

    public MallGoodsListFragment.EntryParams getEntryParams() {
         if(entryParams != null){
            return entryParams;
        }
        return null;
    }

    /**
     * Forces the default sort (0) before reloading, so a sort type carried in the new params is
     * not kept.
     */
    public void setEntryParams(MallGoodsListFragment.EntryParams params) {
        entryParams = params;
        entryParams.sort_type = 0;
        refreshGoodsList();
    }

    /**
     * Turns sort_type into the stats label: 0 is default, 1 is new, 2 is price_low and 3 is
     * price_high. Any other value, or null params, gives default.
     */
    String getSearchType() {
        String type = "default";
        if (entryParams != null) {
            switch (entryParams.sort_type){
                case 0:
                    type = "default";
                    break;
                case 1:
                    type = "new";
                    break;
                case 2:
                    type = "price_low";
                    break;
                case 3:
                    type = "price_high";
                    break;
                default:
            }
        }
        return type;
    }

    /**
     * Any of the three price ids flips between 2 and 3, so from the default sort the first tap
     * gives price_low and the next gives price_high. An unknown id keeps the sort but still
     * reports it and reloads.
     */
    public void goodsSort(int id, RelativeLayout rlnullproductItem) {
        switch (id) {
            case 2131365094://默认
                entryParams.sort_type = 0;
                break;
            case 2131365362://时间
                entryParams.sort_type = 1;
                break;
            case 2131363457://价格
            case 2131363631:
            case 2131365280:
                if (entryParams.sort_type == 2) {
                    entryParams.sort_type = 3;
                } else {
                    entryParams.sort_type = 2;
                }
                break;
            default:
        }
        ServiceLocator.create(SearchResultStatEvent.class).clickSortType(getSearchType());

        refreshGoodsList();
    }



    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            if (mallGoodsListAdapter != null) {
                mallGoodsListAdapter.notifyDataSetChanged();
            }
        }
    }

    public void setNetKeyword(String keyword,String source, int tab) {
        // Keeps the current requestId.
        setNetKeyword(keyword, source, requestId, tab);
    }

    /**
     * Switches to a keyword search (listType 9) with need_sort 1 and the default sort. When the
     * page is visible it reloads at once through onRefresh; otherwise refreshTag holds the reload
     * until the page becomes visible. The spinner is turned on in both cases.
     */
    public void setNetKeyword(String keyword,String source,String requestId, int tab) {
        swipeRefresh.setRefreshing(true);
        this.requestId = requestId;
        if (getUserVisibleHint()) {
            entryParams.listType = 9;
            entryParams.keyword = keyword;
            entryParams.need_sort = 1;
            entryParams.sort_type = 0;
            onRefresh();
        } else {
            entryParams.listType = 9;
            entryParams.keyword = keyword;
            entryParams.need_sort = 1;
            entryParams.sort_type = 0;
            refreshTag = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mallGoodsListAdapter != null) {
                mallGoodsListAdapter.notifyDataSetChanged();
            }
            /**
             * 每次进该界面是否需要网络请求
             */
            if (netRequestTag && mallGoodsListViewModel != null) {
                mallGoodsListViewModel.getGoodsList(entryParams, provinceId, page,from,cache_key, requestId);
                netRequestTag = false;
            } else {
                if (refreshTag) {
                    onRefresh();
                    refreshTag = false;
                }
            }
        }
    }

    /**
     * Used by the next request; it does not trigger a reload.
     */
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
