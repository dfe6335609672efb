/*
 * Shows the mall page as a two-column staggered feed: a banner block of modules followed by paged
 * recommendation cards. onViewCreated wires views, view models and paging, then requests the
 * banner. When the banner arrives it requests list page mPage, and the first list page is merged
 * after the banner's own items into contentInfos. Later pages are appended, and mPage advances
 * after each page. Dozens of click listeners handed to the adapter read data from view tags, fill
 * the shared fromAnalysisInfo, send analytics and route to other screens. LiveData observers then
 * patch like, favourite, follow, tag and delete results back into the list.
 */
package com.lorroro.m.ui.trade.mall.mallDetail;

import com.lorroro.m.utils.ToastUtil;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.VideoStateInfo;

import com.entity.ApiList;
import com.entity.AppInfo;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallBanner;
import com.entity.MallGoodsInfo;
import com.entity.MallPageActivity;
import com.entity.PhotoInfo;
import com.entity.PhotoListInfo;
import com.entity.PhotoTag;
import com.entity.PicEntity;
import com.entity.RecommendInfo;
import com.entity.SearchHintEntity;
import com.entity.ShareInfoWithAna;
import com.entity.Statistical;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsEvents;
import analysis.AnalysisReporter;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.RefreshEvent;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.m.cache.FeedFollowUserCache;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.common.listener.OnLikePhotoListener;
import com.lorroro.m.ui.homepage.home.feedRecommend.RecommendDislikeDialog;
import com.lorroro.m.ui.publish.video.util.VideoAutoPlayHelper;
import com.lorroro.m.ui.trade.mall.mallDetail.net.MallDetailViewModel;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.DeleteViewModel;
import com.lorroro.m.ui.viewModel.ImageDetailViewModel;
import com.lorroro.m.ui.viewModel.NoCatchViewModel;
import com.lorroro.m.ui.viewModel.ResearchViewModel;
import com.lorroro.m.ui.viewModel.UserOperationViewModel;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.mobile.utils.EditMyNoteHelper;
import com.lorroro.m.utils.LoadNoteListTagHelper;
import com.lorroro.mobile.utils.ErrorUtils;
import androidx.lifecycle.ViewModelProvider;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.BackpressureStrategy;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MallDetailFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    public static final String FROM_COMMENT_MORE ="from_comment_more" ;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.tvSearchHint)
    TextView tvSearchHint;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ll_header)
    LinearLayout llHeader;
    @BindView(R.id.recycler_view)
    BetterRecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    BetterSwipeRefreshLayout swipeRefresh;
    @BindView(R.id.loading)
    HHZLoadingView loading;
    @BindView(R.id.rlTitleBar)
    LinearLayout rlTitleBar;
    @BindView(R.id.trans_view)
    View transView;
    /**
     * Holds the banner's items first and then every recommendation page in order; adapter
     * positions are these indexes plus adapter.getHeaderCount().
     */
    public ArrayList<ContentInfo> contentInfos = new ArrayList<>();
    MallDetailAdapter adapter;
    HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * Next list page to request; it starts at 1, is raised by initList after each page and is set
     * back to 1 by onRefresh.
     */
    private int mPage = 1;
    MallDetailViewModel viewModel;
    BehaviorViewModel behaviorViewModel;
    UserOperationViewModel userOperationViewModel;
    ResearchViewModel researchViewModel;
    ImageDetailViewModel imageDetailViewModel;
    NoCatchViewModel noCatchViewModel;
    DeleteViewModel deleteViewModel;
    StaggeredGridLayoutManager layoutManager;

    private LoadNoteListTagHelper loadNoteListTagHelper;
    private EditMyNoteHelper editMyNoteHelper;
    private String provinceId;
    /**
     * Latest banner reply; the first list page is shown through initData only when this is
     * non-null.
     */
    private MallBanner mallBanner;
    private VideoAutoPlayHelper videoAutoPlayHelper;
    /**
     * One analytics context shared and overwritten by every card listener; getParamsTag clears its
     * act_params before each click fills it again.
     */
    private FromAnalysisInfo fromAnalysisInfo;

    /**
     * The "contents" value is copied into "type" when "type" is absent and "contents" is there.
     */
    private void addAna(String key, int position, Object contents) {
        // contents must print as a JSON object, e.g. {"contents":"x"} is reported as
        // {"contents":"x","type":"x"}; text that fails to parse is only printed and no event is
        // sent.
        try {
            if (contents != null) {
                JSONObject jsonType = new JSONObject(contents.toString());
                if (!jsonType.has("type") && jsonType.has("contents")) {
                    jsonType.put("type", jsonType.get("contents"));
                }
                AnalysisReporter.reportObjectEvent(key, position,jsonType);
            } else {
                AnalysisReporter.reportObjectEvent(key, position, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the auto-play helper keep each video's playback state on its ContentInfo, so a card
     * scrolled off and back can resume where it was.
     */
    private VideoAutoPlayHelper.VideoStateListener videoStateListener = new VideoAutoPlayHelper.VideoStateListener() {
        @Override
        public void saveState(int pos, VideoStateInfo jzvdStd) {
            // Helper positions count header rows, so the header count is removed; e.g. with 1
            // header, position 5 maps to contentInfos index 4. Out-of-range results are ignored.
            int index = pos - adapter.getHeaderCount();
            if (index >= 0 && index < contentInfos.size()) {
                ContentInfo contentInfo = contentInfos.get(index);
                if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null && contentInfo.photo.photo_info.video_info != null) {
                    contentInfo.photo.photo_info.video_info.videoStatus.videoStateInfo = jzvdStd;
                }
            }
        }

        @Override
        public VideoStateInfo getSavedState(int pos) {
            // Uses the same header-offset mapping as saveState and returns null for cards that
            // carry no video info.
            ContentInfo contentInfo = contentInfos.get(pos- adapter.getHeaderCount() );
            if (contentInfo != null && contentInfo.photo != null && contentInfo.photo.photo_info != null && contentInfo.photo.photo_info.video_info != null) {
                return contentInfo.photo.photo_info.video_info.videoStatus.videoStateInfo;
            } else {
                return null;
            }

        }
    };


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mall_detail;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onViewCreated, so the subscriber does not outlive its
        // view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The helper was created in initView, so this assumes the view was created at least once
        // before the fragment is destroyed.
        videoAutoPlayHelper.release();
    }

    /**
     * Runs for the first list page after a banner reply; data.list must be non-null because it is
     * iterated directly.
     */
    private void initData(MallBanner data, ApiList<ContentInfo> mallRecommend) {
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
        // anchor the countdown of non-empty flash sale modules to the local clock
        for (ContentInfo contentInfo : data.list) {
            if (contentInfo.type == 1205 && contentInfo.flash_sale_module != null && contentInfo
                    .flash_sale_module.goods_list.size() != 0) {
                if (contentInfo.flash_sale_module.time_down != null) {
                    contentInfo.flash_sale_module.time_down.phone_time = SystemClock.elapsedRealtime();
                }
            }
        }
        // The banner object goes to the adapter for its header, while its item list goes through
        // initList into contentInfos.
        adapter.setBanner(data);
        // Banner items are passed as the page-1 prefix, so they sit before the recommendations in
        // contentInfos.
        initList(mallRecommend, data.list);
    }

    /**
     * On page 1 the list is rebuilt as optional prefix plus topics; e.g. 3 banner items and 10
     * topics give 13 entries and mPage becomes 2, and a next page of 10 gives 23 and mPage 3.
     */
    private void initList(ApiList<ContentInfo> topics, List<ContentInfo> list) {
        // Clearing happens only when page-1 data has arrived, so a refresh keeps old cards on
        // screen until the new ones replace them.
        if (mPage == 1) {
            contentInfos.clear();
            if (list != null) {
                contentInfos.addAll(list);
            }
            contentInfos.addAll(topics.list);
        } else {
            contentInfos.addAll(topics.list);
        }
        adapter.notifyDataSetChanged();
        // Raised before updateLoadState so the helper is told which page comes next.
        mPage++;
        // is_over from the reply tells the helper whether further scrolling should request more
        // pages.
        loadMorePageHelper.updateLoadState(topics.is_over, mPage);
    }

    CheckWikiListener checkWikiListener = new CheckWikiListener();



    /**
     * Must run after initViewModel, because the collect listener is bound to behaviorViewModel.
     */
    private void initListener() {
        collectWikiListener.bind(behaviorViewModel, null, "");
        checkWikiListener.setFromInfo(null, 1);
    }

    CollectWikiListener collectWikiListener = new CollectWikiListener();
    /**
     * Opens a banner's link and reports the click with a 1-based position, e.g. tag_index 0 is
     * sent as "1", then reports the banner's show sign.
     */
    View.OnClickListener bannerListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The adapter must set an int tag_index and an ItemBannerInfo tag_id on each banner
            // view; other tag types fail on these casts.
            int topIndex = (int) v.getTag(R.id.tag_index);
            ItemBannerInfo placeListInfo = (ItemBannerInfo) v.getTag(R.id.tag_id);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = placeListInfo.statType;
            fromAnalysisInfo.act_params.put("banner_id", placeListInfo.id);
            LinkRouter.openLink(getContext(), placeListInfo.link, "MallDetail", fromAnalysisInfo, null);

            ServiceLocator.get(AnalyticsEvents.class).trackBannerClick(placeListInfo.id, topIndex + 1 + "", placeListInfo.statType);

            ServiceLocator.get(com.lorroro.m.analysis.AnalyticsEvents.class).trackBannerShow(placeListInfo.id, placeListInfo.statSign);
        }
    };

    /**
     * Opens a tab link with the host activity's class name as source and reports its title and
     * click; the index here is sent as stored, without the +1 used for banners.
     */
    View.OnClickListener choiceTabListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            ItemBannerInfo placeListInfo = (ItemBannerInfo) v.getTag(R.id.tag_id);
            int index = (int) v.getTag(R.id.tag_index);
            LinkRouter.openLink(getContext(), placeListInfo.link, getActivity().getClass().getSimpleName(), null, null);
            ServiceLocator.get(AnalyticsEvents.class).trackBannerTitle(placeListInfo.title);
            ServiceLocator.get(AnalyticsEvents.class).trackBannerClick(placeListInfo.id, index + "", placeListInfo.statType);
        }
    };
    /**
     * The tag_id here is the link string itself, with no analytics attached.
     */
    View.OnClickListener checkActivityListListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            String link = (String) v.getTag(R.id.tag_id);

            LinkRouter.openLink(v.getContext(), link, getActivity().getClass().getSimpleName(), null, null);
        }
    };
    /**
     * Like the banner listener but reports an activity click with the raw index and title.
     */
    View.OnClickListener checkMallActivityListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            ItemBannerInfo placeListInfo = (ItemBannerInfo) v.getTag(R.id.tag_id);
            int index = (int) v.getTag(R.id.tag_index);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = placeListInfo.statType;
            fromAnalysisInfo.act_params.put("banner_id", placeListInfo.id);
            LinkRouter.openLink(v.getContext(), placeListInfo.link, getActivity().getClass().getSimpleName(), fromAnalysisInfo, null);

            ServiceLocator.get(AnalyticsEvents.class).trackActivityClick(index, placeListInfo.title, placeListInfo.id, placeListInfo.statType);
        }
    };
    /**
     * Reports a recommend click instead of a banner click and needs no index tag.
     */
    View.OnClickListener checkMallBannerListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            ItemBannerInfo placeListInfo = (ItemBannerInfo) v.getTag(R.id.tag_id);

            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = placeListInfo.statType;
            fromAnalysisInfo.act_params.put("banner_id", placeListInfo.id);

            LinkRouter.openLink(v.getContext(), placeListInfo.link, getActivity().getClass().getSimpleName(), fromAnalysisInfo, null);

            ServiceLocator.get(AnalyticsEvents.class).trackRecommendClick(placeListInfo.id, placeListInfo.statType);
            ServiceLocator.get(com.lorroro.m.analysis.AnalyticsEvents.class).trackBannerShow(placeListInfo.id, placeListInfo.statSign);
        }
    };
    /**
     * Reports the click with the raw index, then sends the item's stat sign.
     */
    View.OnClickListener checkMallRecommendListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            ItemBannerInfo placeListInfo = (ItemBannerInfo) v.getTag(R.id.tag_id);
            int index = (int) v.getTag(R.id.tag_index);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = placeListInfo.statType;
            fromAnalysisInfo.act_params.put("banner_id", placeListInfo.id);
            LinkRouter.openLink(v.getContext(), placeListInfo.link, getActivity().getClass().getSimpleName(), fromAnalysisInfo, null);
            ServiceLocator.get(AnalyticsEvents.class).trackBannerClick(placeListInfo.id, index + "", placeListInfo.statType);

            AnalysisReporter.reportStatSign(placeListInfo.statSign);
        }
    };
    /**
     * One listener serves three kinds of goods cards and chooses its action by the runtime type of
     * tag_id; a tag of any other type does nothing.
     */
    View.OnClickListener onSellGoodsListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            final Object tag = v.getTag(R.id.tag_id);
            if (tag instanceof MallPageActivity) {
                MallPageActivity mallPlaceGoodInfo = (MallPageActivity) v.getTag(R.id.tag_id);

                LinkRouter.openLink(v.getContext(), mallPlaceGoodInfo.link, getActivity().getClass().getSimpleName(), null, null);
                AnalysisReporter.reportStatSign(mallPlaceGoodInfo.statSign);
                ServiceLocator.get(AnalyticsEvents.class).trackRecommendClick(mallPlaceGoodInfo.id, mallPlaceGoodInfo.statType);
            } else if (tag instanceof ItemBannerInfo) {
                ItemBannerInfo placeListInfo = (ItemBannerInfo) v.getTag(R.id.tag_id);
                int index = (int) v.getTag(R.id.tag_index);
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = placeListInfo.statType;
                fromAnalysisInfo.act_params.put("banner_id", placeListInfo.id);
                LinkRouter.openLink(v.getContext(), placeListInfo.link, getActivity().getClass().getSimpleName(), fromAnalysisInfo, null);
                ServiceLocator.get(AnalyticsEvents.class).trackBannerClick(placeListInfo.id, index + "", placeListInfo.statType);
                AnalysisReporter.reportStatSign(placeListInfo.statSign);
            } else if (tag instanceof MallGoodsInfo) {
                MallGoodsInfo mallGoodsInfo = (MallGoodsInfo) v.getTag(R.id.tag_id);
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "TabRecommendGoods";
                // Items with activity_type 9 are reported as group-buy clicks; every other goods
                // item is reported as a plain goods click.
                if (mallGoodsInfo.activity_type == 9) {
                    ServiceLocator.get(AnalyticsEvents.class).trackTuanClick(mallGoodsInfo.id, "MallTuan");
                } else {
                    ServiceLocator.get(AnalyticsEvents.class).trackGoodsClick(mallGoodsInfo.statType, mallGoodsInfo.id, "mall_goods");
                }
                // Wiki items go through the wiki-or-link route with their middle_link; all other
                // items open the goods page by id.
                if (mallGoodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
                    RouteNavigator.openWikiOrLink(getActivity().getClass().getSimpleName(),
                            mallGoodsInfo.id, mallGoodsInfo.middle_link, fromAnalysisInfo);
                } else {
                    Router.openGoods(getActivity().getClass().getSimpleName(), mallGoodsInfo.id, fromAnalysisInfo);
                }
            }
        }
    };
    /**
     * Type 1028 items are banners and open banner_info.link; every other item is treated as a
     * special topic and opens special_info.link.
     */
    View.OnClickListener checkWebListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            ContentInfo topicListEntity = (ContentInfo) v.getTag(R.id.tag_id);
            if (topicListEntity.type == 1028) {
                ServiceLocator.get(AnalyticsEvents.class).trackBannerClick(topicListEntity.banner_info.id, topicListEntity.banner_info.index, topicListEntity
                        .banner_info.statType);
                LinkRouter.openLink(getActivity(), topicListEntity.banner_info.link, getActivity().getClass().getSimpleName(), null, null);
                AnalysisReporter.reportStatSign(topicListEntity.banner_info.statSign);
            } else {
                // is_large_special 1 selects the large-special event; any other value reports a
                // normal special click.
                if (topicListEntity.special_info.is_large_special == 1) {
                    ServiceLocator.get(AnalyticsEvents.class).trackLargeSpecialClick(topicListEntity.special_info.id, "mall_special", "", "mall_recommend_list");
                } else {
                    ServiceLocator.get(AnalyticsEvents.class).trackSpecialClick(topicListEntity.special_info.id, "mall_special", "", "mall_recommend_list");
                }
                LinkRouter.openLink(getActivity(), topicListEntity.special_info.link, getActivity().getClass().getSimpleName(), null, null);
            }
        }
    };

    /**
     * Order matters: views must exist before initView, initView creates the adapter that
     * initViewModel's observers update, and the paging helper must exist before any list reply
     * calls it.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration is sticky-aware, so a pending RefreshEvent is delivered to onEvent at once.
        EventBus.getDefault().register(this);

        // A fresh Statistical supplies the base analytics object, and act_from is blanked until a
        // listener sets it.
        fromAnalysisInfo = new Statistical().fromAnalysisInfo;
        fromAnalysisInfo.act_from = "";
        // Sizes the spacer view to the status bar so content starts below it.
        transView.getLayoutParams().height = DisplayUtils.getStatusBarHeight();
        initView();
        initViewModel();

        // The lambda ignores its page argument and reads the field mPage when the helper fires, so
        // it always asks for the page initList last set.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(
                page -> viewModel.loadData(mPage, 0), mPage);

        loadMorePageHelper.addScrollListener(recyclerView);
        // Only the banner is requested here; its observer then asks for the first list page.
        viewModel.loadMallBanner();


        initListener();

        // The helper reads a linear layout's visible rows of a BaseMultipleItemAdapter; this staggered list has neither, so it requests no tags.
        loadNoteListTagHelper = new LoadNoteListTagHelper(recyclerView, null, null, contentInfos, imageDetailViewModel);
        editMyNoteHelper = new EditMyNoteHelper(deleteViewModel);
    }

    /**
     * Sets up pull-to-refresh, the two-column grid, the adapter with all card listeners, and video
     * auto-play, then shows the loading view until the banner arrives.
     */
    private void initView() {
        swipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        swipeRefresh.setOnRefreshListener(this);

        // Two vertical columns of cards with independent heights.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With no gap handling the grid does not move items between columns to fill gaps, so cards
        // stay in their first spans while scrolling.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        // The adapter receives the feed list and every click listener in a fixed order that must
        // match its constructor.
        adapter = new MallDetailAdapter(
                getContext(),
                contentInfos,
                checkWikiListener,
                checkWebListener,
                checkActivityListListener,
                bannerListener,
                choiceTabListener,
                checkMallActivityListener,
                checkMallBannerListener,
                checkMallRecommendListener,
                onSellGoodsListener,
                collectWikiListener,
                userClickListener,
                addAttentionClickListener,
                collectToIdeaBookListClickListener,
                likePhotoClickListener,
                shareClickListener,
                openCommentDetailClickListener,
                openPhotoDetailClickListener,
                onLikePhotoListener,
                openTagSearchClickListener,
                guessLikeClickListener,
                seeMoreTextListener,
                openMiddlePageListener,
                tagSwitchListener,
                onMoreClickListener,
                onCheckWikiListener,null, "goodsTab");
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        // Created here and released in onDestroy; paused and resumed in onPause and onResume.
        videoAutoPlayHelper = new VideoAutoPlayHelper();
        videoAutoPlayHelper.attachRecyclerView(recyclerView, videoStateListener);

        loading.showLoading();
    }


    @Override
    public void onResume() {
        super.onResume();
        AppConfigCache.getInstance().getAppInfo();
        videoAutoPlayHelper.resumePlayback();
        // Status bar color is only set on API 21 and above, matching the annotation on
        // whiteStatusBar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            whiteStatusBar(Color.parseColor("#FFFFFF"));
        }

        // Asks for the mall search hint on every resume; the reply is handled by the search-hint
        // observer in initViewModel.
        noCatchViewModel.getSearchHint(2);
    }


    /**
     * Colors the status-bar spacer view with the given color.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void whiteStatusBar(int whiteStatusBar) {
        transView.setBackgroundColor(whiteStatusBar);
    }

    /**
     * Creates the page's own list view model with an error subject tied to the lifecycle, fetches
     * shared view models from the provider, and subscribes every result stream that updates the
     * feed.
     */
    private void initViewModel() {
        // This one is built directly rather than from the provider, so it belongs to this view
        // only and is rebuilt with it.
        viewModel = new MallDetailViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        ViewModelProvider provider = new ViewModelProvider(this);
        noCatchViewModel = provider.get(NoCatchViewModel.class);
        behaviorViewModel = provider.get(BehaviorViewModel.class);
        userOperationViewModel = provider.get(UserOperationViewModel.class);
        researchViewModel = provider.get(ResearchViewModel.class);
        imageDetailViewModel = provider.get(ImageDetailViewModel.class);
        deleteViewModel = provider.get(DeleteViewModel.class);
        // A deleted note is matched by photo id among type-0 entries; the first match is removed
        // and the whole list is redrawn, while a missing id changes nothing.
        deleteViewModel.photoLiveData.observe(getViewLifecycleOwner(), data -> {
                    int index = -1;
                    for (int i = 0; i < contentInfos.size(); i++) {
                        ContentInfo tempData = contentInfos.get(i);
                        if (tempData.type == 0 && TextUtils.equals(tempData.photo.photo_info.id, data.second)) {
                            index = i;
                            break;
                        }
                    }
                    if (index >= 0) {
                        contentInfos.remove(index);
                        adapter.notifyDataSetChanged();
                    }
                });
        // The banner comes first; the first page of the recommend list follows it and both are shown together.
        viewModel.mallBannerObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(result -> {
                    loading.loadingComplete();
                    mallBanner = result.data;
                    viewModel.loadData(mPage, 0);
                }, SafeConsumer.wrapError(error -> viewModel.handleError(error, viewModel.errorData)));

        viewModel.listData
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(items -> {
                    // Only the first page with a banner goes through initData; later pages, or a
                    // first page without a banner, are appended through initList.
                    if (mPage == 1 && mallBanner != null) {
                        initData(mallBanner, items.data);
                    } else {
                        initList(items.data, null);
                    }

                    // Repeats the load-state update with the mPage value that initList has just
                    // raised.
                    loadMorePageHelper.updateLoadState(items.data.is_over, mPage);
                }, SafeConsumer.wrapError(error -> viewModel.handleError(error, viewModel.errorData))));

        // Any failed banner or list request stops the spinner and marks the load-more as failed;
        // the full-page error view is shown only when nothing is listed yet.
        viewModel.errorData
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(error -> {
                    swipeRefresh.setRefreshing(false);
                    loadMorePageHelper.loadFailed();
                    // Its retry restarts from the banner, so the full first-page sequence runs
                    // again.
                    if (contentInfos.size() == 0) {
                        loading.showError("\u7f51\u7edc\u5f02\u5e38", v -> {
                            VdsAgent.lambdaOnClick(v);
                            viewModel.loadMallBanner();
                        });
                    }
                });

        // Every type-1007 wiki entry with the matching id is marked favourite and redrawn at index
        // plus header count; the success toast shows even when no entry matched.
        behaviorViewModel.favWikiLiveData.observe(getViewLifecycleOwner(), target -> {
                    for (int i = 0; i < contentInfos.size(); i++) {
                        if (contentInfos.get(i).type == 1007) {
                            if (TextUtils.equals(contentInfos.get(i).wiki_info.id, target.second)) {
                                contentInfos.get(i).wiki_info.is_fav = 1;
                                adapter.notifyItemChanged(adapter.getHeaderCount() + i);
                            }
                        }
                    }
                    ToastUtil.show(getContext(), "\u6536\u85cf\u6210\u529f");
                });
        // Mirrors the favourite observer, setting is_fav back to 0, without a toast.
        behaviorViewModel.unfavWikiLiveData.observe(getViewLifecycleOwner(), target -> {
                    for (int i = 0; i < contentInfos.size(); i++) {
                        if (contentInfos.get(i).type == 1007) {
                            if (TextUtils.equals(contentInfos.get(i).wiki_info.id, target.second)) {
                                contentInfos.get(i).wiki_info.is_fav = 0;
                                adapter.notifyItemChanged(adapter.getHeaderCount() + i);
                            }
                        }
                    }
                });
        // Writes the new follow state into the shared follow cache keyed by user id, then redraws
        // all cards so each one from that user picks it up.
        userOperationViewModel.followResult.observe(getViewLifecycleOwner(), data -> {
                    ToastUtil.show(getActivity(), "\u5173\u6ce8\u6210\u529f");

                    FeedFollowUserCache.getInstance().getFeedFollowUserList().put(data.second, data.first.data.is_follow_new);
                    adapter.notifyDataSetChanged();
                });
        userOperationViewModel.unFollowResult.observe(getViewLifecycleOwner(), data -> {
                    FeedFollowUserCache.getInstance().getFeedFollowUserList().put(data.second, data.first.data.is_follow_new);
                    adapter.notifyDataSetChanged();
                });
        // Merges fetched picture tags into the note's images and redraws the note's card only if
        // some picture received at least one tag.
        imageDetailViewModel.noteTagLiveData.observe(getViewLifecycleOwner(), data -> {
                    // Marking the note as requested stops tagSwitchListener from asking for its
                    // tags again.
                    data.second.is_request_tag = true;
                    List<PicEntity> picTags = data.first.data.pic_tag_list;
                    List<PicEntity> imageList = data.second.image_list;
                    boolean isChanged = false;
                    for (PicEntity tag : picTags) {
                        for (PicEntity image : imageList) {
                            if (image.pic_id.equals(tag.pic_id)) {
                                image.img_tags = tag.img_tags;
                                image.note_id = data.first.data.note_id;
                                // Images are matched by pic_id, and the inner loop stops at the
                                // first image with that id.
                                if (tag.img_tags != null && tag.img_tags.size() > 0) {
                                    isChanged = true;
                                }
                                break;
                            }
                        }
                    }
                    // The note is found among type-0 entries of the adapter's list, and its
                    // position is shifted by the header count before the redraw.
                    if (isChanged) {
                        int position = -1;
                        for (int i = 0; i < adapter.getContentList().size(); i++) {
                            ContentInfo contentInfo = adapter.getContentList().get(i);
                            if (contentInfo.type == 0 &&
                                    (TextUtils.equals(contentInfo.photo.photo_info.id, data.second.id))) {
                                position = i;
                                break;
                            }
                        }
                        if (position >= 0) {
                            adapter.notifyItemChanged(position + adapter.getHeaderCount());
                        }
                    }
                });
        // Code 1 means the feedback was accepted: the item named by data.second is updated in the
        // adapter and any open dislike dialog is closed.
        researchViewModel.feedbackResult.observe(getViewLifecycleOwner(), data -> {
                    if (data.first.code == 1) {
                        adapter.updateItem(null, data.second);
                        if (dislikeDialog != null) {
                            dislikeDialog.dismiss();
                        }
                    }
                });

        // Marks the first type-0 photo with this id as favourited and raises its count by one,
        // then opens the collect dialog even when no card matched.
        behaviorViewModel.favoritePhotoLiveData.observe(getViewLifecycleOwner(), data -> {
                    int position = -1;
                    for (int i = 0; i < adapter.getContentList().size(); i++) {
                        ContentInfo contentInfo = adapter.getContentList().get(i);
                        if (contentInfo.type == 0 &&
                                (TextUtils.equals(contentInfo.photo.photo_info.id, data.second))) {
                            position = i;
                            contentInfo.photo.photo_info.is_favorited = 1;
                            contentInfo.photo.counter.favorite++;
                            break;
                        }
                    }
                    if (position >= 0) {
                        // A non-null payload asks RecyclerView for a partial rebind of the one
                        // item rather than a full redraw.
                        adapter.notifyItemChanged(position + adapter.getHeaderCount(), new Object());
                    }
                    com.lorroro.m.utils.DialogUtils.showCollectDialog(getChildFragmentManager(),getContext() ,data.first, data.second, fromAnalysisInfo);
                });
        // Reverses the favourite change on the first matching photo and lowers its count by one.
        behaviorViewModel.disFavouriteLiveData.observe(getViewLifecycleOwner(), data -> {
                    int position = -1;
                    for (int i = 0; i < adapter.getContentList().size(); i++) {
                        ContentInfo contentInfo = adapter.getContentList().get(i);
                        if (contentInfo.type == 0 &&
                                (TextUtils.equals(contentInfo.photo.photo_info.id, data.second))) {
                            position = i;
                            contentInfo.photo.photo_info.is_favorited = 0;
                            contentInfo.photo.counter.favorite--;
                            break;
                        }
                    }
                    if (position >= 0) {
                        adapter.notifyItemChanged(position + adapter.getHeaderCount(), new Object());
                    }
                });

        // Like and unlike results are routed to behaviorLike and behaviorDislike, which change
        // only the first matching photo card.
        behaviorViewModel.likeLiveData.observe(getViewLifecycleOwner(), data -> {
                    behaviorLike(data);
                });
        behaviorViewModel.dislikeLiveData.observe(getViewLifecycleOwner(), data -> behaviorDislike(data));

        // The first item of data.data.list becomes the search hint; a reply with an empty list
        // changes nothing. The value is kept in AppConfigManager and also copied into the app
        // info's mall_search default.
        noCatchViewModel.getSearchHintLiveData().observe(getViewLifecycleOwner(), data -> {
                    if (data.data.getList().isEmpty()) return;
                    AppInfo appInfo = AppConfigCache.getInstance().getAppInfo();
                    AppConfigCache manager = AppConfigCache.getInstance();
                    manager.setSearchHint(data.data.getList().get(0));
                    tvSearchHint.setText(manager.searchHintTag);
                    appInfo.searchDefault.mall_search = manager.searchHintTag;
                });
    }

    /**
     * Clears is_liked and lowers the like count on the first type-0 entry with photo id
     * data.second, then rebinds it with a payload at index plus header count.
     */
    private void behaviorDislike(Pair<ApiModel<String>, String> data) {
        int position = -1;
        for (int i = 0; i < adapter.getContentList().size(); i++) {
            ContentInfo contentInfo = adapter.getContentList().get(i);
            if (contentInfo.type == 0 &&
                    (TextUtils.equals(contentInfo.photo.photo_info.id, data.second))) {
                position = i;
                contentInfo.photo.photo_info.is_liked = 0;
                contentInfo.photo.counter.like--;
                break;
            }
        }
        if (position >= 0) {
            adapter.notifyItemChanged(position + adapter.getHeaderCount(), new Object());
        }
    }

    /**
     * Sets is_liked and raises the like count on the first matching photo, then rebinds it the
     * same way as behaviorDislike.
     */
    private void behaviorLike(Pair<ApiModel<String>, String> data) {
        int position = -1;
        for (int i = 0; i < adapter.getContentList().size(); i++) {
            ContentInfo contentInfo = adapter.getContentList().get(i);
            if (contentInfo.type == 0 &&
                    (TextUtils.equals(contentInfo.photo.photo_info.id, data.second))) {
                position = i;
                contentInfo.photo.photo_info.is_liked = 1;
                contentInfo.photo.counter.like++;
                break;
            }
        }
        if (position >= 0) {
            adapter.notifyItemChanged(position + adapter.getHeaderCount(), new Object());
        }
    }

    /**
     * Opens search with source type 2, the same value used when asking for the mall search hint,
     * and reports a mall tab click.
     */
    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                RouterBase.toSearchActivity(getActivity().getClass().getSimpleName(), 2);

                ServiceLocator.get(AnalyticsEvents.class).trackTabClick("MallTab");

                break;
        }
    }

    /**
     * Resets paging and reloads from the banner, whose reply then starts page 1 again.
     */
    @Override
    public void onRefresh() {
        // The helper is null until onViewCreated has built it, and then the refresh is ignored.
        if (null != loadMorePageHelper) {
            loadMorePageHelper.reset();
            mPage = 1;
            viewModel.loadMallBanner();
        }
    }

    /**
     * Pauses video playback while the page is not in front.
     */
    @Override
    public void onPause() {
        super.onPause();
        videoAutoPlayHelper.pausePlayback();
    }

    /**
     * Rebuilds fromAnalysisInfo.act_params from the view's tags and returns the note tag, or an
     * empty string when the view has no RecommendInfo tag.
     */
    public String getParamsTag(View view) {
        // Clearing first keeps one card's params from leaking into the next click.
        fromAnalysisInfo.act_params.clear();
        String params = "";
        if (view.getTag(R.id.tag_ad) != null) {
            fromAnalysisInfo.act_params.put("content", "ads");
        }

        RecommendInfo recommendInfo = (RecommendInfo) view.getTag(R.id.tag_note_list_tag);
        if (recommendInfo != null) {
            fromAnalysisInfo.act_params.put("tag", recommendInfo.tag);
            params = recommendInfo.tag;
        }
        // Only the "contents" key of the suggestion JSON is copied, and only when non-empty; the
        // loop stops at that key either way.
        if (view.getTag(R.id.tag_sugrsn) != null) {
            Object o = view.getTag(R.id.tag_sugrsn);
            try {
                JSONObject jsonObject = new JSONObject(o.toString());
                Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    String nextKey = keys.next();
                    if (TextUtils.equals("contents", nextKey)) {
                        String contentType = jsonObject.getString(nextKey);
                        if (!TextUtils.isEmpty(contentType)) {
                            fromAnalysisInfo.act_params.put("contents", contentType);
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return params;
    }

    public void postRefresh() {
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
        onRefresh();
    }

    /**
     * Opens a suggested user's page and reports the click; a view tagged with tag_random passes a
     * fresh context carrying the user's suggestsign instead of the shared one.
     */
    View.OnClickListener userClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            VdsAgent.lambdaOnClick(view);
            getParamsTag(view);
            HZUserInfo userInfo = (HZUserInfo) view.getTag(R.id.tag_id);
            String position = (String) view.getTag(R.id.tag_first);
            String sign = (String) view.getTag(R.id.tag_action_type);
            fromAnalysisInfo.act_from = "MallSuggest";
            if (userInfo != null && !TextUtils.isEmpty(userInfo.uid)) {
                ServiceLocator.get(com.lorroro.m.analysis.AnalyticsEvents.class).trackOwnerClick("goodstab_owner",userInfo.uid, "user", position, sign);
                ServiceLocator.get(AnalyticsEvents.class).trackUserClick(userInfo.uid, "Suggest");

                // The fresh context is built only for random suggestions, so the shared context is
                // left unchanged in that case.
                if (view.getTag(R.id.tag_random) != null) {
                    FromAnalysisInfo info = new FromAnalysisInfo();
                    info.act_from = "MallSuggest";
                    info.suggestsign = userInfo.suggestsign;
                    RouteNavigator.toUserCenter(userInfo.uid, MallDetailFragmentNew.class.getSimpleName(), null, null, info);
                }else{
                    RouteNavigator.toUserCenter(userInfo.uid, MallDetailFragmentNew.class.getSimpleName(), null, null, fromAnalysisInfo);
                }

            }
        }
    };

    /**
     * Follows a user who is not yet followed, or asks for confirmation before unfollowing one who
     * is.
     */
    View.OnClickListener addAttentionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            VdsAgent.lambdaOnClick(view);
            getParamsTag(view);
            HZUserInfo userInfo = (HZUserInfo) view.getTag(R.id.tag_id);
            String position = (String) view.getTag(R.id.tag_first);
            String sign = (String) view.getTag(R.id.tag_action_type);
            fromAnalysisInfo.act_from = "MallSuggest";
            if (userInfo == null) {
                return;
            }
            // A non-zero is_follow_new means the user is already followed.
            if (userInfo.is_follow_new != 0) {
                boolean cancelable = view.getTag(R.id.tag_second) != null &&
                        (int) view.getTag(R.id.tag_second) == 1;

                // When tag_second is 1 the tap does nothing for a followed user; otherwise a
                // confirm dialog runs the unfollow.
                if (!cancelable) {
                    View customView = View.inflate(view.getContext(), R.layout.dialog_cancle_friend, null);
                    Dialog dialog = com.lorroro.m.utils.DialogUtils.createDialog(view.getContext(), customView);
                    TextView confirm = (TextView) dialog.findViewById(R.id.dialog_confirm);
                    TextView cancel = (TextView) dialog.findViewById(R.id.dialog_cancle);
                    confirm.setOnClickListener(view1 -> {
                        VdsAgent.lambdaOnClick(view1);
                        dialog.cancel();
                        userOperationViewModel.unFollowPhotoUser(userInfo.uid, fromAnalysisInfo);
                    });
                    cancel.setOnClickListener(view12 -> {
                        VdsAgent.lambdaOnClick(view12);
                        dialog.cancel();
                    });

                    dialog.show();
                    VdsAgent.showDialog(dialog);
                }
            } else {
                // Random suggestions follow with a fresh context holding suggestsign, others with
                // the shared context.
                ServiceLocator.get(AnalyticsEvents.class).trackSuggestClick("suggest_follow", userInfo.uid);
                if (view.getTag(R.id.tag_random) != null) {
                    FromAnalysisInfo info = new FromAnalysisInfo();
                    info.act_from = "MallSuggest";
                    info.suggestsign = userInfo.suggestsign;
                    userOperationViewModel.followPhotoUser(userInfo.uid, info);
                } else{
                    userOperationViewModel.followPhotoUser(userInfo.uid, fromAnalysisInfo);
                }
                ServiceLocator.get(com.lorroro.m.analysis.AnalyticsEvents.class).trackFollowClick("goodstab_follow", userInfo.uid, "user", position, sign);
            }
        }
    };
    /**
     * Toggles the like on a note card: unliked notes are liked, liked notes are unliked; the
     * result comes back through likeLiveData or dislikeLiveData.
     */
    View.OnClickListener likePhotoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            VdsAgent.lambdaOnClick(view);
            getParamsTag(view);
            Object tag = view.getTag(R.id.tag_id);
             fromAnalysisInfo.act_from = "MallSuggest";
            if (tag instanceof PhotoListInfo) {
                PhotoListInfo photoListInfo = (PhotoListInfo) tag;
                if (photoListInfo.photo_info == null) {
                    return;
                }
                ServiceLocator.get(AnalyticsEvents.class).trackSuggestClick("suggest_like", photoListInfo.photo_info.id);
                // is_liked 0 means not liked yet, so this branch sends a like and its event.
                if (photoListInfo.photo_info.is_liked == 0) {
                    ServiceLocator.get(com.lorroro.m.analysis.AnalyticsEvents.class).trackLikeClick("goodstab_like",photoListInfo.photo_info.id, "note");
                    behaviorViewModel.like("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
                } else {
                    behaviorViewModel.dislike("1", photoListInfo.photo_info.id, "", fromAnalysisInfo);
                }
              }
        }
    };
    /**
     * Toggles the favourite on a note card; only adding a favourite sends the favourite event, and
     * the added case later opens the collect dialog.
     */
    View.OnClickListener collectToIdeaBookListClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            VdsAgent.lambdaOnClick(view);
            getParamsTag(view);
            Object tag = view.getTag(R.id.tag_id);
            fromAnalysisInfo.act_from = "MallSuggest";
            if (tag instanceof PhotoListInfo) {
                PhotoListInfo photoListInfo = (PhotoListInfo) tag;
                if (photoListInfo.photo_info == null) {
                    return;
                }
                ServiceLocator.get(AnalyticsEvents.class).trackSuggestClick("suggest_favorite", photoListInfo.photo_info.id);

                if (photoListInfo.photo_info.is_favorited == 0) {
                    ServiceLocator.get(com.lorroro.m.analysis.AnalyticsEvents.class).trackFavoriteClick("goodstab_favorite", photoListInfo.photo_info.id, "note");
                    behaviorViewModel.favoritePhoto(photoListInfo.photo_info.id, fromAnalysisInfo);
                } else {
                    behaviorViewModel.disFavourite("1", photoListInfo.photo_info.id, fromAnalysisInfo);
                }
            }
        }
    };

    /**
     * Opens the share board for a note card, telling it whether the note has video; other tag
     * types show nothing.
     */
    View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            VdsAgent.lambdaOnClick(view);
            getParamsTag(view);
            Object tag = view.getTag(R.id.tag_id);
            fromAnalysisInfo.act_from = "MallSuggest";
            ShareInfoWithAna shareInfoWithStatistical = new ShareInfoWithAna();
            if (tag instanceof PhotoListInfo) {
                PhotoListInfo photoListInfo = (PhotoListInfo) view.getTag(R.id.tag_id);
                shareInfoWithStatistical.event = "goodstab_share";
                shareInfoWithStatistical.type = "note";
                shareInfoWithStatistical.value = photoListInfo.photo_info.id;
                shareInfoWithStatistical.fromAnalysisInfo = fromAnalysisInfo;
                shareInfoWithStatistical.shareInfo = photoListInfo.share_info;
                DialogFragment shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithStatistical, null, null,((PhotoListInfo) tag).photo_info.video_info != null);
                shareBoardDialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
               com.growingio.android.sdk.autoburry.VdsAgent.showDialogFragment(shareBoardDialog,getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
            }
        }
    };

    /**
     * Opens a note's detail page and reports the click; needs a ContentInfo in tag_content and an
     * int in tag_index.
     */
    View.OnClickListener openPhotoDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            VdsAgent.lambdaOnClick(view);
            String params = getParamsTag(view);
            fromAnalysisInfo.act_from = "MallSuggest";
            ContentInfo contentInfo = (ContentInfo) view.getTag(R.id.tag_content);
            int index = (int) view.getTag(R.id.tag_index);

            SensorsTracker.trackFeedClick(contentInfo, index);
            ServiceLocator.get(AnalyticsEvents.class).trackPhotoView(contentInfo.photo.photo_info.id, 0, index, mPage);
            // Ads report a detail click; other cards report through addAna with the view's
            // suggestion data.
            if (view.getTag(R.id.tag_ad) != null){
                ServiceLocator.get(AnalyticsEvents.class).trackPhotoDetailClick(contentInfo.photo.photo_info.id, "", "Suggest");
            } else {
                addAna(contentInfo.photo.photo_info.id, LogicalProcessing.getObjType(contentInfo.photo.photo_info.id), getSugrsn(view));

            }
            RouteNavigator.toPhotoDetail(contentInfo.photo.photo_info.id, contentInfo.photo, false, view.getContext().getClass().getSimpleName(), fromAnalysisInfo);

            ServiceLocator.get(com.lorroro.m.analysis.AnalyticsEvents.class).trackPhotoClick(contentInfo.photo.photo_info.id, 0);
        }
    };

    /**
     * Reports a comment click and opens comment publishing for a note that has both photo and user
     * info.
     */
    View.OnClickListener openCommentDetailClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            VdsAgent.lambdaOnClick(view);
            getParamsTag(view);
            Object tag = view.getTag(R.id.tag_id);
            fromAnalysisInfo.act_from = "MallSuggest";

            // The plain view tag equal to FROM_COMMENT_MORE marks the "more comments" entry, which
            // gets its own event.
            if(view.getTag()!=null && TextUtils.equals((String) view.getTag(),FROM_COMMENT_MORE)){
                ServiceLocator.get(AnalyticsEvents.class).trackCommentMoreClick();
            }else{
                ServiceLocator.get(AnalyticsEvents.class).trackCommentClick();
            }


            if (tag instanceof PhotoListInfo) {
                PhotoListInfo photoListInfo = (PhotoListInfo) tag;
                if (photoListInfo.photo_info == null || photoListInfo.user_info == null) {
                    return;
                }
                RouteNavigator.toCommentPublish(getActivity().getClass().getSimpleName(), photoListInfo.photo_info.id, false, "11", fromAnalysisInfo, null);
            }
        }
    };

    /**
     * Double-tap on a note only ever likes it; an already liked note is left as is.
     */
    OnLikePhotoListener onLikePhotoListener = new OnLikePhotoListener() {
        @Override
        public void onLikeClick(View v) {
            getParamsTag(v);
            // clickType is "double_click" only for this call's requests and is reset to empty
            // before returning from the photo branch.
            fromAnalysisInfo.clickType = "double_click";
            fromAnalysisInfo.act_from = "MallSuggest";
            if (v.getTag(R.id.tag_id) instanceof PhotoListInfo) {
                PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_id);
                if (photoListInfo == null || photoListInfo.photo_info == null) {
                    fromAnalysisInfo.clickType = "";
                    return;
                }
                ServiceLocator.get(AnalyticsEvents.class).trackSuggestClick("suggest_like", photoListInfo.photo_info.id);
                PhotoInfo detailInfo = photoListInfo.photo_info;
                if (detailInfo.is_liked == 0) {
                    behaviorViewModel.like("1", detailInfo.id, "", fromAnalysisInfo);
                }
                fromAnalysisInfo.clickType = "";
            }
        }
    };

    /**
     * A tag with its own link opens that link; otherwise a tag search by the tag's name starts
     * with "tagPhoto" as source.
     */
    View.OnClickListener openTagSearchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            VdsAgent.lambdaOnClick(view);
            getParamsTag(view);
            PhotoTag photoTag = (PhotoTag) view.getTag(R.id.tag_id);
            ServiceLocator.get(com.lorroro.m.analysis.AnalyticsEvents.class).trackTagSearchClick(photoTag.tag_type, photoTag.tag_name, photoTag.tag_id,"");
            if (photoTag != null) {
                if (!TextUtils.isEmpty(photoTag.link)) {
                    LinkRouter.openLink(view.getContext(), photoTag.link, "tagPhoto", null, null);
                } else {
                    Statistical statistical = new Statistical();
                    statistical.fromAnalysisInfo.from = "tagPhoto";
                    statistical.keyword = photoTag.tag_name;
                    RouteNavigator.toTagSearch(view.getContext().getClass().getSimpleName(), statistical);
                }
            }
        }
    };

    /**
     * Returns the view's suggestion tag, or null when it has none.
     */
    private Object getSugrsn(View view) {
        if (view.getTag(R.id.tag_sugrsn) != null) {
            return view.getTag(R.id.tag_sugrsn);
        }
        return null;
    }

    /**
     * Sends the dislike reason picked in the dislike dialog; the view must also carry int
     * tag_action_type and tag_index and a String tag_position.
     */
    private View.OnClickListener feedbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            VdsAgent.lambdaOnClick(view);
            if (view.getTag(R.id.tag_id) instanceof RecommendInfo.FeedBackInfo &&
                    view.getTag(R.id.tag_first) instanceof String) {
                RecommendInfo.FeedBackInfo itemInfo = (RecommendInfo.FeedBackInfo) view.getTag(R.id.tag_id);
                String photoId = (String) view.getTag(R.id.tag_first);
                int sugrsn = (int) view.getTag(R.id.tag_action_type);
                int pos = (int) view.getTag(R.id.tag_index);
                String position = (String) view.getTag(R.id.tag_position);
                researchViewModel.loadFeedback(itemInfo.type, itemInfo.param, pos);
                ServiceLocator.get(AnalyticsEvents.class).trackFeedbackClick(itemInfo.type, position, photoId, sugrsn, pos + 1);
            }
        }
    };

    /**
     * Clearing the field on cancel lets the next tap open a new dialog.
     */
    private RecommendDislikeDialog.OnCancelListener onCancelListener = () -> dislikeDialog = null;

    private RecommendDislikeDialog dislikeDialog;

    /**
     * Toggles the dislike dialog under a recommended note: a tap while it is open closes it,
     * otherwise it opens for the tapped note.
     */
    private View.OnClickListener guessLikeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VdsAgent.lambdaOnClick(v);
            // ads have no dislike menu
            if (v.getTag(R.id.tag_ad) != null) return;
            if (dislikeDialog != null) {
                dislikeDialog.dismiss();
            } else if (v.getTag() != null) {
                int[] location = new int[2];
                v.getLocationInWindow(location);
                String noteTagChoose = ((RecommendInfo) v.getTag()).tag;
                int pos = (int) v.getTag(R.id.tag_index);
                String photoId = (String) v.getTag(R.id.tag_first);
                int sugrsn = (int) v.getTag(R.id.tag_action_type);

                ServiceLocator.get(AnalyticsEvents.class).trackGuessLikeClick(photoId, sugrsn, noteTagChoose, pos + 1);
                // The dialog's y is the view's bottom in window coordinates minus the status bar,
                // e.g. top 800, height 60 and status bar 72 give 788.
                dislikeDialog = com.lorroro.mobile.utils.DialogUtil.showRecommendDislikeDialog(getChildFragmentManager(), location[1] + v
                                .getHeight() - DisplayUtils.getStatusBarHeight(), (RecommendInfo) v.getTag(), pos,
                        photoId, sugrsn, feedbackListener, onCancelListener);
            }
        }
    };

    /**
     * A collapsed text expands in place and its note tags are requested; otherwise the tap opens
     * the note like openPhotoDetailClickListener.
     */
    View.OnClickListener seeMoreTextListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VdsAgent.lambdaOnClick(v);
            getParamsTag(v);
            Object tag = v.getTag(R.id.tag_id);
            if (!(tag instanceof PhotoListInfo)) return;
            PhotoListInfo photoListInfo = (PhotoListInfo) tag;
            int pos = (int) v.getTag(R.id.tag_index);
            // The notified position is tag_index as stored, with a payload so only that item
            // rebinds.
            if (photoListInfo.photo_info.isCollaps) {
                photoListInfo.photo_info.isShowAllText = true;
                adapter.notifyItemChanged(pos, new Object());
                imageDetailViewModel.getNoteTagInfo(photoListInfo.photo_info.id, photoListInfo.photo_info);
            } else {
                openPhotoDetailClickListener.onClick(v);
            }
        }
    };
    /**
     * Opens the note detail at one picture; tag_first holds the picture's index in image_list.
     */
    View.OnClickListener openMiddlePageListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VdsAgent.lambdaOnClick(v);
            getParamsTag(v);
            Object tag = v.getTag(R.id.tag_id);
            if (tag == null) return;
            if (v.getTag(R.id.tag_index) != null) {
                int index = (int) v.getTag(R.id.tag_index);
            }
            if (!(tag instanceof PhotoListInfo)) return;
            int position = (int) v.getTag(R.id.tag_first);
            PhotoListInfo photoListInfo = (PhotoListInfo) tag;
            String data = "";
            if(photoListInfo.user_info.is_watermarking != 0){
                data = photoListInfo.user_info.nick;
            }
            ServiceLocator.get(AnalyticsEvents.class).trackPicView(photoListInfo.photo_info.id, "pic", photoListInfo.photo_info.id, 0);
            ServiceLocator.get(com.lorroro.m.analysis.AnalyticsEvents.class).trackPicClick("goodstab_pic", photoListInfo.photo_info.image_list.get(position).pic_id, "pic", photoListInfo.photo_info.id, "note");
            RouteNavigator.toPhotoDetailAt(photoListInfo.photo_info.id, photoListInfo, false, position, "goodsTab", fromAnalysisInfo, "");
        }
    };
    /**
     * Reports a tap on a picture's tag toggle and requests the note's tags once; later taps skip
     * the request after noteTagLiveData has set is_request_tag.
     */
    View.OnClickListener tagSwitchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VdsAgent.lambdaOnClick(v);
            PhotoInfo dataInfo = (PhotoInfo) v.getTag(R.id.tag_id);
            int position = (int) v.getTag(R.id.tag_index);
            PicEntity picEntity = dataInfo.image_list.get(position);
            ServiceLocator.get(AnalyticsEvents.class).trackTagPhotoClick("feed_tagphoto", picEntity.pic_id, "0", "Suggest");
            if (!dataInfo.is_request_tag) {
                imageDetailViewModel.getNoteTagInfo(dataInfo.id, dataInfo);
            }
        }
    };

    /**
     * Only note cards (type 0) get the edit and share board; other types ignore the tap.
     */
    View.OnClickListener onMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VdsAgent.lambdaOnClick(v);
            ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_id);
            switch (contentInfo.type) {
                case 0:
                    editMyNoteHelper.showFragmentShareBoard(MallDetailFragment.this, contentInfo.photo, "goodsTab");
                    break;
            }
        }
    };

    /**
     * Opens a goods card as a wiki page or a goods page by its type, reporting the same wiki click
     * in both cases and then a goods exposure.
     */
    View.OnClickListener onCheckWikiListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            VdsAgent.lambdaOnClick(view);
                MallGoodsInfo mallGoodsInfo = (MallGoodsInfo) view.getTag(R.id.tag_id);
                String source = (String) view.getTag(R.id.tag_first);
                if (mallGoodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
                    ServiceLocator.get(AnalyticsEvents.class).trackWikiClick(mallGoodsInfo.id, "goods", source, 0);
                    RouteNavigator.openWikiOrLink(view.getContext().getClass().getSimpleName(), mallGoodsInfo.id, mallGoodsInfo.middle_link, fromAnalysisInfo);
                } else {
                    ServiceLocator.get(AnalyticsEvents.class).trackWikiClick(mallGoodsInfo.id, "goods", source, 0);
                    Router.openGoods(view.getContext().getClass().getSimpleName(), mallGoodsInfo.id, fromAnalysisInfo);
            }

            ServiceLocator.get(com.lorroro.m.analysis.AnalyticsEvents.class).trackGoodsExpose(
                    "goodstab_goods",
                    mallGoodsInfo.id,
                    "wiki",
                    source, "note");



        }
    };

    /**
     * Subscribes for sticky refresh events and removes the stored one so it is not delivered
     * again; nothing on the page is reloaded here.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent refreshEvent) {
        RefreshEvent stickyEvent = EventBus.getDefault().getStickyEvent(RefreshEvent.class);
        if (stickyEvent != null) {
            EventBus.getDefault().removeStickyEvent(stickyEvent);
        }
    }
}
