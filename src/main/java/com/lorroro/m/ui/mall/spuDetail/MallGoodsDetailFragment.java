/*
 * Fragment for a mall goods detail page, driven by the goods id and page type read from its
 * arguments. After the view is built it wires four view models to one shared error subject and
 * requests the goods. The page result flows through initData into initSpu (adapter, tabs, bottom
 * bar), initHead (banner carousel with an optional video) and initSkuList. The banner video is
 * paused or resumed on lifecycle changes, page swipes and app bar collapse, and the header tabs
 * scroll the staggered list to positions stored in their tags. mallGoodsInfo stays null until the
 * first page result, so most click handlers check it before use.
 */
package com.lorroro.m.ui.mall.spuDetail;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import cn.jzvd.JZUtils;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.entity.ApiList;
import com.entity.BrandInfo;
import com.entity.FromAnalysisInfo;
import com.entity.MallActivityInfo;
import com.entity.MallGoodsInfo;
import com.entity.PhotoListInfo;
import com.entity.PicEntity;
import com.entity.Rows;
import com.entity.ShareInfoWithAna;
import com.entity.SkuFilter;
import com.entity.SkuInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.TvPageEvent;
import com.lorroro.m.location.LocationManager2;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.goodsList.shopActivityGoodsList.ShopActivityGoodsListActivity;
import com.lorroro.m.ui.mall.mallDetail.net.MallDetailViewModel;
import com.lorroro.m.ui.mall.settlement.ConfirmOrderActivity;
import com.lorroro.m.ui.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.ui.mall.spuDetail.listener.CheckWikiListener;
import com.lorroro.m.ui.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.BannerViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewModel.GoodsDetailViewModel;
import com.lorroro.m.ui.mall.spuDetail.viewModel.GoodsHandleViewModel;
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.m.utils.AcceptAreaUtil;
import com.lorroro.m.utils.AppBarOffsetListener;
import com.lorroro.m.utils.CollectDialogHelper;
import com.lorroro.m.utils.CommonUtils;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.utils.PriceFormatter;
import com.lorroro.m.widget.CarouselWithVideo;
import com.lorroro.m.widget.CountDownTimerView;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.HhzVideoPlayer;
import com.lorroro.m.widget.TabLayoutHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import com.annimon.stream.Stream;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The layout comes from getFragmentLayout and is inflated by the base class's onCreateView. Each
 * view-model subscription in initViewModel is composed with the base class's bindToLifecycle, so
 * subscriptions end with this fragment's lifecycle.
 */
public class MallGoodsDetailFragment extends BaseLifeCycleSupportFragment {

    /**
     * The ButterKnife fields below are filled by ButterKnife.bind in onCreateView and released by
     * unbinder.unbind in onDestroyView. Touch them only between those two calls.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.header)
    HhzToolbarLayout header;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.banner_feeds)
    CarouselWithVideo bannerFeeds;
    @BindView(R.id.collapsing_layout)
    CollapsingToolbarLayout collapsingLayout;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recyclerView)
    BetterRecyclerView recyclerView;
    @BindView(R.id.cl)
    CoordinatorLayout cl;
    @BindView(R.id.loading)
    HHZLoadingView loading;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_cart)
    TextView tvCart;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.bottomgroup)
    LinearLayout bottomgroup;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    @BindView(R.id.ll_unEnable)
    LinearLayout llUnEnable;
    @BindView(R.id.tv_unEnable)
    TextView tvUnEnable;
    @BindView(R.id.rl_bottom)
    RelativeLayout llBottom;
    @BindView(R.id.tv_to_normal)
    TextView tvToNormal;
    @BindView(R.id.tv_team_buy)
    TextView tvTeamBuy;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.ll_bottom_team)
    LinearLayout llBottomTeam;
    @BindView(R.id.fl_tips)
    FrameLayout flTips;
    @BindView(R.id.ll_tips)
    LinearLayout llTips;
    @BindView(R.id.tv_team_price)
    TextView tvTeamPrice;
    @BindView(R.id.rl_title)
    RelativeLayout llTitle;

    /**
     * Kept from onCreateView so onDestroyView can release the view bindings.
     */
    Unbinder unbinder;
    /**
     * Replaced in onCreate by the "spuId" argument. It is the key for every load request and the
     * value that collect and cancel-collect results must match before the favourite state changes.
     */
    String mSpuId = "";
    /**
     * Compared with GOODS_TYPE_NORMAL and GOODS_TYPE_TEAM to pick the bottom bar, the tab scroll
     * targets and the team labels. The tv_to_normal and fl_tips clicks overwrite it with 0 or 9
     * just before reopening the page.
     */
    int mSpuType = 0;
    /**
     * Stays "" when LocationManager2 has no location. It is passed unchanged to loadSpu and
     * loadGoodsList.
     */
    String mProvince = "";
    /**
     * Refilled in place by initImgs and handed to the adapter through setPhotoList.
     */
    List<PhotoListInfo> images = new ArrayList<>();
    /**
     * The same list instance goes to the adapter's constructor. This class only clears and refills
     * it (initSpu, initGoods) and never reassigns it, so the adapter's reference stays valid.
     */
    List<MallGoodsInfo> goodsInfoList = new ArrayList<>();
    /**
     * Tab titles, cleared and rebuilt by each initSpu branch before TabLayoutHelper.setup. Four
     * titles for status 1, two for statuses 10 and 11.
     */
    List<String> titles = new ArrayList<>();
    /**
     * Set true only at the end of initData. The scroll listener and tab selection read
     * mallGoodsInfo and the tab tags, so they do nothing until then.
     */
    private boolean loadComplete = false;
    /**
     * Created in initView with two spans. The scroll listener's two-slot array relies on that span
     * count.
     */
    StaggeredGridLayoutManager layoutManager;
    /**
     * Passed to header.updateHeader on every app bar state change.
     */
    int cartNum = 0;
    /**
     * Null until the first page result reaches initData. Each later page result replaces it.
     */
    private MallGoodsInfo mallGoodsInfo;
    public static final int ANI_SHOW_BACK = 0;
    public static final int ANI_SHOW_OUT = 1;
    /**
     * Starts at ANI_SHOW_BACK and moves to ANI_SHOW_OUT only when translateOut's animation ends.
     * The fl_tips click is ignored before that.
     */
    private int aniState = ANI_SHOW_BACK;

    MallGoodsDetailAdapter spuDetailAdapter;
    GoodsHandleViewModel handleViewModel;
    GoodsDetailViewModel spuDetailViewModel;
    MallDetailViewModel mMallDetailViewModel;
    BehaviorViewModel behaviorViewModel;
    /**
     * The latest SKU filter, from either the page load or skuFilterResult. It is passed to the SKU
     * dialogs unless active_top is present.
     */
    SkuFilter skuFilter;

