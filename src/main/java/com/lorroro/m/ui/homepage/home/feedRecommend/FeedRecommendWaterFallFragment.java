/*
 * A lazily started, two-column staggered feed of recommended content with a header strip, a
 * sliding designer banner and swipe-to-refresh. onCreate reads the Statistical argument and
 * registers LiveData observers. onFirstUserVisible then builds the grid and adapter over infoList
 * and starts the first load. The first page arrives through the activity-scoped ResearchViewModel1
 * and fills the header. Later pages arrive through the fragment-scoped ResearchViewModel, which
 * the load-more helper drives. page is the shared counter that both observers advance. Click
 * listeners create analytics entries and route to detail pages. A local broadcast on an action
 * keyed by this instance's hashCode, plus EventBus events, insert, remove or page items.
 */
package com.lorroro.m.ui.homepage.home.feedRecommend;

import com.lorroro.mobile.utils.ErrorUtils;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.ButterKnife;

import com.entity.BannerAd;
import com.entity.BannerArticle;
import com.entity.BannerGuide;
import com.entity.BehaviorActionGioInfo;
import com.entity.BlankInfo;
import com.entity.ContentInfo;
import com.entity.DryCargoGroupInfo;
import com.entity.FeedRecommendList;
import com.entity.FromAnalysisInfo;
import com.entity.FunctionUseGuideInfo;
import com.entity.ItemBannerInfo;
import com.entity.RecommendInfo;
import com.entity.SingleBannerEntity;
import com.entity.Statistical;
import com.entity.TopicInfo;
import com.entity.WaterFallIdeaBookInfo;
import com.entity.WikiClassifyInfo;
import com.entity.WikiClassifyMoreInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.base.utils.ViewAnimations;
import com.utils.LogUtil;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ActionTracker;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLazyFragment;
import com.lorroro.app.cache.AppConfigCache;
import com.lorroro.app.cache.PhotoCache;
import com.lorroro.m.event.PrePageContentEvent;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.ui.model.BehaviorLikeKt;
import com.lorroro.m.ui.homepage.home.research.viewmodel.ResearchViewModel1;
import com.lorroro.m.ui.homepage.HomepageActivity;
import com.lorroro.m.ui.homepage.home.research.ResearchViewAdapter;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.FlipImageActivity;
import com.lorroro.m.ui.photo.mapdepot.WaterFallFragment;
import com.lorroro.m.ui.viewHolder.FeedRecommendHeadViewHolder;
import com.lorroro.m.ui.viewHolder.WaterFullViewHolder;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.ui.viewModel.ResearchViewModel;
import com.lorroro.m.ui.viewModel.WaterActionViewModel;
import com.lorroro.m.utils.ApiConstants;
import com.lorroro.mobile.utils.BehaviorActionHelper;
import com.lorroro.mobile.utils.DialogUtil;
import androidx.lifecycle.ViewModelProvider;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.utils.LogicalProcessing;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.guideview.GuideView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class FeedRecommendWaterFallFragment extends BaseLazyFragment implements ResearchViewAdapter.ResearchRefreshListener {
    /**
     * Message code that slides the designer banner back to its resting offset.
     */
    private static final int BACK_ANIMATION = 2;

    public static final String PARAM_DATA = "param_data";
    /**
     * Message code that slides the designer banner up into view. It is the same value as the
     * literal 1 used with mHandler elsewhere.
     */
    private static final int OUT_ANIMATION = 1;
    @BindView(R.id.mCoordinator)
    CoordinatorLayout mCoordinator;
    @BindView(R.id.mRv)
    BetterRecyclerView mRv;
    @BindView(R.id.mLoadingView)
    HHZLoadingView mLoadingView;
    @BindView(R.id.mRefreshView)
    BetterSwipeRefreshLayout mRefreshView;
    @BindView(R.id.rela_recomm_designer)
    RelativeLayout relaRecommDesigner;
    @BindView(R.id.iv_recomm_designer)
    HhzImageView ivRecommDesigner;
    @BindView(R.id.tv_new_feed)
    TextView tvNewFeed;
    private FloatingActionButton mBtnFloat;
    @BindView(R.id.flHead)
    LinearLayout flHead;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.view_close_recomm)
    ImageView viewCloseRecomm;
    private HhzLoadMorePageHelper<Integer> loadMorePageHelper;
    /**
     * The next page number to request. refreshData resets it to 1, and each successful response
     * from either list observer increments it.
     */
    private int page = 1;
    private ArrayList<ContentInfo> infoList = new ArrayList<>();
    /**
     * Stays true until the first list response is handled, so the initial load shows no "new
     * content" message.
     */
    private boolean isFirst = true;
    private ArrayList<ContentInfo> headList = new ArrayList<>();
    /**
     * Ensures the banner guide is scheduled at most once per fragment instance.
     */
    private boolean hasShow = false;

    private FeedRecommendWaterFallAdapter mAdapter;

    private FromAnalysisInfo fromAnalysisInfo;
    private Statistical statistical;

    private GuideView guideView;

    ResearchViewModel researchViewModel;
    private ResearchViewModel1 researchViewModel1;
    private WaterActionViewModel waterActionViewModel;
    private BehaviorViewModel behaviorViewModel;
    private boolean isHidden = false;
    /**
     * OUT_ANIMATION runs at most once, because hasShowRecommDesigner latches. It lifts the banner
     * by its height plus 69dp over 1000ms, reports the banner, and queues BACK_ANIMATION six
     * seconds later. Both messages do nothing while the banner is not visible. Returning false
     * leaves the message to the Handler's own handleMessage.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (relaRecommDesigner.getVisibility() == View.VISIBLE) {
                if (msg.what == OUT_ANIMATION && !hasShowRecommDesigner) {
                    hasShowRecommDesigner = true;
                    int height = -(recommBannerHeight + DisplayUtils.dip2px(ivRecommDesigner.getContext(), 69));
                    ViewAnimations.translateY(relaRecommDesigner, 1000, height);
                    mHandler.sendEmptyMessageDelayed(BACK_ANIMATION, 6 * 1000);
                    // The cast relies on initDesignerBanner having stored an ItemBannerInfo under
                    // tag_body. The banner only becomes visible in that method.
                    SensorsTracker.trackBanner(((ItemBannerInfo)ivRecommDesigner.getTag(R.id.tag_body)).statSign);
                } else if (msg.what == BACK_ANIMATION) {
                    ViewAnimations.translateY(relaRecommDesigner, 1000, 0);
                }
            }
            return false;
        }
    });
    /**
     * Set once the slide-up has run, so onResume stops scheduling it.
     */
    private boolean hasShowRecommDesigner;
    /**
     * The designer image's computed height in pixels, set by initDesignerBanner and used by the
     * slide-up distance.
     */
    private int recommBannerHeight;

    public static Fragment newInstance(Statistical statistical) {
        Bundle args = new Bundle();
        args.putParcelable(PARAM_DATA, statistical);
        Fragment fragment = new FeedRecommendWaterFallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests page page through the more-list path. number reaches the observer as the pair's
     * second value, and 2 or 3 there scroll the grid to the top.
     */
    public void refresh(int number) {
        researchViewModel.loadMoreRecommendList(page, number);
        mRefreshView.setRefreshing(true);
        if (mBtnFloat != null) {
            mBtnFloat.show();
        }
    }

    public void refreshData() {
        refreshData(false);
    }

    /**
     * Passing true makes the next page-1 response show the personalization message instead of the
     * generic one. Passing false never clears a pending true.
     */
    public void refreshData(boolean isUserFirst) {
        if (isUserFirst) {
            this.isUserFirst = true;
        }
        // The app bar is expanded without animation first, so the header is visible and the offset
        // listener re-enables swipe-to-refresh.
        appBarLayout.setExpanded(true, false);
        mRefreshView.setRefreshing(true);
        // page is reset before the request, so the recommend-list observer takes the page-1 branch
        // and then advances page to 2.
        page = 1;
        researchViewModel1.loadRecommendLine(1, 2);
        // The load-more helper is reset so that it can fire again after a previous end-of-list or
        // failure state.
        loadMorePageHelper.reset();
        if (mBtnFloat != null) {
            mBtnFloat.show();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Cancels a pending slide-up so the banner does not animate while this page is off
            // screen.
            mHandler.removeMessages(1);
        }
        LogUtil.d(this, "FeedRecommendWaterFallFragment", "isVisibleToUser --- " + isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.isHidden = hidden;
        LogUtil.d(this, "FeedRecommendWaterFallFragment", "hidden --- " + hidden);
        if(hidden) {
            // Same cancellation as when the user-visible hint turns false. A hidden fragment keeps
            // its views but must not start the banner animation.
            mHandler.removeMessages(OUT_ANIMATION);
        }
    }

    @Override
    public void onUserVisible() {

    }

    private void bindViewModel() {
        researchViewModel = new ViewModelProvider(this).get(ResearchViewModel.class);
        // This view model is scoped to the activity, unlike the other three, so the first-page
        // list can come from a request made outside this fragment.
        researchViewModel1 = new ViewModelProvider(requireActivity()).get(ResearchViewModel1.class);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);
        waterActionViewModel = new ViewModelProvider(this).get(WaterActionViewModel.class);
        // Handles first-page responses. It shows the header message only when page is 1, refills
        // headList, advances page and updates the load-more state. It also stores infoList in
        // PhotoCache and broadcasts needRefreshVp to this instance's action. A null data payload
        // only stops the refresh and loading indicators.
        researchViewModel1.getRecommendList().observe(this, feedRecommendList -> {
                    if (feedRecommendList.data != null) {
                        if (page == 1) {
                            if (isUserFirst) {
                                isUserFirst = false;
                                tvNewFeed.setText("根据你填写的内容个性化推荐");
                                showNewFeedRefresh();
                            } else if (!isFirst) {
                                tvNewFeed.setText("为你推荐一组新内容");
                                showNewFeedRefresh();
                            }
                        }
                        mRefreshView.setRefreshing(false);
                        // headList is cleared before refilling, so an empty or null list leaves
                        // the header unchanged: initHeadView skips an empty list rather than
                        // removing the old header.
                        headList.clear();
                        if (feedRecommendList.data.list != null && feedRecommendList.data.list.size() > 0) {
                            headList.addAll(feedRecommendList.data.list);
                        }
                        mAdapter.setBottomStatus(feedRecommendList.data.is_over);
                        page++;
                        loadMorePageHelper.updateLoadState(feedRecommendList.data.is_over, page);
                        initHeadView();
                        mLoadingView.loadingComplete();
                        isFirst = false;
                        initFunctionGuide(feedRecommendList.data.guide_module);
                        PhotoCache.getInstance().setContentList(infoList);
                        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + hashCode());
                        intent.putExtra("needRefreshVp", true);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
                        // The guide is scheduled only when the stored flag is "1", it has not been
                        // scheduled before, and the click_article_tip AB value is 1. showGuide
                        // later writes "0" to the flag.
                        if ("1".equals(SpUtils.getString(getContext(), ApiConstants.SHOW_BANNER_GUIDE)) && !hasShow) {
                            if (AppConfigCache.getInstance().getAbTest().abtest_map.click_article_tip == 1) {
                                hasShow = true;
                                // 进入主页两秒后显示导览
                                new Handler().postDelayed(() -> {
                                    // More than one item is required before the guide is shown.
                                    // showGuide then checks that position 0 is a banner card.
                                    if (mLayoutManager.getItemCount() > 1) {
                                        showGuide();
                                    }
                                }, 2000);
                            }
                        }
                    } else {
                        mRefreshView.setRefreshing(false);
                        mLoadingView.loadingComplete();
                    }
                });

        // Handles load-more responses. The pair's first value is the API result and its second
        // value is the mode passed to loadMoreRecommendList. The mode goes to applyData, and 2 or
        // 3 also jump to the top. PhotoCache receives only this response's list, and only when it
        // is non-empty.
        researchViewModel.getMoreRecommendList().observe(this, apiModelIntegerPair -> {
                    mRefreshView.setRefreshing(false);
                    if (apiModelIntegerPair.first.data != null) {
                        mAdapter.setBottomStatus(apiModelIntegerPair.first.data.is_over);
                        mAdapter.applyData(apiModelIntegerPair.first.data.list, apiModelIntegerPair.second);
                        page++;
                        loadMorePageHelper.updateLoadState(apiModelIntegerPair.first.data.is_over, page);
                        if (apiModelIntegerPair.second == 2 || apiModelIntegerPair.second == 3) {
                            if (mLayoutManager != null) {
                                mLayoutManager.scrollToPositionWithOffset(0, 0);
                            }
                        }
                        if (apiModelIntegerPair.first.data.list != null &&  apiModelIntegerPair.first.data.list.size() > 0) {
                            PhotoCache.getInstance().setContentList(apiModelIntegerPair.first.data.list);
                        }
                        // The broadcast uses the same instance-keyed action that
                        // onFirstUserVisible registers. It carries neither the loadMore extra nor
                        // the deleteNoteId extra, so this fragment's own receiver ignores it.
                        Intent intent = new Intent("com.zhuqu.m.flip.rceiver" + hashCode());
                        intent.putExtra("needRefreshVp", true);
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);

                    }
                });

        researchViewModel.getBanner().observe(this, data -> {
                    initDesignerBanner(data.data.banner_info);
                });


        researchViewModel.getFeedback().observe(this, data -> {
                });

        // Any error shows the full-screen error view with a retry button when the adapter is
        // empty. Otherwise the load-more footer is marked as failed, so that scrolling can retry.
        researchViewModel.getLastError().observe(this, throwable -> {
                    mRefreshView.setRefreshing(false);
                    if (mAdapter.getDataCount() <= 0) {
                        // Retry repeats the first-page request with page reset to 1, as
                        // refreshData does, but without resetting the load-more helper.
                        mLoadingView.showError(getString(R.string.hhz_conmmon_error), v -> {
                            mLoadingView.showLoading();
                            page = 1;
                            researchViewModel1.loadRecommendLine(1, 2);
                        });
                    } else {
                        loadMorePageHelper.loadFailed();
                    }
                });

        researchViewModel.getDislikeResult().observe(this, pair -> {
                    // The position removed is the one the long-press captured in
                    // FeedbackSelectListener.
                    mAdapter.removeData(pair.second);
                });

        waterActionViewModel.getResultLiveData().observe(this, result -> {
                });

        behaviorViewModel.disLikePhotoLiveData.observe(this, pair -> {
                    behaviorFav(pair);
                });

        behaviorViewModel.dislikeLiveData.observe(this, pair -> {
                    behaviorDisfav(pair);
                });

        // Marks the first photo card (type 0) whose photo id equals the pair's id as favorited and
        // adds one to its count. Only the first match is updated, and the collection dialog or
        // snack is shown whether or not a match was found.
        behaviorViewModel.favWikiLiveData.observe(this, pair -> {
                    int pos = -1;
                    for (int i = 0; i < mAdapter.getDataList().size(); i++) {
                        ContentInfo temp = mAdapter.getDataList().get(i);
                        if (temp.type == 0 && TextUtils.equals(temp.photo.photo_info.id, pair.second)) {
                            temp.photo.photo_info.is_favorited = 1;
                            temp.photo.counter.favorite++;
                            pos = i;
                            break;
                        }
                    }
                    if (pos >= 0) {
                        // Adapter positions include the header rows, so the data index is shifted
                        // by getHeaderCount. The non-null payload requests a partial rebind of
                        // that row.
                        mAdapter.notifyItemChanged(pos + mAdapter.getHeaderCount(), new Object());
                    }
                    DialogUtil.showCollectionDialogOrSnack(getChildFragmentManager(), getContext(), pair.second, 0, "", fromAnalysisInfo, 0, pair.first, null);
                });

        // The reverse of favWikiLiveData: it clears the favorite flag on the first matching photo
        // card and takes one from its count, without showing a dialog.
        behaviorViewModel.favouriteLiveData.observe(this, pair -> {
                    int pos = -1;
                    for (int i = 0; i < mAdapter.getDataList().size(); i++) {
                        ContentInfo temp = mAdapter.getDataList().get(i);
                        if (temp.type == 0 && TextUtils.equals(temp.photo.photo_info.id, pair.second)) {
                            temp.photo.photo_info.is_favorited = 0;
                            temp.photo.counter.favorite--;
                            pos = i;
                            break;
                        }
                    }

                    if (pos >= 0) {
                        mAdapter.notifyItemChanged(pos + mAdapter.getHeaderCount(), new Object());
                    }
                });

        behaviorViewModel.disFavouriteLiveData.observe(this, pair -> {
                   // The shared helper updates cards in infoList that match the object id. The two
                   // observers differ only in the fifth argument, 0 here and 1 in the next one.
                   BehaviorActionHelper.updateItemsByObjId(mAdapter,infoList, pair.second, 2, 0, "recommend");
                });

        behaviorViewModel.clocsAdLiveData.observe(this, pair -> {
                    BehaviorActionHelper.updateItemsByObjId(mAdapter,infoList, pair.second, 2, 1, "recommend");
                });
    }

    /**
     * Clears the favorite on the first card whose id matches: the aid for articles (type 1), the
     * bid for blanks (type 5) and the guide id for guides (type 2). Other types are skipped.
     */
    private void behaviorDisfav(Pair<ApiModel<String>, String> pair) {
        int pos = -1;
        for (int i = 0; i < mAdapter.getDataList().size(); i++) {
            ContentInfo temp = mAdapter.getDataList().get(i);
            if (temp.type == 1) {
                if (TextUtils.equals(temp.article.article_info.aid, pair.second)) {
                    temp.article.article_info.is_favorited = 0;
                    temp.article.counter.favorite--;
                    pos = i;
                    break;
                }
            } else if (temp.type == 5) {
                if (TextUtils.equals(temp.blank.blank_info.bid, pair.second)) {
                    temp.blank.blank_info.is_favorited = 0;
                    temp.blank.counter.favorite--;
                    pos = i;
                    break;
                }
            } else if (temp.type == 2) {
                if (TextUtils.equals(temp.guide.guide_info.id, pair.second)) {
                    temp.guide.guide_info.is_favorited = 0;
                    temp.guide.counter.favorite--;
                    pos = i;
                    break;
                }
            }
        }
        if (pos >= 0) {
            mAdapter.notifyItemChanged(pos + mAdapter.getHeaderCount(), new Object());
        }
    }

    /**
     * Mirror of behaviorDisfav that sets the favorite and adds one to the count. It also shows the
     * collection dialog or snack, even when no card matched.
     */
    private void behaviorFav(Pair<ApiModel<String>, String> pair) {
        int pos = -1;
        for (int i = 0; i < mAdapter.getDataList().size(); i++) {
            ContentInfo temp = mAdapter.getDataList().get(i);
            if (temp.type == 1) {
                if (TextUtils.equals(temp.article.article_info.aid, pair.second)) {
                    temp.article.article_info.is_favorited = 1;
                    temp.article.counter.favorite++;
                    pos = i;
                    break;
                }
            } else if (temp.type == 5) {
                if (TextUtils.equals(temp.blank.blank_info.bid, pair.second)) {
                    temp.blank.blank_info.is_favorited = 1;
                    temp.blank.counter.favorite++;
                    pos = i;
                    break;
                }
            } else if (temp.type == 2) {
                if (TextUtils.equals(temp.guide.guide_info.id, pair.second)) {
                    temp.guide.guide_info.is_favorited = 1;
                    temp.guide.counter.favorite++;
                    pos = i;
                    break;
                }
            }
        }
        if (pos >= 0) {
            mAdapter.notifyItemChanged(pos + mAdapter.getHeaderCount(), new Object());
        }
        DialogUtil.showCollectionDialogOrSnack(getChildFragmentManager(), getContext(), pair.second, 0, "", fromAnalysisInfo, 0, pair.first, null);
    }

    private void initDesignerBanner(ItemBannerInfo itemBannerInfo) {
        if (itemBannerInfo != null) {
            // One dp in pixels. It serves as the unit for the 40dp width reduction and the 20dp
            // side margins.
            int margin = DisplayUtils.dip2px(ivRecommDesigner.getContext(), 1);
            int w = BitmapUtils.getImageWidth(itemBannerInfo.banner);
            int h = BitmapUtils.getImageHeight(itemBannerInfo.banner);
            ViewGroup.LayoutParams layoutParams = ivRecommDesigner.getLayoutParams();
            layoutParams.width = JApplication.displayWidth - margin * 40;
            // Height keeps the image's aspect ratio. On a 1080px-wide screen at 3x density, the
            // width is 1080 - 120 = 960. A 750x300 image then gives a height of 960 * 300 / 750 =
            // 384.
            layoutParams.height = layoutParams.width * h / w;
            recommBannerHeight = layoutParams.height;
            ivRecommDesigner.setLayoutParams(layoutParams);
            BaseHhzImageLoader.loadImage(ivRecommDesigner, itemBannerInfo.banner);

            ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) relaRecommDesigner.getLayoutParams();
            // The 20dp side margins together take up the 40dp removed from the width. The bottom
            // margin of one pixel less than the image height is the offset the handler's slide-up
            // starts from.
            params.setMargins(margin * 20, 0, margin * 20, -recommBannerHeight + 1);
            relaRecommDesigner.setVisibility(View.VISIBLE);

            // Both views carry the banner so that onClick and the handler's tracking can read it
            // back from tag_body.
            ivRecommDesigner.setTag(R.id.tag_body, itemBannerInfo);
            viewCloseRecomm.setTag(R.id.tag_body, itemBannerInfo);
        } else {
            relaRecommDesigner.setVisibility(View.GONE);
        }
    }

    private void initHeadView() {
        // A null or empty headList leaves the existing header in place. Otherwise the header is
        // rebuilt from one freshly inflated view holder.
        if (headList != null && headList.size() > 0) {
            flHead.removeAllViews();
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_feed_recommend_head, flHead, false);
            FeedRecommendHeadViewHolder viewHolder = new FeedRecommendHeadViewHolder(itemView, null, fromAnalysisInfo, statistical);
            viewHolder.bindHeadList(headList);
            flHead.addView(itemView);
        }
    }

    protected int getFragmentLayout() {
        return R.layout.fragment_feed_recommend_water_fall;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentLayout(), container, false);
        // Binding here fills the @BindView fields before onViewCreated and onFirstUserVisible use
        // them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onFirstUserVisible() {
        LogUtil.d(this, "FeedRecommendWaterFallFragment", "onFirstUserVisible");
        PageTracker.recordPage(getActivity(), this, "recommend", null, "");
        // The floating button belongs to the host activity. It is found only here, so refresh and
        // refreshData skip it until the fragment has first become visible.
        mBtnFloat = getActivity().findViewById(R.id.floatingActionButton);
        mBtnFloat.attachToRecyclerView(mRv);
        mRefreshView.setColorSchemeResources(R.color.main_color);
        mRefreshView.setOnRefreshListener(this::onRefresh);

        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE keeps items from being moved between columns. The scroll listener
        // calls invalidateSpanAssignments on each scroll.
        mLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRv.setLayoutManager(mLayoutManager);
        mAdapter = new FeedRecommendWaterFallAdapter(getContext(),
                infoList,
                statistical,
                openPhotoDetailClickListener,
                openArticleDetailClickListener,
                bannerClickListener,
                onClickTopicItemListener,
                collectListener,
                tagListener, longClickListener, feedWaterListener, onClickDryCargoItemListener, null, null, null, null, null, null, null);
        mRv.setAdapter(mAdapter);
        initHeadView();
        // The helper is created once per fragment instance, starting from the current page. Each
        // trigger requests pageNum with mode 1.
        if (loadMorePageHelper == null) {
            loadMorePageHelper = new HhzLoadMorePageHelper<>(pageNum -> researchViewModel.loadMoreRecommendList(pageNum, 1), page);
        }

        loadMorePageHelper.addScrollListener(mRv);
        // The first-page request and loading view are used only when there is no data yet, so a
        // recreated view over a kept list skips the request.
        if (infoList.size() <= 0) {
            researchViewModel1.loadRecommendLine(1, 2);
            mLoadingView.showLoading();
        }
        researchViewModel.loadRecommendBanner();
        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                StaggeredGridLayoutManager mLayoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                mLayoutManager.invalidateSpanAssignments();
                int[] lastVisibleItemPositions = new int[mLayoutManager.getSpanCount()];
                // The array is filled with the first visible position of each span, and the same
                // array is returned. With two spans, the refresh icon shows once the second
                // column's first visible position is 8 or more.
                int[] firstVisibleItemPositions = mLayoutManager.findFirstVisibleItemPositions(lastVisibleItemPositions);

                if (getActivity() instanceof HomepageActivity) {
                    ((HomepageActivity) getActivity()).setShowRefreshIcon(firstVisibleItemPositions[mLayoutManager.getSpanCount() - 1] >= 8);
                    ((HomepageActivity) getActivity()).changeResearchIcon();
                }

                // Scrolling down hides the floating button and scrolling up shows it. A zero dy
                // changes nothing.
                boolean isSignificantDelta = dy > 0;

                if (mBtnFloat.isShown() & isSignificantDelta) {
                    mBtnFloat.hide();
                }

                if (dy < 0) {
                    mBtnFloat.show();
                }
            }
        });

        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Swipe-to-refresh is allowed only while the app bar is fully expanded, which is an
            // offset of 0. A collapsing bar has a negative offset.
            if (verticalOffset >= 0) {
                mRefreshView.setEnabled(true);
            } else {
                mRefreshView.setEnabled(false);
            }
        });

        // The action is suffixed with this instance's hashCode. Only senders that build the same
        // string reach this receiver, including the list observers above.
        IntentFilter filter = new IntentFilter("com.zhuqu.m.flip.rceiver" + hashCode());
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, filter);
    }

    private void showGuide() {
        // The guide is posted two seconds after the list response, by which time the fragment may
        // have detached.
        if (getContext() == null) {
            return;
        }
        int margin = DisplayUtils.dip2px(JApplication.getInstance().getApplicationContext(), 1);
        View guideLayout = LayoutInflater.from(mRv.getContext()).inflate(R.layout.item_feed_guide, null, false);
        // The guide image is 200dp by 66dp, built from the one-dp margin unit.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(200 * margin, 66 * margin);
        HhzImageView imageView = guideLayout.findViewById(R.id.iv_guide);
        imageView.setLayoutParams(params);
        BaseHhzImageLoader.setResImage(imageView, R.mipmap.img_feed_guide, true);


        View view = mLayoutManager.findViewByPosition(0);
        if (view != null && view.getTag(R.id.tag_positon) != null) {
            final int position = (int) view.getTag(R.id.tag_positon);
            ContentInfo contentInfo = null;
            Object objeact = view.getTag(R.id.tag_item);
            if (objeact instanceof ContentInfo) {
                contentInfo = (ContentInfo) objeact;
            }
            // The guide attaches only to a banner card (type 1000) at position 0, and only while
            // the fragment is not hidden.
            if (!isHidden && contentInfo != null && 1000 == contentInfo.type) {
                if (view.getTag(R.id.tag_positon) != null ) {
                    guideView = GuideView.Builder.newInstance(getContext()).setTargetView(view).setCustomGuideView(guideLayout).setDirection(GuideView.Direction.LEFT_TOP).setShape(GuideView.Shape.RECTANGULAR).setRadius(8).setOffset(100 * margin, 0).setBgColor(getResources().getColor(R.color.color_a50D0D0D)).setOnGuideClickListener(() -> guideView.hide()).build();
                    guideView.getCustomClickView().setTag(R.id.tag_item, contentInfo);
                    guideView.getCustomClickView().setTag(R.id.tag_positon, position);
                    // Clicking the guide image acts as a click on the banner card, because it
                    // carries the same item and position tags that bannerClickListener reads.
                    guideView.getCustomClickView().setOnClickListener(bannerClickListener);

                    guideView.show();
                    // Writing "0" stops the observer from scheduling the guide again, even after
                    // the fragment is recreated.
                    SpUtils.putString(getContext(), ApiConstants.SHOW_BANNER_GUIDE, "0");
                }
            }
        }
    }

    /**
     * Returns the raw tag_lineh tag, which addAna and bannerClickListener parse as JSON text. It
     * returns null when the view has none.
     */
    private Object getSugrsn(View v) {
        if (v.getTag(R.id.tag_lineh) != null) {
            return v.getTag(R.id.tag_lineh);
        }
        return null;
    }

    View.OnClickListener collectListener = v -> {
        BehaviorActionGioInfo info = BehaviorActionHelper.buildActionFromView(behaviorViewModel, v, fromAnalysisInfo);
        ServiceLocator.get(AnalyticsService.class)
                .collectClick(info.objId, info.objType, info.statSign, page + "", info.position + "");
    };
    /**
     * statistical.fromAnalysisInfo is the fragment's own object, so its from is set only for this
     * route and restored afterwards.
     */
    View.OnClickListener tagListener = v -> {
        String tagString = (String) v.getTag(R.id.tag_body);

        Statistical statistical = new Statistical();
        statistical.keyword = tagString;
        statistical.fromAnalysisInfo = fromAnalysisInfo;
        String sourceFrom = fromAnalysisInfo.from;
        if (TextUtils.equals("tuku", fromAnalysisInfo.from)) {
            statistical.fromAnalysisInfo.from = "photoViewTag";
        } else {
            statistical.fromAnalysisInfo.from = "searchResultTag";
        }
        if (v.getTag(R.id.tag_platform_type) != null && v.getTag(R.id.tag_index) != null) {
            String contentType = (String) v.getTag(R.id.tag_platform_type);
            int position = (int) v.getTag(R.id.tag_index);
            ServiceLocator.get(AnalyticsService.class)
                    .tagClick("recommend_contents", tagString, "tag", contentType, position, page);
        }
        RouteNavigator.openTalkDetailFromStat(WaterFallFragment.class.getSimpleName(), statistical);
        fromAnalysisInfo.from = sourceFrom;
    };
    View.OnClickListener onClickTopicItemListener = v -> {
        TopicInfo topicInfo = (TopicInfo) v.getTag(R.id.tag_d);
        if (topicInfo != null) {
            int position = (int) v.getTag(R.id.tag_index);
            String contentType = (String) v.getTag(R.id.topic_item_tag);
            ServiceLocator.get(AnalyticsService.class).contentClick(topicInfo.id, "topic", contentType, page + "", position + "");
            RouteNavigator.openTopic("recommend", topicInfo.id, null, fromAnalysisInfo);
        }
    };

    View.OnClickListener onClickDryCargoItemListener = v -> {
        DryCargoGroupInfo info = (DryCargoGroupInfo) v.getTag(R.id.tag_item);
        ItemBannerInfo bannerInfo = info.subject_info;
        LinkRouter.openLink(getContext(), bannerInfo.link, "recommend", fromAnalysisInfo, null);
        ServiceLocator.get(AnalyticsService.class).contentClick(bannerInfo.title, "deco_theme", null, null, null);
    };

    View.OnClickListener bannerClickListener = v -> {
        // Called for its side effect: it clears and refills fromAnalysisInfo.act_params from this
        // view's tags. The returned tag is not used here.
        getParamsTag(v);
        ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_item);
        int position = (int) v.getTag(R.id.tag_positon);
        String bannerId;
        String platformType;
        FromAnalysisInfo fromInfo = null;
        // A banner card (type 1000) gets a fresh FromAnalysisInfo carrying the banner's stat type
        // and id. Other cards use the same fresh object only when they hold a banner, and
        // otherwise fall back to the fragment's fromAnalysisInfo.
        if (contentInfo.type == 1000) {
            ItemBannerInfo bannerInfo = contentInfo.banner;
            fromInfo = new FromAnalysisInfo();
            fromInfo.act_from = bannerInfo.statType;
            fromInfo.act_params.put("banner_id", bannerInfo.id);
            // The reported position is 1-based. position 0 becomes (0 + 1) + "" = "1", because the
            // integer addition runs before the string concatenation.
            ServiceLocator.get(ActionTracker.class).bannerClick(bannerInfo.id, position + 1 + "", bannerInfo.statType);
            bannerId = bannerInfo.id;
            // The content's own statSign wins. The banner's statSign is used only when the
            // content's is empty.
            platformType = TextUtils.isEmpty(contentInfo.statSign) ? bannerInfo.statSign : contentInfo.statSign;
            LinkRouter.openLink(getContext(), bannerInfo.link, "recommend", fromInfo, null);
            SensorsTracker.trackBanner(bannerInfo.statSign);
        } else {

            BannerAd adinfo = contentInfo.ad;
            ItemBannerInfo itemBannerInfo = contentInfo.banner;
            platformType = contentInfo.statSign;
            String link = "";
            if (itemBannerInfo != null) {
                fromInfo = new FromAnalysisInfo();
                fromInfo.act_from = itemBannerInfo.statType;
                fromInfo.act_params.put("banner_id", itemBannerInfo.id);
                platformType = TextUtils.isEmpty(platformType) ? itemBannerInfo.statSign : platformType;
            }
            // An ad's link and id take precedence over the banner's. With neither present, the
            // link and bannerId stay empty.
            if (adinfo != null) {
                link = adinfo.link;
            } else if (itemBannerInfo != null) {
                link = itemBannerInfo.link;
            }
            bannerId = "";
            if (adinfo != null) {
                bannerId = adinfo.id;
            } else if (itemBannerInfo != null) {
                bannerId = itemBannerInfo.id;
            }

            LinkRouter.openLink(getContext(), link, "recommend", fromInfo != null ? fromInfo : fromAnalysisInfo, null);
            // Click and content tracking need an id, so an empty bannerId skips them. The page is
            // still opened and the banner_clk action is still sent below.
            if(!TextUtils.isEmpty(bannerId)) {
                // Without a banner-derived FromAnalysisInfo, the fragment's clickType is reported
                // as the click source.
                ServiceLocator.get(ActionTracker.class).bannerClick(bannerId, position + 1 + "", fromInfo != null ? fromInfo.act_from : fromAnalysisInfo.clickType);
                int idType = LogicalProcessing.getObjType(bannerId);
                try {
                    Object object = getSugrsn(v);
                    if (object != null) {
                        JSONObject jsonObject = new JSONObject(object.toString());
                        // When the JSON has no "type", "contents" is copied into it if present.
                        if (!jsonObject.has("type") && jsonObject.has("contents")){
                            jsonObject.put("type",jsonObject.get("contents"));
                        }

                        SensorsTracker.trackContent(bannerId, idType, jsonObject);
                    } else {
                        SensorsTracker.trackContent(bannerId, idType, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        ServiceLocator.get(AnalyticsService.class)
                .actionClick("banner_clk", bannerId, platformType);
        if (guideView != null) {
            guideView.hide();
        }
    };
    /**
     * The same tracking as in bannerClickListener. Null tag data sends the event without extras,
     * and tag data that fails to parse as JSON sends nothing.
     */
    private void addAna(String bannerId, int idType, Object object) {
        try {
            if(object !=null){
                JSONObject jsonObject = new JSONObject(object.toString());
                if (!jsonObject.has("type") && jsonObject.has("contents")){
                    jsonObject.put("type",jsonObject.get("contents"));
                }

                SensorsTracker.trackContent(bannerId, idType, jsonObject);
            }else{
                SensorsTracker.trackContent(bannerId, idType, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Instrumented
    @OnClick({R.id.iv_recomm_designer, R.id.view_close_recomm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_recomm_designer: {
                ItemBannerInfo itemBannerInfo = (ItemBannerInfo) ivRecommDesigner.getTag(R.id.tag_body);
                // Unlike bannerClickListener, this writes the banner's stat type and id into the
                // fragment's shared fromAnalysisInfo. They stay there until getParamsTag next
                // clears act_params.
                fromAnalysisInfo.act_from = itemBannerInfo.statType;
                fromAnalysisInfo.act_params.put("banner_id", itemBannerInfo.id);
                LinkRouter.openLink(view.getContext(), itemBannerInfo.link, "recommend", fromAnalysisInfo, null);
                // Opening the banner also slides it back down. Because hasShowRecommDesigner is
                // already set, it is not raised again.
                mHandler.sendEmptyMessage(BACK_ANIMATION);
                ServiceLocator.get(ActionTracker.class).recommBannerClick(itemBannerInfo.id, itemBannerInfo.statType);
                break;
            }
            case R.id.view_close_recomm: {
                ItemBannerInfo itemBannerInfo = (ItemBannerInfo) view.getTag(R.id.tag_body);
                ServiceLocator.get(ActionTracker.class).closeRecommBanner(itemBannerInfo.id);
                // Closing slides the banner back and then calls clickBanner on the view model.
                mHandler.sendEmptyMessage(BACK_ANIMATION);
                researchViewModel.clickBanner();
                break;
            }
            default:
                break;
        }
    }

    View.OnClickListener openPhotoDetailClickListener = v -> {
        getParamsTag(v);
        ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_item);
        int position = (int) v.getTag(R.id.tag_positon);
        // When toggleLike returns true, the click has been handled as a like, so no tracking or
        // navigation follows.
        if (BehaviorLikeKt.toggleLike(behaviorViewModel, v, contentInfo, fromAnalysisInfo, false)) {
            return;
        }
        SensorsTracker.trackFeedClick(contentInfo, position);
        ServiceLocator.get(ActionTracker.class).detailPageClick("detail_page", contentInfo.photo.photo_info.id,  "0", "suggest");
        // A tag_classify tag marks the card as an ad. It is counted as an ad click instead of
        // being sent as content tracking.
        if (v.getTag(R.id.tag_classify) != null) {
            ServiceLocator.get(ActionTracker.class).adsClick("suggest_ads", contentInfo.photo.photo_info.id, "1", "");
        } else { 
            addAna(contentInfo.photo.photo_info.id, LogicalProcessing.getObjType(contentInfo.photo.photo_info.id), getSugrsn(v));
        }
        if (ContentInfo.isVideo(contentInfo)) {
            // A video card without video_info stops here, after the feed-click and detail-page
            // tracking has already been sent.
            if (contentInfo.photo.photo_info.video_info == null) {
                return;
            }
            ServiceLocator.get(AnalyticsService.class)
                    .videoClick(contentInfo.photo.photo_info.video_info.video_id, "video",
                            contentInfo.photo.photo_info.id,
                            "note", contentInfo.statSign, page + "", position + "");
            RouteNavigator.openVideo("recommend",contentInfo, fromAnalysisInfo);
        } else {
            ServiceLocator.get(AnalyticsService.class)
                    .contentClick(contentInfo.photo.photo_info.id, "note", contentInfo.statSign, page + "", position + "");
            RouteNavigator.openPhotoDetail(contentInfo.photo.photo_info.id, null, false, position, "recommend", fromAnalysisInfo, contentInfo.statSign);
        }
        // A user type of "2" records the source as Recommend. The same check follows every branch
        // in openArticleDetailClickListener except type 1018.
        if (TextUtils.equals(contentInfo.photo.user_info.type, "2")) {
            PageTracker.recordSource("Recommend");
        }
    };

    View.OnClickListener openArticleDetailClickListener = v -> {
        // The tag from the card's RecommendInfo, or an empty string, is passed on to the detail
        // routes as their suggestion tag.
        String paramsTag = getParamsTag(v);
        ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_item);
        if (BehaviorLikeKt.toggleLike(behaviorViewModel, v, contentInfo, fromAnalysisInfo, false)) {
            return;
        }
        int position = (int) v.getTag(R.id.tag_positon);
        // Types 1, 2, 5, 8 and 1018 each open their own detail route. Any other type does nothing
        // after the like check. Types 1, 2 and 5 do nothing when their info object is null.
        if (contentInfo.type == 1) {
            BannerArticle articleInfo = contentInfo.article;
            if (articleInfo.article_info != null) {
                ServiceLocator.get(AnalyticsService.class)
                        .contentClick(articleInfo.article_info.aid, "article",
                                contentInfo.statSign,
                                page + "", position + "");
                ServiceLocator.get(ActionTracker.class).detailPageClick("detail_page", articleInfo.article_info.aid,  "1", "Suggest");
                if (v.getTag(R.id.tag_classify) != null) {
                    ServiceLocator.get(ActionTracker.class).adsClick("suggest_ads", articleInfo.article_info.aid, "2", "");
                } else {
                    addAna(articleInfo.article_info.aid, LogicalProcessing.getObjType(articleInfo.article_info.aid), getSugrsn(v));
                }
                SensorsTracker.trackFeedClick(contentInfo, position);
                RouteNavigator.openArticleDetailFull("recommend", null, articleInfo.article_info.aid, fromAnalysisInfo, false,paramsTag, position, contentInfo.statSign);
                if (TextUtils.equals(articleInfo.user_info.type, "2")) {
                    PageTracker.recordSource("Recommend");
                }
            }
        } else if (contentInfo.type == 2) {
            BannerGuide bannerGuide = contentInfo.guide;

            if (bannerGuide.guide_info != null) {
                ServiceLocator.get(AnalyticsService.class)
                        .contentClick(bannerGuide.guide_info.id, "guide",
                                contentInfo.statSign,
                                page + "", position + "");
                ServiceLocator.get(ActionTracker.class).detailPageClick("detail_page", bannerGuide.guide_info.id,  "2", "Suggest");
                addAna(bannerGuide.guide_info.id, LogicalProcessing.getObjType(bannerGuide.guide_info.id), getSugrsn(v));
                SensorsTracker.trackFeedClick(contentInfo, position);
                RouteNavigator.openGuideDetailFull("recommend", bannerGuide.guide_info.id, paramsTag, position, fromAnalysisInfo, contentInfo.statSign);
                if (TextUtils.equals(bannerGuide.user_info.type, "2")) {
                    PageTracker.recordSource("Recommend");
                }
            }
        } else if (contentInfo.type == 5) {
            BlankInfo blankInfo = contentInfo.blank;
            if (blankInfo.blank_info != null) {
                ServiceLocator.get(AnalyticsService.class)
                        .contentClick(blankInfo.blank_info.bid, "blank",
                                contentInfo.statSign,
                                page + "", position + "");
                ServiceLocator.get(ActionTracker.class).detailPageClick("detail_page", blankInfo.blank_info.bid,  "5", "Suggest");
                if (v.getTag(R.id.tag_classify) != null) {
                    ServiceLocator.get(ActionTracker.class).adsClick("suggest_ads", blankInfo.blank_info.bid, "5", "");
                } else {
                    addAna(blankInfo.blank_info.bid, LogicalProcessing.getObjType(blankInfo.blank_info.bid), getSugrsn(v));
                }
                SensorsTracker.trackFeedClick(contentInfo, position);
                RouteNavigator.toBlankDetailWithSuggTag("recommend", blankInfo.blank_info.bid, false, paramsTag, fromAnalysisInfo, contentInfo.statSign);
                if (TextUtils.equals(blankInfo.user_info.type, "2")) {
                    PageTracker.recordSource("Recommend");
                }
            }
        } else if (contentInfo.type == 8) {
            String link = contentInfo.mock.mock_info.link;
            String id = contentInfo.mock.mock_info.id;
            ServiceLocator.get(ActionTracker.class).adsClick("suggest_ads", id, "8", link);
            if (contentInfo.mock.mock_info.video_info != null) {
                ServiceLocator.get(AnalyticsService.class)
                        .videoClick(id, "video", contentInfo.mock.mock_info.id, "adsA", contentInfo.statSign, page + "", position + "");
                RouteNavigator.openVideo("recommend", contentInfo, fromAnalysisInfo);
            } else {
                ServiceLocator.get(AnalyticsService.class).contentClick(id, "adsA", contentInfo.statSign, page + "", position + "");
                LinkRouter.openLink(getContext(), link, "recommend", fromAnalysisInfo, null);
            }
            if (TextUtils.equals(contentInfo.mock.user_info.type, "2")) {
                PageTracker.recordSource("Recommend");
            }
        } else if (contentInfo.type == 1018) {
            WaterFallIdeaBookInfo ideaBookInfo = contentInfo.folder;
            if(ideaBookInfo != null){

                ServiceLocator.get(ActionTracker.class).detailPageClick("detail_page", ideaBookInfo.idea_book_id, "1018", "Suggest");
                SensorsTracker.trackFeedClick(contentInfo, position);

                ServiceLocator.get(AnalyticsService.class)
                        .contentClick(ideaBookInfo.idea_book_id, "collection", contentInfo.statSign, page + "",
                                position + "");
                // The idea-book route receives a converted info object plus the nick and avatar
                // fields from the card.
                RouteNavigator.openIdeaBookDetail("recommend", WaterFallIdeaBookInfo.getIdeaBookInfo(ideaBookInfo),
                        ideaBookInfo.nick, ideaBookInfo.avatar, getActivity(), 0);
            }
        }
    };

    /**
     * Rebuilds fromAnalysisInfo.act_params from the view's tags. content=ads is added for ad
     * cards, tag comes from a RecommendInfo, and contents comes from the tag_lineh JSON when it is
     * non-empty. For a RecommendInfo tag "x" and JSON {"contents":"y"} the map becomes {tag=x,
     * contents=y} and "x" is returned.
     */
    public String getParamsTag(View view) {

        //每次点击将之前的数据清除
        fromAnalysisInfo.act_params.clear();
        if (view.getTag(R.id.tag_classify) != null) {
            fromAnalysisInfo.act_params.put("content", "ads");
        }
        String tag = "";
        RecommendInfo recommendInfo = (RecommendInfo) view.getTag(R.id.tag_recommend);
        if (recommendInfo != null) {
            fromAnalysisInfo.act_params.put("tag", recommendInfo.tag);
            tag = recommendInfo.tag;
        }
        if (view.getTag(R.id.tag_lineh) != null) {
            Object object = view.getTag(R.id.tag_lineh);
            try {
                JSONObject jsonObject = new JSONObject(object.toString());
                // The loop stops at the "contents" key. Other keys are ignored, and an empty value
                // adds nothing.
                for (Iterator it = jsonObject.keys(); it.hasNext(); ) {
                    String key = (String)it.next();
                    if (TextUtils.equals("contents",key)){
                        String value = jsonObject.getString(key);
                        if (!TextUtils.isEmpty(value)){
                            fromAnalysisInfo.act_params.put("contents",value);
                        }
                        break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return tag;

    }

    View.OnLongClickListener longClickListener = v -> {
        ContentInfo contentInfo = (ContentInfo) v.getTag(R.id.tag_body);
        int position = (int) v.getTag(R.id.tag_index);
        // The menu opens only for cards that carry a non-empty feedback list. Returning true
        // consumes the long press so no click follows. Otherwise it returns false and the press is
        // not consumed.
        if (contentInfo.recommend_info != null && contentInfo.recommend_info.feedback_list != null && contentInfo.recommend_info.feedback_list.size() != 0) {
            DialogUtils.showFeedbackMenu(v, new FeedbackSelectListener(researchViewModel, contentInfo, position));
            return true;
        }
        return false;
    };

    @Override
    public void onRefresh() {
        // The grid jumps to the top before reloading, so the refreshed first page is shown from
        // its start.
        if (mLayoutManager != null) {
            mLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        refreshData();
    }


    @Override
    public void onRefreshHeader() {
        if (mLayoutManager != null) {
            mLayoutManager.scrollToPositionWithOffset(0, 0);
        }
        refreshData();
        // A header-triggered refresh also writes "0" to the banner-guide flag, so the guide will
        // not be scheduled afterwards.
        SpUtils.putString(appBarLayout.getContext(), ApiConstants.SHOW_BANNER_GUIDE, "0");
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A loadMore broadcast asks for the next page in mode 1, but only when its type is
            // "tag_recommend".
            if (intent.hasExtra("loadMore") && intent.hasExtra("type")) {
                String type = intent.getStringExtra("type");
                if (type.equals("tag_recommend")) {
                    researchViewModel.loadMoreRecommendList(page, 1);
                }
            }
            // A delete broadcast removes only the first adapter item whose type and id both match.
            // An unknown deleteType defaults to -1.
            if (intent.hasExtra("deleteNoteId") && intent.hasExtra("deleteType")) {
                int type = intent.getIntExtra("deleteType", -1);
                String noteId = intent.getStringExtra("deleteNoteId");
                int size = mAdapter.getDataList().size();
                for (int index = 0; index < size; index++) {
                    if (mAdapter.getDataList().get(index).type == type && TextUtils.equals((CharSequence)FlipImageActivity.getId(mAdapter.getDataList().get(index)).second, noteId)) {
                        mAdapter.removeData(index);
                        break;
                    }
                }
            }
        }
    };
    /**
     * Set by refreshData(true) and cleared when the next page-1 response shows its personalized
     * message.
     */
    boolean isUserFirst = false;
    private StaggeredGridLayoutManager mLayoutManager;
    private List<ContentInfo> indexOutOfBoundsList;

    /**
     * A null guide shows nothing. Otherwise a five-second Snackbar is shown, with the guide layout
     * inserted above its own content. Tapping anywhere on the layout opens the guide's link.
     */
    public void initFunctionGuide(FunctionUseGuideInfo guideInfo) {
        if (guideInfo == null) {
            return;
        }

        Snackbar snackbar = Snackbar.make(mCoordinator, "", 5000);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.setBackgroundColor(snackbarLayout.getResources().getColor(R.color.color_AA333333));
        final View guideView = LayoutInflater.from(mCoordinator.getContext()).inflate(R.layout.layout_feed_rec_post_load_guide, null);
        HhzImageView iconIV = guideView.findViewById(R.id.iv_icon);
        TextView titleTV = guideView.findViewById(R.id.tv_title);
        TextView subTitleTV = guideView.findViewById(R.id.tv_sub_title);
        TextView btnTV = guideView.findViewById(R.id.btn);
        guideView.findViewById(R.id.close_btn);

        BaseHhzImageLoader.loadImage(iconIV, guideInfo.icon);
        titleTV.setText(guideInfo.title);
        subTitleTV.setText(guideInfo.subtitle);
        btnTV.setText(guideInfo.button_title);

        guideView.setOnClickListener(v -> {
            LinkRouter.openLink(v.getContext(), guideInfo.link, "recommend", fromAnalysisInfo, null);
        });

        int margin = DisplayUtils.dip2px(mCoordinator.getContext(), 1);
        ViewGroup.MarginLayoutParams params = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 66 * margin);
        // Index 0 places the guide before the Snackbar's own text. The 66dp bottom margin lifts
        // the guide within the bar.
        snackbarLayout.addView(guideView, 0, params);
        snackbar.show();
    }

    @Override
    public void onDestroyView() {
        if (mAdapter != null) {
            // The adapter's list is kept after the view is destroyed.
            indexOutOfBoundsList = mAdapter.getDataList();
        }
        // Removes the pending slide animations and the delayed hiding of the header message,
        // because both touch views that are being destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
        // Unregisters the receiver that onFirstUserVisible registered and the EventBus
        // subscription made in onViewCreated.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
        EventBus.getDefault().unregister(this);
    }

    WaterFullViewHolder.FeedWaterListener feedWaterListener = new WaterFullViewHolder.FeedWaterListener() {
        @Override
        public void onFeedItemClick(View view) {
        }

        @Override
        public void onItemClick(View view) {
            switch (view.getId()) {
                case R.id.tv_sub_wiki_more:
                    // Views without a tag_body item are ignored, and so is any view id not listed
                    // below.
                    if (view.getTag(R.id.tag_body) == null) return;
                    WikiClassifyMoreInfo categoryClassifyMore = (WikiClassifyMoreInfo) view.getTag(R.id.tag_body);
                    ServiceLocator.get(AnalyticsService.class)
                            .wikiCategoryClick("recommend_contents", categoryClassifyMore.category_name,
                                    "wikicateB");
                    waterActionViewModel.checkTag(categoryClassifyMore.category_id);
                    LinkRouter.openLink(view.getContext(), categoryClassifyMore.link, "recommend", fromAnalysisInfo, null);
                    break;
                // Both group rows and their containers carry a CategoryClassify in tag_body and
                // share one handler.
                case R.id.rl_sub_group1_container:
                case R.id.rl_sub_group1:
                case R.id.rl_sub_group2_container:
                case R.id.rl_sub_group2: {
                    if (view.getTag(R.id.tag_body) == null) return;
                    WikiClassifyInfo.CategoryClassify categoryClassify = (WikiClassifyInfo.CategoryClassify) view.getTag(R.id.tag_body);
                    waterActionViewModel.checkTag(categoryClassify.category_id);
                    ServiceLocator.get(AnalyticsService.class)
                            .wikiCategoryClick("recommend_contents", categoryClassify.category_name,
                                    "wikicateA");
                    LinkRouter.openLink(view.getContext(), categoryClassify.link, "recommend", fromAnalysisInfo, null);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(this, "FeedRecommendWaterFallFragment", "onResume");
        // Each resume queues the slide-up again five seconds later until it has run once. A
        // pending one is cancelled when the fragment is hidden, becomes invisible or destroys its
        // view.
        if (!hasShowRecommDesigner) {
            mHandler.sendEmptyMessageDelayed(1, 5 * 1000);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered per view and unregistered in onDestroyView, so getAddItem only receives
        // events while the view exists.
        EventBus.getDefault().register(this);
    }


    private void showNewFeedRefresh() {
        // Returns early while the message is already showing, so overlapping calls neither restart
        // the slide-in nor queue a second hide.
        if (tvNewFeed.getVisibility() == View.VISIBLE) {
            return;
        }
        tvNewFeed.setVisibility(View.VISIBLE);
        // The message slides 100px down into place over 300ms and is hidden two seconds later
        // through mHandler.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tvNewFeed, "translationY", -100, 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        mHandler.postDelayed(() -> {
            tvNewFeed.setVisibility(View.GONE);
        }, 2000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddItem(PrePageContentEvent event) {
        LogUtil.d(this, "devuser", event.toString());
        if (event.getContentInfo() == null) {
            return;
        }
        // Only events whose previous page is "recommend" are inserted. The item goes two places
        // after its index when the list is long enough, and one place after otherwise. For
        // example, index 3 in a list of 10 inserts at 5, while a list of 4 inserts at 4.
        if (TextUtils.equals(event.getPrePage(), "recommend")) {
            int index = event.getContentInfo().index;
            if (infoList.size() >= index + 2) {
                infoList.add(index + 2, event.getContentInfo());
                // The notified position adds the adapter's header rows to the list index.
                mAdapter.notifyItemInserted(index + 2 + mAdapter.getHeaderCount());
            } else {
                infoList.add(index + 1, event.getContentInfo());
                mAdapter.notifyItemInserted(index + 1 + mAdapter.getHeaderCount());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromAnalysisInfo is the Statistical argument's own object, so changes made through
        // either reference are seen by both.
        if (getArguments() != null) {
            statistical = getArguments().getParcelable(PARAM_DATA);
            fromAnalysisInfo = statistical.fromAnalysisInfo;
        }
        // Observers are registered in onCreate against the fragment's lifecycle, so each is
        // registered once per fragment instance.
        bindViewModel();
    }

    /**
     * The feedback menu's click: the chosen reason (the clicked view's RecommendInfo.FeedBackInfo) is
     * reported as a dislike of the card; the result (dislikeResult) removes the card at position.
     */
    private static class FeedbackSelectListener implements View.OnClickListener {
        private final ResearchViewModel researchViewModel;
        private final ContentInfo contentInfo;
        private final int position;

        FeedbackSelectListener(ResearchViewModel researchViewModel, ContentInfo contentInfo, int position) {
            this.researchViewModel = researchViewModel;
            this.contentInfo = contentInfo;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            RecommendInfo.FeedBackInfo feed = (RecommendInfo.FeedBackInfo) view.getTag(R.id.tag_item);
            if (feed == null) {
                return;
            }
            // The disliked id depends on the card type: photo id for 0, blank bid for 5, article
            // aid for 1 and topic id for 63. Any other type sends an empty id.
            String id = contentInfo.type == 0 ? contentInfo.photo.photo_info.id : contentInfo.type == 5 ? contentInfo.blank.blank_info.bid
                    : contentInfo.type == 1 ? contentInfo.article.article_info.aid : contentInfo.type == 63 ? contentInfo.topic.topic_info.id : "";
            researchViewModel.setDislike(id, "" + contentInfo.type, contentInfo.recommend_info.tag, contentInfo.statSign, feed.type, position);
        }
    }
}
