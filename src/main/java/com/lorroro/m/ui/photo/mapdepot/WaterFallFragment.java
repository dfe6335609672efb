/*
 * Shows a two-column staggered waterfall of photo and video results for a search keyword, loading
 * pages through a MapDeportViewModel and a BehaviorViewModel shared at activity scope and reacting
 * to their LiveData. onCreate reads the arguments and registers the observers; onViewCreated binds
 * views, the adapter and a paging helper, then starts the first load depending on whether the
 * fragment is hosted in search and visible. loadData picks between the keyword waterfall and
 * recommended photos through isRecommenContent, and every page comes back through
 * initResponseData. That method replaces the list on page 1, appends otherwise, advances mPage and
 * broadcasts to a flip page paired by hashCode. An empty first result can fall back to a suggested
 * keyword or to hot recommendations, and favourite toggles patch the matching item in place.
 */
package com.lorroro.m.ui.photo.mapdepot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.Statistical;
import com.entity.WaterFallInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.PhotoCache;
import com.lorroro.m.decorationTask.DecorationTaskUtilsKt;
import com.lorroro.m.event.SearchSuggestEvent;
import com.lorroro.m.event.TextInputEvent;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1;
import com.lorroro.m.ui.search.searchPhoto.WaterFallAdapter;
import com.lorroro.m.ui.viewHolder.SearchResultEmptyHeaderViewHolder;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.MapDeportViewModel;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

import analysis.AnalysisReporter;

/**
 * The two listener interfaces let the pull-to-refresh layout call onRefresh() and let a research
 * adapter ask for a jump back to the top through onRefreshHeader.
 */
public class WaterFallFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener, ResearchViewAdapter1.ResearchRefreshListener {

    /**
     * Argument key; when true, an empty result falls back to a suggested keyword or to recommended
     * photos instead of the feedback empty view.
     */
    public static final String SHOW_RECOMMEN_SRARCH_WORD = "showRecommenSrarchWord";
    public static final String DELETE_TYPE = "deleteType";
    /**
     * A broadcast carrying this extra only triggers a full adapter redraw; the id itself is not
     * read here.
     */
    public static final String DELETE_NOTE_ID = "deleteNoteId";

    /**
     * 用于获取搜索筛选里面的搜索方式
     */
    public final static String SEARCH_TYPE = "search_type";
    /**
     * Sent together with SEARCH_TYPE in a broadcast; the type switch applies only when this
     * keyword matches the current one.
     */
    public final static String KEYWORD = "keyword";
    public static final String PRE_PAGE = "pre_page";
    public static final String PARAM_FROM_TAB = "fromTab";
    public static final String PARAM_FROM_SHOW = "fromShow";
    /**
     * True only from the four-argument newInstance; it decides whether loading waits for
     * visibility and whether setNewKeyword refreshes at once or defers.
     */
    public static final String PARAM_FROM_SEARCH = "fromSearch";
    BetterRecyclerView mRecycleView;
    BetterSwipeRefreshLayout mSwipeRefresh;
    HHZLoadingView mLoadingView;
    TextView mTvTitle;
    TextView mVhTvTitle;
    TextView mTvSmallTitle;
    ImageView mVhIvBack;
    LinearLayout mLlAggreagtion;
    RelativeLayout mViewHead;
    ImageView mVhIvShare;
    TextView mVhTvRight;
    ImageView mVhIvRight;
    ImageView mVhIvNote;