    /**
     * Only the share and back callbacks act. Search, cart, favourite and more are empty.
     */
    HhzToolbarLayout.ToolbarClickListener onToolBarListener = new HhzToolbarLayout.ToolbarClickListener() {

        @Override
        public void onSearchClick(View view) {
        }

        @Override
        public void onCartClick(View view) {
        }

        @Override
        public void onFavClick(View view) {
        }

        @Override
        public void onMoreClick(View view) {
        }

        @Override
        public void onShareClick(View view) {
            // Sharing needs loaded share_info. Before the first page result the click does
            // nothing.
            if (mallGoodsInfo != null && mallGoodsInfo.share_info != null) {
                ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                shareInfoWithAna.shareInfo = mallGoodsInfo.share_info;
                shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
                shareInfoWithAna.value = mallGoodsInfo.id;
                shareInfoWithAna.type = "goods";
                // The share payload carries this fragment's analysis info, the goods id and the
                // type "goods". The dialog is shown on the child fragment manager, and the
                // VdsAgent call is made beside the normal show.
                DialogFragment fragment = ShareBoardDialog.newInstance(shareInfoWithAna);
                FragmentManager fm = getChildFragmentManager();
                String tag = ShareBoardDialog.class.getSimpleName();
                fragment.show(fm, tag);
                VdsAgent.showDialogFragment(fragment, fm, tag);
            }
        }

        @Override
        public void onBack(View view) {
            getActivity().onBackPressed();
        }
    };

    /**
     * The argument keys here must stay in step with the reads in onCreate. "spuType" is cast
     * straight to int there, so it must always be supplied.
     */
    public static MallGoodsDetailFragment newInstance(String spuId, int spuType, FromAnalysisInfo fromAnalysisInfo) {
        Bundle args = new Bundle();
        args.putString("spuId", spuId);
        args.putParcelable("fromAna", fromAnalysisInfo);
        args.putInt("spuType", spuType);

        MallGoodsDetailFragment fragment = new MallGoodsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.mall_goods_detail_fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mSpuId stays "", mSpuType stays 0 and fromAnalysisInfo is not
        // assigned at all.
        if (getArguments() != null) {
            mSpuId = (String) getArguments().get("spuId");
            mSpuType = (int) getArguments().get("spuType");
            // The catch covers a null "fromAna" parcelable (calling clone on null throws) as well
            // as a failing clone. In either case the fragment falls back to an empty
            // FromAnalysisInfo.
            try {
                fromAnalysisInfo = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registering here and unregistering in onDestroyView keeps the @Subscribe methods live
        // only while the views they touch exist.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    public void refreshCart() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDown != null) {
            countDown.restartCountdown();
            throw null;
        }
    }


    @Override
    public void onDestroyView() {
        // The saved player progress is cleared for the first video URL in coverList before the
        // views go away. getVideoUrl returns null when the goods have no video.
        JZUtils.clearSavedProgress(getContext(), getVideoUrl());
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The adapter count check ensures lastPosition is a valid page. Without an adapter or
        // pages, nothing is paused.
        if (bannerFeeds.getViewPager() == null
                || bannerFeeds.getViewPager().getAdapter() == null
                || bannerFeeds.getViewPager().getAdapter().getCount() <= lastPosition) {
            return;
        }

        View itemView = bannerFeeds.getViewPager().getChildAt(lastPosition);
        if (itemView != null) {
            // The current page is paused only if its cover entry has a video. The play position is
            // kept in progress so onResume can seek back to it.
            if (childHasVideo(lastPosition)) {
                HhzVideoPlayer hhzVideoPlayer = itemView.findViewById(R.id.hhci_video);
                hhzVideoPlayer.pause();
                progress = hhzVideoPlayer.getCurrentPositionWhenPlaying();
            }
        }
    }

    /**
     * Play position saved by onPause and restored by seekTo in onResume. It starts at 0.
     */
    private long progress;

    @Override
    public void onResume() {
        super.onResume();
        // Nothing resumes until the goods have loaded. Before the first page result, mallGoodsInfo
        // is null and the method returns early.
        refreshCart();
        if (mallGoodsInfo == null || mallGoodsInfo.coverList == null) {
            return;
        }

        int position = -1;
        // Finds the first cover entry with a video. initHead puts the video entry first, so in
        // practice position is 0 when a video exists and -1 otherwise.
        for (int i = 0; i < mallGoodsInfo.coverList.size(); i++) {
            if (!TextUtils.isEmpty(mallGoodsInfo.coverList.get(i).spec_video)) {
                position = i;
                break;
            }
        }
        if (position < 0) {
            return;
        }

        // The banner must already have at least position + 1 pages. This holds once initHead has
        // called setPages.
        if (bannerFeeds.getViewPager() == null
                || bannerFeeds.getViewPager().getAdapter() == null
                || bannerFeeds.getViewPager().getAdapter().getCount() <= position) {
            return;
        }

        MallGoodsInfo.BannerInfo bannerInfo = mallGoodsInfo.coverList.get(position);

        View itemView = bannerFeeds.getViewPager().getChildAt(position);
        HhzVideoPlayer hhzVideoPlayer = itemView.findViewById(R.id.hhci_video);
        // The player is set up again from the banner entry's video data, then moved to the
        // position saved in onPause.
        hhzVideoPlayer.setUp(bannerInfo.spec_video, 0, bannerInfo.videoInfo, bannerInfo, "");
        hhzVideoPlayer.seekTo(progress);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status bar height is applied to the header title view before the toolbar becomes the
        // activity's support action bar.
        TransUtils.setStateBarHeight(getActivity(), header.titleView);
        BaseHhzImageLoader.clearMemoryCache();
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        collapsingLayout.setTitle("");
        collapsingLayout.setCollapsedTitleTextAppearance(R.style.TextSelected18);
        collapsingLayout.setExpandedTitleTextAppearance(R.style.TextSelected18);

        // Without a known location, mProvince keeps its default "".
        if (LocationManager2.getInstance().getLocation() != null) {
            mProvince = AcceptAreaUtil.getAcceptProvince(getActivity(), LocationManager2.getInstance().getLocation());
        }

        // Restricted users get rl_bottom hidden; everyone else sees it.
        if (JApplication.getInstance().getCurrentUserCache().isRestricted()) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
        // The order matters. initView shows the loading state and sets up the list. initViewModel
        // subscribes to the result streams before loadSpu is issued, so the page result has a
        // subscriber when it arrives.
        initView();
        initViewModel();
        initListener();
        spuDetailViewModel.loadSpu(mSpuId, mProvince, mSpuType);
    }

    CountDownTimerView.TickTimer countDown;

    /**
     * Marks this fragment's analysis info with act_from "GoodsSystemSuggest" and an "sup_1" entry
     * holding the goods id. Share, collect, add-to-cart and reopen calls then carry it. The two
     * wiki listeners are set up here, before initAdapter hands them to the adapter after the page
     * loads.
     */
    private void initListener() {
        fromAnalysisInfo.act_from = "GoodsSystemSuggest";
        fromAnalysisInfo.act_params.put("sup_1", mSpuId);
        collectWikiListener.collect(behaviorViewModel, null, "");
        checkWikiListener.check(fromAnalysisInfo, 3);
    }

    private void initViewModel() {
        // One error subject, tied to this fragment's lifecycle and activity, is shared by all four
        // view models.
        io.reactivex.subjects.PublishSubject<Throwable> errorSubject = LifecycleUtils.createErrorSubject(bindToLifecycle(), getActivity());
        spuDetailViewModel = new GoodsDetailViewModel(errorSubject);
        mMallDetailViewModel = new MallDetailViewModel(errorSubject);
        behaviorViewModel = new BehaviorViewModel(errorSubject);
        handleViewModel = new GoodsHandleViewModel(errorSubject);
        // Coupon tips feed initCouponTips. Errors from this stream are swallowed.
        spuDetailViewModel.couponListResult.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> initCouponTips(model.data),
                        SafeConsumer.create(throwable -> {
                        })));

