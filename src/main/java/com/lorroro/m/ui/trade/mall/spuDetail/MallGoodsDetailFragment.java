/*
 * Shows one mall goods (SPU) detail page: a collapsing header with a banner carousel whose first
 * page can be a video, a tab strip that jumps to sections of a two-column list, and a bottom bar
 * for cart, buy, favourite and team buy. onViewCreated binds the views, builds the view models and
 * listeners, then requests the page. The goods-page observer calls initData, which stores
 * mallGoodsInfo and skuFilter and then drives initSpu (adapter, follow-up loads, tabs), initHead
 * (banner, page counter, team tip) and the favourite state. Click handlers share mallGoodsInfo,
 * skuFilter, skuInfo and lastPosition, and the SKU dialog reports back through setSkuCallBack.
 * EventBus delivers reload and page-counter events while the view exists, between registration in
 * onCreateView and unregistration in onDestroyView.
 */
package com.lorroro.m.ui.trade.mall.spuDetail;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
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
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Stream;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.entity.ApiList;
import com.entity.BrandInfo;
import com.entity.FromAnalysisInfo;
import com.entity.MallActivityInfo;
import com.entity.MallGoodsInfo;
import com.entity.MallGoodsInfo.BannerInfo;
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
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.alvolia.commonui.widget.CarouselWithVideo;
import com.alvolia.commonui.widget.CountDownTimerView;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.event.TvPageEvent;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.RouteNavigator;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.account.UserCacheManager;
import com.lorroro.m.ui.photo.imageBrowse.bigImgFlip.BigImgFlipActivity;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.trade.mall.goodsList.shopActivityGoodsList.ShopActivityGoodsListActivity;
import com.lorroro.m.ui.trade.mall.mallDetail.net.MallDetailViewModel;
import com.lorroro.m.ui.trade.mall.settlement.ConfirmOrderActivity;
import com.lorroro.m.ui.trade.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CheckWikiListener;
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener;
import com.lorroro.m.ui.trade.mall.spuDetail.viewmodel.HandleViewModel;
import com.lorroro.m.ui.trade.mall.viewmodel.MallGoodsDetailViewModel;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.BannerViewHolder;
import com.lorroro.m.ui.viewModel.BehaviorViewModel;
import com.lorroro.mobile.utils.AppBarStateChangeListener;
import com.lorroro.m.utils.DialogUtils;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.utils.LocationUtils;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.HhzVideoPlayer;
import com.lorroro.m.widget.TabLayoutHelper;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class receives the layout id through getFragmentLayout, and it provides the
 * bindToLifecycle() transformer that every Rx subscription here is composed with.
 */
