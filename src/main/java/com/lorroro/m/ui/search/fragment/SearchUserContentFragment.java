/*
 * Shows the content one user has published as a two-column staggered grid, loaded page by page
 * through a fragment-scoped view model keyed by that user's id. Responses are appended to
 * mDataList, which the adapter holds directly, and mPage tracks the next page to request. An
 * activity-scoped behavior view model reports favorite results, and this code applies them to the
 * matching list items in place. Click listeners report analytics and then open detail screens.
 * onViewCreated sets things up in a fixed order: EventBus registration, view binding, view-model
 * observers, the user id, and then the load-more helper, whose callback is loadData. onDestroyView
 * undoes the EventBus registration.
 */
package com.lorroro.m.ui.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.BannerArticleInfo;
import com.entity.BlankInfoDetail;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.LiveGuideInfo;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.TopicInfo;
import com.entity.WaterFallIdeaBookInfo;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.app.cache.PhotoCache;
import com.lorroro.m.decorationTask.DecorationTaskUtilsKt;
import com.lorroro.m.event.ListFilterEvent;
import com.lorroro.m.event.ToggleEvent;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.model.BehaviorLikeKt;
import com.lorroro.m.ui.search.adapter.WholeContentAdapter;
import com.lorroro.m.ui.search.entity.SearchUserContentBean;
import com.lorroro.m.ui.search.viewmodel.SearchUserContentViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.DialogUtil;
import com.lorroro.mobile.utils.FlowTagViews;
import com.lorroro.mobile.utils.HhzBizExtKt;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.TopSmoothScroller;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import analysis.AnalysisReporter;

/**
 * Implements OnRefreshListener so that a pull-to-refresh restarts paging from page 1.
 */
