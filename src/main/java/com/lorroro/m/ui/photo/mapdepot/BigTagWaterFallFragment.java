/*
 * Shows a two-column staggered waterfall of tag content (photos, articles, guides, blanks, idea
 * books) for one keyword, with an optional banner header. Paging is driven by mPage: loadData asks
 * MapDeportViewModel for that page, and the LiveData observers registered in bindViewModel feed
 * results into initResponseData. initResponseData appends to mDataList, which the adapter shares,
 * and advances the page. Nothing is built until onFirstUserVisible, which creates the views'
 * adapter, the load-more helper and a local broadcast receiver keyed by this instance's hashCode.
 * BehaviorViewModel results patch favorite flags and counters in place and notify only the changed
 * rows.
 */
package com.lorroro.m.ui.photo.mapdepot;

import androidx.lifecycle.ViewModelProvider;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.BehaviorActionGioInfo;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.PhotoListInfo;
import com.entity.RollingLaternInfo;
import com.entity.Statistical;
import com.entity.TopicInfo;
import com.entity.WaterFallIdeaBookInfo;
import com.entity.WaterFallInfo;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.app.cache.PhotoCache;
import com.lorroro.m.base.BaseLazyFragment;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.ui.model.BehaviorLikeKt;
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter1;
import com.lorroro.m.ui.viewModel.MapDeportViewModel;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.mobile.utils.BehaviorActionHelper;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;

@Deprecated
public class BigTagWaterFallFragment extends BaseLazyFragment implements SwipeRefreshLayout.OnRefreshListener, ResearchViewAdapter1.ResearchRefreshListener {

    public static final String SEARCH_TYPE = "search_type";

    @BindView(R.id.loadingView)
    HHZLoadingView mLoadingView;

    @BindView(R.id.recyclerView)
    BetterRecyclerView mRecycleView;

