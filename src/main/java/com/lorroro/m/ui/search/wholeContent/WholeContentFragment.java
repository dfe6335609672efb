/*
 * Shows a keyword's mixed search results (notes, articles, guides, spaces, collections, rankings,
 * goods) in a two-column staggered grid and pages through them with SearchWholeContentViewModel.
 * Each request is built by loadData from the current keyword, type, filters and page, and
 * initResponseData receives every page: it resets the list on page 1, appends rows and advances
 * mPage. When page 1 comes back empty it may switch to a suggested keyword or to recommendations.
 * Favourite and like results from BehaviorViewModel patch matching rows in place. EventBus events
 * and a local broadcast tied to this instance's hashCode() can change filters, the search type or
 * the paging from outside.
 */
package com.lorroro.m.ui.search.wholeContent;

import com.lorroro.m.analysis.ServiceLocator;

import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.LinkRouter;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;
import com.entity.SearchAssociationWordBean;
import com.entity.SearchWholeContent;
import com.entity.Statistical;
import com.entity.TopicInfo;
import com.entity.WaterFallIdeaBookInfo;
import com.entity.WaterFallInfo;
import com.entity.WikiCategoryBean;
import com.utils.LogUtil;
import com.lorroro.lib.utils.ToastUtil;
import com.lorroro.m.R;
import com.lorroro.m.analysis.SearchResultStatEvent;
import com.lorroro.m.base.BaseFragment;
import com.lorroro.app.cache.PhotoCache;
import com.lorroro.m.event.SearchSuggestEvent;
import com.lorroro.m.event.SearchSortEvent;
import com.lorroro.m.event.SetSearchTextEvent;
import com.lorroro.m.event.SearchFilterEvent;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.databinding.FragmentSearchWholeResultBinding;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.model.BehaviorLikeKt;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.search.manager.SearchHotWordManager;
import com.lorroro.m.ui.viewHolder.SearchResultEmptyHeaderViewHolder;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.SearchWholeContentViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.mobile.utils.BehaviorActionHelper;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.FlowTagViews;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.alvolia.commonui.widget.managerdecoration.WrapContentStaggereGridLayoutManager;
import com.lorroro.m.widget.recyclerview.TopSmoothScroller;

import java.net.URLDecoder;
import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be attached with one of the newInstance factories, because onCreate reads the Statistical
 * parcel and flags from the arguments and later methods use statistical without a null check.
 */
public class WholeContentFragment extends BaseFragment<FragmentSearchWholeResultBinding> implements SwipeRefreshLayout.OnRefreshListener {
    public static final String KEYWORD = "keyword";
    public static final String SEARCH_TYPE = "search_type";
    public static final String DELETE_NOTE_ID = "deleteNoteId";
    public static final String SHOW_RECOMMEN_SRARCH_WORD = "showRecommenSrarchWord";

    /**
     * Backing list shared by reference with the adapter, so every change here must be followed by
     * an adapter notify that adds getHeaderOffset() to the list index.
     */
    private ArrayList<ContentInfo> mDataList = new ArrayList<>();
    private WholeContentAdapter mAdapter;
    private WrapContentStaggereGridLayoutManager mLayoutManager;
    private SearchWholeContentViewModel mSearchWholeContentViewModel;
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    private UserOperationViewModel userOperationViewModel;
    private BehaviorViewModel behaviorViewModel;

    private boolean fromSearch;
    private boolean isShow;
    private boolean isRecommenContent;

    /**
     * Next page to request, starting at 1. Each reset path sets it back to 1 and calls
     * loadMorePageHelper.reset() before loadData.
     */
    private int mPage = 1;
    private int mSearchType = 1;
    /**
     * is_over of the last response, handed with mPage to loadMorePageHelper.updateLoadState so the
     * helper knows whether more pages exist.
     */
    private int mIsOver = 0;
    /**
     * Sent to the server as the string "0" or "1". It becomes 1 when the keyword came from a
     * suggestion or when an empty result falls back to a suggestion or recommendations.
     */
    private int search_suggest = 0;
    private int location = 1;
    private String time;

    /**
     * Built by string concatenation in initResponseData, so it holds the response value as text;
     * for example an int 1 becomes "1".
     */
    private String isAdminTag;
    private WaterFallInfo.SearchSuggestBean searchSuggestBean = new WaterFallInfo.SearchSuggestBean();
    SearchFilterEvent mParame = new SearchFilterEvent();

    public static final String PARAM_FROM_TAB = "fromTab";
    public static final String PARAM_FROM_SHOW = "fromShow";
    public static final String PARAM_FROM_SEARCH = "fromSearch";//是否为搜索管里来
    public int tab;
    private FromAnalysisInfo fromAnalysisInfo;
    private Statistical statistical;
    private boolean showRecommenSrarchWord;
    private String originalKeyWord;
    /**
     * Tag filter sent with every whole-content request. It is reset to the "all" value on every
     * new keyword and set by the hot word chooser when the chosen tag type is not 1.
     */
    private String recommendTag = "全部";
    /**
     * Colour filter sent with every whole-content request, set by the hot word chooser when the
     * tag type is 1; the empty default sends no colour.
     */
    private String color = "";
    /**
     * Guards initHotWord so the hot word bar is built once per search. onRefresh(keyword, …),
     * setNewKeyword and screen clear it.
     */
    private boolean isHotWordComplete = false;

    private SearchHotWordManager hotWordRecyclerDelegateManager;
    SearchResultEmptyHeaderViewHolder mSearchResultEmptyHeaderViewHolder;

    /**
     * Server cursor values echoed back on each request. They are replaced only by non-empty values
     * from a response, so an empty field keeps the previous one.
     */
    private String cache_key = "";
    private String pb = "";

    public int mHasGoods;

    public String requestId;
    public String newTab;

    private CollectWikiListener collectWikiListener;