public class SearchUserContentFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    
    /**
     * Argument key under which newInstance stores the user id and from which onCreate reads it.
     */
    public static final String SEARCH_USER_ID = "userId";
    public static final String KEYWORD = "keyword";
    
    /**
     * The four views below are looked up by id in initView(View). clHotWord and contentScreenRl
     * are only ever hidden.
     */
    HHZLoadingView mLoadingView;
    BetterRecyclerView mRecycleView;
    ConstraintLayout clHotWord;
    LinearLayout contentScreenRl;
    
    private WholeContentAdapter mAdapter;
    /**
     * Next page to request. It starts at 1, goes up by one after every response, and is set back
     * to 1 by refresh, filter, keyword and type changes. A response that arrives while this is 1
     * replaces the list instead of appending to it.
     */
    private int mPage = 1;
    /**
     * The adapter receives this same list in its constructor, so changes must be made here and
     * then announced with a notify call. Adapter positions are these indices plus the adapter's
     * header count.
     */
    private List<ContentInfo> mDataList = new ArrayList<>();
    
    /**
     * Built in onViewCreated after bindViewModel has run. Its callback calls loadData.
     */
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    
    public int mHasGoods;
    public int tab;
    private SearchUserContentViewModel mSearchWholeContentViewModel;
    /**
     * Stays empty until a ListFilterEvent sets it. While it is non-empty, sendErrorMessage posts
     * nothing.
     */
    private String searchType = "";
    /**
     * Set only by setNewKeyword and passed to the search-result analytics reports, so it is null
     * until that method is called.
     */
    private String originalKeyWord;
    /**
     * Created in onCreate only when arguments exist. Click handlers write the item's serialized
     * statSign into it before passing it to the behavior view model or to navigation.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    private String userId;
    private BehaviorViewModel behaviorViewModel;
    
    /**
     * Wires every observer, so it must run after the view exists, because the observers use
     * getViewLifecycleOwner. The behavior view model comes from the activity's ViewModelProvider,
     * so it is shared with anything else in that activity. The content view model is scoped to
     * this fragment.
     */
    private void bindViewModel() {
        ErrorUtils.createErrorSubject(this.bindToLifecycle(), getActivity());
        behaviorViewModel = new ViewModelProvider(requireActivity()).get(BehaviorViewModel.class);
        mSearchWholeContentViewModel = new ViewModelProvider(this).get(SearchUserContentViewModel.class);
        // A null payload counts as a failure, the same as the error stream below: loading stops,
        // the helper is refreshed, and an empty first page may post ToggleEvent(false).
        mSearchWholeContentViewModel.getContentData().observe(getViewLifecycleOwner(), contentData -> {
            if (contentData == null) {
                mLoadingView.loadingComplete();
                loadMorePageHelper.refresh();
                sendErrorMessage();
                return;
            }
            initResponseData(contentData);
        });
        mSearchWholeContentViewModel.getError().observe(getViewLifecycleOwner(), throwable -> {
            mLoadingView.loadingComplete();
            loadMorePageHelper.refresh();
            sendErrorMessage();
        });
    
        // For results on this stream, the handler marks articles (type 1), guides (type 2) and
        // blanks (type 5) whose id equals the result's second value as favorited, and raises their
        // counter. The loop does not break, so every matching item is updated. Payload "13" is
        // passed to notifyItemChanged for a partial rebind. For example, a match at index 3 with
        // one header refreshes adapter position 4.
        HhzBizExtKt.observeSafely(behaviorViewModel.disLikePhotoLiveData, this, disLikePhotoResult -> {
        
            for (int i = 0; i < mDataList.size(); i++) {
                ContentInfo info = mDataList.get(i);
                switch (info.type) {
                    case 1:
                        if (TextUtils.equals(info.article.article_info.aid, disLikePhotoResult.second)) {
                            ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("searchresultcontents_favorite", info.article.article_info.aid, "blank", i);
                            info.article.article_info.is_favorited = 1;
                            info.article.counter.favorite++;
                            mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "13");
                        }
                        break;
                    case 2:
                        if (TextUtils.equals(info.guide.guide_info.id, disLikePhotoResult.second)) {
                            ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("searchresultcontents_favorite", info.guide.guide_info.id, "blank", i);
                            info.guide.guide_info.is_favorited = 1;
                            info.guide.counter.favorite++;
                            mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "13");
                        }
                        break;
                    case 5:
                        if (TextUtils.equals(info.blank.blank_info.bid, disLikePhotoResult.second)) {
                            ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("searchresultcontents_favorite", info.blank.blank_info.bid, "blank", i);
                            info.blank.blank_info.is_favorited = 1;
                            info.blank.counter.favorite++;
                            mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "13");
                        }
                        break;
                }
                
            }
            // Runs after the loop whether or not any item matched, using the result's first and
            // second values.
            DialogUtil.showCollectionDialog(getChildFragmentManager(), getContext(), disLikePhotoResult.first, disLikePhotoResult.second, fromAnalysisInfo);
            return null;
        }).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });
    
        // Reverse of the handler above for the same three types: it clears is_favorited and lowers
        // the counter. It sends no tracking event and shows no dialog.
        HhzBizExtKt.observeSafely(behaviorViewModel.dislikeLiveData, this, dislikeResult -> {
        
            for (int i = 0; i < mDataList.size(); i++) {
                ContentInfo info = mDataList.get(i);
                switch (info.type) {
                    case 1:
                        if (TextUtils.equals(info.article.article_info.aid, dislikeResult.second)) {
                            info.article.article_info.is_favorited = 0;
                            info.article.counter.favorite--;
                            mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "13");
                        }
                        break;
                    case 2:
                        if (TextUtils.equals(info.guide.guide_info.id, dislikeResult.second)) {
                            info.guide.guide_info.is_favorited = 0;
                            info.guide.counter.favorite--;
                            mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "13");
                        }
                        break;
                    case 5:
                        if (TextUtils.equals(info.blank.blank_info.bid, dislikeResult.second)) {
                            info.blank.blank_info.is_favorited = 0;
                            info.blank.counter.favorite--;
                            mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "13");
                        }
                        break;
                }
                
            }
            return null;
        }).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });
    
        // Handles photos only (type 0). Because of the break, only the first photo with a matching
        // id is marked favorited and counted. The collection dialog follows either way.
        HhzBizExtKt.observeSafely(behaviorViewModel.favWikiLiveData, this, favWiki -> {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).type == 0 && TextUtils.equals(mDataList.get(i).photo.photo_info.id, favWiki.second)) {
                    mDataList.get(i).photo.photo_info.is_favorited = 1;
                    mDataList.get(i).photo.counter.favorite++;
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "13");
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("searchresultcontents_favorite", mDataList.get(i).photo.photo_info.id, "note", i);
                    break;
                }
            }
            DialogUtil.showCollectionDialog(getChildFragmentManager(), getContext(), favWiki.first, favWiki.second, fromAnalysisInfo);
            return null;
        }).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });
    
        // Clears the favorite flag and lowers the counter on the first photo whose id equals the
        // result's second value.
        HhzBizExtKt.observeSafely(behaviorViewModel.favouriteLiveData, this, favouriteResult -> {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).type == 0 && TextUtils.equals(mDataList.get(i).photo.photo_info.id, favouriteResult.second)) {
                    mDataList.get(i).photo.photo_info.is_favorited = 0;
                    mDataList.get(i).photo.counter.favorite--;
                    mAdapter.notifyItemChanged(i + mAdapter.getHeaderCount(), "13");
                    break;
                }
            }
            return null;
        }).onError(error -> {
            behaviorViewModel.postError(error);
            return null;
        });
    }
    
    
    /**
     * Hands the user id to the view model through setKeyword and starts it at page 1. No request
     * is made here.
     */
    private void initData() {
        mSearchWholeContentViewModel.setKeyword(userId);
        mSearchWholeContentViewModel.setPage(1);
    }
    
    /**
     * Applies one page of results. On page 1 it clears the list and shows either the grid or the
     * empty state. Any returned items are then appended and the list is scrolled to the top.
     * Finally it advances mPage and reports the is_over flag to the helper. For example, a first
     * response of 20 items leaves 20 in the list and mPage at 2, and the helper is told page 2.
     */
    private void initResponseData(SearchUserContentBean data) {
        mLoadingView.loadingComplete();
        if (mPage == 1) {
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
            if (data.getList() != null && !data.getList().isEmpty()) {
                // Posted only when page 1 is non-empty. ToggleEvent(false) in sendErrorMessage is
                // its counterpart.
                EventBus.getDefault().post(new ToggleEvent(true));
                mRecycleView.setVisibility(View.VISIBLE);
            } else {
                mLoadingView.showEmpty(R.mipmap.empty_search_user_content, "TA还没发布过类似内容");
                mRecycleView.setVisibility(View.GONE);
                // At this point mPage is 1 and the list was just cleared, so this posts
                // ToggleEvent(false) unless a filter type is set.
                sendErrorMessage();
            }
        }
        
        // A null list on a later page adds nothing, but mPage is still incremented below.
        if (data.getList() != null) {
            // Stat signs are filled in on the new items only, before they join the shared list.
            DecorationTaskUtilsKt.fillStatSigns(data.getList());
            
            mDataList.addAll(data.getList());
        }
        mAdapter.notifyDataSetChanged();
        if (mPage == 1) {
            // The smooth scroll back to position 0 happens only when a first page loads, for
            // example after a refresh, filter or keyword change.
            TopSmoothScroller mTopSmoothScroller = new TopSmoothScroller(mRecycleView.getContext());
            mTopSmoothScroller.setTargetPosition(0);
            mRecycleView.getLayoutManager().startSmoothScroll(mTopSmoothScroller);
        }
        mPage++;
        // The helper receives the page number that has already been advanced, which is the next
        // page to load.
        int is_over = data.is_over();
        loadMorePageHelper.updateLoadState(is_over, mPage);
    }
    
    /**
     * Must run before the no-argument initView, which uses these fields.
     */
    private void initView(View view) {
        mRecycleView = (BetterRecyclerView) view.findViewById(R.id.recycleView);
        mLoadingView = (HHZLoadingView) view.findViewById(R.id.loadingView);
        clHotWord = (ConstraintLayout) view.findViewById(R.id.cl_hot_word);
        contentScreenRl = (LinearLayout) view.findViewById(R.id.content_screen_rl);
        
    }
    
    /**
     * Posts ToggleEvent(false) only when nothing is shown on page 1 and no filter type is set.
     */
    private void sendErrorMessage() {
        if (mPage == 1 && mDataList.size() == 0 && TextUtils.isEmpty(searchType)) {
            EventBus.getDefault().post(new ToggleEvent(false));
        }
    }
    
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search_whole_result;
    }
    
    /**
     * The only shown way to supply the user id that onCreate reads back.
     */
    public static SearchUserContentFragment newInstance(String userId) {
        
        Bundle bundle = new Bundle();
        bundle.putString(SEARCH_USER_ID, userId);
        SearchUserContentFragment fragment = new SearchUserContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * The type value goes to the view model through setPage. The list is not cleared here and the
     * helper is not reset; the page-1 response replaces the list when it arrives.
     */
    public void changeSearchType(int type) {
        mPage = 1;
        mSearchWholeContentViewModel.setPage(type);
        loadData();
    }
    
    /**
     * Works on the child fragment manager, the same one the collection dialogs are shown with.
     */
    public void closeCollectDilog() {
        DialogUtil.emptyFragmentHook(getChildFragmentManager());
    }
    
    /**
     * The full-screen loading view appears only when the list is empty, so a refresh keeps the
     * current items visible until the new page arrives.
     */
    public void loadData() {
        if (mDataList.size() == 0) {
            mLoadingView.showLoading();
        }
        mSearchWholeContentViewModel.loadContent(mPage);
        
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // userId falls back to "" when the key is absent.
        if (getArguments() != null) {
            userId = getArguments().getString(SEARCH_USER_ID, "");
            if (fromAnalysisInfo == null) {
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so each view lifecycle registers exactly
        // once.
        EventBus.getDefault().unregister(this);
    }
    
    /**
     * Resets the helper as well as the page, so load-more starts again from the beginning.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        loadMorePageHelper.reset();
        loadData();
    }
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        EventBus.getDefault().register(this);
        
        initView(view);
        initView();
        
        bindViewModel();
        initData();
        
        // Starts at page 1. Scrolling the RecyclerView is what lets the helper trigger loadData
        // for further pages.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(integer -> loadData(), 1);
        loadMorePageHelper.addScrollListener(mRecycleView);
        
    }
    
    /**
     * Runs on the main thread. Ignored unless isLoadData is set. The event type is kept as
     * searchType, which suppresses ToggleEvent(false), and is passed to the view model with
     * setFrom.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screen(ListFilterEvent event) {
        if (event.isLoadData) {
            mPage = 1;
            searchType = event.type;
            loadMorePageHelper.reset();
            mSearchWholeContentViewModel.setFrom(event.type);
            loadData();
        }
    }
    
    
    /**
     * Clears the list before loading, so loadData sees zero items and shows the loading view. The
     * load-more helper is not reset here.
     */
    public void setNewKeyword(String keyword) {
        mPage = 1;
        originalKeyWord = keyword;
        mSearchWholeContentViewModel.setTabName(keyword);
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }
    
    /**
     * The listener fields passed to the adapter are field initializers, so they are already
     * assigned when this runs. GAP_HANDLING_NONE stops the staggered layout from moving items
     * between its two columns.
     */
    private void initView() {
        clHotWord.setVisibility(View.GONE);
        contentScreenRl.setVisibility(View.GONE);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleView.setLayoutManager(layoutManager);
        FlowTagViews.setRecyclerPadding(mRecycleView);
        mAdapter = new WholeContentAdapter(getContext(), 0, mDataList, collectListener, onItemClickListener, onClickTopicItemListener,
                onClickStoreItemListener, null);
        mRecycleView.setAdapter(mAdapter);
        
    }
    
    /**
     * The item tag is either a ContentInfo or, on the other branch, a PhotoListInfo read together
     * with a position tag. Content types map to request types as 0→"1", 1→"2", 2→"3" and 5→"5".
     * Any other type keeps an empty id and type with isFavorited 0, so it goes to favourite.
     */
    View.OnClickListener collectListener = v -> {
        Object obj = v.getTag(R.id.tag_item);
        if(obj instanceof ContentInfo){
            ContentInfo infoItem = (ContentInfo) obj;
            int isFavorited;
            String id = "";
            String type = "";
            fromAnalysisInfo.statSign = infoItem.statSign;
            switch (infoItem.type) {
                case 0:
                    PhotoInfo photo_info = infoItem.photo.photo_info;
                    isFavorited = photo_info.is_favorited;
                    id = photo_info.id;
                    type = "1";
                    break;
                case 1:
                    BannerArticleInfo article_info = infoItem.article.article_info;
                    isFavorited = article_info.is_favorited;
                    id = article_info.aid;
                    type = "2";
                    break;
                case 2:
                    LiveGuideInfo guide_info = infoItem.guide.guide_info;
                    isFavorited = guide_info.is_favorited;
                    id = guide_info.id;
                    type = "3";
                    break;
                case 5:
                    BlankInfoDetail blank_info = infoItem.blank.blank_info;
                    isFavorited = blank_info.is_favorited;
                    id = blank_info.bid;
                    type = "5";
                    break;
                default:
                    isFavorited = 0;
                    break;
            }
            // Both act_params and statSign receive the JSON form of the item's statSign, replacing
            // the raw value assigned above.
            fromAnalysisInfo.act_params.put("statSign", GsonFactory.getSingletonGson().toJson(infoItem.statSign));
            fromAnalysisInfo.statSign = GsonFactory.getSingletonGson().toJson(infoItem.statSign);
            // A flag of zero means the item is not yet favorited, so the click adds it. Any other
            // value removes it.
            if (isFavorited == 0) {
                behaviorViewModel.favourite(type, id, fromAnalysisInfo);
            } else {
                behaviorViewModel.disFavourite(type, id, fromAnalysisInfo);
            }
        }else {
            // The position tag is checked only against the list size before the list entry's
            // statSign is read. The PhotoListInfo tag decides between likePhoto and disLikePhoto.
            int position = (int) v.getTag(R.id.tag_position);
            if (mDataList.size() > position) {
                PhotoListInfo item = (PhotoListInfo) v.getTag(R.id.tag_item);
                fromAnalysisInfo.act_params.put("statSign", GsonFactory.getSingletonGson().toJson(mDataList.get(position).statSign));
                fromAnalysisInfo.statSign = GsonFactory.getSingletonGson().toJson(mDataList.get(position).statSign);
                if (item.photo_info.is_favorited == 0) {
                    behaviorViewModel.likePhoto(item.photo_info.id, fromAnalysisInfo);
                } else {
                    behaviorViewModel.disLikePhoto(item.photo_info.id, fromAnalysisInfo);
                }
            }
        }
    
    };
    
    View.OnClickListener onClickTopicItemListener = view -> {
        
        // Nothing happens when the view carries no topic tag.
        TopicInfo topicInfo = (TopicInfo) view.getTag(R.id.tag_topic);
        if (topicInfo != null) {
            RouteNavigator.toTopicDetail("searchResultContents", topicInfo.id, topicInfo.title, null, fromAnalysisInfo);
        }
    };
    
    View.OnClickListener onClickStoreItemListener = v -> {
        // Opens the user center using the uid of the store attached to the tagged item.
        ContentInfo data = (ContentInfo) v.getTag(R.id.tag_item);
        if (data != null) {
            RouteNavigator.toUserCenter(data.store.getStore_info().getUid(), "searchResultContents", null, null, fromAnalysisInfo);
        }
    };
    
    View.OnClickListener onItemClickListener = view -> {
        // Clicks whose position is not below the list size are ignored.
        int position = (int) view.getTag(R.id.tag_position);
        if (mDataList.size() > position) {
            
            ContentInfo item = (ContentInfo) view.getTag(R.id.tag_item);
            // If toggleLike returns true, the click is consumed and nothing below runs.
            if (BehaviorLikeKt.toggleLike(behaviorViewModel, view, item, fromAnalysisInfo, false)) return;
            String statSign = item.statSign;
            // Either ad flag reports the item's statSign before any per-type handling.
            if (item.is_ad == 1 || item.is_advertisement == 1) AnalysisReporter.reportStat(statSign);
            int type = item.type;
            // Types not handled here fall through to the photo handling below the switch.
            switch (type) {
                // Photos only report here and then break, so opening them happens after the
                // switch.
                case 0:
        
                    if (item.is_advertisement == 1) {
                        AnalysisProxyFactory.getProxy(AnalysisAPI.class).reportAdsClick("search_result_photo", originalKeyWord, mDataList.get(position).photo.photo_info.id, "photo");
                        AnalysisProxyFactory.getProxy(AnalysisAPI.class).clickAdsLinkObject(mDataList.get(position).photo.photo_info.id, "" + mDataList.get(position).type, null, "SearchResult");
                    }
                    // A user_info type of "2" logs a text event; the same check repeats for the
                    // other types.
                    if (TextUtils.equals(item.photo.user_info.type, "2")) {
                        EventTracker.INSTANCE.logText("SearchResultPhoto");
                    }
                    AnalysisProxyFactory.getProxy(AnalysisAPI.class).reportSearchResultClickStat("content", originalKeyWord, mDataList.get(position).photo.photo_info.id, "photo", position, statSign);
                    break;
                case 1:
                    if (item.is_advertisement == 1) {
                        AnalysisProxyFactory.getProxy(AnalysisAPI.class).clickAdsLinkObject(mDataList.get(position).article.article_info.aid, "" + mDataList.get(position).type, null, "SearchResult");
                    }
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("searchresultcontents_contents", item.article.article_info.aid, "article", position);
                    AnalysisProxyFactory.getProxy(AnalysisAPI.class).reportSearchResultClickStat("content", originalKeyWord, mDataList.get(position).article.article_info.aid, "article", position, statSign);
                    RouteNavigator.toArticleDetailWithStatSign("searchResultContents", null, item.article.article_info.aid, fromAnalysisInfo, false, item.statSign);
                    if (TextUtils.equals(item.article.user_info.type, "2")) {
                        EventTracker.INSTANCE.logText("SearchResultPhoto");
                    }
                    return;
                case 2:
                    if (item.is_advertisement == 1) {
                        AnalysisProxyFactory.getProxy(AnalysisAPI.class).clickAdsLinkObject(mDataList.get(position).guide.guide_info.id, "" + mDataList.get(position).type, null, "SearchResult");
                    }
    
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("searchresultcontents_contents", item.guide.guide_info.id, "guide", position);
                    AnalysisProxyFactory.getProxy(AnalysisAPI.class).reportSearchResultClickStat("content", originalKeyWord, mDataList.get(position).guide.guide_info.id, "guide", position, statSign);
                    RouteNavigator.toGuideDetailWithStatSign("searchResultContents", item.guide.guide_info.id, fromAnalysisInfo, item.statSign);
                    if (TextUtils.equals(item.guide.user_info.type, "2")) {
                        EventTracker.INSTANCE.logText("SearchResultPhoto");
                    }
                    return;
                case 1018:
                    // The folder data is read from the list entry at this position, not from the
                    // tagged item.
                    WaterFallIdeaBookInfo info = mDataList.get(position).folder;
                    if (item.is_advertisement == 1) {
                        AnalysisProxyFactory.getProxy(AnalysisAPI.class).clickAdsLinkObject(info.idea_book_id, "" + mDataList.get(position).type, null, "SearchResult");
                    }
    
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("searchresultcontents_contents", info.idea_book_id, "collection", position);
                    AnalysisProxyFactory.getProxy(AnalysisAPI.class).reportSearchResultClickStat("content", originalKeyWord, info.idea_book_id, "ideabook", position, statSign);
                    RouteNavigator.toIdeaBookDetail("searchResultContents", WaterFallIdeaBookInfo.getIdeaBookInfo(info), info.nick, info.avatar, getActivity(), 0);
                    return;
                case 5:
                    if (item.is_advertisement == 1) {
                        AnalysisProxyFactory.getProxy(AnalysisAPI.class).clickAdsLinkObject(mDataList.get(position).blank.blank_info.bid, "" + mDataList.get(position).type, null, "SearchResult");
                    }
                    AnalysisProxyFactory.getProxy(AnalysisAPI.class).reportSearchResultClickStat("content", originalKeyWord, mDataList.get(position).blank.blank_info.bid, "blank", position, statSign);
                    RouteNavigator.toBlankDetailWithStatSign("searchResultContents", item.blank.blank_info.bid, false, fromAnalysisInfo, statSign);
                    ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("searchresultcontents_contents", item.blank.blank_info.bid, "blank", position);
                    if (TextUtils.equals(item.blank.user_info.type, "2")) {
                        EventTracker.INSTANCE.logText("SearchResultPhoto");
                    }
                    return;
            }
    
            // A non-null video_info sends the click to the quick video view. Otherwise the whole
            // list goes to PhotoCache before the photo detail opens.
            if (item.type == 0 && mDataList.get(position).photo.photo_info.video_info != null) {
                ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("searchresultcontents_contents", item.photo.photo_info.id, "note", position);
                RouteNavigator.toVideoQuickView("searchResultContents", mDataList.get(position), fromAnalysisInfo);
            } else {
                ApiProxyFactory.getProxy(GioApi.class).trackObjectIndexEvent("searchresultcontents_contents", item.photo.photo_info.id, "note", position);
                // The entire current list is stored, not just the clicked item.
                PhotoCache.getInstance().setContentList(mDataList);
                RouteNavigator.toPhotoDetailWithStatSign(mDataList.get(position).photo.photo_info.id, (mDataList.get(position).photo), false, "searchResultContents", fromAnalysisInfo, mDataList.get(position).statSign);
            }
        }
    };
    
}