    private WaterFallAdapter mAdapter;
    private StaggeredGridLayoutManager mLayoutManager;
    /**
     * Handed to the adapter by reference, so it is cleared and appended in place rather than
     * replaced.
     */
    private List<ContentInfo> mDataList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and rises after each response, and setting it back to 1
     * makes the next response replace the list.
     */
    private int mPage = 1;
    /**
     * Search mode sent with each waterfall request: parsed from statistical.search_type, reset to
     * 1 by onRefresh(keyword, ...), and changed by a matching broadcast.
     */
    private int mSearchType = 1;
    /**
     * is_over from the latest page, replayed to the paging helper when the view is rebuilt around
     * existing data.
     */
    private int mIsOver = 0;
    /**
     * 0 or 1 flag sent with requests; set to 1 when an empty result falls back to suggestions, or
     * by setNewKeyword.
     */
    private int search_suggest = 0;
    private int location = 1;//统计信息
    private Statistical statistical;
    /**
     * A non-null value makes item clicks report as "suggest_content"; onRefresh() and
     * setNewKeyword set it to null.
     */
    private WaterFallInfo.SearchSuggestBean searchSuggestBean = new WaterFallInfo.SearchSuggestBean();
    SearchResultEmptyHeaderViewHolder mSearchResultEmptyHeaderViewHolder;
    private boolean fromSearch;
    private boolean isShow;
    private BehaviorViewModel behaviorViewModel;
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Lets a search-hosted instance run its first load only once, from either onViewCreated or
     * setUserVisibleHint.
     */
    private boolean netRequestTag = true;
    /**
     * Set when a keyword change reaches a search-hosted instance; the refresh then runs later,
     * when it becomes visible.
     */
    private boolean refreshTag = false;
    // 请求参数
    private String time;
    private boolean showRecommenSrarchWord;
    private String prePage;
    /**
     * Taken from the latest response and passed into every search-result report.
     */
    private String isAdminTag;
    /**
     * 0全部,1有好物
     */
    public int mHasGoods;
    /**
     * Keyword as first given. It stays unchanged when statistical.keyword switches to a suggested
     * field, so reports can send both.
     */
    private String originalKeyWord;
    /**
     * True when the last result came from recommendPhoto; loadData then keeps paging
     * recommendations instead of the keyword search.
     */
    private boolean isRecommenContent;
    /**
     * Mapped to newTab in onCreate: 2 DecoTab, 3 MallTab, 11 FollowingTab, 12 SuggestTab; any
     * other value leaves newTab null.
     */
    public int tab;
    public String newTab;
    private MapDeportViewModel mMapDeportViewModel;