    /**
     * Sets fromSearch to false, so onViewCreated loads at once and setNewKeyword refreshes
     * immediately instead of waiting for the page to become visible.
     */
    public static WholeContentFragment newInstance(Statistical statistical) {
        Bundle args = new Bundle();
        args.putParcelable("info", statistical);

        args.putBoolean(PARAM_FROM_SEARCH, false);
        WholeContentFragment fragment = new WholeContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets fromSearch to true, which makes loading lazy: data is fetched when the page is shown
     * (isShow and the visibility hint) and new keywords wait in refreshTag until then.
     */
    public static WholeContentFragment newInstance(Statistical statistical, int tab, boolean isShow, boolean showRecommenSrarchWord) {
        Bundle args = new Bundle();
        args.putParcelable("info", statistical);
        args.putBoolean(PARAM_FROM_SEARCH, true);
        args.putInt(PARAM_FROM_TAB, tab);
        args.putBoolean(PARAM_FROM_SHOW, isShow);
        args.putBoolean(SHOW_RECOMMEN_SRARCH_WORD, showRecommenSrarchWord);
        WholeContentFragment fragment = new WholeContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Copies the Statistical argument into the fragment's search state and analysis info. The
        // flag reads below run even when no parcel was passed.
        if (getArguments() != null) {
            if (getArguments().getParcelable("info") != null) {
                statistical = getArguments().getParcelable("info");
                if (statistical == null) {
                    statistical = new Statistical();
                }
                fromAnalysisInfo = statistical.fromAnalysisInfo;

                // The keyword arrives URL-encoded; for example "a+b" decodes to "a b". If decoding
                // throws, the exception is only printed and originalKeyWord stays unset.
                try {
                    statistical.keyword = URLDecoder.decode(statistical.keyword, "UTF-8");
                    originalKeyWord = statistical.keyword;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // search_type must be numeric text here, because Integer.valueOf is not guarded;
                // an empty value keeps the default type 1.
                if (!TextUtils.isEmpty(statistical.search_type))
                    mSearchType = Integer.valueOf(statistical.search_type);

                // An empty source, or one of the two detail pages, is reported as SearchResult so
                // that clicks from this list are attributed to search.
                if (TextUtils.isEmpty(fromAnalysisInfo.act_from) || TextUtils.equals(fromAnalysisInfo.act_from, "GuideDetail") || TextUtils.equals(fromAnalysisInfo.act_from, "BlankDetail")) {
                    fromAnalysisInfo.act_from = "SearchResult";
                }
                // act_params is cleared so it carries only this search's tag; the item click later
                // adds statSign to the same map.
                fromAnalysisInfo.act_params.clear();
                fromAnalysisInfo.act_params.put("tag", statistical.keyword);

                mParame.type = statistical.type;
                mParame.isEditorChoice = statistical.is_editor_choice;
                mParame.isOwner = statistical.is_owner;
            }
            fromSearch = getArguments().getBoolean(PARAM_FROM_SEARCH, false);
            isShow = getArguments().getBoolean(PARAM_FROM_SHOW, false);
            tab = getArguments().getInt(PARAM_FROM_TAB, 0);
            showRecommenSrarchWord = getArguments().getBoolean(SHOW_RECOMMEN_SRARCH_WORD, false);
            if (fromAnalysisInfo == null) {
                fromAnalysisInfo = new FromAnalysisInfo();
            }
            requestId = statistical.requestId;
        }
        collectWikiListener = new CollectWikiListener();
        // Maps the host tab code to the tab name sent with each whole-content request. A code not
        // listed, such as the default 0, leaves newTab null.
        switch (tab) {
            case 4:
                newTab = "DecoTab";
                break;
            case 12:
                newTab = "SuggestTab";
                break;
            case 2:
                newTab = "MallTab";
                break;
            case 16:
                newTab = "DeviseTab";
                break;
            case 11:
                newTab = "FollowingTab";
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void bindViewModel() {
        // Errors posted to this subject are handled by ErrorUtils for this fragment's lifecycle.
        // The view model receives the subject so its request failures reach it.
        io.reactivex.subjects.PublishSubject addTo = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        // Both view models are scoped to the activity, so their LiveData results come from actions
        // taken on any screen of that activity while this view is observing.
        userOperationViewModel = new ViewModelProvider(requireActivity()).get(UserOperationViewModel.class);
        behaviorViewModel = new ViewModelProvider(requireActivity()).get(BehaviorViewModel.class);

        mSearchWholeContentViewModel = new SearchWholeContentViewModel(addTo);
        // Normal search pages and recommendation pages share initResponseData; the flag set first
        // decides which endpoint loadData uses for the following pages.
        mSearchWholeContentViewModel.getResultList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    isRecommenContent = false;
                    initResponseData(model.data);
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    e.printStackTrace();
                    mSearchWholeContentViewModel.handleError(e);
                })));

        mSearchWholeContentViewModel.getRecommendResultList
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    isRecommenContent = true;
                    initResponseData(model.data);
                }, SafeConsumer.wrapErrorConsumer(e -> {
                    e.printStackTrace();
                    mSearchWholeContentViewModel.handleError(e);
                })));

        // 收藏 (articles, guides, spaces and notes share the view model's favourite result)
        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, this, pair -> {
                    // Every content row of type 1, 2 or 5 whose id matches is marked favorited and
                    // its counter raised; the loop does not stop at the first match.
                    for (int i = 0; i < mDataList.size(); i++) {
                        ContentInfo contentInfo = mDataList.get(i);
                        switch (contentInfo.type) {
                            case 1://文章
                                if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                                    ApiProxyFactory.create3(GioApi.class).trackObjectIndexEvent("searchresultcontents_favorite",contentInfo.article.article_info.aid, "blank", i);

                                    contentInfo.article.article_info.is_favorited = 1;
                                    contentInfo.article.counter.favorite++;
                                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderOffset(), "13");
                                }
                                break;
                            case 2://攻略
                                if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                                    ApiProxyFactory.create3(GioApi.class).trackObjectIndexEvent("searchresultcontents_favorite",contentInfo.guide.guide_info.id, "blank", i);

                                    contentInfo.guide.guide_info.is_favorited = 1;
                                    contentInfo.guide.counter.favorite++;
                                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderOffset(), "13");
                                }
                                break;
                            case 5://空间
                                if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                                    ApiProxyFactory.create3(GioApi.class).trackObjectIndexEvent("searchresultcontents_favorite",contentInfo.blank.blank_info.bid, "blank", i);
                                    contentInfo.blank.blank_info.is_favorited = 1;
                                    contentInfo.blank.counter.favorite++;
                                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderOffset(), "13");
                                }
                                break;
                        }
                    }

                    // 收藏 note: unlike the content loop, this one stops at the first photo whose
                    // id matches, so only one row is updated.
                    for (int i = 0; i < mDataList.size(); i++) {
                        ContentInfo contentInfo = mDataList.get(i);

                        if (contentInfo.type == 0) {
                            if (TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                                contentInfo.photo.photo_info.is_favorited = 1;
                                contentInfo.photo.counter.favorite++;
                                mAdapter.notifyItemChanged(i + mAdapter.getHeaderOffset(), "13");
                                ApiProxyFactory.create3(GioApi.class).trackObjectIndexEvent("searchresultcontents_favorite", contentInfo.photo.photo_info.id, "note", i);
                                break;
                            }
                        }
                    }

                    DialogUtils.showCollectDialog(getChildFragmentManager(), getContext(), pair.first, pair.second, fromAnalysisInfo);
                    return null;
                }).onError(e -> {
                    behaviorViewModel.postError(e);
                    return null;
                });
        // 取消收藏
        HhzBizExtKt.observeSafely(behaviorViewModel.disFavouriteLiveData, this, pair -> {
                    for (int i = 0; i < mDataList.size(); i++) {
                        ContentInfo contentInfo = mDataList.get(i);
                        switch (contentInfo.type) {
                            case 1://文章
                                if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {
                                    contentInfo.article.article_info.is_favorited = 0;
                                    contentInfo.article.counter.favorite--;
                                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderOffset(), "13");
                                }
                                break;
                            case 2://攻略
                                if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {
                                    contentInfo.guide.guide_info.is_favorited = 0;
                                    contentInfo.guide.counter.favorite--;
                                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderOffset(), "13");
                                }
                                break;
                            case 5://空间
                                if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {
                                    contentInfo.blank.blank_info.is_favorited = 0;
                                    contentInfo.blank.counter.favorite--;
                                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderOffset(), "13");
                                }
                                break;
                        }
                    }

                    // 取消收藏 note
                    for (int i = 0; i < mDataList.size(); i++) {
                        ContentInfo contentInfo = mDataList.get(i);

                        if (contentInfo.type == 0) {
                            if (TextUtils.equals(contentInfo.photo.photo_info.id, pair.second)) {
                                contentInfo.photo.photo_info.is_favorited = 0;
                                contentInfo.photo.counter.favorite--;
                                mAdapter.notifyItemChanged(i + mAdapter.getHeaderOffset(), "13");
                                break;
                            }
                        }
                    }
                    return null;
                }).onError(e -> {
                    behaviorViewModel.postError(e);
                    return null;
                });

        // Like results of toggleLike (onItemClickListener): like state 0 after an unlike, 1 after a like.
        HhzBizExtKt.observeSafely(behaviorViewModel.dislikeLiveData, this, pair -> {
                    BehaviorActionHelper.updateItemsByObjId(mAdapter, mDataList, pair.second, 2, 0, "searchResultContents");
                    return null;
                }).onError(e -> {
                    behaviorViewModel.postError(e);
                    return null;
                });

        HhzBizExtKt.observeSafely(behaviorViewModel.likeLiveData, this, pair -> {
                    BehaviorActionHelper.updateItemsByObjId(mAdapter, mDataList, pair.second, 2, 1, "searchResultContents");
                    return null;
                }).onError(e -> {
                    behaviorViewModel.postError(e);
                    return null;
                });

        // 收藏成功 (goods, through collectWikiListener)
        HhzBizExtKt.observeSafely(behaviorViewModel.favWikiLiveData, this, pair -> {
                    BehaviorActionHelper.updateItemsByObjId(mAdapter, mDataList, pair.second, 1, 1, "searchResultContents");
                    ToastUtil.showToastText(getContext(), "收藏成功");
                    return null;
                }).onError(e -> {
                    behaviorViewModel.postError(e);
                    return null;
                });
        // 取消收藏
        HhzBizExtKt.observeSafely(behaviorViewModel.unfavWikiLiveData, this, pair -> {
                    BehaviorActionHelper.updateItemsByObjId(mAdapter, mDataList, pair.second, 1, 0, "searchResultContents");
                    return null;
                }).onError(e -> {
                    behaviorViewModel.postError(e);
                    return null;
                });
        // A failed request stops the loading view and reports the failure to the page helper, so a
        // later scroll can retry the same page.
        mSearchWholeContentViewModel.toastExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(model -> {
                    getViewBinding().loadingView.loadingComplete();

                    loadMorePageHelper.loadFailed();
                });
    }

    private void initResponseData(SearchWholeContent data) {
        isAdminTag = data.isAdminTag + "";
        getViewBinding().swipeRefreshLayout.setRefreshing(false);

        // Page 1 replaces the whole result set, whether it came from a new keyword, a filter, a
        // refresh or the switch to recommendations.
        if (mPage == 1) {
            if (!TextUtils.isEmpty(data.cache_key)) {
                cache_key = data.cache_key;
            }
            // The list is cleared and the adapter notified before the insert below, so the
            // inserted range starts right after the header rows.
            mDataList.clear();
            mAdapter.clearHiddenPositions();
            mAdapter.notifyDataSetChanged();
            mAdapter.setAnalysisInfo(fromAnalysisInfo);
        }

        if (!TextUtils.isEmpty(data.pb)) {
            pb = data.pb;
        }

        // The old size is taken before addAll so the inserted range starts where the list ended.
        // With 20 items and 10 new rows this notifies list positions 20 to 29, shifted past the
        // header rows.
        int count = mDataList.size();
        mDataList.addAll(data.rows);

        // The adapter stays in sync with each page, and each first page scrolls back to the top of
        // the grid.
        mAdapter.notifyItemRangeInserted(count + mAdapter.getHeaderOffset(), data.rows.size());
        if (mPage == 1) {
            TopSmoothScroller mLinearSmoothScroller = new TopSmoothScroller(getContext());
            mLinearSmoothScroller.setTargetPosition(0);
            getViewBinding().recycleView.getLayoutManager().startSmoothScroll(mLinearSmoothScroller);
        }

        // 第一页有的话，初始化热词
        if (mPage == 1) initHotWord(data);

        mPage++;
        mIsOver = data.is_over;
        // mPage has already moved to the next page, so the helper receives the page that the next
        // loadMore would request.
        loadMorePageHelper.updateLoadState(mIsOver, mPage);

        //数据发生改变的时候同步到横滑页刷新数据
        PhotoCache.getInstance().setContentList(data.rows);
        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + hashCode());
        intent.putExtra("needRefreshVp", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        LogUtil.INSTANCE.log(getActivity(), "将新数据同步到横滑页 hashCode " + hashCode());

        // The list is empty only when page 1 returned no rows, because later pages append to rows
        // that already exist.
        if (mDataList.size() == 0) {
            // The fallback runs only if the host allowed suggestions and the empty result was not
            // already a recommendation page, so an empty recommendation page shows the empty view
            // instead of looping.
            if (showRecommenSrarchWord && !isRecommenContent) {
                searchSuggestBean = data.search_suggest;
                // With a suggested keyword the search is repeated on page 1 with that keyword and
                // search_suggest 1. Without one, the recommendation feed is requested, and its
                // response sets isRecommenContent so paging continues there.
                if (searchSuggestBean != null && !org.apache.commons.lang3.StringUtils.isEmpty(searchSuggestBean.search_field)) {
                    fromAnalysisInfo.from = "SearchSuggestTag";
                    search_suggest = 1;
                    getViewBinding().swipeRefreshLayout.setEnabled(true);
                    mSearchResultEmptyHeaderViewHolder.onHiddenSearchAdvice(new SearchSuggestEvent(true, searchSuggestBean, data.isAdminTag, data.search_suggest.hot_suggest_text));
                    statistical.keyword = data.search_suggest.search_field;
                    mAdapter.setKeyword(statistical.keyword);
                    mPage = 1;
                    mSearchWholeContentViewModel.getSearchWholeContent(fromAnalysisInfo.from, newTab, statistical.keyword, recommendTag, 1, mSearchType + "", this.search_suggest + "", mParame.type, mParame.isOwner + "", mParame.isEditorChoice + "", requestId, color, cache_key, pb);
                } else {
                    search_suggest = 1;
                    mSearchResultEmptyHeaderViewHolder.onHiddenSearchAdvice(new SearchSuggestEvent(true, new WaterFallInfo.SearchSuggestBean(), data.isAdminTag, data.search_suggest == null ? "糟糕没找到，来看看热门图片吧！" : data.search_suggest.hot_suggest_text));
                    mPage = 1;
                    mSearchWholeContentViewModel.getSearchRecommend(1, time, search_suggest + "", requestId);
                }
            } else {

                // Characters 11 to 13 of this prompt are coloured with the theme colour, which
                // marks the two characters 这里 as the link that opens feedback.
                SpannableString text = new SpannableString("没搜到你想看的内容？点这里告诉我们");
                text.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.hz_color_theme)),
                        11, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                getViewBinding().loadingView.showEmpty(R.drawable.bg_default_icon, text, v -> {
                    ServiceLocator.create(SearchResultStatEvent.class).feedbackClick(statistical.keyword, "photo");
                    RouteNavigator.toFeedback("searchResultContents", 0);
                });
            }

        } else {
            // A short page is topped up at once: if page 1 returns 10 rows, 10 is below 18, so the
            // next page is requested without waiting for a scroll.
            if (mDataList.size() < 18) {
                loadMorePageHelper.loadMore();
            }
            getViewBinding().swipeRefreshLayout.setRefreshing(false);
            getViewBinding().loadingView.loadingComplete();
        }
    }

    private void initView() {
        getViewBinding().swipeRefreshLayout.setOnRefreshListener(this);
        getViewBinding().swipeRefreshLayout.setRefreshing(false);
        getViewBinding().swipeRefreshLayout.setColorSchemeResources(R.color.hz_color_theme);
        // Pull-to-refresh is enabled only when the caller sets refreshEnabled to 1. setNewKeyword
        // turns it off, and the keyword-suggestion fallback turns it back on.
        getViewBinding().swipeRefreshLayout.setEnabled(statistical.refreshEnabled == 1);

        // 不显示头部时修改布局参数
        if (statistical.showHead == 0) {
            RelativeLayout.LayoutParams refreshLayoutParams = (RelativeLayout.LayoutParams) getViewBinding().swipeRefreshLayout.getLayoutParams();
            RelativeLayout.LayoutParams loadingLayoutParams = (RelativeLayout.LayoutParams) getViewBinding().loadingView.getLayoutParams();
            refreshLayoutParams.setMargins(0, 0, 0, 0);
            loadingLayoutParams.setMargins(0, 0, 0, 0);
            getViewBinding().swipeRefreshLayout.setLayoutParams(refreshLayoutParams);
            getViewBinding().loadingView.setLayoutParams(loadingLayoutParams);
        }

        // Two vertical columns. GAP_HANDLING_NONE keeps items in their columns instead of letting
        // the layout manager move them to close gaps.
        mLayoutManager = new WrapContentStaggereGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        getViewBinding().recycleView.setLayoutManager(mLayoutManager);
        FlowTagViews.setRecyclerPadding(getViewBinding().recycleView);

        // The adapter shares mDataList and receives every click listener declared below, so those
        // fields must be initialised before initView runs; field initialisers run before any
        // lifecycle call.
        mAdapter = new WholeContentAdapter(this, 1, mDataList,
                collectListener, onItemClickListener, onClickGoodsFilterListener, guestLoginClickListener, onClickTopicItemListener, onClickBrandItemListener, onClickCategoryItemListener, onCheckWikiListener, collectWikiListener, hashCode());
        mSearchResultEmptyHeaderViewHolder = SearchResultEmptyHeaderViewHolder.create(getViewBinding().recycleView, onClickGoodsFilterListener, onClickSearchSuggestListener);
        mAdapter.setHeaderHolder(mSearchResultEmptyHeaderViewHolder, 1);
        mAdapter.setSearchType(String.valueOf(mSearchType));

        mAdapter.onSelectionChanged(statistical.showSortFilter);
        mAdapter.setGoodsFilter(statistical.showGoodsFilter);
        mAdapter.setAnalysisInfo(fromAnalysisInfo);
        mAdapter.setKeyword(statistical.keyword);
        getViewBinding().recycleView.setAdapter(mAdapter);

        getViewBinding().loadingView.showLoading();

        hotWordRecyclerDelegateManager = new SearchHotWordManager();
        // Choosing a hot word changes either the colour filter (tagType 1) or the tag filter, then
        // reloads from page 1 under normal search and hides any suggestion banner.
        hotWordRecyclerDelegateManager.setOnHotWordChooseListener((color1, tagType, position) -> {
            ServiceLocator.create(SearchResultStatEvent.class).hotWordClick(statistical.keyword, color1, requestId);
            ApiProxyFactory.create3(GioApi.class).trackTagIndexEvent("searchresultcontents_tag", color1, position);
            if (tagType == 1) {
                this.color = color1;
            } else {
                this.recommendTag = color1;
            }
            isRecommenContent = false;
            mPage = 1;
            loadMorePageHelper.reset();

            if (mAdapter != null) {
                searchSuggestBean = null;
                mSearchResultEmptyHeaderViewHolder.onHiddenSearchAdvice(new SearchSuggestEvent(false, null, isAdminTag, "糟糕没找到，来看看热门图片吧！"));
            }
            loadData();
        });
    }

    public void initHotWord(SearchWholeContent data) {
        if (isHotWordComplete) return;
        // Association words take precedence: when both lists are filled only the tags are shown.
        // An "all" entry is inserted at index 0 of the response's own list. Both lists must be
        // non-null.
        if (data != null && (!data.association_words.isEmpty() || !data.color_filter.isEmpty())) {
            (getViewBinding().clHotWord).setVisibility(View.VISIBLE);
            isHotWordComplete = true;
            // 显示标签
            if (!data.association_words.isEmpty()) {
                data.association_words.add(0, new SearchAssociationWordBean("全部", "全部", "{全部}"));
                hotWordRecyclerDelegateManager.showAssociationWords(getViewBinding().clHotWord, data.association_words, getContext());
            } else if (!data.color_filter.isEmpty()) {
                hotWordRecyclerDelegateManager.showColorWords(getViewBinding().clHotWord, data.color_filter);
            }
        } else {
            (getViewBinding().clHotWord).setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be paired with the unregister in onDestroyView, and it happens before any load so
        // screen events posted during the first request are received.
        EventBus.getDefault().register(this);

        // initView has to run before bindViewModel because the observers use mAdapter.
        // bindViewModel has to run before collectWikiListener.bind because it creates
        // behaviorViewModel.
        initView();
        bindViewModel();
        collectWikiListener.bind(behaviorViewModel, fromAnalysisInfo, "");

        // The helper calls loadData with the page number already in mPage, starting from page 1,
        // so pages are requested in order.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(value -> {
            loadData();
        }, 1);
        loadMorePageHelper.addScrollListener(getViewBinding().recycleView);
        // A view recreated with rows kept in mDataList only restores the paging state. Otherwise a
        // search-hosted page loads once if it is already shown (netRequestTag then blocks the
        // duplicate from setUserVisibleHint), and a standalone page loads at once.
        if (mDataList.size() <= 0) {
            if (fromSearch && getUserVisibleHint() && isShow && netRequestTag) {
                loadData();
                netRequestTag = false;
            } else if (!fromSearch || getUserVisibleHint()) {
                loadData();
            }
        } else {
            loadMorePageHelper.updateLoadState(mIsOver, mPage);
            getViewBinding().loadingView.loadingComplete();
        }
        //  注册接收广播
        IntentFilter intentFilter = new IntentFilter("com.zhuqu.m.flip.rceiver" + hashCode());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mSearchResultEmptyHeaderViewHolder.onDetachView();
        EventBus.getDefault().unregister(this);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //接受加载更多的广播
            if (intent.hasExtra("loadMore") && intent.hasExtra("type") && intent.getStringExtra("type").equals("tag_search")) {
                loadMorePageHelper.loadMore();
            }
            // A new search type is applied only when it differs from the current one and the
            // keyword matches: both null or equal. For example, type "2" sent for the same keyword
            // while on type 1 reloads page 1 as type 2. The type must be numeric text.
            if (intent.hasExtra(SEARCH_TYPE) && intent.hasExtra(KEYWORD)) {
                String newSearchType = intent.getStringExtra(SEARCH_TYPE);
                if (!String.valueOf(mSearchType).equals(newSearchType)) {
                    String newKeyword = intent.getStringExtra(KEYWORD);
                    if (statistical.keyword == null && newKeyword == null) {

                        mSearchType = Integer.valueOf(newSearchType);
                        mPage = 1;
                        loadMorePageHelper.reset();

                        loadData();
                    } else if (statistical.keyword != null && newKeyword != null) {
                        if (newKeyword.equals(statistical.keyword)) {
                            mSearchType = Integer.valueOf(newSearchType);
                            mPage = 1;
                            loadMorePageHelper.reset();
                            loadData();
                        }
                    }
                }
            }
            // A deleted note only triggers a rebind. The row is not removed from mDataList here.
            if (intent.hasExtra(DELETE_NOTE_ID)) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * True until the first lazy load of a search-hosted page, so onViewCreated and
     * setUserVisibleHint between them load only once.
     */
    private boolean netRequestTag = true;
    /**
     * Set by setNewKeyword on a search-hosted page so that the reload waits until the page becomes
     * visible or requestData is called.
     */
    private boolean refreshTag = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible rebinds the rows. A search-hosted page then runs its first load, or the
        // refresh left pending by a new keyword.
        if (isVisibleToUser) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (fromSearch) {
                if (netRequestTag) {
                    loadData();
                    netRequestTag = false;
                } else {
                    if (refreshTag) {
                        onRefresh();
                        refreshTag = false;
                    }
                }
            }
        }
    }

    /**
     * Maps the switch to isOwner 1 or 0 and restarts paging from page 1 with the same keyword and
     * filters.
     */
    public void setOnlyShowUserContent(boolean onlyShowUserContent) {
        mParame.isOwner = onlyShowUserContent ? 1 : 0;
        mPage = 1;
        loadMorePageHelper.reset();
        loadData();
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        if (visible) {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public void requestData(boolean showLoadingView) {
        // Refreshes only when asked to show loading, the page is visible and a keyword change is
        // pending. Otherwise the pending refresh waits for setUserVisibleHint.
        if (showLoadingView && getUserVisibleHint() && refreshTag) {
            onRefresh();
        }
    }

    public void loadData() {
        // Only a first-page request shows progress. The full loading view is used when nothing is
        // shown yet, and the swipe spinner covers existing rows. A caller that already set the
        // spinner gets neither.
        if (!getViewBinding().swipeRefreshLayout.isRefreshing() && mPage == 1) {
            if (mDataList.size() == 0) {
                getViewBinding().loadingView.showLoading();
            } else {
                getViewBinding().swipeRefreshLayout.setRefreshing(true);
            }
        }
        // Once a recommendation page has arrived, every later page, including pull-to-refresh,
        // goes to the recommendation endpoint until a path resets isRecommenContent.
        if (isRecommenContent) {
            mSearchWholeContentViewModel.getSearchRecommend(mPage, time, search_suggest + "", requestId);
        } else {
            mSearchWholeContentViewModel.getSearchWholeContent(fromAnalysisInfo.from, newTab, statistical.keyword, recommendTag, mPage, mSearchType + "", this.search_suggest + "", mParame.type, mParame.isOwner + "", mParame.isEditorChoice + "", requestId, color, cache_key, pb);
        }
        // A separate page-view stat is sent only when the Statistical argument has location 2.
        if (statistical.location == 2) {
            ServiceLocator.create(SearchResultStatEvent.class).searchPage(mPage + "", statistical.keyword, "tuku_search");
        }
    }

    /**
     * Starts a new search from outside with type 1 and the goods filter cleared. Setting the
     * spinner before loadData means the full-page loading view is skipped and the old rows stay
     * until page 1 replaces them.
     */
    public void onRefresh(String keyword, String from, int index) {
        statistical.index = String.valueOf(index);
        isRecommenContent = false;
        mSearchType = 1;
        mHasGoods = 0;
        fromAnalysisInfo.from = from;
        mAdapter.onSelectionChanged(statistical.showSortFilter);
        statistical.keyword = keyword;
        recommendTag = "全部";
        isHotWordComplete = false;
        fromAnalysisInfo.act_params.clear();
        fromAnalysisInfo.act_params.put("tag", statistical.keyword);
        mAdapter.setSearchType(String.valueOf(mSearchType));
        mAdapter.onPositionChanged(mHasGoods);
        mAdapter.setKeyword(statistical.keyword);
        mPage = 1;
        loadMorePageHelper.reset();
        if (getViewBinding().swipeRefreshLayout != null) {
            getViewBinding().swipeRefreshLayout.setRefreshing(true);
        }
        loadData();
    }

    @Override
    public void onRefresh() {
        if (mAdapter != null) {
            searchSuggestBean = null;
        }
        mPage = 1;
        loadMorePageHelper.reset();
        loadData();
    }

    /**
     * 话题点击
     */
    View.OnClickListener onClickTopicItemListener = v -> {
        TopicInfo topicInfo = (TopicInfo) v.getTag(R.id.tag_topic);
        if (topicInfo != null) {
            Router.toTopicDetail("searchResultContents", topicInfo.id, null, fromAnalysisInfo);
        }
    };

    /**
     * 关闭收藏弹框
     */
    public void closeCollectDilog() {
        DialogUtils.dismissCollectDialog(getChildFragmentManager());
    }

    /**
     * 点击事件监听
     */
    View.OnClickListener onItemClickListener = v -> {

        // The tag holds the row's list index without the header offset, so it is checked against
        // mDataList.size() before the row is read.
        int position = (int) v.getTag(R.id.tag_position);
        if (position < mDataList.size()) {

            ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_item);
            // toggleLike returns true when the click was a like action, and then no navigation or
            // click tracking happens.
            if (BehaviorLikeKt.toggleLike(behaviorViewModel, v, contentInfo, fromAnalysisInfo, false)) {
                return;
            }
            // The row's statSign is written into the shared analysis info, so every screen opened
            // from here, and any later click, carries the last clicked row's sign.
            String statSign = contentInfo.statSign;
            fromAnalysisInfo.statSign = statSign;
            fromAnalysisInfo.act_params.put("statSign", statSign);

            switch (contentInfo.type) {
                // Notes only record stats in the switch and fall through to the navigation after
                // it. The other handled types open their own detail and return.
                case 0: {
                    if (mDataList.get(position).photo == null || mDataList.get(position).photo.photo_info == null) {
                        return;
                    }
                    if (contentInfo.is_advertisement == 1) {
                        ServiceLocator.create(SearchResultStatEvent.class).adPhotoClick("search_result_photo", statistical.keyword, mDataList.get(position).photo.photo_info.id, "photo");
                        ServiceLocator.create(SearchResultStatEvent.class).adClick(mDataList.get(position).photo.photo_info.id, mDataList.get(position).type + "", null, "SearchResult");
                    }
                    if (TextUtils.equals(contentInfo.photo.user_info.type, "2")) {
                        EventTracker.INSTANCE.logText("SearchResultPhoto");
                    }
                    ApiProxyFactory.create3(GioApi.class).trackObjectIndexEvent("searchresultcontents_contents", contentInfo.photo.photo_info.id, "note", position);
                    ServiceLocator.create(SearchResultStatEvent.class).searchResultClick("content", originalKeyWord, mDataList.get(position).photo.photo_info.id, "photo", position, statSign);
                }
                break;
                case 1: {
                    if (contentInfo.is_advertisement == 1) {
                        ServiceLocator.create(SearchResultStatEvent.class).adClick(mDataList.get(position).article.article_info.aid, mDataList.get(position).type + "", null, "SearchResult");

                    }
                    ApiProxyFactory.create3(GioApi.class).trackObjectIndexEvent("searchresultcontents_contents", contentInfo.article.article_info.aid, "article", position);
                    ServiceLocator.create(SearchResultStatEvent.class).searchResultClick("content", originalKeyWord, mDataList.get(position).article.article_info.aid, "article", position, statSign);
                    RouteNavigator.toArticleDetail("searchResultContents", null, contentInfo.article.article_info.aid, fromAnalysisInfo, false);
                    if (TextUtils.equals(contentInfo.article.user_info.type, "2")) {
                        EventTracker.INSTANCE.logText("SearchResultPhoto");
                    }
                    return;
                }
                case 2: {
                    if (contentInfo.is_advertisement == 1) {
                        ServiceLocator.create(SearchResultStatEvent.class).adClick(mDataList.get(position).guide.guide_info.id, mDataList.get(position).type + "", null, "SearchResult");
                    }
                    ApiProxyFactory.create3(GioApi.class).trackObjectIndexEvent("searchresultcontents_contents", contentInfo.guide.guide_info.id, "guide", position);
                    ServiceLocator.create(SearchResultStatEvent.class).searchResultClick("content", originalKeyWord, mDataList.get(position).guide.guide_info.id, "blank", position, statSign);
                    RouteNavigator.toGuideDetail("searchResultContents", contentInfo.guide.guide_info.id, fromAnalysisInfo);
                    if (TextUtils.equals(contentInfo.guide.user_info.type, "2")) {
                        EventTracker.INSTANCE.logText("SearchResultPhoto");
                    }
                    return;
                }
                case 5: {
                    if (contentInfo.is_advertisement == 1) {
                        ServiceLocator.create(SearchResultStatEvent.class).adClick(mDataList.get(position).blank.blank_info.bid, mDataList.get(position).type + "", null, "SearchResult");
                    }
                    ServiceLocator.create(SearchResultStatEvent.class).searchResultClick("content", originalKeyWord, mDataList.get(position).blank.blank_info.bid, "blank", position, statSign);
                    RouteNavigator.toBlankDetail("searchResultContents", contentInfo.blank.blank_info.bid, false, fromAnalysisInfo);
                    ApiProxyFactory.create3(GioApi.class).trackObjectIndexEvent("searchresultcontents_contents", contentInfo.blank.blank_info.bid, "blank", position);
                    if (TextUtils.equals(contentInfo.blank.user_info.type, "2")) {
                        EventTracker.INSTANCE.logText("SearchResultPhoto");
                    }
                    return;
                }
                case 1018: {
                    WaterFallIdeaBookInfo row = mDataList.get(position).folder;
                    if (contentInfo.is_advertisement == 1) {
                        ServiceLocator.create(SearchResultStatEvent.class).adClick(row.idea_book_id, mDataList.get(position).type + "", null, "SearchResult");

                    }
                    ApiProxyFactory.create3(GioApi.class).trackObjectIndexEvent("searchresultcontents_contents", row.idea_book_id, "collection", position);
                    ServiceLocator.create(SearchResultStatEvent.class).searchResultClick("content", originalKeyWord, row.idea_book_id, "ideabook", position, statSign);
                    RouteNavigator.toIdeaBookDetail("searchResultContents", WaterFallIdeaBookInfo.getIdeaBookInfo(row), row.nick, row.avatar, getActivity(), 0);

                    return;
                }
                case 1300: {
                    // Ranking rows open their link directly, without search click tracking.
                    LinkRouter.openLink(getContext(), contentInfo.ranking.getRanking_info().getLink(), "photoDetail", null, null);
                    return;
                }
                default:
                    break;
            }

            // Reached only by type 0 and by types the switch does not list. Notes with video_info
            // open the quick video view; others open the photo detail after the whole list is
            // placed in PhotoCache.
            if(contentInfo.type == 0 && mDataList.get(position).photo.photo_info.video_info != null){
                ApiProxyFactory.create3(GioApi.class).trackObjectIndexEvent("searchresultcontents_contents",contentInfo.photo.photo_info.id, "note",position);
                RouteNavigator.toVideoQuickView("searchResultContents", mDataList.get(position), fromAnalysisInfo);
            }else{
                ApiProxyFactory.create3(GioApi.class).trackObjectIndexEvent("searchresultcontents_contents",contentInfo.photo.photo_info.id, "note",position);
                PhotoCache.getInstance().setContentList(mDataList);
                RouteNavigator.toPhotoDetail(mDataList.get(position).photo.photo_info.id, mDataList.get(position).photo, false, "searchResultContents", fromAnalysisInfo);
            }
        }
    };

    /**
     * 收藏点击
     */
    View.OnClickListener collectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Builds the favourite or unfavourite request from the clicked view; its result comes
            // back through the behaviorViewModel observers in bindViewModel.
            BehaviorActionHelper.buildActionFromView(behaviorViewModel, v, fromAnalysisInfo);
        }
    };

    View.OnClickListener guestLoginClickListener = v -> {
    };

    View.OnClickListener onClickSearchSuggestListener = v -> {
        String tag = (String) v.getTag(R.id.tag_contents);
        // The reported rank is 1-based: the first suggested tag reports 1, and a tag missing from
        // suggest_field reports 0 because indexOf gives -1; a cleared searchSuggestBean also
        // reports 0.
        ServiceLocator.create(SearchResultStatEvent.class).searchSuggestClick(isAdminTag, getOriginalKeyWord(), tag, searchSuggestBean == null ? 0 : searchSuggestBean.suggest_field.indexOf(tag) + 1, "suggest_tag");
        // Location 2 and isSuggest true mark the search as coming from a suggestion. requestData
        // then runs the refresh left pending by setNewKeyword on a search-hosted page, and the
        // search box is updated through SetSearchTextEvent.
        setNewKeyword(tag, "history", true, 2);
        requestData(true);
        EventBus.getDefault().post(new SetSearchTextEvent(tag));
    };

    /**
     * 商品筛选
     */
    View.OnClickListener onClickGoodsFilterListener = v -> {
        // Toggles the view's selected state and derives mHasGoods from it: 1 when now selected, 0
        // otherwise. The adapter is told before page 1 reloads.
        boolean selected = v.isSelected();
        v.setSelected(!selected);

        mHasGoods = v.isSelected() ? 1 : 0;

        mAdapter.onPositionChanged(mHasGoods);
        mPage = 1;
        loadMorePageHelper.reset();
        loadData();
    };

    /**
     * 点击品牌的监听事件
     */
    View.OnClickListener onClickBrandItemListener = v -> {
        ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_item);
        RouteNavigator.toUserCenter(contentInfo.brand.getUser_info().uid, "searchResultContents", null, null, fromAnalysisInfo);
    };

    /**
     * 点击分类的监听事件
     */
    View.OnClickListener onClickCategoryItemListener = v -> {
        ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_item);
        WikiCategoryBean categoryInfo = contentInfo.wiki_category.getCategory_info();
        LinkRouter.openLink(v.getContext(), categoryInfo.getLink(), "searchResultContents", fromAnalysisInfo, null);
    };

    /**
     * 查看百科
     */
    View.OnClickListener onCheckWikiListener = v -> {
        MallGoodsInfo data = (MallGoodsInfo) v.getTag(R.id.fav_info);
        // The like button on a goods card opens the brand's user center. Any other view opens the
        // wiki page or the goods detail depending on the item type, after copying its statSign
        // into the analysis info.
        if (v.getId() == R.id.btn_like) {
            RouteNavigator.toUserCenter(data.brand_info.id, "searchResultContents", null, null, fromAnalysisInfo);
        } else {
            fromAnalysisInfo.statSign = data.statSign;
            fromAnalysisInfo.act_params.put("statSign", data.statSign);
            if (data.type == MallGoodsInfo.TYPE_WIKI) {
                RouteNavigator.toWikiDetailOrLink("searchResultContents", data.id, data.middle_link, fromAnalysisInfo);
            } else {
                Router.toGoodsDetail("searchResultContents", data.id, fromAnalysisInfo);
            }
        }
    };

    /**
     * Keeps the current requestId and delegates to the full overload.
     */
    public void setNewKeyword(String keyword, String from, boolean isSuggest, int location) {
        setNewKeyword(keyword, from, requestId, isSuggest, location);
    }

    public String getOriginalKeyWord() {
        return originalKeyWord;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screen(SearchFilterEvent parame) {
        isHotWordComplete = false;
        mSearchResultEmptyHeaderViewHolder.mScreenTv.setSelected(parame.selected);
        this.mParame = parame;
        if (parame.refresh) {
            isRecommenContent = false;
            search_suggest = 0;
            if (mAdapter != null) {
                searchSuggestBean = null;
                mSearchResultEmptyHeaderViewHolder.onHiddenSearchAdvice(new SearchSuggestEvent(false, null, isAdminTag, "糟糕没找到，来看看热门图片吧！"));
            }
            mPage = 1;
            loadMorePageHelper.reset();
            loadData();
        }
    }

    /**
     * Resets all search state for a new keyword and empties the list at once. A standalone page
     * reloads immediately, while a search-hosted page sets refreshTag and waits until it is shown
     * or requestData is called.
     */
    public void setNewKeyword(String newKeyword, String from, String requestId, boolean isSuggest, int location) {
        this.location = location;
        if (isSuggest) {
            this.search_suggest = 1;
        } else {
            this.search_suggest = 0;
        }
        this.requestId = requestId;
        this.isRecommenContent = false;
        getViewBinding().swipeRefreshLayout.setEnabled(false);
        statistical.keyword = newKeyword;
        mParame.isOwner = 0;
        mSearchType = 1;
        originalKeyWord = newKeyword;
        recommendTag = "全部";
        isHotWordComplete = false;
        mAdapter.setKeyword(newKeyword);
        fromAnalysisInfo.from = from;
        fromAnalysisInfo.act_params.clear();
        fromAnalysisInfo.act_params.put("tag", statistical.keyword);

        getViewBinding().loadingView.showLoading();
        if (mAdapter != null) {
            searchSuggestBean = null;
            mSearchResultEmptyHeaderViewHolder.onHiddenSearchAdvice(new SearchSuggestEvent(false, null, isAdminTag, "糟糕没找到，来看看热门图片吧！"));
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (!fromSearch) {
            onRefresh();
        } else {
            refreshTag = true;
        }
        // Posts the sort and filter events after the state is reset, so other subscribers go back
        // to their defaults for the new keyword. This fragment is registered too and receives the
        // filter event through screen.
        EventBus.getDefault().post(new SearchSortEvent(true, false));
        EventBus.getDefault().post(new SearchFilterEvent(false, false, "", 0, 0));
    }

    /**
     * Switches the search type and reloads from page 1 under the current keyword and filters.
     */
    public void changeTab(int type) {
        mSearchType = type;
        mPage = 1;
        loadMorePageHelper.reset();

        loadData();

    }
}