    @BindView(R.id.swipeRefresh)
    BetterSwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.ll_aggreagtion)
    LinearLayout mLlAggreagtion;

    @BindView(R.id.viewHead)
    RelativeLayout mViewHead;

    @BindView(R.id.vh_iv_back)
    ImageView mVhIvBack;

    @BindView(R.id.vh_tv_title)
    TextView mVhTvTitle;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_small_title)
    TextView mTvSmallTitle;

    @BindView(R.id.vh_iv_note)
    ImageView mVhIvNote;

    @BindView(R.id.vh_iv_right)
    ImageView mVhIvRight;

    @BindView(R.id.vh_tv_right)
    TextView mVhTvRight;

    @BindView(R.id.vh_iv_share)
    ImageView mVhIvShare;

    private StaggeredGridLayoutManager mLayoutManager;
    private BigTagWaterFallAdapter mAdapter;
    /**
     * The single backing list shared with the adapter. It is mutated in place here and followed by
     * notify calls, never replaced.
     */
    private ArrayList<ContentInfo> mDataList = new ArrayList<>();
    private Statistical statistical;
    private FromAnalysisInfo fromAnalysisInfo;
    private ItemBannerInfo bannerInfo;
    private RollingLaternInfo carouselBanner;
    private MapDeportViewModel mMapDeportViewModel;

    /**
     * Next page number to request. It is 1 before the first load and after any refresh, and grows
     * by one per received page.
     */
    private int mPage = 1;
    private int mIsOver = 0;
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    private BehaviorViewModel behaviorViewModel;
    /**
     * Set only by newInstance and not stored in the arguments bundle.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Registered in onFirstUserVisible on an action that ends with this fragment's hashCode, so it
     * only hears broadcasts aimed at this instance. A load-more request of type tag_other fetches
     * the next page, while a deleteNoteId broadcast only redraws the list.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                if (intent.getStringExtra("type").equals("tag_other")) loadMorePageHelper.loadMore();
            } else if (intent.hasExtra("deleteNoteId")) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };


    protected int getFragmentLayout() {
        return R.layout.fragment_photo_big_tag_waterfall;
    }

    /**
     * Puts the Statistical into the arguments under "info", which onCreate reads back. The view
     * pool is handed over directly on the instance.
     */
    public static BigTagWaterFallFragment newInstance(Statistical statistical, RecyclerView.RecycledViewPool pool) {
        Bundle args = new Bundle();
        args.putParcelable("info", statistical);
        BigTagWaterFallFragment fragment = new BigTagWaterFallFragment();
        fragment.setArguments(args);
        fragment.recycledViewPool = pool;
        return fragment;
    }

    @Override
    public void onUserVisible() {
    }

    /**
     * Reads the Statistical, URL-decodes its keyword, and normalises the analytics source before
     * any view exists. It registers observers at the end so they are in place before the first
     * request.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            if (getArguments().getParcelable("info") != null) {
                statistical = getArguments().getParcelable("info");
                if (statistical == null) {
                    statistical = new Statistical();
                }

                fromAnalysisInfo = statistical.fromAnalysisInfo;

                try {
                    // If decoding fails, the stack trace is printed and the keyword stays as it
                    // arrived.
                    statistical.keyword = URLDecoder.decode(statistical.keyword, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An empty source, or one of the two detail-page sources, is replaced with
                // PhotoTag. Any other source is kept.
                if (TextUtils.isEmpty(fromAnalysisInfo.act_from) || TextUtils.equals(fromAnalysisInfo.act_from, "GuideDetail") || TextUtils.equals(fromAnalysisInfo.act_from, "BlankDetail")) {
                    fromAnalysisInfo.act_from = "PhotoTag";
                }
                // Analytics parameters are reset so that the tag keyword is the only entry.
                fromAnalysisInfo.act_params.clear();
                fromAnalysisInfo.act_params.put("tag", statistical.keyword);


            }
            // Ensures fromAnalysisInfo is non-null when arguments exist without an "info" entry.
            if (fromAnalysisInfo == null) {
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
        bindViewModel();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        // Fills the @BindView fields through the ViewBinder.
        ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Every observer uses this fragment as its lifecycle owner, so callbacks stop when it is
     * destroyed. Several of them read mAdapter, which is only created in initView.
     */
    private void bindViewModel() {
        mMapDeportViewModel = new ViewModelProvider(this).get(MapDeportViewModel.class);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);

        //收藏照片成功返回
        behaviorViewModel.favoritePhotoLiveData.observe(this, pair -> {
            // Photo favorite: finds the first type 0 item whose photo id equals pair.second and
            // marks it. The row is offset by the header count, so with one header row, list index
            // 3 is notified at adapter position 4.
            for (int i = 0; i < mDataList.size(); i++) {
                ContentInfo contentInfo = mDataList.get(i);

                if (contentInfo.type == 0&&TextUtils.equals(contentInfo.photo.photo_info.id,pair.second))
                {

                        contentInfo.photo.photo_info.is_favorited = 1;
                        contentInfo.photo.counter.favorite++;
                        mAdapter.notifyItemChanged(mAdapter.getHeaderCount() + i, "13");
                        break;

                }
            }

            // The collect dialog opens whether or not a matching item was found in the list.
            DialogUtils.showCollectDialog(getChildFragmentManager(),
                    getContext(),
                    pair.first,
                    pair.second, fromAnalysisInfo);


        });
        behaviorViewModel.dislikeLiveData.observe(this, pair -> {
                    // Dislike and like results go through the same helper and differ only in the
                    // fourth argument, 0 versus 1.
                    BehaviorActionHelper.updateItemsByObjId(mAdapter, mDataList, pair.second,2,0,"photoTag");
                });
        behaviorViewModel.likeLiveData.observe(this, pair -> {
                    BehaviorActionHelper.updateItemsByObjId(mAdapter, mDataList, pair.second,2,1,"photoTag");
                });
        //取消收藏照片
        behaviorViewModel.disFavouriteLiveData.observe(this, pair -> {
                    // Photo unfavorite: mirrors the favorite path, clearing the flag and
                    // decrementing the counter on the first matching photo.
                    for (int i = 0; i < mDataList.size(); i++) {
                        ContentInfo contentInfo = mDataList.get(i);

                        if (contentInfo.type == 0&&TextUtils.equals(contentInfo.photo.photo_info.id,pair.second))
                        {

                                contentInfo.photo.photo_info.is_favorited = 0;
                                contentInfo.photo.counter.favorite--;
                                mAdapter.notifyItemChanged(mAdapter.getHeaderCount() + i, "13");
                                break;

                        }
                    }
                });

        // Tag request failure. It stops both spinners, and only when nothing is shown yet does it
        // display an error view whose retry reloads the current mPage.
        mMapDeportViewModel.tagError.observe(this, throwable -> {

                    mSwipeRefresh.setRefreshing(false);
                    mLoadingView.loadingComplete();
                    if (mDataList.isEmpty()) {
                        mLoadingView.showError(getString(R.string.html_error), v -> {
                            mMapDeportViewModel.loadBigTagContent(statistical.keyword, mPage, requireContext());
                        });
                    }
                });

        //网络请求
        mMapDeportViewModel.getBigTagContent().observe(this, model -> {
                    // Every successful content page goes through initResponseData, which owns
                    // paging and empty-state decisions.
                    initResponseData(model.data);

                });

        mMapDeportViewModel.getBigTagHead().observe(this, model -> {
                    // Banner fields are kept because initResponseData consults them to decide
                    // whether the page counts as empty. After the header changes, the list scrolls
                    // back to the top.
                    bannerInfo = model.data.banner_info;
                    carouselBanner = model.data.carousel_banner;
                    mAdapter.setHeaderInfo(bannerInfo, carouselBanner);
                    mAdapter.notifyDataSetChanged();
                    mRecycleView.smoothScrollToPosition(0);


                });

        // A failed list request is reported to the load-more helper so it can let the user try the
        // next page again.
        mMapDeportViewModel.listError.observe(this, throwable -> {
                    mSwipeRefresh.setRefreshing(false);
                    mLoadingView.loadingComplete();
                    loadMorePageHelper.loadFailed();

                });
        // Favorite for articles (1), guides (2) and blanks (5). The break only leaves the switch,
        // so the loop continues and every matching item is updated.
        behaviorViewModel.favouriteLiveData.observe(this, pair -> {

                    for (int i = 0; i < mDataList.size(); i++) {
                        ContentInfo contentInfo = mDataList.get(i);
                        switch (contentInfo.type) {
                            case 1:
                                if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {

                                    contentInfo.article.article_info.is_favorited = 1;
                                    contentInfo.article.counter.favorite++;

                                    mAdapter.notifyItemChanged(mAdapter.getHeaderCount() + i, "13");
                                }
                                break;
                            case 2:
                                if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {

                                    contentInfo.guide.guide_info.is_favorited = 1;
                                    contentInfo.guide.counter.favorite++;

                                    mAdapter.notifyItemChanged(mAdapter.getHeaderCount() + i, "13");
                                }
                                break;
                            case 5:
                                if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {

                                    contentInfo.blank.blank_info.is_favorited = 1;
                                    contentInfo.blank.counter.favorite++;

                                    mAdapter.notifyItemChanged(mAdapter.getHeaderCount() + i, "13");
                                }
                                break;

                        }
                    }

                    DialogUtils.showCollectDialog(getChildFragmentManager(),
                            getContext(),
                            pair.first,
                            pair.second, fromAnalysisInfo);


                });

        //取消收藏成功返回
        behaviorViewModel.disFavouriteLiveData.observe(this, pair -> {

            // Unfavorite for the same three types. Every match has its flag cleared and its
            // counter lowered by one.
            for (int i = 0; i < mDataList.size(); i++) {
                ContentInfo contentInfo = mDataList.get(i);
                switch (contentInfo.type) {
                    case 1:
                        if (TextUtils.equals(contentInfo.article.article_info.aid, pair.second)) {

                            contentInfo.article.article_info.is_favorited = 0;
                            contentInfo.article.counter.favorite--;

                            mAdapter.notifyItemChanged(mAdapter.getHeaderCount() + i, "13");
                        }
                        break;
                    case 2:
                        if (TextUtils.equals(contentInfo.guide.guide_info.id, pair.second)) {

                            contentInfo.guide.guide_info.is_favorited = 0;
                            contentInfo.guide.counter.favorite--;

                            mAdapter.notifyItemChanged(mAdapter.getHeaderCount() + i, "13");
                        }
                        break;
                    case 5:
                        if (TextUtils.equals(contentInfo.blank.blank_info.bid, pair.second)) {

                            contentInfo.blank.blank_info.is_favorited = 0;
                            contentInfo.blank.counter.favorite--;

                            mAdapter.notifyItemChanged(mAdapter.getHeaderCount() + i, "13");
                        }
                        break;

                }
            }
        });
    }

    /**
     * Applies one page of results. On page 1 it clears the old list first; while a swipe refresh
     * is running, new items go to the front, otherwise they go to the end. It then advances mPage,
     * records is_over for the helper, and syncs photos to the cache.
     */
    private void initResponseData(WaterFallInfo responseData) {
        if (mPage == 1) {
            mDataList.clear();
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setBottomState(responseData.is_over);

        if (mSwipeRefresh.isRefreshing())
            mDataList.addAll(0, responseData.list);
        else
            mDataList.addAll(responseData.list);

        mAdapter.notifyDataSetChanged();
        if (mPage == 1 || mSwipeRefresh.isRefreshing())
            mRecycleView.smoothScrollToPosition(0);

        // Incremented only here, after a successful response: page 1 arriving makes the next
        // request ask for page 2.
        mPage++;
        mIsOver = responseData.is_over;

        loadMorePageHelper.updateLoadState(mIsOver, mPage);

        // The cache receives only this response's photos (type 0 items), not the whole accumulated
        // list.
        ArrayList<PhotoListInfo> infos = new ArrayList<>();
        mSwipeRefresh.setRefreshing(false);

        for (ContentInfo contentInfo : responseData.list) {
            if (contentInfo.type == 0) {
                infos.add(contentInfo.photo);
            }
        }
        PhotoCache.getInstance().setPhotoList(infos);

        // Notifies listeners on this instance's action that new data is ready. This fragment's own
        // receiver ignores it because the intent carries neither loadMore nor deleteNoteId.
        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + hashCode());
        intent.putExtra("needRefreshVp", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        LogUtils.errorFromContext(getActivity(), "将新数据同步到横滑页 hashCode " + hashCode());


        // Shows the empty state only when the list is empty and neither the banner link nor the
        // carousel name is present. mPage is reset so the next load starts over, and the early
        // return skips loadingComplete because showEmpty replaces the view.
        if (mDataList.size() == 0 && (bannerInfo == null || TextUtils.isEmpty(bannerInfo.link)) && (carouselBanner == null || TextUtils.isEmpty(carouselBanner.name))) {
            mPage = 1;
            mLoadingView.showEmpty(R.mipmap.icon_empty_common_nonet, "没有找到你要的，换个词试试吧");
            return;
        }
        // When fewer than 18 items are loaded, the next page is requested at once. For example, a
        // first page of 10 items immediately triggers the request for page 2.
        if (mDataList.size() < 18) loadMorePageHelper.loadMore();

        mSwipeRefresh.setRefreshing(false);

        mLoadingView.loadingComplete();


    }


    /**
     * Builds the views and adapter. It runs from onFirstUserVisible, so mAdapter and
     * mLayoutManager are null before the fragment is first shown.
     */
    private void initView() {

        mVhTvTitle.setText(statistical.keyword);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setColorSchemeResources(R.color.c_E5AE3E);
        mSwipeRefresh.setEnabled(true);

        // With showHead 0, the header is hidden and the margins of the refresh layout and loading
        // view are zeroed so they fill its space. The casts require a CoordinatorLayout parent.
        if (statistical.showHead == 0) {
            mLoadingView.setFullScreen(true);
            mViewHead.setVisibility(View.GONE);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mSwipeRefresh.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            CoordinatorLayout.LayoutParams params1 = (CoordinatorLayout.LayoutParams) mLoadingView.getLayoutParams();
            params1.setMargins(0, 0, 0, 0);
            mSwipeRefresh.setLayoutParams(params);
            mLoadingView.setLayoutParams(params1);

        }

        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items from being moved between the two columns to fill gaps.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecycleView.setLayoutManager(mLayoutManager);
        mRecycleView.setRecycledViewPool(recycledViewPool);

        // The adapter receives mDataList itself, which is why later in-place edits followed by
        // notify calls are enough.
        mAdapter = new BigTagWaterFallAdapter(getContext(), mDataList,
                collectListener,
                onItemClickListener,
                onClickTopicItemListener, fromAnalysisInfo);

        mAdapter.setHeaderInfo(bannerInfo, carouselBanner);
        mRecycleView.setAdapter(mAdapter);
        mLoadingView.showLoading();
    }

    /**
     * Switches to a new keyword and source from outside. The analytics and page state are always
     * updated, while a reload happens only once the fragment has been shown.
     */
    public void onRefresh(String tag, String from, int index) {
        statistical.index = String.valueOf(index);
        fromAnalysisInfo.from = from;
        statistical.keyword = tag;
        fromAnalysisInfo.act_params.clear();
        fromAnalysisInfo.act_params.put("tag", statistical.keyword);
        mPage = 1;
        // Before the first visibility nothing is built yet; that first load uses the new keyword.
        if (loadMorePageHelper == null) return;
        // The helper is reset before both requests so its paging restarts together with mPage = 1.
        loadMorePageHelper.reset();
        if (mSwipeRefresh != null)
            mSwipeRefresh.setRefreshing(true);
        mMapDeportViewModel.loadBigTagHead(statistical.keyword, requireContext());
        loadData();
    }

    @Override
    public void onFirstUserVisible() {
        String page_id = statistical.keyword;
        Map<String, String> param = new HashMap<>();
        param.put("page_id", page_id);

        PageTracker.trackPageView(getActivity(), this, "photoTag", param, "");
        initView();
        loadMorePageHelper = new HhzLoadMorePageHelper<>(integer -> loadData(), 1);
        loadMorePageHelper.addScrollListener(mRecycleView);
        if (mDataList.size() <= 0) {
            loadData();
            mMapDeportViewModel.loadBigTagHead(statistical.keyword, requireContext());

        } else {
            loadMorePageHelper.updateLoadState(mIsOver, mPage);
            mLoadingView.loadingComplete();
        }

        IntentFilter intentFilter = new IntentFilter("com.zhuqu.m.flip.rceiver" + hashCode());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters the receiver that onFirstUserVisible registered.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);

    }

    /**
     * Requests mPage for the current keyword. For a first page that is not already refreshing, an
     * empty list shows the full loading view and a non-empty one shows the swipe spinner instead.
     */
    public void loadData() {
        if (!mSwipeRefresh.isRefreshing() && mPage == 1) {
            if (mDataList.size() == 0)
                mLoadingView.showLoading();
            else mSwipeRefresh.setRefreshing(true);

        }
        mMapDeportViewModel.loadBigTagContent(statistical.keyword, mPage, requireContext());
    }

    /**
     * Builds the collect action from the clicked view and reports it with the current page and the
     * item's position.
     */
    View.OnClickListener collectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BehaviorActionGioInfo tag_up = BehaviorActionHelper.buildActionFromView(behaviorViewModel,v,fromAnalysisInfo);
            ServiceLocator.get(AnalyticsService.class)
                    .collectClick(tag_up.objId, tag_up.objType,String.valueOf(mPage),String.valueOf(tag_up.position));
        }
    };

    /**
     * Reads the topic and its position from view tags. It does nothing when no topic is attached,
     * and reads the position first, so the position tag must always be set.
     */
    View.OnClickListener onClickTopicItemListener = v -> {
        TopicInfo topicInfo = (TopicInfo) v.getTag(R.id.tag2);
        int index = (int) v.getTag(R.id.position);
        if (topicInfo != null) {
            ServiceLocator.get(AnalyticsService.class).contentClick(topicInfo.id, "topic", mPage + "", index + "");
            RouteNavigator.openTopic("photoTag", topicInfo.id, null, fromAnalysisInfo);
        }
    };


    /**
     * Item click. The position and ContentInfo come from view tags, and a click handled as a like
     * by toggleLike ends here. Ads are reported first, then the type decides the tracking and the
     * destination screen.
     */
    View.OnClickListener onItemClickListener = view -> {
        int position = (int) view.getTag(R.id.position);
        ContentInfo info = (ContentInfo) view.getTag(R.id.tag);
        if (BehaviorLikeKt.toggleLike(behaviorViewModel,view, info, fromAnalysisInfo, false)) return;
        String statSign = info.statSign;
        if (info.is_ad == 1 || info.is_advertisement == 1) {
            SensorsTracker.adClick(info.statSign);
        }
        switch (info.type) {
            case 1:

                if (info.is_advertisement == 1) {
                    ServiceLocator.get(ActionTracker.class).adContentClick(mDataList.get(position).article.article_info.aid, mDataList.get(position).type + "", null, "SearchResult");

                }
                ServiceLocator.get(AnalyticsService.class).contentClick(info.article.article_info.aid, "article", mPage + "", position + "");
                ServiceLocator.get(ActionTracker.class).searchContentClick("content", statistical.keyword, mDataList.get(position).article.article_info.aid, "article", position, statSign);
                RouteNavigator.openArticleDetail("photoTag", null, info.article.article_info.aid, fromAnalysisInfo, false);

                break;
            case 2:
                if (info.is_advertisement == 1) {
                    ServiceLocator.get(ActionTracker.class).adContentClick(mDataList.get(position).guide.guide_info.id, mDataList.get(position).type + "", null, "SearchResult");
                }
                ServiceLocator.get(AnalyticsService.class).contentClick(info.guide.guide_info.id, "guide", mPage + "", position + "");

                ServiceLocator.get(ActionTracker.class).searchContentClick("content", statistical.keyword, mDataList.get(position).guide.guide_info.id, "blank", position, statSign);

                RouteNavigator.openGuideDetail("photoTag", info.guide.guide_info.id, fromAnalysisInfo);
                break;
            // Type 0 has no break. After tracking, it falls into the shared default block, where
            // the blank and idea-book checks fail and the video-or-photo branch runs.
            case 0:
                if (info.is_advertisement == 1) {
                    ServiceLocator.get(ActionTracker.class).searchAdPhotoClick("search_result_photo", statistical.keyword
                            , mDataList.get(position).photo.photo_info.id, "photo");
                    ServiceLocator.get(ActionTracker.class).adContentClick(mDataList.get(position).photo.photo_info.id, mDataList.get(position).type + "", null, "SearchResult");

                }
                ServiceLocator.get(ActionTracker.class).searchContentClick("content", statistical.keyword, mDataList.get(position).photo.photo_info.id, "photo", position, statSign);

            // Shared by blanks, idea books, photos falling through, and any other type. Blanks and
            // idea books return early, and everything else is treated as a photo.
            case 5:
            default:
                if (info.type == 5) {

                    if (info.is_advertisement == 1) {
                        ServiceLocator.get(ActionTracker.class).adContentClick(mDataList.get(position).blank.blank_info.bid, mDataList.get(position).type + "", null, "SearchResult");

                    }
                    ServiceLocator.get(AnalyticsService.class).contentClick(info.blank.blank_info.bid, "blank", mPage + "", position + "");
                    ServiceLocator.get(ActionTracker.class).searchContentClick("content", statistical.keyword, mDataList.get(position).blank.blank_info.bid, "blank", position, statSign);
                    RouteNavigator.toBlankDetail("photoTag", info.blank.blank_info.bid, false, fromAnalysisInfo);
                    return;
                }
                if (info.type == 1018) {
                    WaterFallIdeaBookInfo ideaBookInfo = mDataList.get(position).folder;
                    if (info.is_advertisement == 1) {
                        ServiceLocator.get(ActionTracker.class).adContentClick(mDataList.get(position).folder.idea_book_id, mDataList.get(position).type + "", null, "SearchResult");

                    }
                    ServiceLocator.get(AnalyticsService.class).contentClick(ideaBookInfo.idea_book_id, "collection", mPage + "", position + "");
                    ServiceLocator.get(ActionTracker.class).searchContentClick("content", statistical.keyword, ideaBookInfo.idea_book_id, "ideabook", position, statSign);
                    RouteNavigator.openIdeaBookDetail("photoTag", WaterFallIdeaBookInfo.getIdeaBookInfo(ideaBookInfo), ideaBookInfo.nick, ideaBookInfo.avatar, getActivity(), 0);
                    return;
                }
                // Photos with video info open the video player and log a video click. All others
                // open the photo detail page.
                if ((info.type == 0)
                        && mDataList.get(position).photo.photo_info.video_info != null) {
                    ServiceLocator.get(AnalyticsService.class).videoClick(
                            mDataList.get(position).photo.photo_info.video_info.video_id,
                            "video",
                            mDataList.get(position).photo.photo_info.id, "note"
                    );
                    RouteNavigator.openVideo("photoTag", mDataList.get(position), fromAnalysisInfo);

                } else {
                    ServiceLocator.get(AnalyticsService.class).contentClick(
                            mDataList.get(position).photo.photo_info.id,
                            "note", mPage + "",
                            position + ""
                    );
                    RouteNavigator.openPhotoDetailDefault(mDataList.get(position).photo.photo_info.id,info.photo, false, "photoTag", fromAnalysisInfo);
                }
                break;
        }


    };

    /**
     * Redraws the list when the fragment becomes the menu-visible page, if the adapter exists yet.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (menuVisible) {
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same redraw when the user-visible hint turns on.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mAdapter != null)
                mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Swipe-to-refresh. Setting the refreshing flag first makes loadData skip the full loading
     * view and makes initResponseData put the first page at the front of the list.
     */
    @Override
    public void onRefresh() {
        mSwipeRefresh.setRefreshing(true);
        mPage = 1;
        mMapDeportViewModel.loadBigTagHead(statistical.keyword, requireContext());
        loadData();
    }

    @Override
    public void onRefreshHeader(boolean isHeaderShow) {
        if (mLayoutManager != null)
            mLayoutManager.scrollToPositionWithOffset(0, 0);
        onRefresh();
    }

    /**
     * Closes the collect dialog opened from the favorite observers.
     */
    public void closeCollectDilog() {
        DialogUtils.closeCollectDialog(getChildFragmentManager());
    }

}
