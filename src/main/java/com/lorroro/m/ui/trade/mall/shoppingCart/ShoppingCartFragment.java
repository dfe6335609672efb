/*
 * Shows the shopping cart as one flat list of typed rows in a two-column staggered RecyclerView,
 * built from a ShoppingCartEntity that ShoppingCartViewModel delivers on Rx streams subscribed in
 * bindViewModel. User actions (checking skus or shops, changing quantities, switching a sku,
 * collecting or deleting) update the comma-separated selection in skuIds and call the view model.
 * Each cart result either rebuilds mDataList through forMattingList or, while skuIds is non-empty,
 * is first merged into the held entity by reForMattingList. The adapter shares mDataList, and
 * listeners find their row through the position tag on the clicked view. Resuming or pulling to
 * refresh clears the selection and reloads, while a banner view model supplies the list banner and
 * a floating link icon.
 */
package com.lorroro.m.ui.trade.mall.shoppingCart;

import com.lorroro.m.utils.ToastUtil;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallActivityInfo;
import com.entity.MallGoodsInfo;
import com.entity.ShopInfo;
import com.entity.ShoppingCartActivityInfo;
import com.entity.ShoppingCartEntity;
import com.entity.ShoppingCartFormatInfo;
import com.entity.SkuInfo;
import com.alvolia.commonui.widget.BetterSwipeRefreshLayout;
import com.alvolia.commonui.widget.RmbView;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.utils.ViewAnimations;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import analysis.AnalysisReporter;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.banner.viewModel.MallBannerViewModel;
import com.lorroro.m.ui.trade.mall.coupon.couponDialog.ShippingCartCouponDialog;
import com.lorroro.m.ui.trade.mall.goodsList.shopActivityGoodsList.ShopActivityGoodsListActivity;
import com.lorroro.m.ui.trade.mall.settlement.ConfirmOrderActivity;
import com.lorroro.m.ui.trade.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.ui.trade.mall.spuDetail.MallGoodsCouponDialog;
import com.lorroro.m.utils.ReLoginUtils;
import com.lorroro.m.utils.LocationUtils;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.transition.ColorUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements OnRefreshListener so that pull-to-refresh, the load-more helper callback, the error
 * view retry, the error dialog button and onResume all lead to the same onRefresh.
 */