    /**
     * Non-search host: fromSearch is false, so onViewCreated loads as soon as the view exists.
     */
    public static WaterFallFragment newInstance(Statistical statistical, String pre_page) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("info", statistical);
        bundle.putBoolean(PARAM_FROM_SEARCH, false);
        bundle.putString(PRE_PAGE, pre_page);
        WaterFallFragment fragment = new WaterFallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Search host: loading waits for the visibility hint, isShow and netRequestTag.
     */
    public static WaterFallFragment newInstance(Statistical statistical, int tab, boolean isShow, boolean showRecommenSrarchWord) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("info", statistical);
        bundle.putBoolean(PARAM_FROM_SEARCH, true);
        bundle.putInt(PARAM_FROM_TAB, tab);
        bundle.putBoolean(PARAM_FROM_SHOW, isShow);
        bundle.putBoolean(SHOW_RECOMMEN_SRARCH_WORD, showRecommenSrarchWord);
        WaterFallFragment fragment = new WaterFallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both view models are obtained from the activity, so other fragments of that activity get the
     * same instances; observers are bound with this fragment as lifecycle owner.
     */
    private void bindViewModel() {
        mMapDeportViewModel = new ViewModelProvider(requireActivity()).get(MapDeportViewModel.class);
        behaviorViewModel = new ViewModelProvider(requireActivity()).get(BehaviorViewModel.class);
        // result.second is the photo id. The loop marks the first matching photo item (type 0)
        // favourited, bumps its counter and rebinds it with payload "13", adding the header count
        // to turn a list index into an adapter position.
        HhzBizExtKt.observeSafely(behaviorViewModel.favWikiLiveData, this, result -> {
                    for (int i = 0; i < mDataList.size(); i++) {
                        ContentInfo dataBean = mDataList.get(i);
                        if (dataBean.type == 0 && TextUtils.equals(dataBean.photo.photo_info.id, result.second)) {
                            dataBean.photo.photo_info.is_favorited = 1;
                            dataBean.photo.counter.favorite++;
                            mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "13");
                            break;
                        }
                    }

                    // The collection dialog opens whether or not the photo is in this list.
                    DialogUtil.showCollectionDialog(getChildFragmentManager(), getContext(), result.first, result.second, fromAnalysisInfo);

                    return null;
                }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });

        // Reverse of the favourite observer: clears the flag and lowers the counter of the first
        // matching photo item, with no dialog.
        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, this, result -> {
                    for (int i = 0; i < mDataList.size(); i++) {
                        ContentInfo dataBean = mDataList.get(i);
                        if (dataBean.type == 0 && TextUtils.equals(dataBean.photo.photo_info.id, result.second)) {
                            dataBean.photo.photo_info.is_favorited = 0;
                            dataBean.photo.counter.favorite--;
                            mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "13");
                            break;
                        }
                    }

                    return null;
                }).onError(e -> {
            behaviorViewModel.postError(e);
            return null;
        });


        // An error turns into the retry view only while the list is empty; with data already shown
        // it just hides loading.
        HhzBizExtKt.observeSafely(mMapDeportViewModel.tagError, this, error -> {
                    mLoadingView.loadingComplete();

                    //如果出现错误，且列表中没有数据
                    if (mDataList.isEmpty()) {
                        // Retry asks loadMapDeportList for the current keyword, page, search type
                        // and goods filter.
                        mLoadingView.showError(getString(R.string.error_msg), v -> mMapDeportViewModel.loadMapDeportList(statistical.keyword, mPage, mSearchType, mHasGoods));

                    }

                    return null;
                }).onError(e -> {
            return null;
        });

        // Clearing isRecommenContent here makes later pages continue the keyword search.
        HhzBizExtKt.observeSafely(mMapDeportViewModel.waterFallResult, this, result -> {
                    // 搜索请求返回的瀑布流
                    isRecommenContent = false;
                    time = result.data.time;
                    initResponseData(result.data);
                    return null;
                }).onError(e -> {
            mMapDeportViewModel.postErrorTo(e, mMapDeportViewModel.listError);
            return null;
        });

        // Setting isRecommenContent makes loadData keep paging recommendations; time is not
        // updated by this path.
        HhzBizExtKt.observeSafely(mMapDeportViewModel.recommendPhoto, this, result -> {
                    // 推荐的热门内容
                    isRecommenContent = true;
                    initResponseData(result.data);
                    return null;
                }).onError(e -> {
            mMapDeportViewModel.postErrorTo(e, mMapDeportViewModel.listError);
            return null;
        });

        // Both result observers route their failures here, so a failed page stops the loading view
        // and is handed to the paging helper through refresh().
        HhzBizExtKt.observeSafely(mMapDeportViewModel.listError, this, result -> {
                    mLoadingView.loadingComplete();
                    loadMorePageHelper.refresh();
                    return null;
                }).onError(e -> {
            return null;
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().getParcelable("info") != null) {
                statistical = getArguments().getParcelable("info");
                if (statistical == null) statistical = new Statistical();
                fromAnalysisInfo = statistical.fromAnalysisInfo;
                try {
                    // The keyword arrives URL-encoded and is decoded once; if decoding throws, the
                    // keyword stays as it was and originalKeyWord stays null.
                    statistical.keyword = URLDecoder.decode(statistical.keyword, "UTF-8");
                    originalKeyWord = statistical.keyword;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(statistical.search_type)) {
                    mSearchType = Integer.valueOf(statistical.search_type);
                }
                // An empty source, or one from a guide or blank detail page, is reported as
                // "SearchResult".
                if (TextUtils.isEmpty(fromAnalysisInfo.act_from)
                        || TextUtils.equals(fromAnalysisInfo.act_from, "GuideDetail")
                        || TextUtils.equals(fromAnalysisInfo.act_from, "BlankDetail")) {
                    fromAnalysisInfo.act_from = "SearchResult";
                }
                // act_params is emptied so it carries only tag = current keyword, the same pairing
                // kept by onRefresh and setNewKeyword.
                fromAnalysisInfo.act_params.clear();
                fromAnalysisInfo.act_params.put("tag", statistical.keyword);
            }
            fromSearch = getArguments().getBoolean(PARAM_FROM_SEARCH, false);
            isShow = getArguments().getBoolean(PARAM_FROM_SHOW, false);
            tab = getArguments().getInt(PARAM_FROM_TAB, 0);
            showRecommenSrarchWord = getArguments().getBoolean(SHOW_RECOMMEN_SRARCH_WORD, false);
            prePage = getArguments().getString(PRE_PAGE);
            // Arguments without "info" still get a FromAnalysisInfo, since later code writes into
            // it without checks.
            if (fromAnalysisInfo == null) {
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
        // Only these four tab values get a name for the waterfall request.
        if (tab == 2) {
            newTab = "DecoTab";
        } else if (tab == 3) {
            newTab = "MallTab";
        } else if (tab == 12) {
            newTab = "SuggestTab";
        } else if (tab == 11) {
            newTab = "FollowingTab";
        }
        bindViewModel();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search_result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void closeCollectDilog() {
        DialogUtil.emptyFragmentHook(getChildFragmentManager());
    }

    /**
     * 按新关键字刷新搜索结果
     */
    public void onRefresh(String keyword, String fromPage, int index) {
        statistical.index = String.valueOf(index);
        mSearchType = 1;
        mHasGoods = 0;
        fromAnalysisInfo.from = fromPage;
        mAdapter.setTagMode(statistical.showSortFilter);
        statistical.keyword = keyword;

        // 保持 statistical.keyword 与 act_params 中的 tag 同步
        fromAnalysisInfo.act_params.clear();
        fromAnalysisInfo.act_params.put("tag", statistical.keyword);

        mAdapter.setSearchType(String.valueOf(mSearchType));
        mAdapter.setFilterState(mHasGoods);
        mAdapter.setKeyword(statistical.keyword);
        mPage = 1;
        loadMorePageHelper.reset();
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(true);
        }
        loadData();
    }

    /**
     * Looks up the views; it must run before initView, which uses every one of them.
     */
    private void initViewAndClick(View view) {
        mLoadingView = view.findViewById(R.id.loadingView);
        mSwipeRefresh = view.findViewById(R.id.swipe_refresh);
        mRecycleView = view.findViewById(R.id.recycleView);
        mViewHead = view.findViewById(R.id.viewHead);
        mVhIvShare = view.findViewById(R.id.vh_iv_share);
        mVhTvRight = view.findViewById(R.id.vh_tv_right);
        mVhIvRight = view.findViewById(R.id.vh_iv_right);
        mVhIvNote = view.findViewById(R.id.vh_iv_note);
        mLlAggreagtion = view.findViewById(R.id.ll_aggreagtion);
        mTvSmallTitle = view.findViewById(R.id.tv_small_title);
        mTvTitle = view.findViewById(R.id.tvTitle);
        mVhTvTitle = view.findViewById(R.id.vh_tv_title);
        mVhIvBack = view.findViewById(R.id.vh_iv_back);
    }

    private void initView() {
        mVhTvTitle.setText(statistical.keyword);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        // Pull-to-refresh works only when refreshEnabled is 1; an empty result with suggestions
        // switches it on later.
        mSwipeRefresh.setEnabled(statistical.refreshEnabled == 1);
        // With showHead 0 the header is hidden and both the refresh layout and loading view lose
        // their margins so they fill the space.
        if (statistical.showHead == 0) {
            mLoadingView.isEnabledNestedScrolling(true);
            mViewHead.setVisibility(View.GONE);
            CoordinatorLayout.LayoutParams swip_params = (CoordinatorLayout.LayoutParams) mSwipeRefresh.getLayoutParams();
            swip_params.setMargins(0, 0, 0, 0);
            CoordinatorLayout.LayoutParams loading_params = (CoordinatorLayout.LayoutParams) mLoadingView.getLayoutParams();
            loading_params.setMargins(0, 0, 0, 0);
            mSwipeRefresh.setLayoutParams(swip_params);
            mLoadingView.setLayoutParams(loading_params);
        }
        // GAP_HANDLING_NONE keeps items in the span they were first laid out in rather than
        // letting the manager move them to close gaps.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleView.setLayoutManager(mLayoutManager);
        // The adapter shares mDataList and receives hashCode(), the same number that suffixes the
        // flip-page broadcast action.
        mAdapter = new WaterFallAdapter(this, 1, mDataList, collectListener, onItemClickListener, guestLoginClickListener, hashCode());
        // The empty/filter header holds the goods filter and suggestion listeners defined at the
        // bottom, and is installed as the adapter header.
        mSearchResultEmptyHeaderViewHolder = SearchResultEmptyHeaderViewHolder.create(mRecycleView, onClickGoodsFilterListener, onClickSearchSuggestListener);
        mSearchResultEmptyHeaderViewHolder.selectorLayout.setVisibility(View.VISIBLE);

        mAdapter.setHeaderState(mSearchResultEmptyHeaderViewHolder, 1);
        mAdapter.setSearchType(String.valueOf(mSearchType));
        mAdapter.setTagMode(statistical.showSortFilter);
        mAdapter.setShowGoodsFilter(statistical.showGoodsFilter);
        mAdapter.setFromAnalysisInfo(fromAnalysisInfo);
        mAdapter.setKeyword(statistical.keyword);

        mRecycleView.setAdapter(mAdapter);

        mLoadingView.showLoading();
    }

    /**
     * Created in onViewCreated, so methods that touch it expect the view to exist.
     */
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewAndClick(view);
        initView();

        // The callback ignores nextPage and calls loadData, which always requests mPage.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(nextPage -> loadData(), 1);
        loadMorePageHelper.addScrollListener(mRecycleView);

        // First-load rules for an empty list: a search host loads once if visible and shown; a
        // non-search host always loads; a search host that is not visible waits for
        // setUserVisibleHint.
        if (mDataList.size() <= 0) {
            if (fromSearch && getUserVisibleHint() && isShow && netRequestTag) {
                loadData();
                netRequestTag = false;
            } else if (!fromSearch || getUserVisibleHint()) {
                loadData();
            }
        } else {
            loadMorePageHelper.updateLoadState(mIsOver, mPage);
            mLoadingView.loadingComplete();
        }
        // The hashCode suffix limits the receiver to broadcasts meant for this instance.
        IntentFilter filter = new IntentFilter("com.zhuqu.m.flip.rceiver" + hashCode());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * Runs the deferred refresh only if asked, visible and one is pending; refreshTag is left set.
     */
    public void requestData(boolean firstShowRecommen) {
        if (firstShowRecommen && getUserVisibleHint()) {
            if (refreshTag) {
                onRefresh();
            }
        }
    }

    /**
     * Every page from either view model passes through here, with mPage still holding the number
     * of the page just loaded.
     */
    private void initResponseData(WaterFallInfo data) {
        if (data != null && data.rows != null) DecorationTaskUtilsKt.fillStatSigns(data.rows);
        isAdminTag = data.isAdminTag;
        mSwipeRefresh.setRefreshing(false);

        // On page 1 the old rows and banner positions are dropped first, so the response replaces
        // the list.
        if (mPage == 1) {
            mDataList.clear();
            mAdapter.clearBannerPositions();
            mAdapter.notifyDataSetChanged();
            mAdapter.setFromAnalysisInfo(fromAnalysisInfo);
        }

        mDataList.addAll(data.rows);
        mAdapter.setLoginShown(data.is_need_login == 1);
        mAdapter.notifyDataSetChanged();

        if (mPage == 1) {
            mRecycleView.smoothScrollToPosition(0);
        }

        // Example: the first response arrives with mPage 1, the list is replaced and mPage becomes
        // 2, so the next loadData asks for page 2.
        mPage++;
        mIsOver = data.is_over;
        loadMorePageHelper.updateLoadState(data.is_over, mPage);

        // Only this page's rows go to PhotoCache; the broadcast then tells the paired flip page to
        // refresh.
        PhotoCache.getInstance().setContentList(data.rows);
        // 通知横滑页同步新数据
        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + hashCode());
        intent.putExtra("needRefreshVp", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        LogUtils.errorFromContext(getActivity(), "将新数据同步到横滑页 hashCode " + hashCode());
        // The list is still empty after appending, so nothing has been found for the keyword.
        if (mDataList.size() == 0) {
            // A non-empty search_field switches statistical.keyword to that field, keeps
            // originalKeyWord and reloads page 1 for it. Without one, hot recommended photos load
            // from page 1 using the stored time.
            if (showRecommenSrarchWord) {
                searchSuggestBean = data.search_suggest;
                if (searchSuggestBean != null && !StringUtils.isEmpty(searchSuggestBean.search_field)) {
                    fromAnalysisInfo.from = "SearchSuggestTag";
                    search_suggest = 1;
                    mSwipeRefresh.setEnabled(true);
                    Statistical statistical = this.statistical;
                    mSearchResultEmptyHeaderViewHolder.onHiddenSearchAdvice(new SearchSuggestEvent(true, searchSuggestBean, data.isAdminTag, data.search_suggest.hot_suggest_text));
                    this.statistical.keyword = data.search_suggest.search_field;
                    mAdapter.setKeyword(statistical.keyword);
                    mPage = 1;
                    mMapDeportViewModel.loadWaterFall(data.search_suggest.search_field, mPage, mSearchType, fromAnalysisInfo.from, this.statistical.index, fromSearch, newTab, mHasGoods,
                            statistical.location, statistical.is_sugg, search_suggest,statistical.isSeePhotoSearch);
                } else {
                    search_suggest = 1;
                    mSearchResultEmptyHeaderViewHolder.onHiddenSearchAdvice(new SearchSuggestEvent(true, new WaterFallInfo.SearchSuggestBean(), data.isAdminTag,
                            data.search_suggest != null ? data.search_suggest.hot_suggest_text : null));
                    mPage = 1;
                    mMapDeportViewModel.loadRecommendPhoto(mPage, time, search_suggest + "", 1);
                }
            } else {
                // The span over indexes 11 to 13 colours the two characters meaning "here";
                // tapping reports the empty search and opens the feedback page.
                SpannableString spannableString = new SpannableString("没搜到你想看的内容？点这里告诉我们");
                spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.main_blue_color)), 11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                mLoadingView.showEmpty(R.mipmap.empty_search, spannableString, v -> {
                    AnalysisProxyFactory.create(AnalysisAPI.class).clickSearchNull(statistical.keyword, "photo");
                    RouteNavigator.openFeedbackVip(prePage, 0);
                });
            }
        } else {
            // Fewer than 18 loaded items asks the helper for the next page straight away.
            if (mDataList.size() < 18) {
                loadMorePageHelper.loadMore();
            }
            mSwipeRefresh.setRefreshing(false);
            mLoadingView.loadingComplete();
        }
    }

    /**
     * 刷新的方法
     */
    @Override
    public void onRefresh() {
        if (mAdapter != null) {
            searchSuggestBean = null;
        }

        //实现刷新
        mPage = 1;
        loadMorePageHelper.reset();
        loadData();
    }

    /**
     * The loading indicator appears only for page 1 when no refresh spinner is running:
     * full-screen when the list is empty, the pull spinner otherwise.
     */
    public void loadData() {
        if (!mSwipeRefresh.isRefreshing() && mPage == 1) {
            if (mDataList.size() == 0) {
                mLoadingView.showLoading();
            } else {
                mSwipeRefresh.setRefreshing(true);
            }
        }

        if (isRecommenContent) {
            mMapDeportViewModel.loadRecommendPhoto(mPage, time, search_suggest + "", 1);
        } else {
            mMapDeportViewModel.loadWaterFall(statistical.keyword, mPage, mSearchType, fromAnalysisInfo.from, this.statistical.index, fromSearch, newTab, mHasGoods,
                    statistical.location, statistical.is_sugg, search_suggest,statistical.isSeePhotoSearch);
        }

        //新图库--来源于搜索的page值
        if (this.statistical.location == 2) {
            AnalysisProxyFactory.create(AnalysisAPI.class).reportSearchTukuKeyword(mPage + "", this.statistical.keyword, "tuku_search");
        }
    }

    /*
         对用户可见时调用
        */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
            if (fromSearch) {
                if (netRequestTag) {
                    loadData();
                    netRequestTag = false;
                } else if (refreshTag) {
                    onRefresh();
                    refreshTag = false;
                }
            }
        }
    }

    @Override
    public void onRefreshHeader(boolean needHeaderRefresh) {
        //滑动到第一个位置
        if (mLayoutManager != null)
            mLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * item 的点击事件
     */
    private View.OnClickListener onItemClickListener = v -> {
        int position = (int) v.getTag(R.id.tag_position);
        ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_item);

        if (contentInfo.is_advertisement == 1) {
            AnalysisReporter.reportStat(contentInfo.statSign);
            // 广告点击量上报
            AnalysisProxyFactory.create(AnalysisAPI.class).reportAdsClick("search_result_photo", statistical.keyword, mDataList.get(position).photo.photo_info.id, "photo");
        }
        // 当搜索建议打开时
        if (search_suggest == 1) {
            if (isRecommenContent) {
                //热门内容
                fromAnalysisInfo.act_params.put("tag", "hotPhoto");
            } else {
                fromAnalysisInfo.act_params.put("tag", statistical.keyword);
            }
        }
        // Click reporting picks hot recommendations first, then suggested-keyword results when
        // searchSuggestBean is set, otherwise plain keyword matches.
        if (isRecommenContent) {
            AnalysisProxyFactory.create(AnalysisAPI.class).reportPhotoSearchResult(isAdminTag, originalKeyWord, null, contentInfo.photo.id, position + 1, "suggest_hot_content");
        } else if (searchSuggestBean != null) {
            AnalysisProxyFactory.create(AnalysisAPI.class).reportPhotoSearchResult(isAdminTag, originalKeyWord, statistical.keyword, contentInfo.photo.id, position + 1, "suggest_content");
        } else {
            AnalysisProxyFactory.create(AnalysisAPI.class).reportPhotoSearchResultClick(isAdminTag, originalKeyWord, contentInfo.photo.id, position + 1, "match_content");
        }

        if (ContentInfo.isVideo(mDataList.get(position))) {
            RouteNavigator.openQuickVideoListDefault(prePage, mDataList.get(position), fromAnalysisInfo);
        } else {
            RouteNavigator.openPhotoDetailStat(contentInfo.photo.photo_info.id, contentInfo.photo, false, prePage, fromAnalysisInfo, contentInfo.statSign);
        }

        // Photos whose author type is "2" also log "PhotoLibrary".
        if (TextUtils.equals(contentInfo.photo.user_info.type, "2")) {
            EventTracker.INSTANCE.logText("PhotoLibrary");
        }
    };

    /**
     * item的收藏事件
     */
    private View.OnClickListener collectListener = v -> {
        Object tag = v.getTag(R.id.tag_item);
        PhotoListInfo info = null;
        if (tag instanceof ContentInfo) {

            info = ((ContentInfo) tag).photo;

        } else if (tag instanceof PhotoListInfo) {
            info = (PhotoListInfo) tag;

        }
        if (info != null) {
            PhotoInfo photo_info = info.photo_info;
            if (photo_info.is_favorited == 0) {
                behaviorViewModel.likePhoto(photo_info.id, fromAnalysisInfo);
            } else {
                behaviorViewModel.disLikePhoto(photo_info.id, fromAnalysisInfo);
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    /**
     * 游客登录点击事件
     */
    private View.OnClickListener guestLoginClickListener = v -> {
    };

    /**
     * The three checks are independent, so one broadcast can both trigger a page load and a
     * redraw.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent);
            if (intent.hasExtra("loadMore") && intent.hasExtra("type") && intent.getStringExtra("type").equals("tag_search")) {
                loadMorePageHelper.loadMore();
            }

            // The switch applies only when the type differs and both keywords are null or equal.
            // Example: current type 1 and a broadcast with "2" and the same keyword set
            // mSearchType to 2 and reload from page 1.
            if (intent.hasExtra(SEARCH_TYPE) && intent.hasExtra(KEYWORD)) {
                String type = intent.getStringExtra(SEARCH_TYPE);
                if (!String.valueOf(mSearchType).equals(type)) {
                    String keyword = intent.getStringExtra(KEYWORD);
                    if (statistical.keyword == null && keyword == null) {
                        mSearchType = Integer.valueOf(type);
                        mPage = 1;
                        loadMorePageHelper.reset();
                        loadData();
                    } else if (statistical.keyword != null && keyword != null) {
                        if (keyword.equals(statistical.keyword)) {
                            mSearchType = Integer.valueOf(type);
                            mPage = 1;
                            loadMorePageHelper.reset();
                            loadData();
                        }
                    }
                }
            }
            if (intent.hasExtra(DELETE_NOTE_ID)) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Returns the keyword as first given, not a suggested replacement.
     */
    public String getOriginalKeyWord() {
        return originalKeyWord;
    }

    /**
     * 点击筛选
     */
    private View.OnClickListener onClickGoodsFilterListener = v -> {
        boolean selected = !v.isSelected();
        v.setSelected(selected);
        mHasGoods = v.isSelected() ? 1 : 0;
        mAdapter.setFilterState(mHasGoods);
        mPage = 1;
        loadMorePageHelper.reset();
        loadData();
    };

    /**
     * Starts a new keyword: stores location in both fields, clears recommendation mode and resets
     * the suggestion header with a fixed hint.
     */
    public void setNewKeyword(String keyword, String from, boolean isSearchSuggest, int location) {
        this.location = location;
        statistical.location = location;
        if (isSearchSuggest) {
            search_suggest = 1;
        } else {
            search_suggest = 0;
        }
        isRecommenContent = false;
        mSwipeRefresh.setEnabled(false);
        mLoadingView.showLoading();
        statistical.keyword = keyword;
        originalKeyWord = keyword;
        mAdapter.setKeyword(keyword);
        fromAnalysisInfo.from = from;
        fromAnalysisInfo.act_params.clear();
        fromAnalysisInfo.act_params.put("tag", statistical.keyword);
        mLoadingView.showLoading();
        if (mAdapter != null) {
            searchSuggestBean = null;
            mSearchResultEmptyHeaderViewHolder.onHiddenSearchAdvice(new SearchSuggestEvent(false, null, isAdminTag, "糟糕没找到，来看看热门图片吧！"));
        }
        // A non-search host refreshes at once; a search host sets refreshTag for
        // setUserVisibleHint or requestData to act on.
        if (!fromSearch) {
            onRefresh();
        } else {
            refreshTag = true;
        }
    }

    /**
     * 点击搜索相关
     */
    private View.OnClickListener onClickSearchSuggestListener = v -> {
        String s = (String) v.getTag(R.id.tag_contents);
        AnalysisProxyFactory.create(AnalysisAPI.class).reportPhotoSearchResultByResult(isAdminTag, getOriginalKeyWord(), s, searchSuggestBean != null ? searchSuggestBean.suggest_field.indexOf(s) + 1 : 0, "suggest_tag");
        // Sets "history" as source, suggestion mode and location 2; requestData then runs the
        // deferred refresh if visible, and EventBus posts the text to whatever input listens.
        setNewKeyword(s, "history", true, 2);
        requestData(true);
        EventBus.getDefault().post(new TextInputEvent(s));

    };
}