public class MallGoodsDetailFragment extends BaseLifeCycleSupportFragment {
    /**
     * ANI_SHOW_BACK and ANI_SHOW_OUT are the two values of aniState. A click on the team tip only
     * acts after translateOut's animation has ended and set ANI_SHOW_OUT.
     */
    public static final int ANI_SHOW_BACK = 0;
    public static final int ANI_SHOW_OUT = 1;
    /**
     * Carousel whose ViewPager children are looked up by index (lastPosition or a cover index) to
     * find the embedded HhzVideoPlayer.
     */
    CarouselWithVideo bannerFeeds;
    HhzToolbarLayout header;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingLayout;
    AppBarLayout appbar;
    BetterRecyclerView recyclerView;
    CoordinatorLayout cl;
    LinearLayout llShop;
    LinearLayout llService;
    LinearLayout llCollect;
    TextView tvCart;
    TextView tvBuy;
    TextView tvFav;
    TextView tvUnEnable;
    LinearLayout llUnEnable;
    RelativeLayout llBottom;
    ImageView ivTop;
    HHZLoadingView loading;
    TextView tvPage;
    ImageView back;
    RelativeLayout llTitle;
    LinearLayout bottomgroup;
    TextView tvToNormal;
    ImageView ivService;
    LinearLayout llTips;
    FrameLayout flTips;
    TextView tvTeamPrice;
    LinearLayout llBottomTeam;
    TextView tvTeamBuy;
    /**
     * Empty until onCreate reads the arguments. It keys every request and is matched against
     * favourite results.
     */
    String mSpuId = "";
    /**
     * Compared with MallGoodsInfo.GOODS_TYPE_NORMAL and GOODS_TYPE_TEAM to pick the bottom bar,
     * the tab scroll targets, coupon loading and the checkout extras. The tv_to_normal and fl_tips
     * clicks overwrite it before routing.
     */
    int mSpuType = 0;
    /**
     * Stays empty unless LocationCenter has location info when the view is created. It is passed
     * to the page and list loads.
     */
    String mProvince = "";
    /**
     * Built directly with the shared error subject instead of through ViewModelProvider, so a new
     * instance is made each time the view is created.
     */
    MallDetailViewModel mMallDetailViewModel;
    MallGoodsDetailViewModel spuDetailViewModel;
    BehaviorViewModel behaviorViewModel;
    HandleViewModel handleViewModel;
    /**
     * Backing list handed to the adapter as its photo list. It is cleared and refilled in place,
     * not replaced.
     */
    List<PhotoListInfo> images = new ArrayList<>();
    /**
     * The same list instance is given to the adapter constructor, so clear/addAll followed by
     * notifyDataSetChanged is how the adapter sees new recommended goods.
     */
    List<MallGoodsInfo> goodsInfoList = new ArrayList<>();
    MallGoodsDetailAdapter spuDetailAdapter;
    StaggeredGridLayoutManager layoutManager;
    /**
     * Tab labels, rebuilt for each status. The index order must match the tags that
     * initTabPosition assigns.
     */
    List<String> titles = new ArrayList<>();
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Stays false until initData finishes. The tab-selection and scroll handlers ignore positions
     * until then, because mallGoodsInfo and the tab tags are not yet set.
     */
    private boolean loadComplete = false;
    SkuFilter skuFilter;
    /**
     * Passed to header.initSpu on every app bar state change.
     */
    int cartNum = 0;
    private int aniState = ANI_SHOW_BACK;
    /**
     * Stays true while the tip slide runs, so a repeated translateOut call cannot start a second
     * animation.
     */
    private boolean isAni = false;
    /**
     * Bound to behaviorViewModel in initListener. Its favourite results arrive through the same
     * LiveData this fragment observes.
     */
    CollectWikiListener collectWikiListener = new CollectWikiListener();
    /**
     * Receives the shared fromAnalysisInfo in initListener, and is passed to the adapter twice.
     */
    CheckWikiListener checkWikiListener = new CheckWikiListener();
    /**
     * Last state reported by the app bar listener. It starts as EXPANDED to match the collapsing
     * layout's initial state.
     */
    private AppBarStateChangeListener.State currentState = AppBarStateChangeListener.State.EXPANDED;
    /**
     * Registered on appbar in initView(). It keeps the header style and banner video in step with
     * the collapse state.
     */
    AppBarStateChangeListener mAppBarStateChangeListener = new AppBarStateChangeListener() {

        @Override
        public void onStateChanged(final AppBarLayout appBarLayout, final State state) {
            // When expanded, the video on the current banner page resumes. When collapsed, it
            // pauses so it does not play out of sight. An intermediate state only restyles the
            // header and leaves the video alone.
            currentState = state;
            if (state == State.EXPANDED) {
                // The child can be null when that page is not attached, so it is null-checked
                // before findViewById.
                View childAt = bannerFeeds.getViewPager().getChildAt(lastPosition);
                if (childAt != null && childHasVideo(lastPosition)) {
                    HhzVideoPlayer cp = childAt.findViewById(R.id.video_player);
                    cp.play();
                }
                // The boolean passed to header.initSpu is false for expanded or intermediate
                // states and true only when collapsed.
                header.initSpu(mallGoodsInfo, false, cartNum);
            } else if (state == State.COLLAPSED) {
                header.initSpu(mallGoodsInfo, true, cartNum);
                View childAt = bannerFeeds.getViewPager().getChildAt(lastPosition);
                if (childAt != null  && childHasVideo(lastPosition)) {
                    HhzVideoPlayer cp = childAt.findViewById(R.id.video_player);
                    cp.pause();
                }
            } else {
                header.initSpu(mallGoodsInfo, false, cartNum);
            }
        }
    };
    /**
     * Null until the first goods-page result arrives. initData then mutates it: status, coverList,
     * is_fav and couponTips are all written back.
     */
    private MallGoodsInfo mallGoodsInfo;
    /**
     * Playback position saved in onPause and applied as seekToInAdvance in onResume. For example,
     * 12000 saved on pause becomes seekToInAdvance 12000.
     */
    private long progress;
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_mall_goods_detail;
    }

    /**
     * The keys "spuId", "fromAna" and "spuType" must match those read back in onCreate.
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSpuId = (String) getArguments().get("spuId");
            mSpuType = (int) getArguments().get("spuType");
            try {
                // If the "fromAna" argument is absent, clone() is called on null. The exception is
                // caught and an empty FromAnalysisInfo is used instead.
                fromAnalysisInfo = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Paired with unregister in onDestroyView, so the @Subscribe methods only run while tvPage
        // and the adapter belong to a live view.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown tick only when one has been assigned.
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView while mallGoodsInfo is still set. It clears the player's
        // stored progress for this goods' video URL, and getVideoUrl returns null when there is no
        // video.
        JZUtils.clearSavedProgress(getContext(), getVideoUrl());
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Checks that the adapter count exceeds lastPosition before touching the child. It then
        // pauses the video and keeps its position for onResume.
        if (bannerFeeds.getViewPager() != null && bannerFeeds.getViewPager().getAdapter() != null  &&
                bannerFeeds.getViewPager().getAdapter().getCount() > lastPosition) {
            View childAt = bannerFeeds.getViewPager().getChildAt(lastPosition);
            if (childAt != null && childHasVideo(lastPosition)) {
                HhzVideoPlayer cp = childAt.findViewById(R.id.video_player);
                cp.pause();
                this.progress = cp.getCurrentPositionWhenPlaying();
            }
        }
    }

    @Override public void onResume() {
        super.onResume();
        refreshCart();
        // initHead puts the video entry first when one exists, so the loop finds index 0 or leaves
        // -1. That page's player is set up again and seeks to the position saved in onPause.
        if (mallGoodsInfo != null && mallGoodsInfo.coverList != null) {
            int videoIndex = -1;
            for (int i = 0; i < mallGoodsInfo.coverList.size(); i++) {
                if (!TextUtils.isEmpty(mallGoodsInfo.coverList.get(i).spec_video)) {
                    videoIndex = i;
                    break;
                }
            }
            if (videoIndex >= 0 && bannerFeeds.getViewPager() != null && bannerFeeds.getViewPager().getAdapter() != null
                    && bannerFeeds.getViewPager().getAdapter().getCount() > videoIndex) {
                BannerInfo tag = mallGoodsInfo.coverList.get(videoIndex);
                // The ViewPager child index is taken to equal the cover index, the same assumption
                // made everywhere lastPosition is used.
                HhzVideoPlayer cp = bannerFeeds.getViewPager().getChildAt(videoIndex).findViewById(R.id.video_player);
                cp.setUp(tag.spec_video, 0, tag.videoInfo, tag, "");
                cp.seekToInAdvance = progress;
            }
        }
    }

    /**
     * Checks for null and bounds first, so callers may pass lastPosition before any data exists.
     * With coverList [video, img, img], pos 0 gives true, pos 1 gives false and pos 3 gives false.
     */
    private boolean childHasVideo(int pos) {
        return mallGoodsInfo != null && mallGoodsInfo.coverList != null && mallGoodsInfo.coverList.size() > pos && !TextUtils.isEmpty(mallGoodsInfo.coverList.get(pos).spec_video);
    }

    /**
     * Returns the first non-empty spec_video in coverList, or null when there is no data or no
     * video.
     */
    private String getVideoUrl() {
        if (mallGoodsInfo != null && mallGoodsInfo.coverList != null) {
            for (BannerInfo bannerInfo : mallGoodsInfo.coverList) {
                if (!TextUtils.isEmpty(bannerInfo.spec_video)) {
                    return bannerInfo.spec_video;
                }
            }
        }
        return null;
    }

    /**
     * Entry point for each goods-page result, both the first load and every refreshSpu. It stores
     * the data, adjusts it, then builds the UI from it.
     */
    private void initData(MallGoodsInfo mallGoodsInfo, SkuFilter skuFilter) {
        this.skuFilter = skuFilter;
        this.mallGoodsInfo = mallGoodsInfo;
        // Each countdown gets SystemClock.elapsedRealtime() as its phone_time. That clock is
        // monotonic and does not jump when the device's wall clock is changed.
        if (mallGoodsInfo.active_top != null) {
            mallGoodsInfo.active_top.params.phone_time = SystemClock.elapsedRealtime();
        }
        if (mSpuType == MallGoodsInfo.GOODS_TYPE_TEAM && mallGoodsInfo.team_info != null) {
            mallGoodsInfo.team_info.time_down.phone_time = SystemClock.elapsedRealtime();
        }
        if (mallGoodsInfo.more_teams.size() > 0) {
            Stream.of(mallGoodsInfo.more_teams).forEach(value -> {
                value.time_down.phone_time = SystemClock.elapsedRealtime();
            });
        }
        // An on-sale goods with zero actual stock is rewritten to status 11, so initSpu takes the
        // sold-out branch. For example, status 1 with stock 0 becomes 11, while status 10 with
        // stock 0 stays 10.
        if (mallGoodsInfo.actual_stock == 0 && mallGoodsInfo.status == 1) {
            mallGoodsInfo.status = 11; //售罄
        }
        // For team pages, the normal-price button always shows ori_min_price. The team button
        // shows group_member_num and actual_min_price when team_info exists, and the ended text
        // otherwise.
        if (mSpuType == MallGoodsInfo.GOODS_TYPE_TEAM) {
            if (mallGoodsInfo.team_info != null) {
                tvToNormal.setText(tvToNormal.getResources().getString(R.string.mall_team_normal_price
                        , mallGoodsInfo.ori_min_price));
                tvTeamBuy.setText(tvTeamBuy.getResources().getString(
                        R.string.mall_team_activity_price, mallGoodsInfo.team_info.group_member_num,
                        mallGoodsInfo.actual_min_price));
            } else {
                tvToNormal.setText(tvToNormal.getResources().getString(R.string.mall_team_normal_price
                        , mallGoodsInfo.ori_min_price));
                tvTeamBuy.setText(tvTeamBuy.getResources().getString(R.string.mall_team_end));
            }
        }
        // initSpu must come first because initTabPosition reads this.mallGoodsInfo. loadComplete
        // is set last so the scroll and tab handlers only read tab tags once they have been
        // assigned.
        initSpu(this.mallGoodsInfo);
        initHead(this.mallGoodsInfo);
        initSkuList(skuFilter);
        doFavGoods(mallGoodsInfo.is_fav);
        loadComplete = true;
    }

    /**
     * Replaces the photo list with the first page of related photos requested in initSpu.
     */
    private void initImgs(Rows<PhotoListInfo> data) {
        images.clear();
        images.addAll(data.rows);
        spuDetailAdapter.setPhotoList(images);
        spuDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Updates the shared goodsInfoList in place, the instance the adapter holds.
     */
    private void initGoods(List<MallGoodsInfo> data) {
        goodsInfoList.clear();
        goodsInfoList.addAll(data);
        spuDetailAdapter.notifyDataSetChanged();
    }

    /**
     * The tips are also copied into mallGoodsInfo.couponTips, because choiceCouponListener checks
     * that list before opening the coupon dialog.
     */
    private void initCouponTips(ApiList<String> data) {
        mallGoodsInfo.couponTips.clear();
        mallGoodsInfo.couponTips.addAll(data.list);
        spuDetailAdapter.setCouponTips(data.list);
        spuDetailAdapter.notifyDataSetChanged();
    }

    /**
     * Stores the filter even before the adapter exists. In initData this runs after initSpu has
     * created the adapter, so the first filter reaches it.
     */
    public void initSkuList(SkuFilter skuFilter) {
        this.skuFilter = skuFilter;
        if (spuDetailAdapter != null) {
            spuDetailAdapter.setSkuFilter(skuFilter);
            spuDetailAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Rewrites act_from and adds the "sup_1" param on the shared fromAnalysisInfo, which
     * favourite, cart, share and routing calls then carry. It must run after initViewModel, since
     * bind needs behaviorViewModel.
     */
    private void initListener() {
        fromAnalysisInfo.act_from = "GoodsSystemSuggest";
        fromAnalysisInfo.act_params.put("sup_1", mSpuId);
        collectWikiListener.bind(behaviorViewModel, null, "");
        checkWikiListener.setFromInfo(fromAnalysisInfo, 3);
    }

    /**
     * One error subject is shared by MallDetailViewModel and HandleViewModel. LiveData is observed
     * with the view lifecycle owner and Rx streams end through bindToLifecycle, so nothing
     * outlives the view.
     */
    private void initViewModel() {
        PublishSubject<Throwable> errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        // Both observers and Rx streams are attached here before onViewCreated issues the first
        // request.
        spuDetailViewModel = new ViewModelProvider(this).get(MallGoodsDetailViewModel.class);
        mMallDetailViewModel = new MallDetailViewModel(errorSubject);
        behaviorViewModel = new ViewModelProvider(this).get(BehaviorViewModel.class);
        handleViewModel = new HandleViewModel(errorSubject);

        spuDetailViewModel.getCouponTips().observe(getViewLifecycleOwner(), data -> initCouponTips(data.data));
        // On a successful add-to-cart it shows a toast and calls refreshCart. Errors go to
        // handleViewModel.handleError through SafeConsumer.wrapError.
        handleViewModel.addCartObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(cartId -> {
                    ToastUtil.show(getContext(),
                            getContext().getResources().getString(R.string.add_cart_success));
                    refreshCart();
                }, SafeConsumer.wrapError(throwable -> handleViewModel.handleError(throwable))));
        // Hides the loading view before initData, so the page shows even if the data leads to the
        // deleted-goods empty state.
        spuDetailViewModel.getGoodsPage().observe(getViewLifecycleOwner(), model -> {
            loading.loadingComplete();
            MallGoodsInfo mallGoodsInfo = model.data.mallGoodsInfo;
            SkuFilter skuFilter = model.data.skuList;
            initData(mallGoodsInfo, skuFilter);
        });
        spuDetailViewModel.getSkuFilter().observe(getViewLifecycleOwner(), data -> initSkuList(data.data));
        // Photo results fill the list. Failures are handed to handleError together with errorObs,
        // whose own subscriber ignores the value.
        mMallDetailViewModel.photosObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> initImgs(model.data),
                        SafeConsumer.wrapError(throwable -> {
                            mMallDetailViewModel.handleError(throwable, mMallDetailViewModel.errorObs);
                        })));
        mMallDetailViewModel.errorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(rowsApiModel -> {
                });

        // Recommended goods replace goodsInfoList through initGoods.
        spuDetailViewModel.getGoodsList().observe(getViewLifecycleOwner(), model -> initGoods(model.data));
        // A failed detail load shows the network-error view with a retry button.
        spuDetailViewModel.goodsError.observe(getViewLifecycleOwner(), apiError -> loading.showError("网络异常", v -> {
            // The retry shows the loading state again and repeats the full page request through
            // refreshSpu.
            loading.showLoading();
            refreshSpu();
        }));
        behaviorViewModel.favWikiLiveData.observe(getViewLifecycleOwner(), data -> {
            // The same behaviorViewModel is also passed to collectWikiListener, so results whose
            // id is not mSpuId are ignored. Only matching ones change this page's favourite state.
            if (TextUtils.equals(data.second, mSpuId)) {
                doFavGoods(1);
                ToastUtil.show(getContext(), "收藏成功");
            }
        });
        // Unlike a favourite, an unfavourite only resets the button and shows no toast.
        behaviorViewModel.unfavWikiLiveData.observe(getViewLifecycleOwner(), data -> {
            if (TextUtils.equals(data.second, mSpuId)) {
                doFavGoods(0);
            }
        });
    }

    /**
     * Rebuilds coverList from scratch: an optional video entry first, then one entry per image.
     * banners holds only the images, for the full-screen viewer. With a spec_video and 3 imgs,
     * coverList has 4 entries, banners has 3, and the counter starts at "1/4".
     */
    public void initHead(MallGoodsInfo data) {
        data.coverList.clear();
        banners.clear();
        if (!TextUtils.isEmpty(data.spec_video)) {
            BannerInfo bannerInfo = new BannerInfo();
            bannerInfo.spec_video = data.spec_video;
            bannerInfo.spec_cover = data.spec_cover;
            bannerInfo.is_play = data.is_play;
            if (data.shop_info != null) {
                bannerInfo.shop_id = data.shop_info.shop_id;
            }
            bannerInfo.goods_id = mSpuId;
            data.coverList.add(bannerInfo);
        }
        for (int i = 0; i < data.imgs.size(); i++) {
            PicEntity photoList = new PicEntity();
            photoList.new_pic_url = data.imgs.get(i);
            banners.add(photoList);
            BannerInfo bannerInfo = new BannerInfo();
            bannerInfo.img = data.imgs.get(i);
            data.coverList.add(bannerInfo);
        }
        // Pages are set only when there is at least one cover, with looping turned off so page
        // indexes map directly to cover indexes.
        if (data.coverList.size() != 0) {
            bannerFeeds.setCanLoop(false);
            bannerFeeds.setPages(new CBViewHolderCreator() {
                @Override
                public BannerViewHolder createHolder(View itemView) {
                    return new BannerViewHolder(itemView, data.coverList, bannerListener);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.image_item_goods_video;
                }
            }, data.coverList);
        }

        tvPage.setVisibility(View.VISIBLE);
        tvPage.setText("1/" + data.coverList.size());
        // On each page change the counter text is updated, the video on the previous page is
        // paused, the new page plays if it holds a video, and lastPosition moves to the new index.
        bannerFeeds.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                tvPage.setText((i + 1) + "/" + data.coverList.size());
                View childAt = bannerFeeds.getViewPager().getChildAt(lastPosition);
                if (childAt != null && childHasVideo(lastPosition)) {
                    HhzVideoPlayer cp = childAt.findViewById(R.id.video_player);
                    cp.pause();
                }
                View mCpChild = bannerFeeds.getViewPager().getChildAt(i);
                if (mCpChild != null && childHasVideo(i)) {
                    HhzVideoPlayer cp = mCpChild.findViewById(R.id.video_player);
                    cp.play();
                } else {
                    // On an image page the counter is forced visible. On a video page its
                    // visibility is left to TvPageEvent.
                    tvPage.setVisibility(View.VISIBLE);
                }
                lastPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The team tip appears only when the page was opened as a normal goods whose activity_type
        // is team and team_info is present. Otherwise both tip views are hidden.
        if (mSpuType == MallGoodsInfo.GOODS_TYPE_NORMAL && data.activity_type == MallGoodsInfo.GOODS_TYPE_TEAM) {
            if (data.team_info != null) {
                flTips.setVisibility(View.VISIBLE);
                llTips.setVisibility(View.VISIBLE);
                PriceUtils.setPriceRangeText(tvTeamPrice, data.team_info.min_price, data.team_info.max_price, 20, 14, tvTeamPrice.getResources().getString(R.string.mall_only_price_tag));
            }
        } else {
            flTips.setVisibility(View.GONE);
            llTips.setVisibility(View.GONE);
        }
        // Starts the tip's slide-out. aniState becomes ANI_SHOW_OUT only when the animation ends.
        translateOut();
    }

    CountDownTimerView.CountDownTick countDown;
    /**
     * Index of the current banner page. It starts at 0 and is updated only in onPageSelected.
     */
    private int lastPosition;

    /**
     * The adapter is created once with every listener. Later calls only swap the goods info.
     * updateItemTypes runs every time so the item layout follows mSpuType.
     */
    void initAdapter(MallGoodsInfo data) {
        if (spuDetailAdapter != null) {
            spuDetailAdapter.setGoodsInfo(data);
        } else {
            spuDetailAdapter = new MallGoodsDetailAdapter(getContext(), goodsInfoList, data,
                    activityListListener, activityDetailListener, colorListener, paramsListener,
                    sharePhotoListener, checkPhotoListener,
                    morePhotoListener, choiceShopListener, moreShopListener, checkWikiListener, checkBrandListener, choiceCouponListener, joinTeamClickListener, checkWikiListener);
            recyclerView.setAdapter(spuDetailAdapter);
        }
        spuDetailAdapter.updateItemTypes(mSpuType);
    }

    /**
     * Branches on status: 1 is on sale with four tabs, 10 and 11 disable buy and cart with two
     * tabs, and any other value shows the deleted-goods empty view. llUnEnable is shown first;
     * status 1 hides it again only when prompt is empty.
     */
    public void initSpu(MallGoodsInfo data) {

        goodsInfoList.clear();
        llUnEnable.setVisibility(View.VISIBLE);

        if (data.status == 1) {
            initAdapter(data);
            // The on-sale branch loads recommended goods and the first photo page. Coupon tips are
            // loaded only for unrestricted users on non-team goods with a shop id.
            spuDetailViewModel.getNormalSpuList(mSpuId, mSpuType, mProvince);
            mMallDetailViewModel.loadPhotos(mSpuId, 1, 1);
            if (!UserCacheManager.INSTANCE.getCurrentUserCache().isRestricted() && !checkIsTeamGoods() && !TextUtils.isEmpty(data.shop_info.shop_id)) {
                spuDetailViewModel.getCouponTips(mSpuId, data.shop_info.shop_id);
            }
            // Four tabs: info, share photos, description, recommendations. initTabPosition gives
            // them scroll targets.
            titles.clear();
            titles.add(getString(R.string.mall_goods_info));
            titles.add(getString(R.string.mall_goods_share_imgs));
            titles.add(getString(R.string.mall_goods_desc));
            titles.add(getString(R.string.mall_goods_recommend_goods));
            TabLayoutHelper.setStyledTabsWithClick(header.mTabLayout, titles, false, R.color.hint_color, R.color.black, onTabClickListener, null);
            initTabPosition();
            if (!TextUtils.isEmpty(data.prompt)) {
                llUnEnable.setVisibility(View.VISIBLE);
                tvUnEnable.setText(data.prompt);
            } else {
                llUnEnable.setVisibility(View.GONE);
            }
        } else if (data.status == 10) {
            // Status 10 keeps only the info and recommendation tabs and greys out both buy
            // buttons.
            initAdapter(data);
            llUnEnable.setVisibility(View.VISIBLE);
            spuDetailViewModel.getNormalSpuList(mSpuId, mSpuType, mProvince);
            tvBuy.setEnabled(false);
            tvCart.setEnabled(false);
            tvBuy.setTextColor(getContext().getResources().getColor(R.color.transparent_white_50));
            tvCart.setTextColor(getContext().getResources().getColor(R.color.transparent_white_50));
            titles.clear();
            titles.add(getString(R.string.mall_goods_info));
            titles.add(getString(R.string.mall_goods_recommend_goods));
            TabLayoutHelper.setStyledTabsWithClick(header.mTabLayout, titles, false, R.color.hint_color, R.color.black, onTabClickListener, null);
            initTabPosition();
        } else if (data.status == 11) {
            // Sold out, which includes the stock-zero rewrite in initData. The layout matches
            // status 10, plus the sold-out message.
            initAdapter(data);
            llUnEnable.setVisibility(View.VISIBLE);
            spuDetailViewModel.getNormalSpuList(mSpuId, mSpuType, mProvince);
            tvBuy.setEnabled(false);
            tvCart.setEnabled(false);
            tvBuy.setTextColor(getContext().getResources().getColor(R.color.transparent_white_50));
            tvCart.setTextColor(getContext().getResources().getColor(R.color.transparent_white_50));
            titles.clear();
            tvUnEnable.setText("商品已经卖光啦～");
            titles.add(getString(R.string.mall_goods_info));
            titles.add(getString(R.string.mall_goods_recommend_goods));
            TabLayoutHelper.setStyledTabsWithClick(header.mTabLayout, titles, false, R.color.hint_color, R.color.black, onTabClickListener, null);
            initTabPosition();
        } else {
            llTitle.setVisibility(View.VISIBLE);
            loading.showEmpty(R.mipmap.ic_mall_error, "商品已删除");
        }
    }

    /**
     * Tags hold adapter positions for scrollToPositionWithOffset. With status 1 and a normal
     * goods, tabs 0 to 3 map to 0, 3, 5 and 6; a team goods maps the last tab to 7. Otherwise the
     * second tab maps to 2. For example, tapping the third tab of a normal goods scrolls to item
     * 5.
     */
    private void initTabPosition() {
        header.mTabLayout.getTabAt(0).setTag(0);
        if (mallGoodsInfo.status == 1) {
            if (mSpuType == MallGoodsInfo.GOODS_TYPE_NORMAL) {
                header.mTabLayout.getTabAt(1).setTag(3);
                header.mTabLayout.getTabAt(2).setTag(5);
                header.mTabLayout.getTabAt(3).setTag(6);
            } else {
                header.mTabLayout.getTabAt(1).setTag(3);
                header.mTabLayout.getTabAt(2).setTag(5);
                header.mTabLayout.getTabAt(3).setTag(7);
            }

        } else if (mallGoodsInfo.status == 11) {
            header.mTabLayout.getTabAt(1).setTag(2);
        } else {
            header.mTabLayout.getTabAt(1).setTag(2);
        }

    }

    /**
     * Reads the clicked view's tag as an Integer tab index, logs that tab's title, then selects
     * it. Selection triggers onTabSelectedListener, which does the scrolling.
     */
    private View.OnClickListener onTabClickListener = new View.OnClickListener() {
        @Override @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            int position = (int) v.getTag();
            String title = (String) header.mTabLayout.getTabAt(position).getText();
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickDetailTab(title);

            header.mTabLayout.getTabAt(position).select();
        }
    };

    /**
     * Tab 0 scrolls to the top, expands the app bar and re-enables nested scrolling. Any other tab
     * scrolls to the adapter position stored in its tag, with zero offset. Nothing moves before
     * loadComplete.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            DisplayUtils.getScreenWidth();
            DisplayUtils.dip2px(getContext(), 80.0F);
            if (loadComplete) {
                if (position == 0) {
                    recyclerView.stopScroll();
                    layoutManager.scrollToPositionWithOffset(0, 0);
                    appbar.setExpanded(true);
                    recyclerView.setNestedScrollingEnabled(true);
                } else {
                    layoutManager.scrollToPositionWithOffset((int) tab.getTag(), 0);
                }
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
     * Binds every view field. The bottom bar, service, top, back and team views all route their
     * clicks to onViewClicked.
     */
    private void initView(View view) {
        bannerFeeds = (CarouselWithVideo) view.findViewById(R.id.bannerFeeds);
        header = (HhzToolbarLayout) view.findViewById(R.id.header);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        collapsingLayout = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing_layout);
        appbar = (AppBarLayout) view.findViewById(R.id.appbar);
        recyclerView = (BetterRecyclerView) view.findViewById(R.id.recycler_view);
        cl = (CoordinatorLayout) view.findViewById(R.id.cl);
        llShop = (LinearLayout) view.findViewById(R.id.ll_shop);
        llService = (LinearLayout) view.findViewById(R.id.ll_service);
        llCollect = (LinearLayout) view.findViewById(R.id.ll_collect);
        tvCart = (TextView) view.findViewById(R.id.tv_cart);
        tvBuy = (TextView) view.findViewById(R.id.tv_buy);
        tvFav = (TextView) view.findViewById(R.id.tv_fav);
        tvUnEnable = (TextView) view.findViewById(R.id.tv_un_enable);
        llUnEnable = (LinearLayout) view.findViewById(R.id.ll_un_enable);
        llBottom = (RelativeLayout) view.findViewById(R.id.ll_bottom);
        ivTop = (ImageView) view.findViewById(R.id.iv_top);
        loading = (HHZLoadingView) view.findViewById(R.id.loading);
        tvPage = (TextView) view.findViewById(R.id.tv_page);
        back = (ImageView) view.findViewById(R.id.back);
        llTitle = (RelativeLayout) view.findViewById(R.id.ll_title);
        bottomgroup = (LinearLayout) view.findViewById(R.id.bottomgroup);
        tvToNormal = (TextView) view.findViewById(R.id.tv_to_normal);
        ivService = (ImageView) view.findViewById(R.id.iv_service);
        llTips = (LinearLayout) view.findViewById(R.id.ll_tips);
        flTips = (FrameLayout) view.findViewById(R.id.fl_tips);
        tvTeamPrice = (TextView) view.findViewById(R.id.tv_team_price);
        llBottomTeam = (LinearLayout) view.findViewById(R.id.ll_bottom_team);
        tvTeamBuy = (TextView) view.findViewById(R.id.tv_team_buy);
        view.findViewById(R.id.ll_shop).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.iv_service).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.ll_collect).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tv_cart).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tv_buy).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.iv_top).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.back).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tv_to_normal).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.tv_team_buy).setOnClickListener(this::onViewClicked);
        view.findViewById(R.id.fl_tips).setOnClickListener(this::onViewClicked);
    }


    /**
     * The steps run in this order: bind views, set the status-bar spacer, clear the image memory
     * cache, install the toolbar with an empty transparent title, read the province, hide the
     * bottom bar for restricted users, run initView(), then initViewModel and initListener, and
     * finally request the page.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        TransUtils.setStateBarHeight(getActivity(), header.mTransView);
        BaseHhzImageLoader.clearMemoryCache();
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        collapsingLayout.setTitle("");
        collapsingLayout.setCollapsedTitleTextAppearance(R.style.BarTransparentTheme);
        collapsingLayout.setExpandedTitleTextAppearance(R.style.BarTransparentTheme);
        if (LocationCenter.getInstance().getLocationInfo() != null) {
            mProvince = LocationUtils.getProvinceId(getActivity(), LocationCenter.getInstance().getLocationInfo());
        }

        if (UserCacheManager.INSTANCE.getCurrentUserCache().isRestricted()) {
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
        initView();

        initViewModel();
        initListener();
        spuDetailViewModel.getNormalSpuPage(mSpuId, mSpuType, mProvince);
    }

    /**
     * Opens the SKU dialog. It passes a null filter when active_top is set and the cached
     * skuFilter otherwise. The mode argument 0 is the same number as the adapter-only case in
     * setSkuCallBack.
     */
    View.OnClickListener colorListener = new View.OnClickListener() {
        @Override @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (mallGoodsInfo.active_top != null) {
                DialogFragment dialogFragment = SkuFilterFragment.Companion.newInstance(null, mSpuId, skuInfo, true, 0, mSpuType);
                dialogFragment.show(getActivity().getSupportFragmentManager(), SkuFilterFragment.class.getSimpleName());
            } else {
                DialogFragment dialogFragment = SkuFilterFragment.Companion.newInstance(skuFilter, mSpuId, skuInfo, true, 0, mSpuType);
                dialogFragment.show(getActivity().getSupportFragmentManager(), SkuFilterFragment.class.getSimpleName());
            }
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickChooseSpec(mSpuId, "mall_goods");
        }
    };

    /**
     * Shows the shop activity list dialog for active_list and logs two analytics events with the
     * shop id.
     */
    View.OnClickListener activityListListener = new View.OnClickListener() {
        @Override @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (mallGoodsInfo != null) {
                DialogFragment dialogFragment = MallGoodsActivityDialog.Companion.newInstance(mallGoodsInfo.active_list, mallGoodsInfo.shop_info.shop_id);
                dialogFragment.show(getChildFragmentManager(), MallGoodsActivityDialog.class.getSimpleName());
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickActivityList(mSpuId, "mall_goods");
                String shopId = mallGoodsInfo.shop_info.shop_id;
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickShopActivities(mSpuId, shopId);
            }
        }
    };

    /**
     * Reads the tapped activity from the R.id.tag_item tag and opens that activity's goods list
     * for this shop.
     */
    View.OnClickListener activityDetailListener = new View.OnClickListener() {
        @Override @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (mallGoodsInfo != null) {
                MallActivityInfo shopActivityInfo = (MallActivityInfo) view.getTag(R.id.tag_item);
                String shopId = mallGoodsInfo.shop_info.shop_id;
                ShopActivityGoodsListActivity.EntryParams entryParams = new ShopActivityGoodsListActivity.EntryParams().setShopActivityInfo(shopActivityInfo).setShopId(shopId);
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickActivityDetail(mSpuId, shopId);
                Router.openShopActivityGoodsList(getActivity().getClass().getSimpleName(), entryParams);
            }
        }
    };

    /**
     * Does nothing when no coupon tips were loaded. Otherwise it opens the coupon dialog for this
     * goods and shop.
     */
    View.OnClickListener choiceCouponListener = new View.OnClickListener() {
        @Override @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (mallGoodsInfo != null) {
                if (mallGoodsInfo.couponTips.size() == 0) {
                    return;
                }
                DialogFragment dialogFragment = MallGoodsCouponDialog.Companion.newInstance(mSpuId, mallGoodsInfo.shop_info.shop_id);
                dialogFragment.show(getChildFragmentManager(), MallGoodsCouponDialog.class.getSimpleName());
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickCoupon(mallGoodsInfo.id);
            }
        }
    };

    /**
     * Does nothing when spec_params is empty. Otherwise it shows the parameters dialog.
     */
    View.OnClickListener paramsListener = new View.OnClickListener() {
        @Override @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (mallGoodsInfo != null) {
                if (mallGoodsInfo.spec_params.size() == 0) {
                    return;
                }
                DialogFragment dialogFragment = MallGoodsParamsDialog.Companion.newInstance(mallGoodsInfo.spec_params);
                dialogFragment.show(getChildFragmentManager(), MallGoodsShopDialog.class.getSimpleName());
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickSpecParams(mSpuId, "mall_goods");
            }
        }
    };

    /**
     * Reads the photo and position from the view's tags. It builds its own FromAnalysisInfo
     * instead of using the shared one, and logs a 1-based position: tag 0 is reported as 1.
     */
    View.OnClickListener checkPhotoListener = new View.OnClickListener() {
        @Override @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            PhotoListInfo photoInfo = (PhotoListInfo) view.getTag(R.id.tag_item);
            int pos = (int) view.getTag(R.id.tag_position);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "MallGoodsDetail";
            fromAnalysisInfo.act_params.put("mall_goods_id", mSpuId);
            RouteNavigator.toPhotoDetail(photoInfo.photo_info.id, photoInfo, false, view.getContext().getClass().getSimpleName(), fromAnalysisInfo);
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickRelatedPhoto(photoInfo.id, "photo", mSpuId, "mall_goods", pos + 1);
        }
    };

    /**
     * Fast clicks and dialog interception cancel the action. Otherwise it opens note publishing
     * with this goods attached, using request code 6.
     */
    View.OnClickListener sharePhotoListener = new View.OnClickListener() {
        @Override @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (Router.isFastClick() || DialogUtils.shouldIntercept(getActivity())) {
                return;
            }
            if (mallGoodsInfo != null) {
                EntryParams entryParams = new EntryParams().setGoodsInfo(mallGoodsInfo);
                Router.toPublishNote(getActivity().getClass().getSimpleName(), entryParams, getActivity(), MallGoodsDetailFragment.this, 6);
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickSharePhoto(mSpuId, "mall_goods");
            }
        }
    };

    /**
     * Opens the full photo list for this goods with a fresh FromAnalysisInfo.
     */
    View.OnClickListener morePhotoListener = new View.OnClickListener() {
        @Override @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (mallGoodsInfo != null) {
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "MallGoodsDetail";
                fromAnalysisInfo.act_params.put("mall_goods_id", mSpuId);
                Router.toGoodsPhotoList(getContext().getClass().getSimpleName(),
                        mallGoodsInfo, 1, fromAnalysisInfo);
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickMorePhotos(mSpuId, "mall_goods");
            }
        }
    };


    /**
     * A shop whose status is 6 gets a toast instead of navigation. The shop-card click is logged
     * either way.
     */
    View.OnClickListener choiceShopListener = new View.OnClickListener() {
        @Override @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (mallGoodsInfo != null) {
                FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                fromAnalysisInfo.act_from = "MallGoodsDetail";
                fromAnalysisInfo.act_params.put("mall_goods_id", mSpuId);
                if (mallGoodsInfo.shop_info.status == 6) {
                    ToastUtil.show(view.getContext(), "此店铺已关闭");
                } else {
                    Router.toShopHome(mallGoodsInfo.shop_info.shop_id, view.getContext().getClass().getSimpleName(), "", "", fromAnalysisInfo);
                }
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickShopCard(mSpuId, "mall_goods");
            }
        }
    };

    /**
     * Acts only when same_goods has entries, and shows them in the shop dialog.
     */
    View.OnClickListener moreShopListener = new View.OnClickListener() {
        @Override @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (mallGoodsInfo != null && mallGoodsInfo.same_goods.list.size() != 0) {
                DialogFragment dialogFragment = MallGoodsShopDialog.Companion.newInstance(mallGoodsInfo.same_goods.list, mSpuId);
                dialogFragment.show(getChildFragmentManager(), MallGoodsShopDialog.class.getSimpleName());
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickMoreShops(mSpuId, "mall_goods");
            }
        }
    };

    /**
     * Image-only list filled by initHead and handed to the full-screen viewer.
     */
    ArrayList<PicEntity> banners = new ArrayList<>();
    /**
     * Opens the full-screen viewer at the position stored in the view's R.id.tag_position tag, but
     * only when the goods has images.
     */
    View.OnClickListener bannerListener = new View.OnClickListener() {
        @Override @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (mallGoodsInfo.imgs.size() != 0) {
                int pos = (int) view.getTag(R.id.tag_position);
                BigImgFlipActivity.LaunchBigImgFlipActivity(view.getContext(), banners, pos, false, "");
            }
        }
    };

    View.OnClickListener checkBrandListener = new View.OnClickListener() {
        @Override @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            MallGoodsInfo goodsInfo = (MallGoodsInfo) view.getTag(R.id.tag_item);
            BrandInfo brandInfo = new BrandInfo();
            brandInfo.url = goodsInfo.brand_info.logo;
            brandInfo.id = goodsInfo.brand_info.id;
            brandInfo.keyword = goodsInfo.brand_info.name;
            Gson g = new Gson();
            String brandInfoStr = g.toJson(brandInfo);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "MallGoodsDetail";
            fromAnalysisInfo.act_params.put("mall_goods_id", mSpuId);
        }
    };

    /**
     * Writes is_fav back into mallGoodsInfo, so the next ll_collect click picks fav or unfav from
     * it. It also toggles the selected state and label.
     */
    private void doFavGoods(int fav) {
        mallGoodsInfo.is_fav = fav;
        if (fav == 1) {
            llCollect.setSelected(true);
            tvFav.setText("已收藏");
        } else {
            llCollect.setSelected(false);
            tvFav.setText("收藏");
        }
    }

    /**
     * Single dispatcher for the bottom bar, back, top and team views bound in initView(View).
     */
    public void onViewClicked(View view) {
        VdsAgent.lambdaOnClick(view);
        switch (view.getId()) {
            case R.id.ll_shop:
                if (mallGoodsInfo != null) {
                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                    fromAnalysisInfo.act_from = "MallGoodsDetail";
                    fromAnalysisInfo.act_params.put("mall_goods_id", mSpuId);
                    Router.toShopHome(mallGoodsInfo.shop_info.shop_id,
                            view.getContext().getClass().getSimpleName(), "", "", fromAnalysisInfo);
                }
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickBottomShop(mSpuId, "mall_goods");
                break;
            case R.id.iv_service:
                // Fast clicks are ignored. When the shop has no se_group_id the method returns
                // right after logging.
                if (Router.isFastClick()) {
                    break;
                }
                if (mallGoodsInfo != null && mallGoodsInfo.shop_info != null) {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickCustomerService(mallGoodsInfo.shop_info.shop_id, "mall_store");
                    if (TextUtils.isEmpty(mallGoodsInfo.shop_info.se_group_id)) {
                        return;
                    }
                }

                break;
            case R.id.ll_collect:
                if (mallGoodsInfo == null) {
                    return;
                }
                // An is_fav of 0 sends a favourite request, anything else an unfavourite. The
                // outcome arrives through the LiveData observers in initViewModel.
                if (mallGoodsInfo.is_fav == 0) {
                    behaviorViewModel.favWiki(mallGoodsInfo.id, MallGoodsInfo.TYPE_COLLECT_GOODS, fromAnalysisInfo);
                } else {
                    behaviorViewModel.unfavWiki(mallGoodsInfo.id, MallGoodsInfo.TYPE_COLLECT_GOODS, fromAnalysisInfo);
                }
                break;
            case R.id.tv_cart:
                // Add-to-cart opens the SKU dialog in mode 1, the value setSkuCallBack treats as
                // add-to-cart.
                if (!DialogUtils.shouldIntercept(getActivity()) && mallGoodsInfo != null) {
                    if (mallGoodsInfo.active_top != null) {
                        DialogFragment dialogFragment = SkuFilterFragment.Companion.newInstanceNormal(null, mSpuId, skuInfo, true, 1);
                        dialogFragment.show(getActivity().getSupportFragmentManager(), SkuFilterFragment.class.getSimpleName());
                    } else {
                        DialogFragment dialogFragment = SkuFilterFragment.Companion.newInstanceNormal(skuFilter, mSpuId, skuInfo, true, 1);
                        dialogFragment.show(getActivity().getSupportFragmentManager(), SkuFilterFragment.class.getSimpleName());
                    }
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickAddCart(mSpuId, "mall_goods");
                }
                break;
            case R.id.tv_buy:
                // Buy opens the SKU dialog in mode 2 with mSpuType, the value setSkuCallBack
                // treats as checkout.
                if (Router.isFastClick() || DialogUtils.shouldIntercept(getActivity())) {
                    break;
                }
                if (mallGoodsInfo.active_top != null) {
                    DialogFragment dialogFragment = SkuFilterFragment.Companion.newInstance(null, mSpuId, skuInfo, true, 2, mSpuType);
                    dialogFragment.show(getActivity().getSupportFragmentManager(), SkuFilterFragment.class.getSimpleName());
                } else {
                    DialogFragment dialogFragment = SkuFilterFragment.Companion.newInstance(skuFilter, mSpuId, skuInfo, true, 2, mSpuType);
                    dialogFragment.show(getActivity().getSupportFragmentManager(), SkuFilterFragment.class.getSimpleName());
                }
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickBuy(mSpuId, "mall_goods");
                break;
            case R.id.tv_team_buy:
                // Acts only on team pages. Missing team_info means the activity has ended and a
                // toast is shown.
                if (mSpuType == MallGoodsInfo.GOODS_TYPE_TEAM) {
                    if (mallGoodsInfo.team_info != null) {
                        if (Router.isFastClick() || DialogUtils.shouldIntercept(getActivity())) {
                            break;
                        }
                        DialogFragment dialogFragment = SkuFilterFragment.Companion.newInstanceNormal(skuFilter, mSpuId, skuInfo, true, 2);
                        dialogFragment.show(getActivity().getSupportFragmentManager(), SkuFilterFragment.class.getSimpleName());
                        AnalysisProxyFactory.create3(AnalysisAPI.class).clickBuy(mSpuId, "mall_goods");
                    } else {
                        ToastUtil.show(getContext(), "活动已结束");
                    }
                }
                break;
            // Same scroll-to-top steps as selecting tab 0, plus an analytics event.
            case R.id.iv_top:
                recyclerView.stopScroll();
                layoutManager.scrollToPositionWithOffset(0, 0);
                appbar.setExpanded(true);
                recyclerView.setNestedScrollingEnabled(true);
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickBackTop();
                break;
            case R.id.back:
                getActivity().onBackPressed();
                break;
            // Opens a new detail page for the same goods as type 0, then backs out of this one.
            case R.id.tv_to_normal:
                mSpuType = 0;
                Router.toGoodsDetail(getActivity().getClass().getSimpleName(), mSpuId, mSpuType, fromAnalysisInfo);
                getActivity().onBackPressed();
                break;
            case R.id.fl_tips:
                // Acts only once the tip slide has finished. It reopens the same goods with
                // mSpuType 9 and closes this page.
                if (aniState == ANI_SHOW_OUT) {
                    mSpuType = 9;
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickTeamTips(mSpuId);
                    Router.toGoodsDetail(getActivity().getClass().getSimpleName(), mSpuId, mSpuType, fromAnalysisInfo);
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    /**
     * Reads the team id from the R.id.tag_id tag and opens the team join web page for it. Views
     * without that tag are ignored.
     */
    View.OnClickListener joinTeamClickListener = new View.OnClickListener() {
        @Override @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (view.getTag(R.id.tag_id) != null) {
                String teamId = (String) view.getTag(R.id.tag_id);
                String teamUrl = AppConstants.getTeamJoinUrl() + teamId;
                Router.toWebPage(view.getContext().getClass().getSimpleName(), teamUrl);
            }
        }
    };

    /**
     * Last SKU chosen in the dialog. It is passed back to the dialog and cleared by
     * refreshSkuList.
     */
    private SkuInfo skuInfo;

    /**
     * Called with the dialog's mode. Type 2 opens checkout with this single SKU, using request
     * code 5 and casting the context to MallGoodsDetailActivity, so the host must be that
     * activity. Type 1 adds buy_num of sku_id to the cart: buy_num 2 calls addCart(sku_id, 2,
     * ...). Type 0 only updates the adapter.
     */
    public void setSkuCallBack(SkuInfo skuInfo, int type) {
        this.skuInfo = skuInfo;

        if (type == 2) {
            if (spuDetailAdapter != null && skuInfo != null) {
                spuDetailAdapter.setSkuInfo(skuInfo);
                spuDetailAdapter.notifyDataSetChanged();
            }
            ArrayList<SkuInfo> skuInfos = new ArrayList<>();
            skuInfos.add(skuInfo);
            ConfirmOrderActivity.EntryParams entry = new ConfirmOrderActivity.EntryParams(2).setSettleSkus(skuInfos);
            // Team activity, activity type and team ids are attached only on team pages that have
            // team_info.
            if (mSpuType == MallGoodsInfo.GOODS_TYPE_TEAM && mallGoodsInfo.team_info != null) {
                entry.activity_id = mallGoodsInfo.team_info.activity_id;
                entry.activity_type = mallGoodsInfo.team_info.activity_type;
                entry.team_join_id = mallGoodsInfo.team_info.team_id;
            }
            Router.toConfirmOrder(MallGoodsDetailActivity.class.getSimpleName(), entry, (MallGoodsDetailActivity)getContext(), 5);
        } else if (type == 1) {
            if (spuDetailAdapter != null && skuInfo != null) {
                spuDetailAdapter.setSkuInfo(skuInfo);
                spuDetailAdapter.notifyDataSetChanged();
            }
            handleViewModel.addCart(skuInfo.sku_id, skuInfo.buy_num, fromAnalysisInfo);
        } else if (type == 0) {
            if (spuDetailAdapter != null && skuInfo != null) {
                spuDetailAdapter.setSkuInfo(skuInfo);
                spuDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only back and more do anything. More opens the share board when share_info exists, tagged as
     * type "goods" with the goods id.
     */
    HhzToolbarLayout.OnToolBarListener onToolBarListener = new HhzToolbarLayout.OnToolBarListener() {
        @Override
        public void onIconClick(View view) {
        }

        @Override
        public void onBack(View view) {
            getActivity().onBackPressed();
        }

        @Override
        public void onTitleClick(View view) {
        }

        @Override
        public void onSearchClick(View view) {
        }

        @Override
        public void onMoreClick(View view) {
            if (mallGoodsInfo != null && mallGoodsInfo.share_info != null) {
                ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                shareInfoWithAna.shareInfo = mallGoodsInfo.share_info;
                shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
                shareInfoWithAna.value = mallGoodsInfo.id;
                shareInfoWithAna.type = "goods";
                DialogFragment dialogFragment = ShareBoardDialog.newInstance(shareInfoWithAna);
                dialogFragment.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
            }
        }

        @Override
        public void onFollowClick(View view) {

        }

    };



    /**
     * True only when the page is a team page and the goods itself is in a team activity. initSpu
     * uses it to skip coupon tips.
     */
    public boolean checkIsTeamGoods() {
        return mSpuType == MallGoodsInfo.GOODS_TYPE_TEAM && mallGoodsInfo.activity_type == MallGoodsInfo.GOODS_TYPE_TEAM;
    }

    /**
     * Drops the chosen SKU and reloads the SKU filter. The result reaches initSkuList through the
     * getSkuFilter observer.
     */
    public void refreshSkuList() {
        skuInfo = null;
        spuDetailViewModel.getNormalSkuList(mSpuId, mSpuType);
    }

    /**
     * Reloads the whole page and resets the bottom bar for mSpuType, the same choice initView()
     * makes.
     */
    public void refreshSpu() {
        spuDetailViewModel.getNormalSpuPage(mSpuId, mSpuType, mProvince);
        if (mSpuType == MallGoodsInfo.GOODS_TYPE_NORMAL) {
            bottomgroup.setVisibility(View.VISIBLE);
            llBottomTeam.setVisibility(View.GONE);
        } else {
            bottomgroup.setVisibility(View.GONE);
            llBottomTeam.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Called from onResume and after each successful add-to-cart.
     */
    public void refreshCart() {
    }

    /**
     * Timer state 2 reloads the whole SPU. Any other state only redraws adapter item 0, when the
     * adapter exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSpuActvity(TimerStateEvent timerStateEvent) {
        int type = timerStateEvent.getState();
        if (type == 2) {
            refreshSpu();
        } else if (spuDetailAdapter != null) {
            spuDetailAdapter.notifyItemChanged(0);
        }
    }

    /**
     * On an image page the counter always shows. On a video page it hides when videoState is 0 and
     * shows for any other value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTvPage(TvPageEvent tvPageEvent) {
        if (tvPage != null) {
            if (!childHasVideo(lastPosition)) {
                tvPage.setVisibility(View.VISIBLE);
            } else {
                tvPage.setVisibility(tvPageEvent.videoState == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Slides the tip 150dp to the right over one second and keeps the end position with fillAfter.
     * At a density of 3 this is 450 pixels. The end callback clears isAni and sets ANI_SHOW_OUT.
     */
    public void translateOut() {
        if (!isAni) {
            isAni = true;
            float deltaX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150, getResources().getDisplayMetrics());
            TranslateAnimation translateAnimation = new TranslateAnimation(0, deltaX, 0, 0);
            translateAnimation.setDuration(1000L);
            translateAnimation.setFillAfter(true);
            llTips.setAnimation(translateAnimation);
            llTips.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAni = false;
                    aniState = ANI_SHOW_OUT;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Picks the bottom bar for mSpuType and shows the static loading placeholder. It makes the
     * banner a screen-width square, wires the header, app bar and tab listeners, and sets a
     * two-column staggered grid with gap handling turned off.
     */
    public void initView() {
        if (mSpuType == MallGoodsInfo.GOODS_TYPE_NORMAL) {
            bottomgroup.setVisibility(View.VISIBLE);
            llBottomTeam.setVisibility(View.GONE);
        } else {
            bottomgroup.setVisibility(View.GONE);
            llBottomTeam.setVisibility(View.VISIBLE);
        }
        loading.showStaticLoading(R.mipmap.fake_mall_goods);
        RelativeLayout.LayoutParams bLp = (RelativeLayout.LayoutParams) bannerFeeds.getLayoutParams();
        bLp.height = DisplayUtils.getScreenWidth();
        bLp.width = DisplayUtils.getScreenWidth();
        bannerFeeds.setLayoutParams(bLp);
        header.setToolBarClickListener(onToolBarListener);
        header.setHomeClickListener(onHomeClickListner);
        header.initSpu();
        appbar.addOnOffsetChangedListener(mAppBarStateChangeListener);
        header.mTabLayout.addOnTabSelectedListener(onTabSelectedListener);
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The array size matches the grid's span count of 2.
                int[] positions = new int[2];
                if (loadComplete) {
                    if (mallGoodsInfo.status == 1) {
                        // The back-to-top button appears once the first span's first visible item
                        // reaches the third tab's position. For status 1 that tag is 5, so item 4
                        // hides the button and item 5 shows it. For other statuses it stays
                        // hidden.
                        if (layoutManager.findFirstVisibleItemPositions(positions)[0] < (int) header.mTabLayout.getTabAt(2).getTag()) {
                            ivTop.setVisibility(View.GONE);
                        } else {
                            ivTop.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ivTop.setVisibility(View.GONE);
                    }
                } else {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Logs the home click and opens the home page.
     */
    View.OnClickListener onHomeClickListner = new View.OnClickListener() {
        @Override @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickHome();
            RouteNavigator.toHomepageWithKeyword(view.getContext(), getContext().getClass().getSimpleName(), null, 3, "", false);
        }
    };
}