public class ShoppingCartFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Per-sku states used only inside forMattingList to decide a shop header's checkbox; pre-sale
     * skus get their own state so they can be left out of that decision.
     */
    public static final int TYPE_UNCHECKED_SKU = 0;
    public static final int TYPE_CHECKED_SKU = 1;
    public static final int TYPE_PRESELL_SKU = 2;

    LinearLayout linBottom;
    HhzImageView ivLink;
    LinearLayout linPrice;
    TextView tvCouponPrice;
    HHZLoadingView mLoadingView;
    LinearLayout mManageGoods;
    TextView mTvDelGoods;
    TextView mTvAllCollect;
    RelativeLayout mOrderInfo;
    TextView mGoPay;
    RmbView mTotalPrice;
    CheckBox mAllCheckBox;
    BetterSwipeRefreshLayout mSwipeRefresh;
    BetterRecyclerView mRecycleView;
    RelativeLayout mViewHead;
    ImageView mVhIvShare;
    TextView mVhTvRight;
    ImageView mVhIvRight;
    ImageView mVhIvNote;
    LinearLayout mLlAggreagtion;
    TextView mTvSmallTitle;
    TextView mTvTitle;
    TextView mVhTvTitle;
    ImageView mVhIvBack;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private ShoppingCartAdapter mAdapter;
    /**
     * Last entity rendered, null until the first cart result. reForMattingList merges partial
     * results into it and removeSkuBySkuIds edits it in place; its SkuInfo and shop_info objects
     * are the same objects the rows of mDataList point to.
     */
    private ShoppingCartEntity mShoppingCartEntity;
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Toggled by the title-bar right button; while true the bottom bar shows the manage panel
     * instead of the order info, and the adapter is put in edit mode.
     */
    private boolean isEditModel;
    /**
     * Shared by reference with the adapter. Adapter positions are data indexes plus the adapter's
     * header count, as the notifyItemChanged calls show.
     */
    private List<ShoppingCartFormatInfo> mDataList = new ArrayList<>();
    /**
     * Comma-separated ids of selected skus, empty when nothing is selected. Besides being sent
     * with every request, it decides whether a cart result is rebuilt or merged, and it enables or
     * dims the pay button.
     */
    private String skuIds = "";
    /**
     * Filled once in onViewCreated when the location center has a location, otherwise left empty;
     * sent with every cart request.
     */
    private String provinceId = "";
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private ShoppingCartViewModel shappingCartViewModel;
    /**
     * Index in mDataList of the row whose sku picker was opened, or -1 when none is pending.
     * onRefresh resets it, and confirmSku and the changeSku result do nothing while it is -1.
     */
    private int changSkuPosition = -1;

    private MallBannerViewModel mallBannerViewModel;


    /**
     * Stores the analysis info under the key "fromAna", which onCreate reads back.
     */
    public static ShoppingCartFragment newInstance(FromAnalysisInfo fromAnalysisInfo) {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("fromAna", fromAnalysisInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            try {
                // A missing parcelable gives a null cast result, and calling clone on it throws;
                // that and any other failure are caught and replaced by a fresh empty
                // FromAnalysisInfo, so later code can write into act_params.
                fromAnalysisInfo = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound first, since every step below uses them.
        initView(view);

        mVhTvTitle.setText("购物车");
        mVhTvRight.setVisibility(View.VISIBLE);
        mVhTvRight.setTextSize(16);
        mVhTvRight.setText("编辑");

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.main_blue_color);
        // Two vertical spans; GAP_HANDLING_NONE stops the layout manager from moving items between
        // spans to fill gaps.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mAllCheckBox.setOnClickListener(onAllCheckedChangeListener);
        // Without a location the province id stays empty.
        if (LocationCenter.getInstance().getLocationInfo() != null) {
            provinceId = LocationUtils.getProvinceId(getActivity(), LocationCenter.getInstance().getLocationInfo());
        }
        // The listener fields passed here are instance field initializers, so they are already set
        // by the time the view is created.
        mAdapter = new ShoppingCartAdapter(getActivity(), mDataList, fromAnalysisInfo, onShopCheckedChangeListener, onRemoveAllInvalidListener,
                onPromotionClickListener, onSkuCheckedChangeListener, onEditSkuClickListener, onInvalidSkuClickListener, onBannerClickListener, checkGoodsListener);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setLayoutManager(mStaggeredGridLayoutManager);
        mRecycleView.addOnScrollListener(mOnScrollListener);
        mLoadingView.showLoading();
        // bindViewModel creates both view models, so it must run before getBanner below; its
        // subscribers use mAdapter and loadMorePageHelper, which must exist before any result
        // arrives.
        bindViewModel();
        // The page callback ignores the page and calls onRefresh, so a load-more reloads the whole
        // cart; each cart result then calls updateLoadState with page 1.
        loadMorePageHelper = new HhzLoadMorePageHelper<>(page -> onRefresh(), "");
        loadMorePageHelper.addScrollListener(mRecycleView);
        // The result arrives on bannerResult and is handled by the first subscriber in
        // bindViewModel.
        mallBannerViewModel.getBanner("1200");
    }

    /**
     * Looks up every view once; the six ids given click listeners here are exactly the six cases
     * handled in onClick.
     */
    private void initView(View view) {
        linBottom = (LinearLayout) view.findViewById(R.id.lin_bottom);
        ivLink = (HhzImageView) view.findViewById(R.id.iv_link);
        linPrice = (LinearLayout) view.findViewById(R.id.lin_price);
        tvCouponPrice = (TextView) view.findViewById(R.id.tv_coupon_price);
        mLoadingView = (HHZLoadingView) view.findViewById(R.id.loadingView);
        mManageGoods = (LinearLayout) view.findViewById(R.id.manage_goods);
        mTvDelGoods = (TextView) view.findViewById(R.id.tv_del_goods);
        mTvAllCollect = (TextView) view.findViewById(R.id.tv_all_collect);
        mOrderInfo = (RelativeLayout) view.findViewById(R.id.order_info);
        mGoPay = (TextView) view.findViewById(R.id.go_pay);
        mTotalPrice = (RmbView) view.findViewById(R.id.total_price);
        mAllCheckBox = (CheckBox) view.findViewById(R.id.all_checkBox);
        mSwipeRefresh = (BetterSwipeRefreshLayout) view.findViewById(R.id.swipe_refresh);
        mRecycleView = (BetterRecyclerView) view.findViewById(com.alvolia.commonui.R.id.recycleView);
        mViewHead = (RelativeLayout) view.findViewById(R.id.view_head);
        mVhIvShare = (ImageView) view.findViewById(R.id.vh_iv_share);
        mVhTvRight = (TextView) view.findViewById(R.id.vh_tv_right);
        mVhIvRight = (ImageView) view.findViewById(R.id.vh_iv_right);
        mVhIvNote = (ImageView) view.findViewById(R.id.vh_iv_note);
        mLlAggreagtion = (LinearLayout) view.findViewById(R.id.ll_aggreagtion);
        mTvSmallTitle = (TextView) view.findViewById(R.id.tv_small_title);
        mTvTitle = (TextView) view.findViewById(com.lorroro.base.R.id.tvTitle);
        mVhTvTitle = (TextView) view.findViewById(R.id.vh_tv_title);
        mVhIvBack = (ImageView) view.findViewById(R.id.vh_iv_back);
        view.findViewById(R.id.vh_tv_right).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_all_collect).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_del_goods).setOnClickListener(this::onClick);
        view.findViewById(R.id.go_pay).setOnClickListener(this::onClick);
        view.findViewById(R.id.iv_link).setOnClickListener(this::onClick);
        view.findViewById(R.id.tv_coupon_price).setOnClickListener(this::onClick);
    }

    /**
     * Creates the two view models and subscribes to their streams on the main thread, each
     * disposed through the fragment's lifecycle binding. Failures on the cart streams are passed
     * to handleError with errorState, whose own subscriber at the end shows the error UI.
     */
    private void bindViewModel() {
        shappingCartViewModel = new ShoppingCartViewModel(null);
        mallBannerViewModel = new MallBannerViewModel(null);
        mallBannerViewModel.bannerResult.
                observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(contentInfo -> {
                    // A banner is handed to the adapter and the whole list redrawn; its stat sign
                    // is reported only in that case.
                    if (contentInfo.data.banner != null) {
                        mAdapter.setBannerInfo(contentInfo.data.banner);
                        mAdapter.notifyDataSetChanged();
                        AnalysisReporter.reportStatSign(contentInfo.data.statSign);
                    }

                    // The floating link is hidden without a suspend icon; otherwise the icon info
                    // is stored as the view's item tag, which the iv_link case in onClick reads
                    // back.
                    ItemBannerInfo link = contentInfo.data.suspend_icon;
                    if (link == null) {
                        ivLink.setVisibility(View.GONE);
                    } else {
                        ivLink.setVisibility(View.VISIBLE);
                        ivLink.setTag(R.id.tag_item, link);
                        BaseHhzImageLoader.load(ivLink, link.banner);
                        AnalysisReporter.reportViewExpose(link.statSign, ivLink);
                    }
                }, SafeConsumer.onError(throwable -> mallBannerViewModel.handleError(throwable, mallBannerViewModel.errorSubject))));

        // The first-load stream, which also dismisses the loading progress; the refresh stream
        // below only stops the swipe indicator.
        shappingCartViewModel.shoppingCartLiveData.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(shoppingCartEntityApiModel -> {
                    mSwipeRefresh.setRefreshing(false);
                    mLoadingView.dismissProgressBar();
                    // With no selection the result is rendered as is; with one, reForMattingList
                    // keeps the local selection and merges before rendering.
                    if (TextUtils.isEmpty(skuIds)) {
                        forMattingList(shoppingCartEntityApiModel.data);
                    } else {
                        reForMattingList(shoppingCartEntityApiModel.data);
                    }
                    loadMorePageHelper.updateLoadState(1, "");
                }, SafeConsumer.onError(throwable -> shappingCartViewModel.handleError(throwable, shappingCartViewModel.errorState))));

        shappingCartViewModel.shoppingCartRefreshLiveData.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(detail -> {
                    mSwipeRefresh.setRefreshing(false);
                    if (TextUtils.isEmpty(skuIds)) {
                        forMattingList(detail.data);
                    } else {
                        reForMattingList(detail.data);
                    }
                    loadMorePageHelper.updateLoadState(1, "");
                }, SafeConsumer.onError(throwable -> shappingCartViewModel.handleError(throwable, shappingCartViewModel.errorState))));

        // result.second is the mDataList index given to updateBuyNum, and the local count was
        // already changed before the call. A current_buy_num from the server overrides it: local
        // 3, tap plus, row shows 4, server answers "3", row goes back to 3.
        shappingCartViewModel.updateBuyNumLiveData.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(result -> {
                    mLoadingView.dismissProgressBar();
                    ShoppingCartFormatInfo formatInfo = mDataList.get(result.second);
                    if (result.first.data != null && !TextUtils.isEmpty(result.first.data.current_buy_num)) {
                        formatInfo.sku_info.buy_num = Integer.valueOf(result.first.data.current_buy_num);
                    }
                    // Passing the quantity view id as payload lets the adapter rebind just that
                    // part of the row.
                    mAdapter.notifyItemChanged(result.second + mAdapter.getHeaderCount(), R.id.increase_goods_Num);
                    if (result.first.data != null && !TextUtils.isEmpty(result.first.data.tip_msg)) {
                        ToastUtil.show(getActivity(), result.first.data.tip_msg);
                    }
                    // Only a selected sku affects the summary, so only then is the cart requested
                    // again with the current selection.
                    if (formatInfo.sku_info.is_selected) {
                        request();
                    }
                }, SafeConsumer.onError(throwable -> shappingCartViewModel.handleError(throwable, shappingCartViewModel.errorState))));

        // Handles a sku switch started by confirmSku for the row in changSkuPosition; a result
        // that arrives after onRefresh reset the position is dropped.
        shappingCartViewModel.changeSkuLiveData.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(result -> {
                    mLoadingView.dismissProgressBar();
                    if (changSkuPosition == -1) {
                        return;
                    }
                    ShoppingCartFormatInfo formatInfo = mDataList.get(changSkuPosition);
                    // The old id is read before the row's sku_info is replaced, because it is
                    // needed to find the same sku in the entity afterwards.
                    String current_sku_id = formatInfo.sku_info.sku_id;
                    // The replacement sku keeps the row's selection and edit flags, so switching a
                    // size does not change what is checked.
                    result.first.data.is_selected = formatInfo.sku_info.is_selected;
                    result.first.data.is_edit = formatInfo.sku_info.is_edit;
                    formatInfo.sku_info = result.first.data;
                    if (changSkuPosition != -1) {
                        mAdapter.notifyItemChanged(changSkuPosition + mAdapter.getHeaderCount(), R.id.goods_size);
                    }
                    // Rebuilt from the rows so the new sku id takes the old one's place in the
                    // selection.
                    skuIds = initValidSkuIds();

                    // The entity is updated too; otherwise the next forMattingList would rebuild
                    // the row from the old SkuInfo.
                    for (int i = 0; i < mShoppingCartEntity.list.size(); i++) {
                        ArrayList<ShoppingCartActivityInfo> cartActivityInfo = mShoppingCartEntity.list.get(i).activity_sku_list;
                        for (int j = 0; j < cartActivityInfo.size(); j++) {
                            ArrayList<SkuInfo> skuInfoList = cartActivityInfo.get(j).sku_list;
                            for (int m = 0; m < skuInfoList.size(); m++) {
                                if (TextUtils.equals(current_sku_id, skuInfoList.get(m).sku_id)) {
                                    skuInfoList.set(m, formatInfo.sku_info);
                                }
                            }
                        }
                    }

                    if (formatInfo.sku_info.is_selected) {
                        request();
                    }
                }, SafeConsumer.onError(throwable -> shappingCartViewModel.handleError(throwable, shappingCartViewModel.errorState))));

        // result.second carries the parameters of the operation: to_fav "1" gives the success
        // toast, and refresh decides between a full reload and a local removal.
        shappingCartViewModel.collectLiveData.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(result -> {
                    if ("1".equals(result.second.to_fav)) {
                        ToastUtil.show(getActivity(), "收藏成功");
                    }
                    if (result.second.refresh) {
                        onRefresh();
                    } else {
                        // The skus are removed from the entity first, the rows rebuilt from it,
                        // and only then the selection recomputed, because initValidSkuIds reads
                        // the rebuilt rows.
                        removeSkuBySkuIds(mShoppingCartEntity, result.second.sku_ids);
                        forMattingList(mShoppingCartEntity);
                        skuIds = initValidSkuIds();
                    }
                }, SafeConsumer.onError(throwable -> shappingCartViewModel.handleError(throwable, shappingCartViewModel.errorState))));

        // Checks run in order: a login redirect ends handling; a toast exception with the network
        // message or one containing the system-error text shows the error view with a retry; other
        // toast exceptions become a toast; any other error opens a dialog whose button reloads the
        // cart.
        shappingCartViewModel.errorState.observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(throwable -> {
                    mSwipeRefresh.setRefreshing(false);
                    mLoadingView.dismissProgressBar();
                    if (ReLoginUtils.LaunchLogin(throwable, getActivity())) return;
                    if (throwable instanceof HHZToastException) {
                        if (TextUtils.equals(throwable.getMessage(), "网络异常，请检查网络后重试")
                                || throwable.getMessage().contains("系统错误")) {
                            mLoadingView.showError(getString(R.string.error_msg), view -> onRefresh());
                        } else {
                            ToastUtil.show(getActivity(), throwable.getMessage());
                            mLoadingView.loadingComplete();
                        }
                    } else {
                        Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.HHZMallAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage(throwable.getMessage())
                                .setNegativeButton(R.string.main_confirm, (dialog1, which) -> {
                                    dialog1.dismiss();
                                    onRefresh();
                                })
                                .create();
                        dialog.show();
                    }
                });
    }

    /**
     * Rebuilds mDataList from the entity. Per shop it adds a header row (100), then for each
     * activity group its sku rows (102) followed by a tip row (108) when the group has an activity
     * tip, then a tips row (104) when there are tips. After the shops come one 101 row and a 103
     * row per fail entry, then one 105 row and a 106 row per recommendation, with a 107 row ahead
     * of them when no shop or fail rows exist. Example: one shop, one group of two skus with a
     * tip, no fails or recommendations gives 100, 102, 102, 108.
     */
    private void forMattingList(ShoppingCartEntity shoppingCartEntity) {
        // A result without recommendations keeps the ones from the previous entity, so the
        // recommendation rows don't vanish on a reload that omits them.
        if (shoppingCartEntity.recommGoods.size() == 0
                && mShoppingCartEntity != null
                && mShoppingCartEntity.recommGoods.size() > 0) {
            shoppingCartEntity.recommGoods = mShoppingCartEntity.recommGoods;
        }
        this.mShoppingCartEntity = shoppingCartEntity;
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        if (shoppingCartEntity.coupon != null && !TextUtils.isEmpty(shoppingCartEntity.coupon.tip)) {
            tvCouponPrice.setVisibility(View.VISIBLE);
            tvCouponPrice.setText(Html.fromHtml(shoppingCartEntity.coupon.tip));
        } else {
            tvCouponPrice.setVisibility(View.GONE);
        }
        // The edit button exists only while there are shops; emptying the cart in edit mode also
        // switches back to the order panel.
        mVhTvRight.setVisibility(shoppingCartEntity.list.size() > 0 ? View.VISIBLE : View.GONE);
        if (shoppingCartEntity.list.size() == 0 && isEditModel) {
            isEditModel = false;
            mVhTvRight.setText("编辑");
            mManageGoods.setVisibility(View.GONE);
            mOrderInfo.setVisibility(View.VISIBLE);
            mAdapter.setEditMode(isEditModel);
        }
        List<Boolean> isShopChecked = new ArrayList<>();
        for (int i = 0; i < shoppingCartEntity.list.size(); i++) {
            ShoppingCartFormatInfo shopCatEntity = new ShoppingCartFormatInfo();
            shopCatEntity.type = 100;
            shopCatEntity.shop_info = shoppingCartEntity.list.get(i).shop_info;
            // The shop's coupon info is put on its shop_info, so the header row has it in one
            // object.
            shopCatEntity.shop_info.coupon_info = shoppingCartEntity.list.get(i).coupon_info;
            mDataList.add(shopCatEntity);
            List<Integer> isSkuChecked = new ArrayList<>();
            List<ShoppingCartActivityInfo> activityInfoList = shoppingCartEntity.list.get(i).activity_sku_list;
            for (int m = 0; m < activityInfoList.size(); m++) {
                ArrayList<SkuInfo> skuInfoList = activityInfoList.get(m).sku_list;
                for (int j = 0; j < skuInfoList.size(); j++) {
                    ShoppingCartFormatInfo formatInfo = new ShoppingCartFormatInfo();
                    formatInfo.type = 102;
                    formatInfo.sku_info = skuInfoList.get(j);
                    mDataList.add(formatInfo);
                    // Status 1 counts as pre-sale here; initShopIsChecked instead treats any
                    // non-zero status that way.
                    if (skuInfoList.get(j).activity_prepare_status == 1) {
                        isSkuChecked.add(TYPE_PRESELL_SKU);
                    } else {
                        isSkuChecked.add(formatInfo.sku_info.is_selected ? TYPE_CHECKED_SKU : TYPE_UNCHECKED_SKU);
                    }
                }
                MallActivityInfo mallActivityInfo = activityInfoList.get(m).activityInfo;
                if (mallActivityInfo != null && !TextUtils.isEmpty(mallActivityInfo.activityTip)) {
                    ShoppingCartFormatInfo activityFormatInfo = new ShoppingCartFormatInfo();
                    activityFormatInfo.type = 108;
                    activityFormatInfo.activityInfo = mallActivityInfo;
                    activityFormatInfo.shop_info = shoppingCartEntity.list.get(i).shop_info;
                    mDataList.add(activityFormatInfo);
                }
            }
            // The default tips are captured only on a render without a selection; merged renders
            // reuse the ones captured earlier.
            if (TextUtils.isEmpty(skuIds)) {
                shoppingCartEntity.list.get(i).shop_tips_default = shoppingCartEntity.list.get(i).shop_tips;
            }
            // The current shop tips are shown once at least one sku of the shop is checked, and
            // the captured default tips otherwise.
            ArrayList<String> shopTipList = shoppingCartEntity.list.get(i).shop_tips_default;
            for (int j = 0; j < isSkuChecked.size(); j++) {
                if (isSkuChecked.get(j) == TYPE_CHECKED_SKU) {
                    shopTipList = shoppingCartEntity.list.get(i).shop_tips;
                    break;
                }
            }
            // pre-sale skus neither select nor deselect the shop
            for (int j = 0; j < isSkuChecked.size(); j++) {
                // Example: states checked, pre-sale, unchecked give false; pre-sale then checked
                // gives true; a shop with only pre-sale skus keeps the flag the server sent.
                if (isSkuChecked.get(j) == TYPE_CHECKED_SKU) {
                    shopCatEntity.shop_info.is_selected = true;
                } else if (isSkuChecked.get(j) == TYPE_UNCHECKED_SKU) {
                    shopCatEntity.shop_info.is_selected = false;
                    break;
                } else if (isSkuChecked.get(j) == TYPE_PRESELL_SKU) {
                    continue;
                }
            }
            isShopChecked.add(shopCatEntity.shop_info.is_selected);
            if (shopTipList != null && shopTipList.size() > 0) {
                ShoppingCartFormatInfo shopTipsFormatInfo = new ShoppingCartFormatInfo();
                shopTipsFormatInfo.type = 104;
                shopTipsFormatInfo.shop_tips = shopTipList;
                shopTipsFormatInfo.shop_info = shoppingCartEntity.list.get(i).shop_info;
                mDataList.add(shopTipsFormatInfo);
            }

        }
        // True only when every shop is selected; with no shops the loop doesn't run and the box is
        // unchecked.
        boolean isCheckedAll = false;
        for (int m = 0; m < isShopChecked.size(); m++) {
            isCheckedAll = isShopChecked.get(m);
            if (!isCheckedAll) {
                break;
            }
        }
        mAllCheckBox.setChecked(isCheckedAll);

        int failSize = shoppingCartEntity.fail.size();
        if (failSize > 0) {
            ShoppingCartFormatInfo shoppingCartFormatInfo = new ShoppingCartFormatInfo();
            shoppingCartFormatInfo.type = 101;
            mDataList.add(shoppingCartFormatInfo);
            for (int j = 0; j < failSize; j++) {
                ShoppingCartFormatInfo shopFailInfo = new ShoppingCartFormatInfo();
                shopFailInfo.type = 103;
                shopFailInfo.sku_info = shoppingCartEntity.fail.get(j);
                mDataList.add(shopFailInfo);
            }
        }

        ((CoordinatorLayout.LayoutParams) mSwipeRefresh.getLayoutParams())
                .bottomMargin = mDataList.size() == 0 ? 0 : DisplayUtils.dp2px(linBottom.getContext(), 60);
        // With the margin set just above, the bottom bar and the 60dp gap reserved for it under
        // the list appear only when there is at least one row.
        linBottom.setVisibility(mDataList.size() == 0 ? View.GONE : View.VISIBLE);
        int recommSize = shoppingCartEntity.recommGoods.size();
        // An empty list at this point means there are no shop and no fail rows.
        if (mDataList.size() == 0 && recommSize > 0) {
            ShoppingCartFormatInfo failHearderFormatInfo = new ShoppingCartFormatInfo();
            failHearderFormatInfo.type = 107;
            mDataList.add(failHearderFormatInfo);
        }

        if (recommSize > 0) {
            ShoppingCartFormatInfo shoppingCartFormatInfo = new ShoppingCartFormatInfo();
            shoppingCartFormatInfo.type = 105;
            mDataList.add(shoppingCartFormatInfo);
            for (int j = 0; j < recommSize; j++) {
                ShoppingCartFormatInfo shopRecomInfo = new ShoppingCartFormatInfo();
                shopRecomInfo.type = 106;
                shopRecomInfo.recomm_sku_info = shoppingCartEntity.recommGoods.get(j);
                mDataList.add(shopRecomInfo);
            }
        }

        // Prices come from the entity's summary, so a merge must have copied the new summary in
        // before this call.
        mAdapter.notifyDataSetChanged();
        BigDecimal totalPrice = new BigDecimal(PriceUtils.formatPriceSmart(mShoppingCartEntity.summary.goods_amount));
        mTotalPrice.setRmbValue(totalPrice);

        // The pay button is dimmed to alpha 35 and made unclickable while no sku id is selected.
        if (TextUtils.isEmpty(skuIds)) {
            mGoPay.setTextColor(ColorUtils.withAlpha(getContext().getResources().getColor(R.color.white), 35));
        } else {
            mGoPay.setTextColor(getContext().getResources().getColor(R.color.white));
        }
        mGoPay.setClickable(!TextUtils.isEmpty(skuIds));
        // The empty view shows only when there are no shops, no fail entries and no
        // recommendations.
        if (mDataList.size() == 0) {
            mLoadingView.showEmpty(R.mipmap.empty_shop_cart, "购物车是空的");
        } else {
            mLoadingView.loadingComplete();
        }
    }

    /**
     * Merges a cart result into mShoppingCartEntity, which must exist from an earlier render. For
     * each local shop with the same shop_id it takes the new tips, shop info and activity groups,
     * with selection taken from skuIds instead of the server. Local shops missing from the result
     * stay as they were, and result shops missing locally are not added. The merged entity is then
     * rendered by forMattingList.
     */
    private void reForMattingList(ShoppingCartEntity shoppingCartEntity) {
        for (int i = 0; i < mShoppingCartEntity.list.size(); i++) {
            for (int j = 0; j < shoppingCartEntity.list.size(); j++) {
                ShoppingCartEntity.ShoppingCartInfo localCartInfo = mShoppingCartEntity.list.get(i);
                ShoppingCartEntity.ShoppingCartInfo newShopCartInfo = shoppingCartEntity.list.get(j);
                if (TextUtils.equals(localCartInfo.shop_info.shop_id, newShopCartInfo.shop_info.shop_id)) {
                    localCartInfo.shop_tips = newShopCartInfo.shop_tips;
                    localCartInfo.shop_info = newShopCartInfo.shop_info;
                    ArrayList<String> checkedSkuIds = getCheckedSkuList(skuIds);
                    ArrayList<ShoppingCartActivityInfo> activity_sku_list = newShopCartInfo.activity_sku_list;
                    for (int m = 0; m < activity_sku_list.size(); m++) {
                        ArrayList<SkuInfo> sku_list = newShopCartInfo.activity_sku_list.get(m).sku_list;
                        for (int n = 0; n < sku_list.size(); n++) {
                            SkuInfo skuInfo = sku_list.get(n);
                            // Example: skuIds "a,b" and a returned group with skus a and c leave a
                            // selected and c unselected.
                            skuInfo.is_selected = checkedSkuIds.contains(skuInfo.sku_id);
                        }
                    }
                    localCartInfo.activity_sku_list = newShopCartInfo.activity_sku_list;
                }
            }
        }

        if (shoppingCartEntity.fail.size() > 0) {
            // The failed ids are joined with commas and the trailing comma trimmed, so fail
            // entries x and y give "x,y".
            StringBuilder failSkuIdBuilder = new StringBuilder();
            for (int k = 0; k < shoppingCartEntity.fail.size(); k++) {
                failSkuIdBuilder.append(shoppingCartEntity.fail.get(k).sku_id).append(",");
            }
            String failSkuIds = subStringSkuIds(failSkuIdBuilder.toString());
            // This also drops those ids from the local fail list, so prepending the new entries
            // does not duplicate them.
            removeSkuBySkuIds(mShoppingCartEntity, failSkuIds);
            mShoppingCartEntity.fail.addAll(0, shoppingCartEntity.fail);
            // Recomputed because removed skus may have been selected. The failed ids are taken
            // out of the current selection, since mDataList still holds the rows built before
            // this merge.
            ArrayList<String> validSkuIds = getCheckedSkuList(skuIds);
            validSkuIds.removeAll(getCheckedSkuList(failSkuIds));
            // Example: skuIds "a,b,x" with failed id x becomes "a,b".
            skuIds = TextUtils.join(",", validSkuIds);
        }
        // Summary and coupon come from the result on every merge, whether or not any shop matched.
        mShoppingCartEntity.summary = shoppingCartEntity.summary;
        mShoppingCartEntity.coupon = shoppingCartEntity.coupon;
        forMattingList(mShoppingCartEntity);
    }

    /**
     * Removes every sku whose id is in the list from the shops and from the fail list. An activity
     * group left without skus is removed, and so is a shop left without groups, including ones
     * that were already empty. Example: a shop with one group holding only sku a loses the group
     * and then the shop when "a" is removed.
     */
    private void removeSkuBySkuIds(ShoppingCartEntity shoppingCartEntity, String removeSkuIds) {
        ArrayList<String> removeSkuList = getCheckedSkuList(removeSkuIds);
        // walk backwards so that removals don't shift the indices still to visit
        for (int i = shoppingCartEntity.list.size() - 1; i >= 0; i--) {
            ArrayList<ShoppingCartActivityInfo> activityInfoList = shoppingCartEntity.list.get(i).activity_sku_list;
            for (int m = activityInfoList.size() - 1; m >= 0; m--) {
                ArrayList<SkuInfo> skuInfoList = activityInfoList.get(m).sku_list;
                for (int j = skuInfoList.size() - 1; j >= 0; j--) {
                    if (removeSkuList.contains(skuInfoList.get(j).sku_id)) {
                        skuInfoList.remove(j);
                    }
                }
                if (skuInfoList.size() == 0) {
                    activityInfoList.remove(m);
                }
            }
            if (activityInfoList.size() == 0) {
                shoppingCartEntity.list.remove(i);
            }
        }
        for (int k = shoppingCartEntity.fail.size() - 1; k >= 0; k--) {
            if (removeSkuList.contains(shoppingCartEntity.fail.get(k).sku_id)) {
                shoppingCartEntity.fail.remove(k);
            }
        }
    }

    /**
     * Sets the selected flag of the shop with the given id and of all its skus, stopping at the
     * first matching shop. Skus with a non-zero pre-sale status are unselected whatever the value.
     * The rows share these objects, so initValidSkuIds sees the change without a rebuild.
     */
    private void initShopIsChecked(ShopInfo shopInfo, boolean is_selected) {
        for (int i = 0, len = mShoppingCartEntity.list.size(); i < len; i++) {
            ShoppingCartEntity.ShoppingCartInfo shoppingCartInfo = mShoppingCartEntity.list.get(i);
            if (TextUtils.equals(shoppingCartInfo.shop_info.shop_id, shopInfo.shop_id)) {
                shoppingCartInfo.shop_info.is_selected = is_selected;
                ArrayList<ShoppingCartActivityInfo> activityInfoList = mShoppingCartEntity.list.get(i).activity_sku_list;
                for (int m = 0; m < activityInfoList.size(); m++) {
                    ArrayList<SkuInfo> skuInfoList = activityInfoList.get(m).sku_list;
                    for (int j = 0; j < skuInfoList.size(); j++) {
                        SkuInfo skuInfo = skuInfoList.get(j);
                        if (skuInfo.activity_prepare_status == 0) {
                            skuInfo.is_selected = is_selected;
                        }else {
                            skuInfo.is_selected = false;
                        }
                    }
                }
                break;
            }
        }

    }

    /**
     * Receives a chosen sku for the row in changSkuPosition. Nothing happens when no row is
     * pending or the same sku id comes back; otherwise the view model swaps the ids and the
     * changeSkuLiveData subscriber applies the result.
     */
    public void confirmSku(SkuInfo skuInfo) {
        if (changSkuPosition == -1) {
            return;
        }
        ShoppingCartFormatInfo formatInfo = mDataList.get(changSkuPosition);
        if (!TextUtils.equals(formatInfo.sku_info.sku_id, skuInfo.sku_id)) {
            mLoadingView.showProgressBar();
            shappingCartViewModel.changeSku(formatInfo.sku_info.sku_id, skuInfo.sku_id);
        }
    }
    
    /**
     * Collects the selected sku rows in list order, for checkout.
     */
    private ArrayList<SkuInfo> getSelectSkuInfos() {
        ArrayList<SkuInfo> data = new ArrayList<>();

        for (int i = 0, size = mDataList.size(); i < size; i++) {
            ShoppingCartFormatInfo dataInfo = mDataList.get(i);
            if (dataInfo.type == 102 && dataInfo.sku_info.is_selected) {
                data.add(dataInfo.sku_info);
            }
        }
        return data;
    }

    /**
     * Splits a comma-separated id string into a new modifiable list: null or "" gives an empty
     * list, "a" gives [a], "a,b" gives [a, b]. reForMattingList relies on the list being
     * modifiable when it removes ids from it.
     */
    private ArrayList<String> getCheckedSkuList(String skuIds) {
        ArrayList<String> checkedSkuList = new ArrayList<>();
        if (!TextUtils.isEmpty(skuIds)) {
            if (skuIds.contains(",")) {
                String[] tmp = skuIds.split(",");
                checkedSkuList.addAll(Arrays.asList(tmp));
            } else {
                checkedSkuList.add(skuIds);
            }
        }
        return checkedSkuList;
    }

    /**
     * Builds the selection from the sku rows as they stand, including flags changed in place since
     * the last render. Example: rows a selected, b unselected, c selected give "a,c".
     */
    private String initValidSkuIds() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0, size = mDataList.size(); i < size; i++) {
            ShoppingCartFormatInfo info = mDataList.get(i);
            if (info.type == 102 && info.sku_info.is_selected) {
                builder.append(info.sku_info.sku_id).append(",");
            }
        }
        return subStringSkuIds(builder.toString());
    }

    /**
     * Joins the ids of all fail rows, used for clearing them all at once.
     */
    private String initInvalidSkuIds() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0, size = mDataList.size(); i < size; i++) {
            ShoppingCartFormatInfo info = mDataList.get(i);
            if (info.type == 103) {
                builder.append(info.sku_info.sku_id).append(",");
            }
        }
        return subStringSkuIds(builder.toString());
    }

    /**
     * Removes one trailing comma: "a,b," becomes "a,b", and "" stays "".
     */
    private String subStringSkuIds(String resultIds) {
        if (resultIds.endsWith(",")) {
            resultIds = resultIds.substring(0, resultIds.length() - 1);
        }
        return resultIds;
    }

    /**
     * Asks for the cart with the current selection. If skuIds is empty, for example after
     * unchecking everything, the result is rendered directly rather than merged.
     */
    private void request() {
        shappingCartViewModel.requestCart(skuIds, provinceId, fromAnalysisInfo);

    }

    /**
     * The clicked view's item tag holds a MallGoodsInfo; wiki items open the wiki page and all
     * others the goods page, with "Cart" as the source.
     */
    View.OnClickListener checkGoodsListener = v -> {
        MallGoodsInfo goods = (MallGoodsInfo) v.getTag(R.id.tag_item);
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickGoodsItem(goods.id, "mall_goods");
        FromAnalysisInfo info = new FromAnalysisInfo();
        info.act_from = "Cart";
        if (goods.type == MallGoodsInfo.TYPE_WIKI) {
            Router.openWiki(getContext().getClass().getSimpleName(), goods.id, goods.middle_link, info);
        } else {
            Router.openGoods(getContext().getClass().getSimpleName(), goods.id, info);
        }
    };

    /**
     * Uses a new FromAnalysisInfo for the banner's source and id, leaving the shared
     * fromAnalysisInfo untouched.
     */
    View.OnClickListener onBannerClickListener = v -> {
        ItemBannerInfo bannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
        FromAnalysisInfo info = new FromAnalysisInfo();
        info.act_from = bannerInfo.statType;
        info.act_params.put("banner_id", bannerInfo.id);
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickBanner(bannerInfo.id, bannerInfo.statType);
        LinkRouter.openLink(v.getContext(), bannerInfo.link, "", info, null);
    };

    /**
     * Every handled click first resets the shared analysis params to is_able "1" and is_edit "1";
     * the operateSku calls below send them.
     */
    public void onClick(View v) {
        fromAnalysisInfo.act_params.clear();
        fromAnalysisInfo.act_params.put("is_able", "1");
        fromAnalysisInfo.act_params.put("is_edit", "1");
        switch (v.getId()) {
            // Switches between the order panel and the manage panel and redraws the rows in the
            // matching mode.
            case R.id.vh_tv_right:
                isEditModel = !isEditModel;
                if (isEditModel) {
                    mVhTvRight.setText("完成");
                    mOrderInfo.setVisibility(View.GONE);
                    mManageGoods.setVisibility(View.VISIBLE);

                } else {
                    mVhTvRight.setText("编辑");
                    mManageGoods.setVisibility(View.GONE);
                    mOrderInfo.setVisibility(View.VISIBLE);
                }
                mAdapter.setEditMode(isEditModel);
                mAdapter.notifyDataSetChanged();
                break;
            // Collect and delete both recompute the selection from the rows and refuse with a
            // toast when it is empty; operateSku takes "1" for collect and "0" for delete, and the
            // collectLiveData subscriber handles the result.
            case R.id.tv_all_collect:
                skuIds = initValidSkuIds();
                if (TextUtils.isEmpty(skuIds)) {
                    ToastUtil.show(getActivity(), "还没有选择商品哦");
                    break;
                }
                shappingCartViewModel.operateSku(skuIds, "1", true, fromAnalysisInfo);
                break;
            case R.id.tv_del_goods:
                skuIds = initValidSkuIds();
                if (TextUtils.isEmpty(skuIds)) {
                    ToastUtil.show(getActivity(), "还没有选择商品哦");
                    break;
                }
                shappingCartViewModel.operateSku(skuIds, "0", true, fromAnalysisInfo);
                break;
            case R.id.go_pay:
                // Checkout is skipped for a repeated tap and while login is needed.
                if (!Router.isFastClick() && !Router.needLogin()) {
                    ArrayList<SkuInfo> selectedSkus = getSelectSkuInfos();
                    int selectedSkuCount = selectedSkus.size();
                    if (selectedSkuCount > 0) {
                        AnalysisProxyFactory.create3(AnalysisAPI.class).clickSettle();
                        // The limit counts selected rows, not quantities. 50 rows of quantity 10
                        // pass, while 51 rows of quantity 1 get the 50-item dialog. goods_amount
                        // is compared before formatting, in the units the summary uses.
                        if (selectedSkuCount <= 50) {
                            if (mShoppingCartEntity.summary.goods_amount > 50000) {
                                initDialog("金额超过5万的订单无法支付，请分开下单", "我知道了");
                            } else {
                                // The selected SkuInfo objects are handed to the order
                                // confirmation screen as the items to settle.
                                ConfirmOrderActivity.EntryParams params = new ConfirmOrderActivity.EntryParams(1).setSettleSkus(selectedSkus);
                                Router.openConfirmOrder(getActivity().getClass().getSimpleName(), params, getActivity(), 1);
                            }

                        } else {
                            initDialog("最多可以购买50个商品", "我知道了");
                        }
                    } else {
                        ToastUtil.show(getActivity(), "还没有选择商品哦");
                    }
                }
                break;
            // The tag was set by the banner subscriber; unlike the list banner listener, this
            // writes the source into the shared fromAnalysisInfo.
            case R.id.iv_link:
                ItemBannerInfo bannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
                fromAnalysisInfo.act_from = bannerInfo.statType;
                fromAnalysisInfo.act_params.put("banner_id", bannerInfo.id);
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickBanner(bannerInfo.id, bannerInfo.statType);
                LinkRouter.openLink(v.getContext(), bannerInfo.link, "", fromAnalysisInfo, null);
                break;
            // The coupon button is visible only when the entity has a coupon with a tip, so coupon
            // is set whenever this is reachable.
            case R.id.tv_coupon_price:
                DialogFragment shippingCartCouponDialog = ShippingCartCouponDialog.newInstance(skuIds, mShoppingCartEntity.coupon.promoType);
                shippingCartCouponDialog.show(getChildFragmentManager(), "CouponDialog");
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickCouponPrice();
                break;
        }
    }

    /**
     * Reloads on every resume, which also clears the selection and any pending sku switch.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    /**
     * Resets paging, asks the adapter to close swiped rows, clears the pending sku switch and the
     * selection, then reloads with an empty selection. Unless a selection is made before the
     * result comes back, it takes the full rebuild path in forMattingList.
     */
    @Override
    public void onRefresh() {
        loadMorePageHelper.reset();
        mAdapter.setShouldCloseSwipe(true);
        changSkuPosition = -1;
        skuIds = "";
        shappingCartViewModel.refreshCart("", provinceId, fromAnalysisInfo);
    }

    /**
     * The confirm button swaps the analysis params to is_able "2" and is_edit "0" before the
     * operation; cancel just closes the dialog.
     */
    private void initRemoveAllDialog(String skuIds, String operateType) {
        Dialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                .setTitle("确认清空失效商品吗？")
                .setNegativeButton("取消", (dialog1, which) -> dialog1.dismiss())
                .setPositiveButton("确认", (dialog12, which) -> {
                    fromAnalysisInfo.act_params.clear();
                    fromAnalysisInfo.act_params.put("is_able", "2");
                    fromAnalysisInfo.act_params.put("is_edit", "0");
                    shappingCartViewModel.operateSku(skuIds, operateType, true, fromAnalysisInfo);
                })
                .create();
        dialog.show();
    }

    /**
     * Opens a quantity editor sized to 70% of the display width, so 1080 px gives 756. Minus and
     * plus change only the text field; confirm stores the count on the row and sends it to
     * updateBuyNum as an absolute value, whose result returns with dataPosition as its index.
     */
    private void initSkuNumDialog(SkuInfo orderInfo, int dataPosition) {
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyleTransparent)
                .setView(R.layout.dialog_change_num)
                .create();
        dialog.show();
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (display.getWidth() * 0.7);
        dialog.getWindow().setAttributes(params);
        ImageView reduceGoodsNum = (ImageView) dialog.findViewById(R.id.reduce_goodsNum);
        EditText goodsNum = (EditText) dialog.findViewById(R.id.goods_Num);
        ImageView increaseGoodsNum = (ImageView) dialog.findViewById(R.id.increase_goods_Num);
        TextView confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        // The minus button starts disabled at a count of 1.
        setReduceStatus(reduceGoodsNum, orderInfo.buy_num > 1);

        goodsNum.setText(String.valueOf(orderInfo.buy_num));
        reduceGoodsNum.setSelected(orderInfo.buy_num > 1);
        increaseGoodsNum.setSelected(true);
        goodsNum.requestFocus();
        KeyboardUtils.showKeyboard(getContext());
        View.OnClickListener onClickListener = view -> {
            ShoppingCartFormatInfo formatInfo = mDataList.get(dataPosition);
            String now_num = goodsNum.getText().toString().trim();
            // An empty field counts as 0. Minus never goes below 1, plus adds one, and confirm
            // with a value under 1 shows an error toast and sends nothing.
            int number = now_num.length() > 0 ? Integer.valueOf(now_num) : 0;
            switch (view.getId()) {
                case R.id.reduce_goodsNum:
                    if (number > 1) {
                        number = number - 1;
                        goodsNum.setText(String.valueOf(number));
                    }
                    setReduceStatus(reduceGoodsNum, number > 1);
                    break;
                case R.id.increase_goods_Num:
                    number = number + 1;
                    goodsNum.setText(String.valueOf(number));
                    setReduceStatus(reduceGoodsNum, number > 1);
                    break;
                case R.id.tv_confirm:
                    if (number < 1) {
                        ToastUtil.show(JApplication.getInstance().getApplicationContext(), "输入内容有误");
                    } else {
                        mLoadingView.showProgressBar();
                        formatInfo.sku_info.buy_num = number;
                        shappingCartViewModel.updateBuyNum(formatInfo.sku_info.sku_id, null, String.valueOf(number), dataPosition);
                    }
                    // The dialog closes in both branches, and the dismiss listener then hides the
                    // keyboard.
                    dialog.dismiss();
                    break;
            }
        };
        DialogInterface.OnDismissListener onDismissListener = dialog1 -> KeyboardUtils.hideKeyboard(getActivity());
        reduceGoodsNum.setOnClickListener(onClickListener);
        increaseGoodsNum.setOnClickListener(onClickListener);
        confirm.setOnClickListener(onClickListener);
        dialog.setOnDismissListener(onDismissListener);
    }

    /**
     * Clickable and selected are set together, so a disabled minus button also looks disabled.
     */
    private void setReduceStatus(ImageView reduceGoodsNum, boolean isEnable) {
        reduceGoodsNum.setClickable(isEnable);
        reduceGoodsNum.setSelected(isEnable);
    }

    /**
     * The checkbox has already flipped when the click arrives, so its state is the target for
     * every sku.
     */
    View.OnClickListener onAllCheckedChangeListener = v -> {
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickCheckbox();
        mLoadingView.showProgressBar();
        boolean checkedAll = ((CheckBox) v).isChecked();
        skuIds = initSkuSelectAll(checkedAll);
        request();
    };

    /**
     * The header row's shop_info is the entity's object, so initShopIsChecked updates what the
     * header shows; the selection is then rebuilt from the rows and sent.
     */
    View.OnClickListener onShopCheckedChangeListener = v -> {
        switch (v.getId()) {
            case R.id.cb_store_checkBox:
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickCheckbox();
                mLoadingView.showProgressBar();
                int position = (int) v.getTag(R.id.tag_position);
                ShoppingCartFormatInfo formatInfo = mDataList.get(position);
                boolean checkedShop = ((CheckBox) v).isChecked();
                initShopIsChecked(formatInfo.shop_info, checkedShop);
                mAdapter.notifyDataSetChanged();
                skuIds = initValidSkuIds();
                request();
                break;
            // The shop coupon dialog gets the shop id from the view's item tag.
            case R.id.tv_coupon:
                ShopInfo shopInfo = (ShopInfo) v.getTag(R.id.tag_item);
                DialogFragment mGoodsCouponDialog = MallGoodsCouponDialog.Companion.newInstance(null, shopInfo.shop_id);
                mGoodsCouponDialog.show(getChildFragmentManager(), MallGoodsCouponDialog.class.getSimpleName());
                AnalysisProxyFactory.create3(AnalysisAPI.class).clickShopCoupon(shopInfo.shop_id);
                break;
        }
    };

    /**
     * The flag is set on the row's SkuInfo, which is also the entity's, so the merge of the coming
     * result starts from it.
     */
    View.OnClickListener onSkuCheckedChangeListener = v -> {
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickCheckbox();
        mLoadingView.showProgressBar();
        int position = (int) v.getTag(R.id.tag_position);
        ShoppingCartFormatInfo formatInfo = mDataList.get(position);

        boolean checkedSku = ((CheckBox) v).isChecked();
        formatInfo.sku_info.is_selected = checkedSku;
        skuIds = initValidSkuIds();
        request();
    };

    /**
     * Sets the selected flag on every sku row except pre-sale ones (status 1), which keep theirs,
     * and returns the ids only when checking. Example: a, pre-sale b and c, checked, give "a,c";
     * unchecked gives "".
     */
    private String initSkuSelectAll(boolean checkedAll) {
        mAdapter.setShouldCloseSwipe(true);
        StringBuilder builder = new StringBuilder();
        for (int i = 0, size = mDataList.size(); i < size; i++) {
            ShoppingCartFormatInfo info = mDataList.get(i);
            if (info.type == 102) {
                if (info.sku_info.activity_prepare_status == 1) {
                    continue;
                }
                info.sku_info.is_selected = checkedAll;
                if (checkedAll) {
                    builder.append(info.sku_info.sku_id).append(",");
                }
            }
        }
        return subStringSkuIds(builder.toString());
    }

    /**
     * Clears all fail rows at once, behind a confirmation, as a delete.
     */
    View.OnClickListener onRemoveAllInvalidListener = v -> {
        String id = initInvalidSkuIds();
        initRemoveAllDialog(id, "0");
    };

    /**
     * The shop id and activity info come from the view's item and keyword tags.
     */
    View.OnClickListener onPromotionClickListener = v -> {
        String shopId = (String) v.getTag(R.id.tag_item);
        MallActivityInfo activityInfo = (MallActivityInfo) v.getTag(R.id.tag_keyword);
        ShopActivityGoodsListActivity.EntryParams params = new ShopActivityGoodsListActivity.EntryParams().
                setShopActivityInfo(activityInfo).
                setShopId(shopId);
        Router.openShopActivityGoodsList(getActivity().getClass().getSimpleName(), params);
        AnalysisProxyFactory.create3(AnalysisAPI.class).clickShopActivity(shopId, "mall_goods");
    };


    /**
     * Handles clicks inside a valid sku row, with the same analysis params as onClick. Quantity
     * buttons change the local count before the request and send a delta of "-1" or "1".
     */
    View.OnClickListener onEditSkuClickListener = v -> {
        fromAnalysisInfo.act_params.clear();
        fromAnalysisInfo.act_params.put("is_able", "1");
        fromAnalysisInfo.act_params.put("is_edit", "1");

        int position = (int) v.getTag(R.id.tag_position);
        ShoppingCartFormatInfo formatInfo = mDataList.get(position);
        switch (v.getId()) {
            case R.id.reduce_goodsNum:
                // A count of 1 is left as is, so this button cannot take a sku below 1.
                if (formatInfo.sku_info.buy_num < 2) {
                    return;
                }
                mLoadingView.showProgressBar();
                formatInfo.sku_info.buy_num = formatInfo.sku_info.buy_num - 1;
                shappingCartViewModel.updateBuyNum(formatInfo.sku_info.sku_id, "-1", null, position);
                break;
            case R.id.increase_goods_Num:
                mLoadingView.showProgressBar();
                formatInfo.sku_info.buy_num = formatInfo.sku_info.buy_num + 1;
                shappingCartViewModel.updateBuyNum(formatInfo.sku_info.sku_id, "1", null, position);
                break;
            case R.id.goods_Num:
                initSkuNumDialog(formatInfo.sku_info, position);
                break;
            // The goods page and the sku page open only when the sku's is_edit is 0.
            case R.id.lin_shopcat_product:
                if (formatInfo.sku_info.is_edit == 0) {
                    FromAnalysisInfo info = new FromAnalysisInfo();
                    info.act_from = "Cart";
                    Router.openGoods(getActivity().getClass().getSimpleName(), formatInfo.sku_info.goods_id, info);
                }
                break;
            case R.id.lin_setmeal:
                if (!TextUtils.isEmpty(formatInfo.sku_info.meal_tip.meal_link)) {
                    AnalysisProxyFactory.create3(AnalysisAPI.class).clickMealTip();
                    LinkRouter.openLink(v.getContext(), formatInfo.sku_info.meal_tip.meal_link, v.getContext().getClass().getSimpleName(), null, null);
                }
                break;
            case R.id.lin_goods_tip:
                if (formatInfo.sku_info.is_edit == 0) {
                    FromAnalysisInfo info = new FromAnalysisInfo();
                    info.act_from = "Cart";
                    Router.openGoodsSku(getActivity().getClass().getSimpleName(), formatInfo.sku_info.goods_id, 9, info);
                }
                break;
            case R.id.tv_collect:
                shappingCartViewModel.operateSku(formatInfo.sku_info.sku_id, "1", formatInfo.sku_info.is_selected, fromAnalysisInfo);
                break;
            case R.id.tv_delete:
                shappingCartViewModel.operateSku(formatInfo.sku_info.sku_id, "0", formatInfo.sku_info.is_selected, fromAnalysisInfo);
                break;
            // The row index is kept so confirmSku and the changeSku result know which row to
            // update; the picker goes on the activity's fragment manager.
            case R.id.goods_size:
                changSkuPosition = position;
                DialogFragment skuFilterFragment = SkuFilterFragment.Companion.newInstanceNormal(null, formatInfo.sku_info.goods_id, formatInfo.sku_info, false, 1);
                skuFilterFragment.show(getActivity().getSupportFragmentManager(), SkuFilterFragment.class.getSimpleName());
                break;
        }
    };

    /**
     * Handles clicks inside a fail row; the params mark the row with is_able "2" and is_edit "0",
     * and collecting passes false as the selected flag.
     */
    View.OnClickListener onInvalidSkuClickListener = v -> {
        fromAnalysisInfo.act_params.clear();
        fromAnalysisInfo.act_params.put("is_able", "2");
        fromAnalysisInfo.act_params.put("is_edit", "0");

        int position = (int) v.getTag(R.id.tag_position);
        ShoppingCartFormatInfo formatInfo = mDataList.get(position);
        switch (v.getId()) {
            case R.id.lin_shopcat_product:
                FromAnalysisInfo info = new FromAnalysisInfo();
                info.act_from = "Cart";
                Router.openGoods(getActivity().getClass().getSimpleName(), formatInfo.sku_info.goods_id, info);
                break;
            case R.id.tv_collect:
                shappingCartViewModel.operateSku(formatInfo.sku_info.sku_id, "1", false, fromAnalysisInfo);
                break;
            case R.id.tv_delete:
                shappingCartViewModel.operateSku(formatInfo.sku_info.sku_id, "0", formatInfo.sku_info.is_selected, fromAnalysisInfo);
                break;
        }
    };

    /**
     * A title-only dialog whose single button closes it.
     */
    private void initDialog(String message, String positiveText) {
        Dialog dialog = new AlertDialog.Builder(getContext(), R.style.HHZAlerDialogStyle)
                .setTitle(message)
                .setPositiveButton(positiveText, (dialog1, which) -> dialog1.dismiss())
                .create();
        dialog.show();
    }


    // slides the floating link aside while scrolling and brings it back one second after scrolling stops
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Repeated reports of the same state are ignored.
            if (nowState[0] == newState) {
                return;
            }
            // Any pending return is cancelled: if scrolling starts again within a second of
            // stopping, the icon stays aside.
            mHandler.removeMessages(1);
            nowState[0] = newState;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                ViewAnimations.translateX(ivLink, 500, DisplayUtils.dp2px(ivLink.getContext(), 37));
            }
        }
    };

    /**
     * Last scroll state seen by the listener, starting idle; the handler reads it to act only if
     * scrolling is still stopped when the delayed message arrives.
     */
    private final int nowState[] = {RecyclerView.SCROLL_STATE_IDLE};

    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Checked again because scrolling may have restarted after the message was queued.
            if (nowState[0] == RecyclerView.SCROLL_STATE_IDLE) {
                ViewAnimations.translateX(ivLink, 500, 0);
            }
            return false;
        }
    });
}