        // A successful add-to-cart, triggered from setSkuCallBack type 1, shows a toast and calls
        // refreshCart. Failures go to the handle view model's own error handling.
        handleViewModel.addCartResult.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(res -> {
                    ToastUtil.show(getContext(), getContext().getResources().getString(R.string.hint_mall_goods_add_cart));
                    refreshCart();
                }, SafeConsumer.create(throwable -> {
                    handleViewModel.handleError(throwable);
                })));

        // The page result hides the loading view and passes the goods info and its skuList (a
        // SkuFilter) to initData. A failure is pushed into errorResult, which shows the retry
        // state.
        spuDetailViewModel.pageResult.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    loading.hide();
                    initData(model.data.mallGoodsInfo, model.data.skuList);
                }, SafeConsumer.create(throwable -> {
                    spuDetailViewModel.handleError(throwable, spuDetailViewModel.errorResult);
                })));

        // skuFilterResult answers refreshSkuList's loadSkuList call and only replaces the SKU
        // filter.
        spuDetailViewModel.skuFilterResult.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    initSkuList(model.data);
                }, SafeConsumer.create(e -> {
                    spuDetailViewModel.handleError(e);
                })));

        // The photo list requested in initSpu for status 1 goods. Its errors go to
        // imagesErrorResult, whose subscriber below does nothing, so a failed photo load leaves
        // the page as it is.
        mMallDetailViewModel.imagesResult.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    initImgs(model.data);
                }, SafeConsumer.create(e -> {
                    mMallDetailViewModel.handleError(e, mMallDetailViewModel.imagesErrorResult);
                })));
        mMallDetailViewModel.imagesErrorResult.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(e -> {
                });

        // Recommended goods requested by initSpu for statuses 1, 10 and 11.
        spuDetailViewModel.goodsListResult.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    initGoods(model.data);
                }, SafeConsumer.create(e -> {
                    spuDetailViewModel.handleError(e);
                })));

        spuDetailViewModel.refreshResult.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(e -> {
                });

        // Any page-level error shows the error state in the loading view. Its RetryListener is
        // bound to this fragment.
        spuDetailViewModel.errorResult.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(e -> {
                    loading.showError("网络异常", new RetryListener(this));
                });

        // Collect results carry an id in model.second. Only results for this goods id set the
        // favourite state and show the success toast.
        behaviorViewModel.collectSuccess.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    if (TextUtils.equals(model.second, mSpuId)) {
                        doFavGoods(1);
                        ToastUtil.show(getContext(), "收藏成功");
                    }
                }, SafeConsumer.create(e -> behaviorViewModel.handleError(e))));

        // subscribeOn(io) moves the subscription work off the main thread. observeOn keeps the
        // consumer, which updates views, on the main thread.
        behaviorViewModel.cancelCollectSuccess.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    if (TextUtils.equals(model.second, mSpuId)) {
                        doFavGoods(0);
                    }
                }, SafeConsumer.create(e -> behaviorViewModel.handleError(e))));
    }

    /**
     * The buy and team-buy cases read mallGoodsInfo directly, so they assume initData has already
     * run.
     */
    @OnClick({R.id.ll_shop, R.id.iv_service, R.id.ll_collect, R.id.tv_cart, R.id.tv_buy,
            R.id.iv_top, R.id.back, R.id.tv_to_normal, R.id.tv_team_buy, R.id.fl_tips})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getActivity().onBackPressed();
                break;
            case R.id.iv_service:
                // Router.isFastClick drops repeated taps, here and in the buy, team-buy and
                // share-photo handlers.
                if (Router.isFastClick()) {
                    return;
                }
                // The store tracking needs shop_info, so the click is ignored until the goods have
                // loaded.
                if (mallGoodsInfo == null || mallGoodsInfo.shop_info == null) {
                    return;
                }
                ServiceLocator.get(AnalyticsService.class).trackStoreClick(mallGoodsInfo.shop_info.shop_id, "mall_store");
                TextUtils.isEmpty(mallGoodsInfo.shop_info.se_group_id);
                break;
            case R.id.ll_collect:
                if (mallGoodsInfo == null) {
                    return;
                }
                // is_fav picks collect or cancel. The local state changes only when the matching
                // success stream echoes back this goods id, which then calls doFavGoods.
                if (mallGoodsInfo.is_fav == 0) {
                    behaviorViewModel.collectGoods(mallGoodsInfo.id, MallGoodsInfo.TYPE_COLLECT_GOODS, fromAnalysisInfo);
                } else {
                    behaviorViewModel.cancelCollectGoods(mallGoodsInfo.id, MallGoodsInfo.TYPE_COLLECT_GOODS, fromAnalysisInfo);
                }
                break;
            case R.id.ll_shop:
                // The shop opens with a fresh analysis info naming this page and goods. The
                // shop-entry tracking below runs even when the goods have not loaded.
                if (mallGoodsInfo != null) {
                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                    fromAnalysisInfo.act_from = "MallGoodsDetail";
                    fromAnalysisInfo.act_params.put("mall_goods_id", mSpuId);
                    Router.openShop(mallGoodsInfo.shop_info.shop_id, view.getContext().getClass().getSimpleName(), "", "", fromAnalysisInfo);
                }
                ServiceLocator.get(AnalyticsService.class).trackShopEntryClick(mSpuId, "mall_goods");
                break;
            case R.id.tv_cart:
                // The cart is blocked while the collect dialog is showing or before the goods
                // load.
                if (CollectDialogHelper.isShowing(getActivity()) || mallGoodsInfo == null) {
                    return;
                }
                // With an active_top, the SKU dialog gets no filter. Otherwise it gets the cached
                // skuFilter. In both cases it gets the last chosen skuInfo and is shown on the
                // activity's fragment manager, not the child one.
                if (mallGoodsInfo.active_top != null) {
                    DialogFragment fragment = SkuFilterFragment.newInstance(null, mSpuId, skuInfo, true, 1);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    String tag = SkuFilterFragment.class.getSimpleName();
                    fragment.show(fm, tag);
                    VdsAgent.showDialogFragment(fragment, fm, tag);
                } else {
                    DialogFragment fragment = SkuFilterFragment.newInstance(skuFilter, mSpuId, skuInfo, true, 1);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    String tag = SkuFilterFragment.class.getSimpleName();
                    fragment.show(fm, tag);
                    VdsAgent.showDialogFragment(fragment, fm, tag);
                }
                ServiceLocator.get(AnalyticsService.class).trackCartClick(mSpuId, "mall_goods");

                break;
            case R.id.tv_buy:
                if (Router.isFastClick() || CollectDialogHelper.isShowing(getActivity())) {
                    return;
                }
                // Same split as the cart case, with the page type also passed to the dialog.
                if (mallGoodsInfo.active_top != null) {
                    DialogFragment fragment = SkuFilterFragment.newInstance(null, mSpuId, skuInfo, true, 2, mSpuType);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    String tag = SkuFilterFragment.class.getSimpleName();
                    fragment.show(fm, tag);
                    VdsAgent.showDialogFragment(fragment, fm, tag);
                } else {
                    DialogFragment fragment = SkuFilterFragment.newInstance(skuFilter, mSpuId, skuInfo, true, 2, mSpuType);
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    String tag = SkuFilterFragment.class.getSimpleName();
                    fragment.show(fm, tag);
                    VdsAgent.showDialogFragment(fragment, fm, tag);
                }
                ServiceLocator.get(AnalyticsService.class).trackBuyClick(mSpuId, "mall_goods");
                break;
            case R.id.iv_top:
                // Stopping the scroll first keeps an ongoing fling from overriding the jump to
                // position 0. The app bar is then expanded and nested scrolling turned back on,
                // the same steps as selecting tab 0.
                recyclerView.stopScroll();
                layoutManager.scrollToPositionWithOffset(0, 0);
                appbar.setExpanded(true);
                recyclerView.setNestedScrollingEnabled(true);
                ServiceLocator.get(AnalyticsService.class).trackTopClick();
                break;
            case R.id.tv_team_buy:
                // Team buying acts only on a team page. Without team_info, a toast is shown
                // instead of the SKU dialog.
                if (mSpuType == MallGoodsInfo.GOODS_TYPE_TEAM) {
                    if (mallGoodsInfo.team_info != null) {
                        if (Router.isFastClick() || CollectDialogHelper.isShowing(getActivity())) {
                            return;
                        }
                        DialogFragment fragment = SkuFilterFragment.newInstance(skuFilter, mSpuId, skuInfo, true, 2);
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        String tag = SkuFilterFragment.class.getSimpleName();
                        fragment.show(fm, tag);
                        VdsAgent.showDialogFragment(fragment, fm, tag);
                        ServiceLocator.get(AnalyticsService.class).trackBuyClick(mSpuId, "mall_goods");
                    }else {
                        ToastUtil.show(getContext(),"活动已结束");
                    }

                }
                break;
            case R.id.tv_to_normal:
                // Opens this goods again with page type 0, then leaves the current page through
                // the activity's back handling.
                mSpuType = 0;
                Router.open(getActivity().getClass().getSimpleName(), mSpuId, mSpuType, fromAnalysisInfo);
                getActivity().onBackPressed();
                break;
            case R.id.fl_tips:
                // Ignored until translateOut's animation has ended. After that the page is
                // reopened with type 9 and the current one is left.
                if (aniState != ANI_SHOW_OUT){
                    break;
                }
                mSpuType = 9;
                ServiceLocator.get(AnalyticsService.class).trackCloseSku(mSpuId);
                Router.open(getActivity().getClass().getSimpleName(), mSpuId, mSpuType, fromAnalysisInfo);
                getActivity().onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the recommended goods in place, keeping the list instance the adapter holds.
     */
    private void initGoods(List<MallGoodsInfo> list) {
        goodsInfoList.clear();
        goodsInfoList.addAll(list);
        spuDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Only reached through loadCoupons in initSpu, which runs after mallGoodsInfo is set. The tips
     * are also stored on the model so choiceCouponListener's size check sees them.
     */
    private void initCouponTips(ApiList<String> apiList) {
        mallGoodsInfo.couponTips.clear();
        mallGoodsInfo.couponTips.addAll(apiList.list);
        spuDetailAdapter.updateCouponTips(apiList.list);
        spuDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Both fields are replaced before any view work, because initSpu, initHead and the click
     * handlers read them from the fields.
     */
    private void initData(MallGoodsInfo mallGoodsInfo, SkuFilter skuFilter) {
        this.skuFilter = skuFilter;
        this.mallGoodsInfo = mallGoodsInfo;

        // Each countdown source gets the monotonic elapsedRealtime at the moment the data arrived:
        // active_top, the team's time_down on a team page, and every entry of more_teams.
        // more_teams is expected to be non-null.
        if (mallGoodsInfo.active_top != null) {
            mallGoodsInfo.active_top.params.phone_time = SystemClock.elapsedRealtime();
        }

        if (mSpuType == MallGoodsInfo.GOODS_TYPE_TEAM && this.mallGoodsInfo.team_info != null) {
            this.mallGoodsInfo.team_info.time_down.phone_time = SystemClock.elapsedRealtime();
        }

        if (this.mallGoodsInfo.more_teams.size() > 0) {
            Stream.of(this.mallGoodsInfo.more_teams).forEach(item -> {
                item.time_down.phone_time = SystemClock.elapsedRealtime();
            });
        }

        // out of stock while on sale is shown as sold out
        if (this.mallGoodsInfo.actual_stock == 0 && this.mallGoodsInfo.status == 1) {
            this.mallGoodsInfo.status = 11;
        }


        // On a team page the single-buy label shows ori_min_price. The team label shows the group
        // member count and actual_min_price, or the time-over text when team_info is absent.
        if (mSpuType == MallGoodsInfo.GOODS_TYPE_TEAM) {
            if (this.mallGoodsInfo.team_info != null) {
                tvToNormal.setText(tvToNormal.getResources().getString(R.string.to_single_buy, this.mallGoodsInfo.ori_min_price));
                tvTeamBuy.setText(tvTeamBuy.getResources().getString(R.string.buy_and_come_team, this.mallGoodsInfo.team_info.group_member_num, this.mallGoodsInfo.actual_min_price));
            } else {
                tvToNormal.setText(tvToNormal.getResources().getString(R.string.to_single_buy, this.mallGoodsInfo.ori_min_price));
                tvTeamBuy.setText(tvTeamBuy.getResources().getString(R.string.team_time_over));
            }
        }

        // initSpu creates the adapter for statuses 1, 10 and 11 before initSkuList, so the filter
        // reaches it. For other statuses the adapter may be null and initSkuList only stores the
        // filter. loadComplete is set last to unlock scrolling and tab logic.
        initSpu(this.mallGoodsInfo);
        initHead(this.mallGoodsInfo);
        initSkuList(skuFilter);
        doFavGoods(mallGoodsInfo.is_fav);
        loadComplete = true;
    }

    /**
     * The filter is stored even when no adapter exists yet. initAdapter does not pass it on later,
     * so the adapter gets it only here.
     */
    public void initSkuList(SkuFilter skuFilter) {
        this.skuFilter = skuFilter;
        if (spuDetailAdapter != null) {
            spuDetailAdapter.setSkuFilter(skuFilter);
            spuDetailAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies the page's rows into the shared images list before handing it to the adapter.
     */
    private void initImgs(Rows<PhotoListInfo> photos) {
        images.clear();
        images.addAll(photos.rows);
        spuDetailAdapter.setPhotoList(images);
        spuDetailAdapter.notifyDataSetChanged();
    }

    /**
     * is_fav is written back onto the model so the next ll_collect click takes the opposite
     * action. Values other than 1 are shown as not collected.
     */
    private void doFavGoods(int isFav) {
        mallGoodsInfo.is_fav = isFav;
        if (isFav == 1) {
            llCollect.setSelected(true);
            tvFav.setText("已收藏");
        } else {
            llCollect.setSelected(false);
            tvFav.setText("收藏");
        }

    }

    public void initView() {
        // Normal goods show the cart and buy group. Every other type shows the team bottom bar.
        // refreshSpu repeats this choice.
        if (mSpuType == MallGoodsInfo.GOODS_TYPE_NORMAL) {
            bottomgroup.setVisibility(View.VISIBLE);
            llBottomTeam.setVisibility(View.GONE);
        } else {
            bottomgroup.setVisibility(View.GONE);
            llBottomTeam.setVisibility(View.VISIBLE);
        }

        loading.showLoading(R.mipmap.ic_loading);
        // The banner is made square at the display width, for example 1080 by 1080 px on a 1080 px
        // wide screen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bannerFeeds.getLayoutParams();
        layoutParams.width = JApplication.displayWidth;
        layoutParams.height = JApplication.displayWidth;
        bannerFeeds.setLayoutParams(layoutParams);
        header.setToolBarClickListener(onToolBarListener);
        header.setHomeClickListener(onHomeClickListner);
        header.init();
        appbar.addOnOffsetChangedListener(mAppBarStateChangeListener);
        header.tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        // Two vertical spans with GAP_HANDLING_NONE, so items are not reshuffled to fill gaps,
        // which keeps the tab scroll targets stable.
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // findFirstVisibleItemPositions fills one slot per span, so the array length
                // matches the span count of 2.
                final int[] lastPositions = new int[2];
                if (!loadComplete) {
                    ivTop.setVisibility(View.GONE);
                    return;
                }

                // The top button appears once the first span's first visible item reaches tab 2's
                // target. With status 1 that target is 5: position 4 hides the button and position
                // 5 shows it. Only status 1 has a third tab, so other statuses keep the button
                // hidden.
                if (mallGoodsInfo.status == 1) {
                    int pos = layoutManager.findFirstVisibleItemPositions(lastPositions)[0];
                    if (pos < (int) header.tabLayout.getTabAt(2).getTag()) {
                        ivTop.setVisibility(View.GONE);
                    } else {
                        ivTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The adapter is built once, with the shared goods list and all click listeners. Later page
     * loads only pass it the new goods info. The page type is pushed to it on every call.
     */
    void initAdapter(MallGoodsInfo mallGoodsInfo) {
        if (spuDetailAdapter != null) {
            spuDetailAdapter.setGoodsInfo(mallGoodsInfo);
        } else {
            spuDetailAdapter = new MallGoodsDetailAdapter(getContext(),
                    goodsInfoList, mallGoodsInfo, activityListListener,
                    activityDetailListener, colorListener, paramsListener, sharePhotoListener,
                    checkPhotoListener, morePhotoListener, choiceShopListener, moreShopListener,
                    checkWikiListener, checkBrandListener, choiceCouponListener, joinTeamClickListener, checkWikiListener);
            recyclerView.setAdapter(spuDetailAdapter);
        }
        spuDetailAdapter.updateGoodsType(mSpuType);
    }

    public void refreshSpu() {
        // Reloads the goods with the current id, province and page type, then resets the bottom
        // bar for the current type. A type 2 SpuRefreshEvent calls this.
        spuDetailViewModel.loadSpu(mSpuId, mProvince, mSpuType);

        if (mSpuType == MallGoodsInfo.GOODS_TYPE_NORMAL) {
            bottomgroup.setVisibility(View.VISIBLE);
            llBottomTeam.setVisibility(View.GONE);
        } else {
            bottomgroup.setVisibility(View.GONE);
            llBottomTeam.setVisibility(View.VISIBLE);
        }
    }

    public void refreshSkuList() {

        // The chosen SKU is cleared so the next SKU dialog opens with none. The reloaded list
        // arrives through skuFilterResult.
        skuInfo = null;
        spuDetailViewModel.loadSkuList(mSpuId, mSpuType);
    }

    /**
     * Each tab's tag is the adapter position that onTabSelected scrolls to. Status 1 normal goods
     * get 0, 3, 5, 6 and team goods 0, 3, 5, 7. The two-tab statuses get 0 and 2. It must run
     * after TabLayoutHelper.setup has created the tabs.
     */
    private void initTabPosition() {
        header.tabLayout.getTabAt(0).setTag(0);
        if (mallGoodsInfo.status == 1) {
            if (mSpuType == MallGoodsInfo.GOODS_TYPE_NORMAL) {
                header.tabLayout.getTabAt(1).setTag(3);
                header.tabLayout.getTabAt(2).setTag(5);
                header.tabLayout.getTabAt(3).setTag(6);
            } else {
                header.tabLayout.getTabAt(1).setTag(3);
                header.tabLayout.getTabAt(2).setTag(5);
                header.tabLayout.getTabAt(3).setTag(7);
            }
        } else if (mallGoodsInfo.status == 11) {
            header.tabLayout.getTabAt(1).setTag(2);
        } else {
            header.tabLayout.getTabAt(1).setTag(2);
        }
    }


    public void initSpu(MallGoodsInfo mallGoodsInfo) {
        // The previous recommended goods are cleared before any branch runs, and the unavailable
        // banner starts visible.
        goodsInfoList.clear();
        llUnEnable.setVisibility(View.VISIBLE);

        // Status 1 loads recommended goods and photos. Coupons load when the checks below allow
        // it, four tabs are set up, and the unavailable banner shows only when a prompt is
        // present.
        if (mallGoodsInfo.status == 1) {
            initAdapter(mallGoodsInfo);
            spuDetailViewModel.loadGoodsList(mSpuId, mProvince, mSpuType);
            mMallDetailViewModel.loadImages(mSpuId, 1, 1);
            // Coupons are requested only when the user is not restricted, the goods are not team
            // goods and the shop id is non-empty.
            if (!JApplication.getInstance().getCurrentUserCache().isRestricted()) {
                // shop_info is read here, so status 1 goods are expected to carry it.
                if (!checkIsTeamGoods() && !TextUtils.isEmpty(mallGoodsInfo.shop_info.shop_id)) {
                    spuDetailViewModel.loadCoupons(mSpuId, mallGoodsInfo.shop_info.shop_id);
                }
            }
            titles.clear();
            titles.add(getString(R.string.tab_goods));
            titles.add(getString(R.string.tab_details));
            titles.add(getString(R.string.tab_assessment));
            titles.add(getString(R.string.tab_recommend));
            TabLayoutHelper.setup(header.tabLayout, titles, false, R.color.bg_F2F2F5, R.color.text_gray, onTabClickListener, null);
            initTabPosition();

            if (!TextUtils.isEmpty(mallGoodsInfo.prompt)) {
                llUnEnable.setVisibility(View.VISIBLE);
                tvUnEnable.setText(mallGoodsInfo.prompt);
            } else {
                llUnEnable.setVisibility(View.GONE);
            }
        } else if (mallGoodsInfo.status == 11) {
            initAdapter(mallGoodsInfo);
            llUnEnable.setVisibility(View.VISIBLE);
            spuDetailViewModel.loadGoodsList(mSpuId, mProvince, mSpuType);
            tvBuy.setEnabled(false);
            tvCart.setEnabled(false);
            tvBuy.setTextColor(getContext().getResources().getColor(R.color.text_d));
            tvCart.setTextColor(getContext().getResources().getColor(R.color.text_d));
            titles.clear();
            tvUnEnable.setText("商品已经卖光啦～");
            titles.add(getString(R.string.tab_goods));
            titles.add(getString(R.string.tab_recommend));
            TabLayoutHelper.setup(header.tabLayout, titles, false, R.color.bg_F2F2F5, R.color.text_gray, onTabClickListener, null);
            initTabPosition();
        } else if (mallGoodsInfo.status == 10) {
            initAdapter(mallGoodsInfo);
            llUnEnable.setVisibility(View.VISIBLE);
            spuDetailViewModel.loadGoodsList(mSpuId, mProvince, mSpuType);
            tvBuy.setEnabled(false);
            tvCart.setEnabled(false);
            tvBuy.setTextColor(getContext().getResources().getColor(R.color.text_d));
            tvCart.setTextColor(getContext().getResources().getColor(R.color.text_d));
            titles.clear();
            titles.add(getString(R.string.tab_goods));
            titles.add(getString(R.string.tab_recommend));
            TabLayoutHelper.setup(header.tabLayout, titles, false, R.color.bg_F2F2F5, R.color.text_gray, onTabClickListener, null);
            initTabPosition();
        } else {
            llTitle.setVisibility(View.VISIBLE);
            loading.showEmpty(R.mipmap.ic_empty, "商品已删除");
        }
    }

    /**
     * Blocks a second slide while one is running. It is cleared when the animation ends.
     */
    private boolean isAni = false;

    public void translateOut() {
        if (isAni) {
            return;
        }
        isAni = true;
        // 150 dp converted to pixels, for example 450 px at a density of 3.0. The tips slide right
        // by that amount over 1000 ms, and fillAfter keeps them at the end position.
        float length = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics()
        );
        TranslateAnimation animation = new TranslateAnimation(0,
                length, 0, 0);
        animation.setDuration(1000);
        animation.setFillAfter(true);
        llTips.setAnimation(animation);
        llTips.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                 // Only after the slide ends does a tap on fl_tips reopen the page.
                 isAni = false;
                 aniState = ANI_SHOW_OUT;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void initHead(MallGoodsInfo mallGoodsInfo) {
        // coverList and banners are rebuilt from scratch on each page load, so repeated loads do
        // not stack entries.
        mallGoodsInfo.coverList.clear();
        banners.clear();

        // A video entry goes first in coverList. Each image then adds one cover entry and one
        // banner entry, so banners holds only images. For example, a video and 3 images give 4
        // pages and 3 banner images.
        if (!TextUtils.isEmpty(mallGoodsInfo.spec_video)) {
            MallGoodsInfo.BannerInfo bannerInfo = new MallGoodsInfo.BannerInfo();
            bannerInfo.spec_video = mallGoodsInfo.spec_video;
            bannerInfo.spec_cover = mallGoodsInfo.spec_cover;
            bannerInfo.is_play = mallGoodsInfo.is_play;
            if (mallGoodsInfo.shop_info != null) {
                bannerInfo.shop_id = mallGoodsInfo.shop_info.shop_id;
            }
            bannerInfo.goods_id = mSpuId;
            mallGoodsInfo.coverList.add(bannerInfo);
        }

        for (int i = 0; i < mallGoodsInfo.imgs.size(); i++) {
            PicEntity picEntity = new PicEntity();
            picEntity.new_pic_url = mallGoodsInfo.imgs.get(i);
            banners.add(picEntity);
            MallGoodsInfo.BannerInfo mallInfo = new MallGoodsInfo.BannerInfo();
            mallInfo.img = mallGoodsInfo.imgs.get(i);
            mallGoodsInfo.coverList.add(mallInfo);
        }
        // Looping is turned off so page positions match coverList indices directly. With an empty
        // coverList no pages are set.
        if (mallGoodsInfo.coverList.size() != 0) {
            bannerFeeds.setCanLoop(false);
            bannerFeeds.setPages(new CBViewHolderCreator<BannerViewHolder>() {
                @Override
                public BannerViewHolder createHolder() {
                    return new BannerViewHolder(bannerListener);
                }
            }, mallGoodsInfo.coverList);

        }
        tvPage.setVisibility(View.VISIBLE);
        // The indicator starts at page 1 of coverList's size, for example "1/4".
        tvPage.setText("1/" + mallGoodsInfo.coverList.size());

        bannerFeeds.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The indicator becomes 1-based: position 2 of 4 shows "3/4".
                tvPage.setText((position + 1) + "/" + mallGoodsInfo.coverList.size());
                View lastItemView = bannerFeeds.getViewPager().getChildAt(lastPosition);

                if (lastItemView != null) {
                    // The previous page's video is paused before the new page's video plays.
                    // lastPosition is updated last so the next swipe pauses the correct page.
                    if (childHasVideo(lastPosition)) {
                        HhzVideoPlayer hhzVideoPlayer = lastItemView.findViewById(R.id.hhci_video);
                        hhzVideoPlayer.pause();
                    }
                }
                View itemView = bannerFeeds.getViewPager().getChildAt(position);
                if (itemView != null && childHasVideo(position)) {
                    HhzVideoPlayer hhzVideoPlayer = itemView.findViewById(R.id.hhci_video);
                    hhzVideoPlayer.play();
                } else {
                    tvPage.setVisibility(View.VISIBLE);
                }

                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The team price tips appear only on a normal page for goods whose activity_type is team
        // and whose team_info is present. The range is drawn at sizes 20 and 14.
        if (mSpuType != MallGoodsInfo.GOODS_TYPE_NORMAL || mallGoodsInfo.activity_type != MallGoodsInfo.GOODS_TYPE_TEAM) {
            flTips.setVisibility(View.GONE);
            llTips.setVisibility(View.GONE);
        } else {
            if (mallGoodsInfo.team_info != null) {
                flTips.setVisibility(View.VISIBLE);
                llTips.setVisibility(View.VISIBLE);
                PriceFormatter.setPriceRange(tvTeamPrice, mallGoodsInfo.team_info.min_price, mallGoodsInfo.team_info.max_price, 20, 14, tvTeamPrice.getResources().getString(R.string.team_goods_price));
            }
        }

        // The slide starts on every initHead call, whether or not the tips are visible.
        translateOut();
    }

    /**
     * The selected banner page, starting at 0. onPause, the app bar listener and the page
     * indicator use it.
     */
    private int lastPosition;

    /**
     * The bounds check makes out-of-range positions and unloaded data return false instead of
     * throwing.
     */
    private boolean childHasVideo(int position) {
        if (mallGoodsInfo != null
                && mallGoodsInfo.coverList != null
                && mallGoodsInfo.coverList.size() > position) {
            MallGoodsInfo.BannerInfo bannerInfo = mallGoodsInfo.coverList.get(position);
            return !TextUtils.isEmpty(bannerInfo.spec_video);
        }
        return false;
    }

    /**
     * Returns the first cover entry with a video, which is index 0 when one exists, or null.
     */
    private String getVideoUrl() {
        if (mallGoodsInfo != null
                && mallGoodsInfo.coverList != null) {
            for (MallGoodsInfo.BannerInfo item : mallGoodsInfo.coverList) {
                if (!TextUtils.isEmpty(item.spec_video)) {
                    return item.spec_video;
                }
            }
        }
        return null;
    }

    AppBarOffsetListener mAppBarStateChangeListener = new AppBarOffsetListener() {

        @Override
        public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
            // EXPANDED resumes the current page's video and shows the expanded header. COLLAPSED
            // switches the header to collapsed and pauses the video. Any other state shows the
            // expanded header without touching playback.
            currentState = state;
            if (state == AppBarState.EXPANDED) {
                View itemView = bannerFeeds.getViewPager().getChildAt(lastPosition);
                if (itemView != null) {
                    if (childHasVideo(lastPosition)) {
                        HhzVideoPlayer hhzVideoPlayer = itemView.findViewById(R.id.hhci_video);
                        hhzVideoPlayer.play();
                    }
                }
                header.updateHeader(mallGoodsInfo, false, cartNum);
            } else if (state == AppBarState.COLLAPSED) {
                header.updateHeader(mallGoodsInfo, true, cartNum);
                View itemView = bannerFeeds.getViewPager().getChildAt(lastPosition);
                if (itemView != null) {
                    if (childHasVideo(lastPosition)) {
                        HhzVideoPlayer hhzVideoPlayer = itemView.findViewById(R.id.hhci_video);
                        hhzVideoPlayer.pause();
                    }
                }
            } else {
                header.updateHeader(mallGoodsInfo, false, cartNum);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSpuActvity(SpuRefreshEvent event) {
        // Type 2 triggers a full reload. Any other type only rebinds the first adapter item, when
        // the adapter exists.
        if (event.getType() == 2) {
            refreshSpu();
        } else if (spuDetailAdapter != null) {
            spuDetailAdapter.notifyItemChanged(0);
        }
    }

    /**
     * Over an image page the indicator is always visible. Over a video page it is hidden only when
     * the event's status is 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTvPage(TvPageEvent event) {
        if (this.tvPage != null) {
            boolean childHasVideo = childHasVideo(lastPosition);
            int visibility = View.VISIBLE;
            if (!childHasVideo) {
                tvPage.setVisibility(View.VISIBLE);
            } else {
                // hide the page indicator over a video when the event reports status 0
                if (event.status == 0) {
                    visibility = View.GONE;
                }
                tvPage.setVisibility(visibility);
            }
        }
    }

    private AppBarOffsetListener.AppBarState currentState = AppBarOffsetListener.AppBarState.EXPANDED;

    /**
     * The clicked view's tag holds the tab index. Selecting the tab fires onTabSelectedListener,
     * which does the scrolling.
     */
    private View.OnClickListener onTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            String title = (String) header.tabLayout.getTabAt(position).getText();
            ServiceLocator.get(AnalyticsService.class).trackTabClick(title);
            header.tabLayout.getTabAt(position).select();
        }
    };

    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int i = tab.getPosition();
            DensityUtil.dp2px(getContext(), 80);
            // Before initData finishes, the tab tags may be unset, so selection does not scroll.
            if (!loadComplete) {
                return;
            }
            // Tab 0 repeats the back-to-top steps. Other tabs scroll to the adapter position in
            // their tag, with a zero offset.
            if (i == 0) {
                recyclerView.stopScroll();
                layoutManager.scrollToPositionWithOffset(0, 0);
                appbar.setExpanded(true);
                recyclerView.setNestedScrollingEnabled(true);
            } else {
                layoutManager.scrollToPositionWithOffset((Integer) tab.getTag(), 0);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Shows the goods' activity list with the shop id on the child fragment manager, then records
     * two tracking events.
     */
    View.OnClickListener activityListListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mallGoodsInfo != null) {
                DialogFragment fragment = MallGoodsActivityDialog.newInstance(mallGoodsInfo.active_list, mallGoodsInfo.shop_info.shop_id);
                FragmentManager fm = getChildFragmentManager();
                String tag = MallGoodsActivityDialog.class.getSimpleName();
                fragment.show(fm, tag);
                VdsAgent.showDialogFragment(fragment, fm, tag);
                ServiceLocator.get(AnalyticsService.class).trackActivityList(mSpuId, "mall_goods");
                String shopId = mallGoodsInfo.shop_info.shop_id;
                ServiceLocator.get(AnalyticsService.class).trackShopActivity(mSpuId, shopId);
            }
        }
    };
    View.OnClickListener activityDetailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mallGoodsInfo != null) {
                // The clicked item's MallActivityInfo comes from the view's tag_item tag and,
                // together with the shop id, opens that activity's goods list.
                MallActivityInfo activityInfo = (MallActivityInfo) v.getTag(R.id.tag_item);
                String shopId = mallGoodsInfo.shop_info.shop_id;
                ShopActivityGoodsListActivity.EntryParams params = new ShopActivityGoodsListActivity.EntryParams().setShopActivityInfo(activityInfo).setShopId(shopId);
                ServiceLocator.get(AnalyticsService.class).trackActivityDetail(mSpuId, shopId);
                Router.open(getActivity().getClass().getSimpleName(), params);
            }
        }
    };
    View.OnClickListener choiceCouponListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The coupon dialog opens only after initCouponTips has stored at least one tip.
            if (mallGoodsInfo != null && mallGoodsInfo.couponTips.size() != 0) {
                DialogFragment fragment = MallGoodsCouponDialog.newInstance(mSpuId, mallGoodsInfo.shop_info.shop_id);
                FragmentManager fm = getChildFragmentManager();
                String tag = MallGoodsCouponDialog.class.getSimpleName();
                fragment.show(fm, tag);
                VdsAgent.showDialogFragment(fragment, fm, tag);
                ServiceLocator.get(AnalyticsService.class).trackCouponClick(mallGoodsInfo.id);
            }

        }
    };

    View.OnClickListener colorListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The same active_top split as the cart and buy clicks: no filter with active_top, the
            // cached skuFilter otherwise.
            if (mallGoodsInfo.active_top != null) {
                DialogFragment fragment = SkuFilterFragment.newInstance(null, mSpuId, skuInfo, true, 0, mSpuType);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                String tag = SkuFilterFragment.class.getSimpleName();
                fragment.show(fm, tag);
                VdsAgent.showDialogFragment(fragment, fm, tag);
            } else {
                DialogFragment fragment = SkuFilterFragment.newInstance(skuFilter, mSpuId, skuInfo, true, 0, mSpuType);
                FragmentManager fm = getActivity().getSupportFragmentManager();
                String tag = SkuFilterFragment.class.getSimpleName();
                fragment.show(fm, tag);
                VdsAgent.showDialogFragment(fragment, fm, tag);
            }
            ServiceLocator.get(AnalyticsService.class).trackColorClick(mSpuId, "mall_goods");
        }
    };
    View.OnClickListener paramsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The params dialog opens only when there are spec params to show.
            if (mallGoodsInfo != null && mallGoodsInfo.spec_params.size() != 0) {
                DialogFragment fragment = MallGoodsParamsDialog.newInstance(mallGoodsInfo.spec_params);
                FragmentManager fm = getChildFragmentManager();
                String tag = MallGoodsShopDialog.class.getSimpleName();
                fragment.show(fm, tag);
                VdsAgent.showDialogFragment(fragment, fm, tag);
                ServiceLocator.get(AnalyticsService.class).trackParamsClick(mSpuId, "mall_goods");
            }
        }
    };

    View.OnClickListener checkPhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The photo and its index come from the view's tags. The index is tracked 1-based, so
            // index 0 is reported as 1.
            PhotoListInfo photoListInfo = (PhotoListInfo) v.getTag(R.id.tag_item);
            int index = (int) v.getTag(R.id.tag_index);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "MallGoodsDetail";
            fromAnalysisInfo.act_params.put("mall_goods_id", mSpuId);
            Router.open(photoListInfo.photo_info.id, photoListInfo, false, v.getContext().getClass().getSimpleName(), fromAnalysisInfo);
            ServiceLocator.get(AnalyticsService.class).trackPhotoClick(photoListInfo.id, "photo", mSpuId, "mall_goods", index + 1);
        }
    };
    View.OnClickListener sharePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (Router.isFastClick()) {
                return;
            }
            if (CollectDialogHelper.isShowing(getActivity())) {
                return;
            }

            if (mallGoodsInfo != null) {
                PublishNoteActivity.EntryParams params = new PublishNoteActivity.EntryParams().setMallGoodsInfo(mallGoodsInfo);
                // Opens note publishing with this fragment as the result target and request code
                // 6.
                Router.open(getActivity().getClass().getSimpleName(), params,getActivity(),MallGoodsDetailFragment.this,6);
                ServiceLocator.get(AnalyticsService.class).trackShareClick(mSpuId, "mall_goods");
            }

        }
    };

    View.OnClickListener morePhotoListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mallGoodsInfo != null) {
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "MallGoodsDetail";
                fromAnalysisInfo.act_params.put("mall_goods_id", mSpuId);
                Router.open(getContext().getClass().getSimpleName(), mallGoodsInfo, 1, fromAnalysisInfo);
                ServiceLocator.get(AnalyticsService.class).trackMorePhoto(mSpuId, "mall_goods");

            }
        }
    };

    View.OnClickListener choiceShopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mallGoodsInfo != null) {
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "MallGoodsDetail";
                fromAnalysisInfo.act_params.put("mall_goods_id", mSpuId);
                // A shop with status 6 gets a toast instead of opening. The click is tracked
                // either way.
                if (mallGoodsInfo.shop_info.status == 6) {
                    ToastUtil.show(v.getContext(), "此店铺已关闭");
                } else {
                    Router.openShop(mallGoodsInfo.shop_info.shop_id, v.getContext().getClass().getSimpleName(), "", "", fromAnalysisInfo);
                }
                ServiceLocator.get(AnalyticsService.class).trackShopClick(mSpuId, "mall_goods");
            }
        }
    };

    View.OnClickListener moreShopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens only when same_goods lists at least one entry.
            if (mallGoodsInfo != null && mallGoodsInfo.same_goods.list.size() != 0) {
                DialogFragment fragment = MallGoodsShopDialog.newInstance(mallGoodsInfo.same_goods.list, mSpuId);
                FragmentManager fm = getChildFragmentManager();
                String tag = MallGoodsShopDialog.class.getSimpleName();
                fragment.show(fm, tag);
                VdsAgent.showDialogFragment(fragment, fm, tag);
                ServiceLocator.get(AnalyticsService.class).trackMoreShop(mSpuId, "mall_goods");
            }
        }
    };
    /**
     * Image-only banner entries, rebuilt by initHead, for the full-screen image viewer.
     */
    ArrayList<PicEntity> banners = new ArrayList<>();
    View.OnClickListener bannerListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Does nothing for goods without images. Otherwise the viewer opens at the tapped
            // holder's tag_index.
            if (mallGoodsInfo.imgs.size() == 0) {
                return;
            }
            int index = (int) v.getTag(R.id.tag_index);
            BigImgFlipActivity.LaunchBigImgFlipActivity(v.getContext(), banners, index, false, "");
        }
    };

    View.OnClickListener checkBrandListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MallGoodsInfo mallGoodsInfo = (MallGoodsInfo) v.getTag(R.id.tag_item);
            BrandInfo brandInfo = new BrandInfo();
            brandInfo.url = mallGoodsInfo.brand_info.logo;
            brandInfo.id = mallGoodsInfo.brand_info.id;
            brandInfo.keyword = mallGoodsInfo.brand_info.name;
            Gson gson = new Gson();
            gson.toJson(brandInfo);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "MallGoodsDetail";
            fromAnalysisInfo.act_params.put("mall_goods_id", mSpuId);
        }
    };

    View.OnClickListener onHomeClickListner = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ServiceLocator.get(AnalyticsService.class).trackHomeClick();
            // Opens the home route with the value 3 from the current context.
            Router.open(v.getContext(), getContext().getClass().getSimpleName(), null, 3, "", false);
        }
    };

    /**
     * Set in onCreate, marked in initListener and passed to share, collect, cart, order and reopen
     * calls.
     */
    private FromAnalysisInfo fromAnalysisInfo;
    CollectWikiListener collectWikiListener = new CollectWikiListener();
    CheckWikiListener checkWikiListener = new CheckWikiListener();

    /**
     * The last SKU chosen. It goes into every SKU dialog and is cleared by refreshSkuList.
     */
    private SkuInfo skuInfo;

    /**
     * Stores the chosen SKU first, then acts by type. Types 0, 1 and 2 also refresh the adapter
     * when both the adapter and the SKU exist. Type 2 opens order confirmation, type 1 adds to
     * cart, and type 0 only updates the display. Other types only store the SKU.
     */
    public void setSkuCallBack(SkuInfo skuInfo, int type) {
        this.skuInfo = skuInfo;
        if (type == 2) {
            if (spuDetailAdapter != null && skuInfo != null) {
                spuDetailAdapter.setSkuInfo(skuInfo);
                spuDetailAdapter.notifyDataSetChanged();
            }
            ArrayList<SkuInfo> list = new ArrayList<>();
            list.add(skuInfo);
            // The settle list holds just this SKU. On a team page with team_info, the activity id,
            // activity type and team id are added. The host context is cast to
            // MallGoodsDetailActivity to start the order page with request code 5.
            ConfirmOrderActivity.EntryParams entryParams = new ConfirmOrderActivity.EntryParams(2).setSettleSkus(list);
            if(mSpuType==MallGoodsInfo.GOODS_TYPE_TEAM && mallGoodsInfo.team_info!=null){
                entryParams.activity_id = mallGoodsInfo.team_info.activity_id;
                entryParams.activity_type = mallGoodsInfo.team_info.activity_type;
                entryParams.team_join_id = mallGoodsInfo.team_info.team_id;
            }
            Router.open(MallGoodsDetailActivity.class.getSimpleName(), entryParams,(MallGoodsDetailActivity)getContext(),5);
        } else if (type == 1) {
            if (spuDetailAdapter != null && skuInfo != null) {
                spuDetailAdapter.setSkuInfo(skuInfo);
                spuDetailAdapter.notifyDataSetChanged();
            }
            // Adds skuInfo's buy_num units of its sku_id. The outcome returns through
            // addCartResult.
            handleViewModel.addToCart(skuInfo.sku_id, skuInfo.buy_num, fromAnalysisInfo);
        } else if (type == 0) {
            if (spuDetailAdapter != null && skuInfo != null) {
                spuDetailAdapter.setSkuInfo(skuInfo);
                spuDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    View.OnClickListener joinTeamClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds a path that is appended to the H5 host and opened as a web page.
            // Untagged views do nothing.
            if (v.getTag(R.id.tag_spu) != null) {

                String url = (String) v.getTag(R.id.tag_spu);
                Router.openUrl(v.getContext().getClass().getSimpleName(), CommonUtils.getH5Host()+url);
            }

        }
    };

    /**
     * Both the page type and the goods' activity_type must equal GOODS_TYPE_TEAM. It reads
     * mallGoodsInfo, so call it only after the goods have loaded.
     */
    public boolean checkIsTeamGoods() {
        return mSpuType == MallGoodsInfo.GOODS_TYPE_TEAM && mallGoodsInfo.activity_type == MallGoodsInfo.GOODS_TYPE_TEAM;
    }

}
