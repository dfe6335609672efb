/*
 * Shows one brand's zone screen: a collapsing header with the brand's background, logo, name and
 * counts, a horizontal banner strip, and four tab pages in a ViewPager. onCreate reads the brand
 * id, start tab and analytics source from the arguments. onViewCreated sets up the views,
 * subscribes to BrandZoneViewModel through bindViewModel and then requests the data. Each
 * successful load goes to initHead, which fills the header, builds the tab adapter once and
 * rebinds the app bar listener; a failure ends in an error view whose retry repeats the request.
 * The brand user click and the share action read the entity that initHead stores.
 */
package com.lorroro.m.ui.trade.mall.brandzone;

import com.lorroro.mobile.utils.ErrorUtils;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.entity.BrandZoneEntity;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.entity.ItemBannerInfo;
import com.entity.ShareInfoWithAna;
import com.entity.VideoInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.alvolia.commonui.widget.managerdecoration.RecycleItemDecoration;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentBrandZoneBinding;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.main.article.articleDetail.FixLinearSnapHelper;
import com.lorroro.mobile.utils.AppBarStateChangeListener;
import com.lorroro.m.utils.ScrimColorUtils;
import com.lorroro.m.utils.InitViewStatusUtil;
import com.lorroro.m.utils.ColorBlendHelper;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.TabLayoutHelper;
import com.lorroro.m.widget.transition.TransitionHelper;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

public class BrandZoneFragment extends BaseFragment<FragmentBrandZoneBinding> {
    /**
     * Copied from the arguments in onCreate and then tagged with this screen's source and brand
     * id; passed on when opening the user center and the share board.
     */
    private FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();

    private BrandZoneViewModel mBrandZoneViewModel;
    private BrandZoneBannerAdapter bannerAdapter;
    private ArrayList<String> mTitles = new ArrayList<>();
    private BrandZoneTabAdapter tabAdapter;
    private AppBarStateChangeListener mAppBarStateListener;
    /**
     * Index of the tab to open first; it stays 3 only when there are no arguments, because getInt
     * returns 0 when the "tab" key is missing.
     */
    private int tab = 3;
    private String mBrandId;
    /**
     * Last loaded entity; null until initHead runs, and read by the brand user click and the share
     * handler.
     */
    private BrandZoneEntity mBrandZoneEntity;

