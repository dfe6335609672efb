/*
 * Shows a brand's zone page: a collapsing header with background, logo, name, description, counts
 * and a horizontal banner strip, above four tabs in a ViewPager. onCreate reads the brand id,
 * starting tab and analytics info from the arguments. onViewCreated sets up the views, subscribes
 * to the view model through bindViewModel and requests the brand data. Each loaded result goes to
 * initHead, which fills the header and banners, builds the tab adapter once and reinstalls the app
 * bar listener that switches the header style. A load error shows a retry view, and clicks on
 * banners, the brand link, the share action and tabs are reported to AnalyticsService.
 */
package com.lorroro.m.ui.mall.brandzone;

import com.lorroro.m.utils.SafeConsumer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.BrandZoneEntity;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.ItemBannerInfo;
import com.entity.ShareInfoWithAna;
import com.entity.VideoInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.main.article.articleDetail.FixLinearSnapHelper;
import com.lorroro.mobile.utils.AppBarStateChangeListener;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.TabLayoutHelper;
import com.lorroro.m.widget.managerdecoration.RecycleItemDecoration;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.transition.TransUtils;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.mobile.utils.RandomColorUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class BrandZoneFragment extends BaseLifeCycleSupportFragment {
    @BindView(R.id.tt_iv_bg)
    HhzImageView ttIvBg;
    @BindView(R.id.iv_u_icon)
    HhzImageView ivUIcon;
    @BindView(R.id.tv_u_name)
    TextView tvUName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_joiner)
    TextView tvJoiner;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_attent_num)
    TextView tvAttentNum;
    @BindView(R.id.rvBanner)
    BetterRecyclerView rvBanner;

    @BindView(R.id.frame_linkBrand)
    FrameLayout frameLinkBrand;

    @BindView(R.id.tt_frame_bar_pic)
    LinearLayout ttFrameBarPic;

    @BindView(R.id.header)
    HhzToolbarLayout header;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.loadingView)
    HHZLoadingView loadingView;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private BrandZoneBannerAdapter bannerAdapter;
    private BrandZoneTabAdapter tabAdapter;
    /**
     * Read from the arguments in onCreate and used for every request, tab page and analytics call;
     * it stays null when the fragment has no arguments.
     */
    private String mBrandId;
    private BrandZoneViewModel2 mBrandZoneViewModel;
    /**
     * The latest loaded data, set by initHead; the brand-link and share handlers read it, so it is
     * null until the first load succeeds.
     */
    private BrandZoneEntity mBrandZoneEntity;
    /**
     * Replaced in onCreate by the argument's clone(), or by a new object when that fails; onCreate
     * then tags it with the brand id.
     */
    private FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
    /**
     * Filled with four titles in onCreate; their order must match the positions
     * BrandZoneTabAdapter.getItem maps to pages.
     */
    private ArrayList<String> mTitles = new ArrayList<>();
    /**
     * Index of the page to open; the default 3 applies only when there are no arguments, since
     * getInt returns 0 for a missing key.
     */
    private int tab = 3;
    /**
     * Kept so initHead can remove the previous listener before adding a new one.
     */
    private AppBarStateChangeListener mAppBarStateListener;

    /**
     * Creates the view model with an error subject tied to this fragment's lifecycle and activity,
     * then subscribes to its data and loading-error streams on the main thread, since both
     * handlers update views.
     */
    private void bindViewModel() {
        PublishSubject<Throwable> lifecycleOwnerWrapper = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());
        mBrandZoneViewModel = new BrandZoneViewModel2(lifecycleOwnerWrapper);
        mBrandZoneViewModel.brandZoneObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    loadingView.loadingComplete();
                    initHead(model.data);
                }, SafeConsumer.errorConsumer(throwable -> mBrandZoneViewModel.handleError(throwable, mBrandZoneViewModel.loadingExceptionObs))));

        mBrandZoneViewModel.loadingExceptionObs
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    loadingView.loadingComplete();
                    // The retry callback asks the view model again for the same mBrandId.
                    loadingView.showError(getString(R.string.default_exception_tip), retryView -> mBrandZoneViewModel.getBrandZone(mBrandId));
                });
    }

    /**
     * Packs the arguments onCreate reads back; showType is stored under "tab" and becomes the
     * starting page index.
     */
    public static BrandZoneFragment newInstance(String brandId, int showType, FromAnalysisInfo fromAnalysisInfo) {
        Bundle args = new Bundle();
        args.putInt("tab", showType);
        args.putString("brand_id", brandId);
        args.putParcelable("fromAna", fromAnalysisInfo);
        BrandZoneFragment fragment = new BrandZoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tab = getArguments().getInt("tab");
            mBrandId = getArguments().getString("brand_id");
            // getParcelable returns null when the key is missing, and clone on null throws; the
            // catch then falls back to a new FromAnalysisInfo, so the lines below always have an
            // object to tag.
            try {
                fromAnalysisInfo = getArguments().getParcelable("fromAna");
                fromAnalysisInfo = fromAnalysisInfo.clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }

        // 埋点
        fromAnalysisInfo.act_from = "BrandDetail";
        fromAnalysisInfo.act_params.put("brand_id", mBrandId);

        mTitles.add("晒图");
        mTitles.add("案例");
        mTitles.add("活动");
        mTitles.add("商品");

    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_brand_zone;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes header.mTransView to the status bar height, then makes the toolbar the activity's
        // action bar; the cast requires the host to be an AppCompatActivity.
        TransUtils.setStateBarHeight(getActivity(), header.mTransView);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // A random placeholder color fills the background until initHead loads the real image or
        // the default color.
        BaseHhzImageLoader.setResImage(ttIvBg, RandomColorUtils.INSTANCE.randomColor(), false);
        // bindViewModel must run first: it creates mBrandZoneViewModel, which the request two
        // lines below uses.
        bindViewModel();
        loadingView.showLoading();
        mBrandZoneViewModel.getBrandZone(mBrandId);

        // One dp in pixels; at density 3, for example, divider is 3, so the decoration gets 6 * 3
        // = 18 and 20 * 3 = 60 pixels.
        int divider = DensityUtil.dip2px(rvBanner.getContext(), 1.0F);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBanner.setLayoutManager(layoutManager);

        RecycleItemDecoration itemDecoration = new RecycleItemDecoration(0, 6 * divider, 1, 0, 0, divider * 20);
        rvBanner.addItemDecoration(itemDecoration);

        // BrandZoneBannerAdapter tags each item view with the banner under R.id.iv_avatar and its
        // position under R.id.flow_layout, the keys bannerClickListener reads.
        bannerAdapter = new BrandZoneBannerAdapter(getContext(), bannerClickListener);
        rvBanner.setAdapter(bannerAdapter);
        // Makes the horizontal banner list settle on an item after a fling.
        FixLinearSnapHelper linearSnapHelper = new FixLinearSnapHelper(false);
        linearSnapHelper.attachToRecyclerView(rvBanner);

        // With four pages, a limit of 4 keeps every created page alive instead of destroying those
        // more than one page away.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * Built in a field initializer, so it already exists when onViewCreated passes it to the
     * banner adapter.
     */
    View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.iv_avatar);

            // The position tag is zero-based and analytics is one-based, so the first banner
            // reports "1". A missing tag fails the unboxing cast.
            int position = (int) v.getTag(R.id.flow_layout) + 1;

            // A local that hides the field: banner links carry the banner's own statType and id
            // rather than the page's analytics info.
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = itemBannerInfo.statType;
            fromAnalysisInfo.act_params.put("banner_id", itemBannerInfo.id);

            ServiceLocator.get(AnalyticsService.class).clickBanner(itemBannerInfo.id, position + "", itemBannerInfo.statType);
            // An is_adv of "1" treats the banner's link as a video URL and opens the player; any
            // other value opens the link through LinkRouter. Each branch logs its own event name
            // with the banner id and statSign.
            if ("1".equals(itemBannerInfo.is_adv)) {
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.o_500_url = itemBannerInfo.banner;
                videoInfo.play_url = itemBannerInfo.link;
                Router.toVideoPlayer("brandDetail", videoInfo.play_url, null);
                com.lorroro.m.analysis.ServiceLocator.get(com.lorroro.m.analysis.AnalyticsService.class).logEvent("branddetail_banner_video", itemBannerInfo.id, itemBannerInfo.statSign);
            } else {
                LinkRouter.openLink(v.getContext(), itemBannerInfo.link, "brandDetail", fromAnalysisInfo, null);
                com.lorroro.m.analysis.ServiceLocator.get(com.lorroro.m.analysis.AnalyticsService.class).logEvent("branddetail_banner_pic", itemBannerInfo.id, itemBannerInfo.statSign);
            }

        }
    };

    /**
     * Runs for each loaded result, including one after a retry; it replaces mBrandZoneEntity and
     * the banners every time but builds the tabs only on the first call.
     */
    private void initHead(BrandZoneEntity model) {
        mBrandZoneEntity = model;
        bannerAdapter.setData(model.adv);
        if (tabAdapter == null) {
            tabAdapter = new BrandZoneTabAdapter(getChildFragmentManager(), mTitles, mBrandId);
            tabAdapter.setShowType(model.info.show_type);
            // Linking the TabLayout first lets it pick up the adapter set on the next line and
            // build its tabs from the page titles.
            tabLayout.setupWithViewPager(viewPager);
            viewPager.setAdapter(tabAdapter);
            // The tab listener is added after this, so opening the starting page is not reported
            // to analytics.
            viewPager.setCurrentItem(tab);
            TabLayoutHelper.setSizedTabs(tabLayout, mTitles, false);

            tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        }
        // show_type 2 opens on the goods tab
        if (model.info.show_type == 2) {
            // This runs after the listener is added, so a change to the goods tab here is reported
            // as a tab click, and it overrides the tab argument on every load.
            tabLayout.getTabAt(3).select();
        }
        tvUName.setText(model.info.name);
        tvDesc.setText(model.info.descript);
        tvJoiner.setText(model.info.discuss_num);

        // Without a background, the default color fills the image and both scrims, so the
        // collapsed toolbar and status bar match the placeholder.
        if (!TextUtils.isEmpty(model.info.background)) {
            BaseHhzImageLoader.loadImage(ttIvBg, model.info.background);
            TransUtils.setToorBarColor(getContext(), model.info.background, collapsingToolbar);
        } else {
            int defaultColor = ttIvBg.getResources().getColor(R.color.all_default_bg);
            BaseHhzImageLoader.setResImage(ttIvBg, R.color.all_default_bg, false);
            collapsingToolbar.setContentScrimColor(defaultColor);
            collapsingToolbar.setStatusBarScrimColor(defaultColor);
        }

        SimpleHhzImageView.RoundingOptions roundingParams = new SimpleHhzImageView.RoundingOptions();
        roundingParams.setRoundedCornerRadius(DensityUtil.dip2px(ivUIcon.getContext(), 3.0F));
        ivUIcon.setRoundParams(roundingParams);
        BaseHhzImageLoader.loadImage(ivUIcon, model.info.logo);

        // The brand-link frame shows only when is_brand is 1; its click handler reads
        // mBrandZoneEntity, set at the top of this method.
        frameLinkBrand.setVisibility(model.info.is_brand == 1 ? View.VISIBLE : View.GONE);
        tvNick.setText(model.info.nick);
        String attentNum = InitViewStatusUtil.getNum(model.info.attention_num);
        tvAttentNum.setText("被关注 " + attentNum);
        // The header shows the brand's logo and name through a user-style info object, and the app
        // bar listener below reuses the same object.
        HZUserInfo userInfo = new HZUserInfo();
        userInfo.avatar = model.info.logo;
        userInfo.nick = model.info.name;

        header.initTypeUser(userInfo);
        // Without this removal, each reload would stack another listener on the app bar.
        if (mAppBarStateListener != null) {
            appbar.removeOnOffsetChangedListener(mAppBarStateListener);
        }
        mAppBarStateListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the fully expanded state passes false; collapsed and in-between states both
                // pass true.
                if (state == State.EXPANDED) {
                    header.initBrandZoneTypeUser(userInfo, false);
                } else if (state == State.COLLAPSED) {
                    header.initBrandZoneTypeUser(userInfo, true);
                } else {
                    header.initBrandZoneTypeUser(userInfo, true);
                }
            }
        };
        appbar.addOnOffsetChangedListener(mAppBarStateListener);
        header.setToolBarClickListener(onToolBarListener);
    }

    /**
     * Reached through the binder's debounced listener on frame_linkBrand; it logs the click, then
     * opens the user center for info.uid with the page's analytics info.
     */
    @OnClick({R.id.frame_linkBrand})
    public void onClick(View view) {
        if (view.getId() == R.id.frame_linkBrand) {
            ServiceLocator.get(com.lorroro.m.analysis.AnalyticsService.class).clickUser(mBrandZoneEntity.info.uid, "BrandDetail", mBrandId);
            Router.toUserCenter(mBrandZoneEntity.info.uid, "brandDetail", null, null, fromAnalysisInfo);
        }
    }

    /**
     * Only onBack and onShareClick act; the other callbacks do nothing.
     */
    HhzToolbarLayout.OnToolBarListener onToolBarListener = new HhzToolbarLayout.OnToolBarListener() {
        @Override
        public void onBack(View v) {
            getActivity().onBackPressed();
        }

        @Override
        public void onMoreClick(View view) {

        }

        @Override
        public void onTitleClick(View view) {

        }

        @Override
        public void onIconClick(View view) {

        }

        @Override
        public void onSearchClick(View view) {

        }

        // The share button (the toolbar has none now).
        public void onShareClick(View view) {
            // Sharing needs loaded data that includes share info; before the first load, or
            // without share info, the tap does nothing.
            if (mBrandZoneEntity != null && mBrandZoneEntity.share != null) {
                ShareInfoWithAna shareInfoWithAna = new ShareInfoWithAna();
                shareInfoWithAna.type = "photo";
                shareInfoWithAna.value = mBrandId;
                shareInfoWithAna.shareInfo = mBrandZoneEntity.share;
                shareInfoWithAna.fromAnalysisInfo = fromAnalysisInfo;
                ShareBoardDialog shareBoardDialog = ShareBoardDialog.newInstance(shareInfoWithAna, null, null, false, true);
                // Shown in the child fragment manager and tagged with the dialog's simple class
                // name.
                shareBoardDialog.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
            }
        }

        @Override
        public void onFollowClick(View view) {

        }

        public void onRightClick(View view) {

        }
    };


    TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Reports the selected tab's trimmed title with the brand id; selections made in code
            // after the listener is added are reported too.
            ServiceLocator.get(com.lorroro.m.analysis.AnalyticsService.class).clickBrandTab(mBrandId, tab.getText().toString().trim());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };


}
