/*
 * Shows a flash-sale screen: a row of time-slot tabs above a countdown and a goods list, with
 * pull-to-refresh, load-more and subscribe toggles. onViewCreated sets up the widgets, subscribes
 * to the view model's title, list, subscribe and error streams, and requests the flash-sale data.
 * The title response builds the tabs, picks the selected slot and asks for its goods. The list
 * response refills mData and starts the countdown. Tab clicks, refresh and load-more go back
 * through request or loadGoodsByTitle, and they compare phone_elapsed_time with the slot's server
 * times to decide whether a slot has ended.
 */
package com.lorroro.m.ui.mall.flashsale;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.entity.FlashSaleEntity;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallGoodsInfo;
import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.utils.CountDownUtils;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.utils.AppBarOffsetListener;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.cutDownTimerView.CountDownConfig;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.widget.cutDownTimerView.OnCountTimeListener;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.alvolia.commonui.widget.managerdecoration.WrapContentLinearLayoutManager;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FlashSaleFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Uptime from SystemClock.elapsedRealtime, stamped on each titles response and passed with the
     * server's sys_time to every CountDownUtils call, so all checks for the current titles share
     * one reference moment.
     */
    private long phone_elapsed_time;
    private FlashSaleViewModel mFlashSaleViewModel;
    private WrapContentLinearLayoutManager linearLayoutManager;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.mVhIvBack)
    ImageView mVhIvBack;
    @BindView(R.id.mVhTvTitle)
    TextView mVhTvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvSmallTitle)
    TextView mTvSmallTitle;
    @BindView(R.id.mLlAggreagtion)
    LinearLayout mLlAggreagtion;
    @BindView(R.id.mVhIvNote)
    ImageView mVhIvNote;
    @BindView(R.id.mVhIvRight)
    ImageView mVhIvRight;
    @BindView(R.id.mVhTvRight)
    TextView mVhTvRight;
    @BindView(R.id.mVhIvShare)
    ImageView mVhIvShare;
    @BindView(R.id.mViewHead)
    RelativeLayout mViewHead;
    @BindView(R.id.mIvBanner)
    HhzImageView mIvBanner;
    @BindView(R.id.mTvUnderWay)
    TextView mTvUnderWay;
    @BindView(R.id.mTvAdvanceNotice)
    TextView mTvAdvanceNotice;
    @BindView(R.id.mTvTimeDescrip)
    TextView mTvTimeDescrip;
    @BindView(R.id.mLinTab)
    LinearLayout mLinTab;
    @BindView(R.id.mLinTime)
    LinearLayout mLinTime;
    @BindView(R.id.mCutDownView)
    DigitalTimerView mCutDownView;
    @BindView(R.id.mRecycleView)
    BetterRecyclerView mRecycleView;
    @BindView(R.id.mSwipeRefresh)
    BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mLoadingView)
    HHZLoadingView mLoadingView;

    private FlashSaleAdapter mAdapter;
    /**
     * Handed to each new adapter, then cleared and refilled in place by initResponse.
     */
    private List<MallGoodsInfo> mData = new ArrayList<>();
    private String mParams;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * The selected time slot. It stays null until the first titles response, which is why
     * onRefresh checks it before use.
     */
    private FlashSaleEntity.FlashSaleTitle mFlashSaleTitle;
    private FlashSaleEntity mFlashSaleEntity;
    /**
     * Maps the position sent with each subscribe request to the goods item that was tapped.
     * Tapping the same position again overwrites the entry, and this class never removes entries.
     */
    private final SparseArray<MallGoodsInfo> mSubscribeItems = new SparseArray<>();
    /**
     * Last app-bar state reported by the offset listener. It starts as COLLAPSED and is read by
     * tab clicks to decide whether to collapse the bar.
     */
    private AppBarOffsetListener.AppBarState mState = AppBarOffsetListener.AppBarState.COLLAPSED;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_flash_sale;
    }

    /**
     * Stores params under the "params" key that onCreate reads back. A null string is accepted and
     * simply leaves mParams null.
     */
    public static FlashSaleFragment newInstance(String params) {
        FlashSaleFragment flashSaleFragment = new FlashSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("params", params);
        flashSaleFragment.setArguments(bundle);
        return flashSaleFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParams = getArguments().getString("params");
        }
        // The same analysis info is passed to every adapter and supplies the from value in title
        // tracking.
        fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.from = "MallDetail";
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVhTvTitle.setText("限时购");
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        // The loader stays up until a titles or list response hides it, an ended slot replaces it
        // with a message, or an error replaces it with a retry prompt.
        mLoadingView.showLoading();
        // The subscribers are attached before request is first called.
        bindViewModel();
        // The passed params are sent until the first titles arrive. From then on, every
        // request(mParams) call (load more, retry, refresh, expired tab) passes null.
        request(mParams);
        // Each load-more page calls request, which reloads the flash-sale titles; the page number
        // is ignored. Results are observed on the main thread, so they arrive after this method
        // returns, by which time this helper exists for the subscribers to update.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(currentPage -> request(mParams), "");
        loadMorePageHelper.addScrollListener(mRecycleView);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The same layout serves as both digit item and separator, and the config names
        // tv_count_down for both roles.
        mCutDownView.setItemLayout(R.layout.adapter_cut_down_timer, params);
        mCutDownView.setSeparatorLayout(R.layout.adapter_cut_down_timer, null);
        mCutDownView.setCountDownConfig(new CountDownConfig(R.id.tv_count_down, R.id.tv_count_down));
        mCutDownView.setOnCountTimeListener(onCountTimeListener);
        // Only the latest state is kept; onTitleClickListener reads it.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                mState = state;
            }
        });
    }

    private void bindViewModel() {
        mFlashSaleViewModel = new FlashSaleViewModel(LifecycleUtils.bindLifecycle(bindToLifecycle(), getActivity()));
        mFlashSaleViewModel.titleData
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(resp -> {
                    mSwipeRefresh.setRefreshing(false);
                    mParams = null;
                    initTitleResponse(resp.data);
                    loadMorePageHelper.updateLoadState(1, "");
                }, SafeConsumer.errorConsumer(throwable -> {
                    // Failures are handed to the view model's retry together with errorData, the
                    // same stream whose subscriber below shows the retry prompt.
                    mFlashSaleViewModel.retry(throwable, mFlashSaleViewModel.errorData);
                })));

        mFlashSaleViewModel.listData.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(resp -> {
                    mSwipeRefresh.setRefreshing(false);
                    initResponse(resp.data);
                    loadMorePageHelper.updateLoadState(1, "");
                }, SafeConsumer.errorConsumer(throwable -> {
                    mFlashSaleViewModel.retry(throwable, mFlashSaleViewModel.errorData);
                })));
        mFlashSaleViewModel.subscribeData
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((model) -> {
                    // An is_subscribe of 1 means the item is now subscribed, and any other value
                    // is treated as cancelled; model.second carries both this flag and the
                    // position.
                    if (model.second.is_subscribe == 1) {
                        ToastUtil.show(getContext(), "我们将在活动开始前5分钟提醒你哦");
                    } else {
                        ToastUtil.show(getContext(), "取消后可能错失机会哦");
                    }
                    // The position is the item index recorded when the subscribe button was
                    // tapped. It maps back to the tapped item, which is rebound only while it is
                    // still in mData. The payload limits the rebind to the subscribe state.
                    MallGoodsInfo subscribed = mSubscribeItems.get(model.second.position);
                    if (subscribed != null) {
                        subscribed.is_subscribe = model.second.is_subscribe;
                        int index = mData.indexOf(subscribed);
                        if (index >= 0) {
                            mAdapter.notifyItemChanged(index, R.id.flash_sale_subscribe);
                        }
                    }
                }, SafeConsumer.errorConsumer(throwable -> {
                    // Subscribe failures go to their own handler and do not replace the page with
                    // the error view.
                    mFlashSaleViewModel.handleSubscribeError(throwable);
                })));
        mFlashSaleViewModel.errorData
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    // Any error stops the refresh spinner and shows a network-error prompt. Its
                    // retry resets paging and issues request again.
                    mSwipeRefresh.setRefreshing(false);
                    mLoadingView.showError(getString(R.string.networkerror), v -> {
                        loadMorePageHelper.reset();
                        request(mParams);
                    });
                });
    }

    private void initTitleResponse(FlashSaleEntity object) {
        // Stamped first, so expiry checks and countdowns for these titles measure from this
        // response.
        phone_elapsed_time = SystemClock.elapsedRealtime();
        mFlashSaleEntity = object;
        // A non-empty link redirects: the link is opened and the hosting activity finishes, so
        // none of the tab setup runs.
        if (!TextUtils.isEmpty(mFlashSaleEntity.link)) {
            FromAnalysisInfo info = new FromAnalysisInfo();
            LinkRouter.open(getContext(), mFlashSaleEntity.link, "", info, null);
            getActivity().finish();
        } else {
            // The cover URL is kept in a tag, so a response with the same cover_img skips resizing
            // and reloading the banner.
            if (!TextUtils.equals((String) mIvBanner.getTag(R.id.tag_first), mFlashSaleEntity.cover_img)) {
                mIvBanner.setTag(R.id.tag_first, mFlashSaleEntity.cover_img);
                // BitmapUtils reads the width and height from the cover URL, and they size the
                // banner before the image loads.
                int width = BitmapUtils.getImageWidth(mFlashSaleEntity.cover_img);
                int height = BitmapUtils.getImageHeight(mFlashSaleEntity.cover_img);
                DensityUtil.setImageSize(mIvBanner, width, height, 1);
                BaseHhzImageLoader.loadImage(mIvBanner, mFlashSaleEntity.cover_img);
            }
            int count = mFlashSaleEntity.list.size();
            // With zero slots, refresh is disabled, the tab and timer rows are hidden and no goods
            // are requested, so mAdapter and mFlashSaleTitle keep their earlier values.
            if (count == 0) {
                mSwipeRefresh.setEnabled(false);
                mLinTab.setVisibility(View.GONE);
                mLinTime.setVisibility(View.GONE);
                mLoadingView.hideLoading();
                return;
            } else {
                // A new adapter is built over the same mData on each non-empty response, so banner
                // info and listeners follow the latest entity.
                mAdapter = new FlashSaleAdapter(getActivity(), mData, fromAnalysisInfo, mFlashSaleEntity.banner_info, flashSaleClickListener, onBannerClickListener);
                mRecycleView.setAdapter(mAdapter);
                // A single slot hides the tab row but still runs the loop below, so that slot's
                // goods are still requested.
                mLinTab.setVisibility(count == 1 ? View.GONE : View.VISIBLE);
            }
            mLinTab.removeAllViews();
            // The weight sum equals the slot count and each tab has weight 1, so with 3 slots each
            // tab takes a third of the row.
            mLinTab.setWeightSum(count);
            int position = 0;
            for (int i = 0; i < count; i++) {
                FlashSaleEntity.FlashSaleTitle flashSaleTitle = mFlashSaleEntity.list.get(i);
                // If several slots are flagged as selected, the last one wins; if none is, slot 0
                // is used.
                if (flashSaleTitle.is_selected == 1) {
                    position = i;
                }
                LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.tab_flash_sale, null, true);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.weight = 1;
                mLinTab.addView(linearLayout, layoutParams);
                // The slot and its index ride on the tab as tags, and onTitleClickListener reads
                // both back.
                linearLayout.setTag(R.id.tag_first, flashSaleTitle);
                linearLayout.setTag(R.id.tag_agency, i);
                linearLayout.setOnClickListener(onTitleClickListener);
                TextView tvTitle = linearLayout.findViewById(R.id.tv_title);
                TextView mTvTitle = linearLayout.findViewById(R.id.tv_hours);
                tvTitle.setText(flashSaleTitle.title);
                mTvTitle.setText(flashSaleTitle.is_happening == 1 ? "抢购中" : "即将开始");
            }
            // The chosen slot becomes current and its goods are requested. It is tracked with 0
            // when running and 1 when upcoming, and its tab is highlighted.
            mFlashSaleTitle = mFlashSaleEntity.list.get(position);
            mFlashSaleViewModel.loadGoodsByTitle(mFlashSaleTitle.id);
            ServiceLocator.get(AnalyticsService.class).trackFlashSaleTitle(mFlashSaleTitle.is_happening == 1 ? 0 : 1, mFlashSaleTitle.id, fromAnalysisInfo.from);
            initStatus(mLinTab, position);
        }
    }

    /**
     * Registered on the timer in onViewCreated. Both callbacks are empty, so reaching zero
     * triggers no reload.
     */
    OnCountTimeListener onCountTimeListener = new OnCountTimeListener() {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish(View view) {
        }
    };

    View.OnClickListener onTitleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Expiry is judged from slot 0 of the entity: its end_time when slot 0 is running,
            // otherwise its begin_time. The long 1000L makes each product long, so 1700000000
            // becomes 1700000000000 without int overflow.
            if (mFlashSaleEntity.list.get(0).is_happening == 1) {
                if (CountDownUtils.isExpired(mFlashSaleEntity.list.get(0).time_down.end_time * 1000L, mFlashSaleEntity.list.get(0).time_down.sys_time * 1000L, phone_elapsed_time)) {
                    // Once that time has passed, request reloads the titles instead of switching
                    // tabs.
                    request(mParams);
                } else {
                    // Otherwise the tapped slot becomes current, its tab is highlighted, and
                    // onRefresh reloads its goods.
                    int position = (int) view.getTag(R.id.tag_agency);
                    mFlashSaleTitle = (FlashSaleEntity.FlashSaleTitle) view.getTag(R.id.tag_first);
                    initStatus(mLinTab, position);
                    onRefresh();
                }
            } else {
                if (CountDownUtils.isExpired(mFlashSaleEntity.list.get(0).time_down.begin_time * 1000L, mFlashSaleEntity.list.get(0).time_down.sys_time * 1000L, phone_elapsed_time)) {
                    request(mParams);
                } else {
                    int position = (int) view.getTag(R.id.tag_agency);
                    mFlashSaleTitle = (FlashSaleEntity.FlashSaleTitle) view.getTag(R.id.tag_first);
                    initStatus(mLinTab, position);
                    onRefresh();
                }
            }

            // When a reload branch ran, mFlashSaleTitle is still the previously selected slot, so
            // that slot is the one tracked.
            ServiceLocator.get(AnalyticsService.class).trackFlashSaleTitle(mFlashSaleTitle.is_happening == 1 ? 0 : 1, mFlashSaleTitle.id, fromAnalysisInfo.from);
            // The bar is collapsed only in a state other than EXPANDED or COLLAPSED; a fully
            // expanded or fully collapsed bar is left alone.
            if (mState == AppBarOffsetListener.AppBarState.EXPANDED || mState == AppBarOffsetListener.AppBarState.COLLAPSED) {

            } else {
                mAppBarLayout.setExpanded(false);
            }
        }
    };

    /**
     * 初始化title的色值
     */
    private void initStatus(LinearLayout linearTab, int position) {
        // The loop counts linearTab's children but reads them from mLinTab, and every call here
        // passes mLinTab. A position outside the range leaves every tab unhighlighted.
        for (int i = 0; i < linearTab.getChildCount(); i++) {
            LinearLayout linearLayout = (LinearLayout) mLinTab.getChildAt(i);
            if (position == i) {
                linearLayout.setBackgroundResource(R.drawable.bg_ffeaea_corners);
            } else {
                linearLayout.setBackgroundResource(R.drawable.bg_eaeaea_corners3);
            }
            TextView tvTitle = linearLayout.findViewById(R.id.tv_title);
            TextView mTvTitle = linearLayout.findViewById(R.id.tv_hours);
            // The title and the hours label of a tab share one color, red-toned for the selected
            // tab and grey for the rest.
            int colorId = linearLayout.getResources().getColor(position == i ? R.color.cl_ff4d6b : R.color.cl_858585);
            tvTitle.setTextColor(colorId);
            mTvTitle.setTextColor(colorId);
        }
    }


    private void initResponse(List<MallGoodsInfo> object) {
        // For an ended slot the message replaces the list, mData is left unchanged and no
        // countdown starts.
        if (CountDownUtils.isExpired(mFlashSaleTitle.time_down.end_time * 1000L, mFlashSaleTitle.time_down.sys_time * 1000L, phone_elapsed_time)) {
            //判断是否已抢购结束
            mLoadingView.showMessage(R.mipmap.i1_nogood, "限时购已结束");
        } else {
            // A running slot counts down to end_time, while an upcoming slot counts down to
            // begin_time.
            if (mFlashSaleTitle.is_happening == 1) {
                mTvTimeDescrip.setText(mTvTimeDescrip.getContext().getString(R.string.flash_sale_under_way));
                CountDownUtils.startCountDown(mCutDownView, mFlashSaleTitle.time_down.end_time * 1000L, mFlashSaleTitle.time_down.sys_time * 1000L, phone_elapsed_time);
            } else {
                mTvTimeDescrip.setText(mTvTimeDescrip.getContext().getString(R.string.flash_sale_advance_notice));
                CountDownUtils.startCountDown(mCutDownView, mFlashSaleTitle.time_down.begin_time * 1000L, mFlashSaleTitle.time_down.sys_time * 1000L, phone_elapsed_time);
            }
            // The list is emptied and notified, refilled, and given the slot's is_happening before
            // the second notify, so rebound rows see the current sale status.
            mData.clear();
            mAdapter.notifyDataSetChanged();
            mData.addAll(object);
            mAdapter.setSaleStatus(mFlashSaleTitle.is_happening);
            mAdapter.notifyDataSetChanged();
            // Each list response scrolls back to the first row.
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
            mLoadingView.hideLoading();
        }

    }

    @Override
    public void onRefresh() {
        // Paging is reset before either kind of reload.
        loadMorePageHelper.reset();
        // Before any titles arrive there is no slot to reload, so the titles are requested.
        if (mFlashSaleTitle == null) {
            request(mParams);
            return;
        }
        // An ended slot reloads the titles, which may select another slot; otherwise only the
        // current slot's goods are reloaded.
        if (CountDownUtils.isExpired(mFlashSaleTitle.time_down.end_time * 1000L, mFlashSaleTitle.time_down.sys_time * 1000L, phone_elapsed_time)) {
            request(mParams);
        } else {
            mFlashSaleViewModel.loadGoodsByTitle(mFlashSaleTitle.id);
        }
    }

    /**
     * 点击图片跳转
     */
    View.OnClickListener onBannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The banner comes from the tapped view's tag. Its stat type and id go into both the
            // tracking call and the route's act_from and act_params.
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_first);
            FromAnalysisInfo info1 = new FromAnalysisInfo();
            info1.act_from = itemBannerInfo.statType;
            info1.act_params.put("banner_id", itemBannerInfo.id);
            ServiceLocator.get(AnalyticsService.class).trackBannerClick(itemBannerInfo.id, itemBannerInfo.statType);
            LinkRouter.open(v.getContext(), itemBannerInfo.link, "", info1, null);
        }
    };
    /**
     * 点击商品跳转
     */
    View.OnClickListener flashSaleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MallGoodsInfo goodsInfo = (MallGoodsInfo) v.getTag(R.id.tag_first);
            FromAnalysisInfo info = new FromAnalysisInfo();
            info.act_from = "flash";
            // Only the handler button on an upcoming slot (is_happening 0) toggles the
            // subscription, sending the opposite of is_subscribe, so 1 sends 0. On a running slot
            // the same button opens the wiki or goods page instead.
            if (v.getId() == R.id.mTvHandler && mFlashSaleTitle.is_happening == 0) {
                int position = (int) v.getTag(R.id.tag_agency);
                // The position is recorded before the request, so the subscribeData handler can
                // map the response back to this item.
                mSubscribeItems.put(position, goodsInfo);
                mFlashSaleViewModel.subscribe(mFlashSaleTitle.id, goodsInfo.id, goodsInfo.is_subscribe == 1 ? 0 : 1, position);
                // Only a new subscription, where the current state is 0, is tracked.
                if (goodsInfo.is_subscribe == 0) {//添加预约
                    ServiceLocator.get(AnalyticsService.class).trackSubscribe(goodsInfo.id, mFlashSaleTitle.id);
                }
            } else if (goodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
                // The simple class name of the fragment's context is passed as the source of the
                // route.
                Router.openWiki(getContext().getClass().getSimpleName(), goodsInfo.id, goodsInfo.middle_link, info);
            } else {
                Router.openGoods(getContext().getClass().getSimpleName(), goodsInfo.id, info);
            }
        }
    };

    /**
     * Every title reload goes through here, with id being the arguments string before the first
     * titles arrive and null after.
     */
    public void request(String id) {
        mFlashSaleViewModel.loadFlashSale(id);
    }
}