    /**
     * 创建一个实例
     * @param  id        品牌id
     * @param  tab       要显示的tab
     */
    public static BrandZoneFragment newInstance(String id, int tab, FromAnalysisInfo fromAnalysisInfo) {
        BrandZoneFragment fragment = new BrandZoneFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read in onCreate.
        bundle.putInt("tab", tab);
        bundle.putString("brand_id", id);
        bundle.putParcelable("fromAna", fromAnalysisInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tab = getArguments().getInt("tab");
            mBrandId = getArguments().getString("brand_id");
            try {
                // If there is no "fromAna" parcelable, the cast yields null and clone throws, so
                // the catch leaves a fresh FromAnalysisInfo instead.
                fromAnalysisInfo = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
        // Set after the arguments are read, so it replaces whatever source the caller passed in.
        fromAnalysisInfo.act_from = "BrandDetail";
        fromAnalysisInfo.act_params.put("brand_id", mBrandId);

        // The title order must match the positions 0 to 3 that BrandZoneTabAdapter.getItem maps to
        // the photo, article, activity and goods pages.
        mTitles.add("晒图");
        mTitles.add("案例");
        mTitles.add("活动");
        mTitles.add("商品");
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TransitionHelper.setupTransView(getActivity(), getViewBinding().hhzToolbar.mTransView);
        ((AppCompatActivity) getActivity()).setSupportActionBar(getViewBinding().toolbar);
        // Placeholder background chosen per brand id; initHead replaces it with the loaded
        // background or a gray fallback.
        BaseHhzImageLoader.loadRes(getViewBinding().ivBackground, ColorBlendHelper.INSTANCE.colorResFor(mBrandId));
        // Must run before getBrandZone, because it creates mBrandZoneViewModel and subscribes to
        // its results.
        bindViewModel();
        getViewBinding().loadingView.showLoading();
        mBrandZoneViewModel.getBrandZone(mBrandId);
        //广告位
        int size1 = DisplayUtils.dp2px(getViewBinding().rvBanner.getContext(), 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getViewBinding().rvBanner.setLayoutManager(linearLayoutManager);
        RecycleItemDecoration decoration = new RecycleItemDecoration(0, size1 * 6, 1, 0, 0, size1 * 20);
        getViewBinding().rvBanner.addItemDecoration(decoration);
        bannerAdapter = new BrandZoneBannerAdapter(getContext(), bannerClickListener);
        getViewBinding().rvBanner.setAdapter(bannerAdapter);
        FixLinearSnapHelper snapHelper = new FixLinearSnapHelper(false);
        snapHelper.attachToRecyclerView(getViewBinding().rvBanner);

        // There are four tabs, so a limit of 4 keeps every other page alive whichever one is
        // shown, and switching tabs does not recreate them.
        getViewBinding().viewPager.setOffscreenPageLimit(4);
        // Depends on mBrandZoneEntity from initHead; initHead makes this view visible only when
        // info.is_brand is 1.
        getViewBinding().flUser.setOnClickListener(v -> {
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickBrandUser(mBrandZoneEntity.info.uid, "BrandDetail", mBrandId);
            Router.toUserCenter(mBrandZoneEntity.info.uid, "brandDetail", null, null, fromAnalysisInfo);
        });
    }

    private void bindViewModel() {
        PublishSubject errorSubject = ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity());

        mBrandZoneViewModel = new BrandZoneViewModel(errorSubject);
        // Both subscriptions are tied to the fragment lifecycle through bindToLifecycle and
        // deliver on the main thread, because they touch the view binding.
        mBrandZoneViewModel.brandZoneObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer((Consumer<ApiModel<BrandZoneEntity>>) model -> {
                    // Success path: hide the loader and render model.data. Stream errors go to
                    // handleError, which feeds loadErrorObs below.
                    getViewBinding().loadingView.loadingComplete();

                    initHead(model.data);
                }, SafeConsumer.errorHandler(throwable -> {
                    mBrandZoneViewModel.handleError(throwable, mBrandZoneViewModel.loadErrorObs);
                })));

        mBrandZoneViewModel.loadErrorObs.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .subscribe(resultErrorEntity -> {
                    getViewBinding().loadingView.loadingComplete();
                    // Retry calls getBrandZone again. The subscriptions stay in place, so a later
                    // success still reaches initHead.
                    getViewBinding().loadingView.showError(getString(R.string.error_msg), v -> mBrandZoneViewModel.getBrandZone(mBrandId));
                });
    }

    /**
     * Can run more than once, for example after a retry, so the one-time pager setup is guarded
     * and the app bar listener is replaced rather than stacked.
     */
    private void initHead(BrandZoneEntity brandZoneEntity) {
        mBrandZoneEntity = brandZoneEntity;
        bannerAdapter.replaceItems(brandZoneEntity.adv);

        // Only the first load builds the pager. show_type is set before setAdapter so that the
        // pages getItem creates receive it; later loads do not change it.
        if (tabAdapter == null) {
            tabAdapter = new BrandZoneTabAdapter(getChildFragmentManager(), mTitles, mBrandId);
            tabAdapter.setShowType(brandZoneEntity.info.show_type);
            getViewBinding().tabLayout.setupWithViewPager(getViewBinding().viewPager);
            getViewBinding().viewPager.setAdapter(tabAdapter);
            getViewBinding().viewPager.setCurrentItem(tab);
            //动态计算tab的长度
            TabLayoutHelper.fitTabs(getViewBinding().tabLayout, mTitles, false);
            // The listener is attached after setCurrentItem, so the initial selection is not
            // reported to clickBrandTab, but the show_type 2 selection below is.
            getViewBinding().tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);
        }
        // show_type 2 forces the goods tab (index 3) over the requested tab, and this happens
        // again on every load.
        if (brandZoneEntity.info.show_type == 2) {
            getViewBinding().tabLayout.getTabAt(3).select();
        }
        getViewBinding().tvName.setText(brandZoneEntity.info.name);
        getViewBinding().tvDescript.setText(brandZoneEntity.info.descript);
        getViewBinding().tvDiscussNum.setText(brandZoneEntity.info.discuss_num);

        // A non-empty background URL drives both the image and the collapsing toolbar's scrim
        // colors; otherwise both fall back to gray_normal.
        if (!TextUtils.isEmpty(brandZoneEntity.info.background)) {
            BaseHhzImageLoader.loadImage(getViewBinding().ivBackground, brandZoneEntity.info.background);
            ScrimColorUtils.applyFromImage(getViewBinding().collapsingToolbar, brandZoneEntity.info.background);
        } else {
            int gray = getViewBinding().ivBackground.getResources().getColor(R.color.gray_normal);
            BaseHhzImageLoader.loadRes(getViewBinding().ivBackground, R.color.gray_normal);
            getViewBinding().collapsingToolbar.setContentScrimColor(gray);
            getViewBinding().collapsingToolbar.setStatusBarScrimColor(gray);
        }

        SimpleHhzImageView.RoundParams roundParams = new SimpleHhzImageView.RoundParams();
        roundParams.setCornerRadius(DisplayUtils.dp2px(3.0F));
        getViewBinding().ivLogo.setRoundParams(roundParams);
        BaseHhzImageLoader.loadImage(getViewBinding().ivLogo, brandZoneEntity.info.logo);
        getViewBinding().flUser.setVisibility(brandZoneEntity.info.is_brand == 1 ? View.VISIBLE : View.GONE);
        getViewBinding().tvNick.setText(brandZoneEntity.info.nick);
        String number = InitViewStatusUtil.getNum(brandZoneEntity.info.attention_num);

        getViewBinding().tvAttention.setText("被关注 " + number);
        // The toolbar shows the brand logo and brand name as its user, not the nick shown in the
        // header.
        HZUserInfo userInfo = new HZUserInfo();
        userInfo.avatar = brandZoneEntity.info.logo;
        userInfo.nick = brandZoneEntity.info.name;
        getViewBinding().hhzToolbar.initTypeUser(userInfo);
        // Removes the listener added by a previous load, so repeated initHead calls leave only one
        // attached.
        if (mAppBarStateListener != null) {
            getViewBinding().appBar.removeOnOffsetChangedListener(mAppBarStateListener);
        }
        mAppBarStateListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Only the expanded state passes false; collapsed and every intermediate state
                // pass true.
                if (state == State.EXPANDED) {
                    getViewBinding().hhzToolbar.initBrandZoneTypeUser(userInfo, false);
                } else if (state == State.COLLAPSED) {
                    getViewBinding().hhzToolbar.initBrandZoneTypeUser(userInfo, true);

                } else {
                    getViewBinding().hhzToolbar.initBrandZoneTypeUser(userInfo, true);
                }
            }
        };
        getViewBinding().appBar.addOnOffsetChangedListener(mAppBarStateListener);
        getViewBinding().hhzToolbar.setToolBarClickListener(onToolBarListener);

    }

    View.OnClickListener bannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the banner and its index from view tags. The index is made 1-based for
            // analytics, so the banner tagged 0 is reported as "1".
            ItemBannerInfo info = (ItemBannerInfo) v.getTag(R.id.tag_item);
            int position = ((int) v.getTag(R.id.tag_position)) + 1;
            // Separate analytics info for the opened link: its source is the banner's statType
            // plus banner_id, not this screen's fromAnalysisInfo.
            FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
            analysisInfo.act_from = info.statType;
            analysisInfo.act_params.put("banner_id", info.id);

            AnalysisAPI api = AnalysisProxyFactory.create3(AnalysisAPI.class);
            api.clickBanner(info.id, position + "", info.statType);
            // is_adv "1" plays info.link as a video with info.banner as its o_500_url. Any other
            // value, null included, opens info.link through LinkRouter. Each branch sends its own
            // tracking event.
            if ("1".equals(info.is_adv)) {
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.o_500_url = info.banner;
                videoInfo.play_url = info.link;
                Router.toVideoPlay("brandDetail", videoInfo);

                GioApi gioApi = ApiProxyFactory.getProxy(GioApi.class);
                gioApi.track("branddetail_banner_video", info.id, info.statSign);
            } else {
                LinkRouter.open(v.getContext(), info.link, "brandDetail", analysisInfo, null);

                GioApi gioApi = ApiProxyFactory.getProxy(GioApi.class);
                gioApi.track("branddetail_banner_pic", info.id, info.statSign);
            }
        }
    };

    TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Reports the trimmed tab title with the brand id. It also fires for selections made
            // in code after the listener is attached, not only for taps.
            AnalysisProxyFactory.create3(AnalysisAPI.class).clickBrandTab(mBrandId, tab.getText().toString().trim());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    HhzToolbarLayout.OnToolBarListener onToolBarListener = new HhzToolbarLayout.OnToolBarListener() {
        @Override
        public void onBack(View v) {
            getActivity().onBackPressed();
        }

        @Override
        @SuppressLint("CheckResult")
        public void onShare(View v) {
            // Sharing does nothing until a load has supplied an entity that has share data.
            if (mBrandZoneEntity == null || mBrandZoneEntity.share == null) {
                return;
            }
            ShareInfoWithAna shareBoardInfo = new ShareInfoWithAna();
            shareBoardInfo.type = "photo";
            shareBoardInfo.value = mBrandId;
            shareBoardInfo.shareInfo = mBrandZoneEntity.share;
            shareBoardInfo.fromAnalysisInfo = fromAnalysisInfo;

            DialogFragment newFragment = ShareBoardDialog.newInstance(shareBoardInfo, null, null, false, true);
            newFragment.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
        }

        @Override
        public void onMore(View v) {

        }

        @Override
        public void onFollow(View v) {

        }

        @Override
        public void onCart(View v) {

        }

        @Override
        public void onSearch(View v) {

        }
    };
}
