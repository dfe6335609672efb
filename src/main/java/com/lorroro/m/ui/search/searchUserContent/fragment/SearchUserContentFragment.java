/*
 * Shows one user's content for a search in a two-column staggered grid, with pages loaded through
 * SearchUserContentViewModel. When the view is created, the fragment registers with EventBus,
 * builds the grid and adapter, observes the view model's LiveData and the BehaviorViewModel
 * favorite streams, and seeds the view model. Only then is LoadMorePageHelper attached, and it
 * calls loadData while the user scrolls. Refresh, filter events, the goods toggle and
 * setNewKeyword all reset mPage to 1 and reload; initResponseData fills mDataList and advances
 * mPage. Favorite results patch matching items in place, and item clicks report statistics, then
 * route to a detail screen chosen by content type.
 */
package com.lorroro.m.ui.search.searchUserContent.fragment;

import com.lorroro.m.analysis.ServiceLocator;

import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.LinkRouter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PhotoListInfo;
import com.entity.TopicInfo;
import com.entity.WaterFallIdeaBookInfo;
import com.google.gson.Gson;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AdStatReporter;
import com.lorroro.m.analysis.SearchResultStatEvent;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.cache.ContentCacheManager;
import com.lorroro.m.event.SearchFilterEvent;
import com.lorroro.m.event.SearchStateEvent;
import com.lorroro.m.router.ContentRouter;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.statistics.EventTracker2;
import com.lorroro.m.statistics.PhotoRouteStat;
import com.lorroro.m.ui.helper.ClickInterceptHelper;
import com.lorroro.m.ui.search.entity.SearchUserContentBean;
import com.lorroro.m.ui.search.searchUserContent.vm.SearchUserContentViewModel;
import com.lorroro.m.ui.search.wholeContent.WholeContentAdapter;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.utils.CollectDialogHelper;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.SafeConsumer;
import com.lorroro.m.utils.RecyclerViewHelper;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.LoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.recyclerview.TopSmoothScroller;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchUserContentFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String KEYWORD = "keyword";
    public static final String SEARCH_USER_ID = "userId";
    @BindView(R.id.rv_content)
    BetterRecyclerView mRecycleView;
    @BindView(R.id.swipeRefresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.loading_view)
    HHZLoadingView mLoadingView;
    @BindView(R.id.cl_hotword)
    ConstraintLayout clHotWord;
    public int tab;
    /**
     * Goods filter state set by onClickGoodsFilterListener: 1 while the filter view is selected, 0
     * otherwise; it is passed to the adapter.
     */
    public int mHasGoods;
    /**
     * Read from the arguments under SEARCH_USER_ID in onCreate, with "" as the fallback; initData
     * hands it to the view model as the keyword.
     */
    private String userId;
    private WholeContentAdapter mAdapter;
    private LoadMorePageHelper<Integer> loadMorePageHelper;
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Number of the next page to request. The value 1 makes initResponseData clear the list and
     * scroll to the top. It is incremented only after a response arrives, so a failed request
     * leaves it unchanged.
     */
    private int mPage = 1;
    private SearchUserContentViewModel mSearchWholeContentViewModel;
    private BehaviorViewModel behaviorViewModel;
    /**
     * Items behind the adapter. Handlers change this list and then notify the adapter, whose
     * positions are shifted from list indices by getHeaderOffset().
     */
    private List<ContentInfo> mDataList = new ArrayList<>();
    /**
     * Set only by setNewKeyword and passed as the keyword in the search result click reports.
     */
    private String originalKeyWord;
    /**
     * Sort order from the last enabled SearchFilterEvent. While it is non-empty, sendErrorMessage
     * posts nothing.
     */
    private String searchType = "";

    /**
     * The argument is stored under SEARCH_USER_ID, so onCreate reads it back into userId; e.g.
     * newInstance("42") gives userId "42".
     */
    public static SearchUserContentFragment newInstance(String keyWord) {
        Bundle args = new Bundle();
        args.putString(SEARCH_USER_ID, keyWord);
        SearchUserContentFragment fragment = new SearchUserContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_search_whole_content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromAnalysisInfo is created only when arguments are present, and only if it does not
        // exist yet, so a second onCreate on the same instance keeps the object.
        if (getArguments() != null) {
            userId = getArguments().getString(SEARCH_USER_ID, "");
            if (fromAnalysisInfo == null) {
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields through the generated binder; onViewCreated relies on them,
        // so this must run before it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated. Both follow the view's lifecycle, so
        // events stop reaching the fragment once its view is destroyed.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering makes screen receive SearchFilterEvent on the main thread for as long as the
        // view exists.
        EventBus.getDefault().register(this);
        initView();
        bindViewModel();
        initData();
        // The callback ignores the page value the helper passes, because loadData always requests
        // mPage. The starting value 1 matches the initial mPage.
        loadMorePageHelper = new LoadMorePageHelper<>(integer -> loadData(), 1);
        loadMorePageHelper.attach(mRecycleView);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screen(SearchFilterEvent event) {
        // Disabled filter events are ignored. An enabled one stores its sort order locally, which
        // affects sendErrorMessage, and in the view model, then reloads from page 1.
        if (event.enabled) {
            mPage = 1;
            searchType = event.sortOrder;
            loadMorePageHelper.reset();
            mSearchWholeContentViewModel.setSortOrder(event.sortOrder);
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // Triggered by the swipe gesture. The layout is already refreshing at that point, so
        // loadData does not show the full-screen loading view on top of it.
        mPage = 1;
        loadMorePageHelper.reset();
        loadData();
    }

    private void bindViewModel() {
        // An error subject tied to this fragment's lifecycle; BehaviorViewModel reports favorite
        // request failures through it.
        io.reactivex.subjects.PublishSubject<Throwable> errorHandlingConsumer = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        behaviorViewModel = new BehaviorViewModel(errorHandlingConsumer);
        mSearchWholeContentViewModel = ViewModelProviders.of(this).get(SearchUserContentViewModel.class);

        // A null result is handled like an error: all loading indicators stop, and
        // sendErrorMessage decides whether to post the failure state.
        mSearchWholeContentViewModel.getSearchResult().observe(getViewLifecycleOwner(), bean -> {
            if (bean == null) {
                mLoadingView.loadingComplete();
                loadMorePageHelper.finishLoad();
                mSwipeRefresh.setRefreshing(false);
                //发出错误
                sendErrorMessage();
            } else {
                initResponseData(bean);
            }
        });
        // The error stream needs the same cleanup as a null result; otherwise the swipe spinner
        // and the load-more state would stay active.
        mSearchWholeContentViewModel.getErrorResult().observe(getViewLifecycleOwner(), o -> {
            mLoadingView.loadingComplete();
            loadMorePageHelper.finishLoad();
            mSwipeRefresh.setRefreshing(false);
            sendErrorMessage();
        });
        // pair.second is the content id, matched against each item's own id for types 1, 2 and 5.
        // Photos arrive on photoFavoriteSuccess. This loop has no early exit, so every matching
        // item is updated. The dialog opens with pair.first and pair.second even when no item
        // matched.
        behaviorViewModel.favoriteSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    for (int i = 0; i < mDataList.size(); i++) {
                        ContentInfo info = mDataList.get(i);
                        switch (info.type) {
                            case 1: // article
                                if (TextUtils.equals(info.article.article_info.aid, pair.second)) {
                                    //统计数据平台
                                    EventTracker2.getService(EventTracker.class).track("searchresultcontents_favorite", info.article.article_info.aid, "blank", i);
                                    info.article.article_info.is_favorited = 1;
                                    info.article.counter.favorite = info.article.counter.favorite + 1;
                                    // The list index is converted to an adapter position: with a
                                    // header offset of 1, item i = 3 is position 4. Passing a
                                    // payload lets the adapter receive the change in
                                    // onBindViewHolder's payload list.
                                    mAdapter.notifyItemChanged(mAdapter.getHeaderOffset() + i, "13");
                                }
                                break;
                            case 2: // guide
                                if (TextUtils.equals(info.guide.guide_info.id, pair.second)) {
                                    //统计数据平台
                                    EventTracker2.getService(EventTracker.class).track("searchresultcontents_favorite", info.guide.guide_info.id, "blank", i);
                                    info.guide.guide_info.is_favorited = 1;
                                    info.guide.counter.favorite = info.guide.counter.favorite + 1;
                                    mAdapter.notifyItemChanged(mAdapter.getHeaderOffset() + i, "13");
                                }
                                break;
                            case 5: // blank
                                if (TextUtils.equals(info.blank.blank_info.bid, pair.second)) {
                                    //统计数据平台
                                    EventTracker2.getService(EventTracker.class).track("searchresultcontents_favorite", info.blank.blank_info.bid, "blank", i);
                                    info.blank.blank_info.is_favorited = 1;
                                    info.blank.counter.favorite = info.blank.counter.favorite + 1;
                                    mAdapter.notifyItemChanged(mAdapter.getHeaderOffset() + i, "13");
                                }
                                break;
                        }
                    }
                    CollectDialogHelper.show(getChildFragmentManager(), getContext(), pair.first, pair.second, fromAnalysisInfo);
                }, SafeConsumer.wrapErrorConsumer(throwable -> behaviorViewModel.onError(throwable))));
        // Mirrors the favorite handler: it clears the flag and lowers the counter, but does not
        // track the event or open the dialog.
        behaviorViewModel.cancelFavoriteSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    for (int i = 0; i < mDataList.size(); i++) {
                        ContentInfo info = mDataList.get(i);
                        switch (info.type) {
                            case 1: // article
                                if (TextUtils.equals(info.article.article_info.aid, pair.second)) {
                                    info.article.article_info.is_favorited = 0;
                                    info.article.counter.favorite = info.article.counter.favorite - 1;
                                    mAdapter.notifyItemChanged(mAdapter.getHeaderOffset() + i, "13");
                                }
                                break;
                            case 2: // guide
                                if (TextUtils.equals(info.guide.guide_info.id, pair.second)) {
                                    info.guide.guide_info.is_favorited = 0;
                                    info.guide.counter.favorite = info.guide.counter.favorite - 1;
                                    mAdapter.notifyItemChanged(mAdapter.getHeaderOffset() + i, "13");
                                }
                                break;
                            case 5: // blank
                                if (TextUtils.equals(info.blank.blank_info.bid, pair.second)) {
                                    info.blank.blank_info.is_favorited = 0;
                                    info.blank.counter.favorite = info.blank.counter.favorite - 1;
                                    mAdapter.notifyItemChanged(mAdapter.getHeaderOffset() + i, "13");
                                }
                                break;
                        }
                    }

                }, SafeConsumer.wrapErrorConsumer(throwable -> behaviorViewModel.onError(throwable))));



        // Matches only type 0 items and stops at the first photo whose id equals pair.second; it
        // tracks the event as "note" and then opens the collect dialog.
        behaviorViewModel.photoFavoriteSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    for (int i = 0; i < mDataList.size(); i++) {
                        ContentInfo info = mDataList.get(i);
                        if (info.type == 0 && TextUtils.equals(info.photo.photo_info.id, pair.second)) {
                            info.photo.photo_info.is_favorited = 1;
                            info.photo.counter.favorite = info.photo.counter.favorite + 1;
                            mAdapter.notifyItemChanged(mAdapter.getHeaderOffset() + i, "13");
                            //统计数据平台
                            EventTracker2.getService(EventTracker.class).track("searchresultcontents_favorite", info.photo.photo_info.id,"note", i);
                            break;
                        }
                    }
                    CollectDialogHelper.show(getChildFragmentManager(), getContext(), pair.first, pair.second, fromAnalysisInfo);
                }, SafeConsumer.wrapErrorConsumer(throwable -> behaviorViewModel.onError(throwable))));
        // Undoes a photo favorite on the first matching photo only, with no tracking and no
        // dialog.
        behaviorViewModel.photoCancelSuccess
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                    for (int i = 0; i < mDataList.size(); i++) {
                        ContentInfo info = mDataList.get(i);
                        if (info.type == 0 && TextUtils.equals(info.photo.photo_info.id, pair.second)) {
                            info.photo.photo_info.is_favorited = 0;
                            info.photo.counter.favorite = info.photo.counter.favorite - 1;
                            mAdapter.notifyItemChanged(mAdapter.getHeaderOffset() + i, "13");
                            break;
                        }
                    }
                }, SafeConsumer.wrapErrorConsumer(throwable -> behaviorViewModel.onError(throwable))));
    }

    /**
     * Only seeds the keyword (the user id) and page 1 in the view model; no request is sent here.
     */
    private void initData() {
        mSearchWholeContentViewModel.setKeyword(userId);
        mSearchWholeContentViewModel.setPage(1);
    }

    /**
     * For page 1, the list is cleared first. A non-empty result posts SearchStateEvent(true) and
     * shows the grid; an empty or null result shows the empty view and hides the grid. Items are
     * then appended, and mPage advances. Example: a first page of 20 items leaves 20 in the list
     * and mPage at 2; the next page of 20 is appended to make 40, with mPage at 3.
     */
    private void initResponseData(SearchUserContentBean contentBean) {
        mSwipeRefresh.setRefreshing(false);
        mLoadingView.loadingComplete();
        if (mPage == 1) {
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
            if (contentBean.getList() != null && !contentBean.getList().isEmpty()) {
                EventBus.getDefault().post(new SearchStateEvent(true));
                mRecycleView.setVisibility(View.VISIBLE);
            } else {
                mLoadingView.showEmpty(R.drawable.bg_sousuo, "TA还没发布过类似内容");
                mRecycleView.setVisibility(View.GONE);
                // Runs after the clear, so the list-size check in sendErrorMessage passes and
                // SearchStateEvent(false) is posted unless a sort filter is active.
                sendErrorMessage();
            }
        }
        // A null list on a later page adds nothing, but the page counter still advances below.
        if (contentBean.getList() != null) {
            mDataList.addAll(contentBean.getList());
        }
        mAdapter.notifyDataSetChanged();
        if (mPage == 1) {
            // Only a first page scrolls back to position 0, so a new search or refresh starts at
            // the top of the grid.
            TopSmoothScroller scroller = new TopSmoothScroller(mRecycleView.getContext());
            scroller.setTargetPosition(0);
            mRecycleView.getLayoutManager().startSmoothScroll(scroller);
        }
        // Incremented before update so the helper receives the number of the page to load next,
        // together with the is_over flag from the response.
        mPage++;
        int is_over = contentBean.is_over();
        loadMorePageHelper.update(is_over, mPage);
    }


    private void initView() {
        clHotWord.setVisibility(View.GONE);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.be_color_primary);
        mSwipeRefresh.setEnabled(true);
        // Two vertical columns; GAP_HANDLING_NONE tells the layout manager not to move items
        // between spans to close gaps.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleView.setLayoutManager(layoutManager);
        RecyclerViewHelper.setup(mRecycleView);
        // The listener fields used here are instance field initializers, so they are already set
        // when onViewCreated calls initView.
        mAdapter = new WholeContentAdapter(this, 0, mDataList,
                collectListener,
                onItemClickListener,
                onClickGoodsFilterListener,
                guestLoginClickListener,
                onClickTopicItemListener,
                null,
                null,
                null,
                null, hashCode());
        mRecycleView.setAdapter(mAdapter);
    }

    /**
     * A view tag holds either a ContentInfo or a PhotoListInfo. For a ContentInfo, the item type
     * picks the id, the favorite flag and a content type code; e.g. an article with is_favorited 0
     * calls addCollect("2", aid, ...). A PhotoListInfo takes the other branch, which uses the
     * position tag to find the item's statSign.
     */
    View.OnClickListener collectListener = v -> {
        Object object = v.getTag(R.id.id_data_binding);
        String contentId = "";
        String content_type = "";
        int is_fav = 0;
        if (object instanceof ContentInfo) {
            ContentInfo contentInfo = (ContentInfo) object;
            switch (contentInfo.type) {
                case 1: // article
                    contentId = contentInfo.article.article_info.aid;
                    is_fav = contentInfo.article.article_info.is_favorited;
                    content_type = "2";
                    break;
                case 2: // guide
                    contentId = contentInfo.guide.guide_info.id;
                    content_type = "3";
                    is_fav = contentInfo.guide.guide_info.is_favorited;
                    break;
                case 5: // blank
                    contentId = contentInfo.blank.blank_info.bid;
                    content_type = "5";
                    is_fav = contentInfo.blank.blank_info.is_favorited;
                    break;
                case 0: // photo
                    contentId = contentInfo.photo.photo_info.id;
                    content_type = "1";
                    is_fav = contentInfo.photo.photo_info.is_favorited;
                    break;
            }
            // The statSign is serialized with Gson into the shared fromAnalysisInfo, so it stays
            // in act_params for later calls that use the same object.
            String statSign = new Gson().toJson(contentInfo.statSign);
            fromAnalysisInfo.act_params.put("statSign", statSign);
            if (is_fav == 0) {
                behaviorViewModel.addCollect(content_type, contentId, fromAnalysisInfo);
            } else {
                behaviorViewModel.cancelCollect(content_type, contentId, fromAnalysisInfo);
            }
        } else {
            int position = (int) v.getTag(R.id.id_position);
            // The position tag is used only if it is still inside the current list, so a tag from
            // before a list reset is ignored.
            if (mDataList.size() > position) {
                ContentInfo contentInfo = mDataList.get(position);
                PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.id_data_binding);
                String statSign = new Gson().toJson(contentInfo.statSign);
                fromAnalysisInfo.act_params.put("statSign", statSign);
                if (photoListInfo.photo_info.is_favorited == 0) {
                    behaviorViewModel.addPhotoCollect(photoListInfo.photo_info.id, fromAnalysisInfo);
                } else {
                    behaviorViewModel.cancelPhotoCollect(photoListInfo.photo_info.id, fromAnalysisInfo);
                }
            }
        }
    };

    View.OnClickListener guestLoginClickListener = v -> {
    };
    View.OnClickListener onClickTopicItemListener = view -> {
        TopicInfo topicInfo = (TopicInfo) view.getTag(2131364242);
        // Nothing happens when the view has no TopicInfo tag; otherwise the topic id is routed.
        if (topicInfo != null) {
            ContentRouter.routeItem("searchResultContents", topicInfo.id, null, fromAnalysisInfo);
        }
    };

    /**
     * Skips stale positions, then lets ClickInterceptHelper consume the click. Ads are reported
     * first. Articles, blanks, guides and idea books each track, route and return inside the
     * switch. Photos leave the switch with break, so their routing happens after it.
     */
    View.OnClickListener onItemClickListener = view -> {
        int position = (int) view.getTag(R.id.id_position);
        if (mDataList.size() > position) {
            ContentInfo info = (ContentInfo) view.getTag(R.id.id_data_binding);
            if (ClickInterceptHelper.intercept(behaviorViewModel, view, info, fromAnalysisInfo)) {
                return;
            }
            String statSign = info.statSign;

            // Either ad flag triggers the raw statSign report; the later per-type reportAd calls
            // check only is_advertisement.
            if (info.is_ad == 1 || info.is_advertisement == 1) {
                AdStatReporter.report(info.statSign);
            }

            switch (info.type) {
                case 0: // photo
                    if (info.is_advertisement == 1) {
                        ServiceLocator.getService(SearchResultStatEvent.class).reportPhotoEvent("search_result_photo", originalKeyWord, mDataList.get(position).photo.photo_info.id, "photo");
                        // 新版统计
                        ServiceLocator.getService(SearchResultStatEvent.class).reportAd(mDataList.get(position).photo.photo_info.id, mDataList.get(position).type + "", null, "SearchResult");
                    }

                    if (TextUtils.equals(info.photo.user_info.type, "2")) {
                        PhotoRouteStat.instance.record("SearchResultPhoto");
                    }
                    //新版埋点
                    ServiceLocator.getService(SearchResultStatEvent.class).reportClick("content", originalKeyWord, mDataList.get(position).photo.photo_info.id, "photo", position, statSign);
                    break;
                case 1: // article

                    if (info.is_advertisement == 1) {
                        //统计数据平台
                        ServiceLocator.getService(SearchResultStatEvent.class).reportAd(mDataList.get(position).article.article_info.aid, mDataList.get(position).type + "", null, "SearchResult");
                    }
                    //统计数据平台
                    EventTracker2.getService(EventTracker.class).track("searchresultcontents_contents", info.article.article_info.aid, "article", position);
                    // 新版埋点
                    ServiceLocator.getService(SearchResultStatEvent.class).reportClick("content", originalKeyWord, mDataList.get(position).article.article_info.aid, "article", position, statSign);
                    RouteNavigator.toArticleDetail("searchResultContents", null, info.article.article_info.aid, fromAnalysisInfo, false);
                    if (TextUtils.equals(info.article.user_info.type, "2")) {
                        PhotoRouteStat.instance.record("SearchResultPhoto");
                    }
                    return;
                case 5: // blank

                    if (info.is_advertisement == 1) {
                        //统计数据平台
                        ServiceLocator.getService(SearchResultStatEvent.class).reportAd(mDataList.get(position).blank.blank_info.bid, mDataList.get(position).type + "", null, "SearchResult");
                    }

                    // 新版埋点
                    ServiceLocator.getService(SearchResultStatEvent.class).reportClick("content", originalKeyWord, mDataList.get(position).blank.blank_info.bid, "blank", position, statSign);

                    ContentRouter.route("searchResultContents", info.blank.blank_info.bid, false, fromAnalysisInfo);
                    EventTracker2.getService(EventTracker.class).track("searchresultcontents_contents", info.blank.blank_info.bid, "blank", position);
                    if (TextUtils.equals(info.blank.user_info.type, "2")) {
                        PhotoRouteStat.instance.record("SearchResultPhoto");
                    }
                    return;
                case 2: // guide
                    if (info.is_advertisement == 1) {
                        //统计数据平台
                        ServiceLocator.getService(SearchResultStatEvent.class).reportAd(mDataList.get(position).guide.guide_info.id, mDataList.get(position).type + "", null, "SearchResult");
                    }

                    //统计数据平台
                    EventTracker2.getService(EventTracker.class).track("searchresultcontents_contents", info.guide.guide_info.id, "guide", position);

                    // 新版埋点
                    ServiceLocator.getService(SearchResultStatEvent.class).reportClick("content", originalKeyWord, mDataList.get(position).guide.guide_info.id, "guide", position, statSign);

                    ContentRouter.routeItem("searchResultContents", info.guide.guide_info.id, fromAnalysisInfo);
                    if (TextUtils.equals(info.guide.user_info.type, "2")) {
                        PhotoRouteStat.instance.record("SearchResultPhoto");
                    }
                    return;
                case 1018: // idea book
                    // Idea book data comes from the folder field, and its route takes nickname,
                    // avatar and the activity instead of fromAnalysisInfo.
                    WaterFallIdeaBookInfo folder = mDataList.get(position).folder;

                    if (info.is_advertisement == 1) {
                        //统计数据平台
                        ServiceLocator.getService(SearchResultStatEvent.class).reportAd(folder.idea_book_id, mDataList.get(position).type + "", null, "SearchResult");
                    }

                    EventTracker2.getService(EventTracker.class).track("searchresultcontents_contents", folder.idea_book_id, "collection", position);

                    ServiceLocator.getService(SearchResultStatEvent.class).reportClick("content", originalKeyWord, folder.idea_book_id, "ideabook", position, statSign);

                    ContentRouter.route("searchResultContents", WaterFallIdeaBookInfo.getIdeaBookInfo(folder), folder.nick, folder.avatar, getActivity(), 0);
                    return;
            }
            // A photo with video_info is routed with its whole item. Other photos first put the
            // full mDataList into ContentCacheManager, then open photo detail with the item's id
            // and photo data.
            if (info.type == 0 && mDataList.get(position).photo.photo_info.video_info != null) {
                //统计数据平台
                EventTracker2.getService(EventTracker.class).track("searchresultcontents_contents", info.photo.photo_info.id, "note", position);
                ContentRouter.route("searchResultContents", mDataList.get(position), fromAnalysisInfo);
            } else {
                //统计数据平台
                EventTracker2.getService(EventTracker.class).track("searchresultcontents_contents", info.photo.photo_info.id, "note", position);
                // 缓存数据
                ContentCacheManager.getInstance().put(mDataList);
                RouteNavigator.toPhotoDetail(mDataList.get(position).photo.photo_info.id, mDataList.get(position).photo, false, "searchResultContents", fromAnalysisInfo);
            }
        }


    };
    /**
     * Flips the selected state and maps it to 1 or 0 for the adapter, then reloads from page 1
     * with the new goods filter.
     */
    View.OnClickListener onClickGoodsFilterListener = v -> {
        v.setSelected(!v.isSelected());
        mHasGoods = v.isSelected() ? 1 : 0;
        mAdapter.onPositionChanged(mHasGoods);
        mPage = 1;
        loadMorePageHelper.reset();
        loadData();
    };

    /**
     * The type goes to the view model's setPage while the request itself uses mPage, which is
     * reset to 1.
     */
    public void changeSearchType(int type) {
        mPage = 1;
        mSearchWholeContentViewModel.setPage(type);
        loadData();
    }

    /**
     * The keyword goes to the view model as the user name. The list is cleared before loading, so
     * loadData sees an empty list and shows the full-screen loading view unless a swipe refresh is
     * already active.
     */
    public void setNewKeyword(String keyword) {
        mPage = 1;
        originalKeyWord = keyword;
        mSearchWholeContentViewModel.setUserName(keyword);
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        loadData();
    }

    /**
     * Chooses the indicator only for page 1 when no swipe refresh is running: an empty list gets
     * the loading view, a filled list gets the swipe spinner. Later pages show neither, and the
     * request always uses mPage.
     */
    public void loadData() {
        if (!mSwipeRefresh.isRefreshing() && mPage == 1) {
            if (mDataList.size() == 0) {
                mLoadingView.showLoading();
            } else {
                mSwipeRefresh.setRefreshing(true);
            }
        }
        mSearchWholeContentViewModel.loadContent(mPage);
    }

    /**
     * Closes the dialog that the favorite handlers open through CollectDialogHelper.show.
     */
    public void closeCollectDilog() {
        CollectDialogHelper.close(getChildFragmentManager());
    }

    /**
     * Posts SearchStateEvent(false) only for a first page with an empty list and no sort filter.
     * For example, an error while loading page 3 posts nothing. A failed first load keeps mPage at
     * 1 and posts the event if the list is still empty.
     */
    private void sendErrorMessage() {
        if (mPage != 1 || mDataList.size() != 0 || !TextUtils.isEmpty(searchType)) {
            return;
        }
        EventBus.getDefault().post(new SearchStateEvent(false));
    }
}
