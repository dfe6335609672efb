/*
 * Shows the shopping cart by flattening each server ShoppingCartEntity into mDataList, a list of
 * typed rows that ShoppingCartAdapter draws. onResume and pull-to-refresh call onRefresh, which
 * clears the selection and asks the view model for a fresh cart. Checkbox, quantity and SKU
 * changes update the shared SkuInfo objects, rebuild the comma-joined skuIds and call request. The
 * cart results come back through the streams subscribed in bindViewModel. forMattingList rebuilds
 * every row from an entity, while reForMattingList first merges a selection-filtered response into
 * the held mShoppingCartEntity. The header button toggles an edit mode that swaps the price bar
 * for batch collect and delete buttons, and go_pay checks the selection against row and amount
 * limits before opening order confirmation.
 */
package com.lorroro.m.ui.mall.shoppingCart;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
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

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.apsaravideo.R;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallActivityInfo;
import com.entity.MallGoodsInfo;
import com.entity.ShopInfo;
import com.entity.ShoppingCartActivityInfo;
import com.entity.ShoppingCartEntity;
import com.entity.ShoppingCartFormatInfo;
import com.entity.SkuInfo;
import com.lorroro.base.utils.ViewAnimUtils;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.net.exception.HHZToastException;
import com.lorroro.m.tracking.StatHelper;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.location.LocationManager2;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.banner.model.MallBannerViewModel;
import com.lorroro.m.ui.mall.coupon.couponDialog.ShippingCartCouponDialog;
import com.lorroro.m.ui.mall.goodsList.shopActivityGoodsList.ShopActivityGoodsListActivity;
import com.lorroro.m.ui.mall.settlement.ConfirmOrderActivity;
import com.lorroro.m.ui.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.ui.mall.spuDetail.MallGoodsCouponDialog;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.CollectDialogHelper;
import com.lorroro.m.utils.PriceFormatter;
import com.lorroro.m.utils.ErrorHandler;
import com.lorroro.m.utils.AcceptAreaUtil;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.RmbView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.lorroro.m.widget.HhzLoadMorePageHelper;
import com.lorroro.m.widget.transition.ColorAlphaUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShoppingCartFragment extends BaseLifeCycleSupportFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Per-SKU codes that forMattingList collects for each shop to decide the shop's checkbox.
     * Pre-sale SKUs get their own code so they neither select nor deselect a shop.
     */
    public static final int TYPE_CHECKED_SKU = 1;
    public static final int TYPE_UNCHECKED_SKU = 0;
    public static final int TYPE_PRESELL_SKU = 2;
    @BindView(R.id.vh_iv_back) ImageView mVhIvBack;
    @BindView(R.id.vh_tv_title) TextView mVhTvTitle;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_small_title) TextView mTvSmallTitle;
    @BindView(R.id.ll_aggreagtion) LinearLayout mLlAggreagtion;
    @BindView(R.id.vh_iv_note) ImageView mVhIvNote;
    @BindView(R.id.vh_iv_right) ImageView mVhIvRight;
    @BindView(R.id.vh_tv_right) TextView mVhTvRight;
    @BindView(R.id.vh_iv_share) ImageView mVhIvShare;
    @BindView(R.id.view_head) RelativeLayout mViewHead;
    @BindView(R.id.recycle_view) BetterRecyclerView mRecycleView;
    @BindView(R.id.swipe_refresh) BetterSwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.all_check_box) CheckBox mAllCheckBox;
    @BindView(R.id.total_price) RmbView mTotalPrice;
    @BindView(R.id.go_pay) TextView mGoPay;
    @BindView(R.id.order_info) RelativeLayout mOrderInfo;
    @BindView(R.id.tv_all_collect) TextView mTvAllCollect;
    @BindView(R.id.tv_del_goods) TextView mTvDelGoods;
    @BindView(R.id.manage_goods) LinearLayout mManageGoods;
    @BindView(R.id.loading_view) HHZLoadingView mLoadingView;
    @BindView(R.id.tv_coupon_price) TextView tvCouponPrice;
    @BindView(R.id.lin_price) LinearLayout linPrice;
    @BindView(R.id.iv_link) HhzImageView ivLink;
    @BindView(R.id.lin_bottom) LinearLayout linBottom;

    private ShoppingCartAdapter mAdapter;
    private List<ShoppingCartFormatInfo> mDataList = new ArrayList<>();
    /**
     * Comma-joined ids of the selected SKUs. When empty, a cart result is formatted from scratch,
     * and when not empty it is merged by reForMattingList. It also decides whether go_pay can be
     * clicked.
     */
    private String skuIds = "";
    private String provinceId = "";
    /**
     * Index into mDataList of the row whose SKU is being swapped in SkuFilterFragment. -1 means no
     * swap is pending, and onRefresh resets it to that.
     */
    private int changSkuPosition = -1;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private ShoppingCartViewModel shappingCartViewModel;
    private MallBannerViewModel mallBannerViewModel;
    private HhzLoadMorePageHelper<String> loadMorePageHelper;
    private boolean isEditModel;
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * One-element array holding the last scroll state seen. The scroll listener writes it and the
     * handler reads it.
     */
    private final int[] nowState = new int[]{0};
    /**
     * The entity behind the current rows. It supplies recommendations when a response has none,
     * receives local removals and is the target that reForMattingList merges into.
     */
    private ShoppingCartEntity mShoppingCartEntity;

    /**
     * Handles message 1, which the scroll listener posts one second after scrolling stops. It
     * slides ivLink back only if the list is still idle, so a scroll that restarted within that
     * second leaves it hidden.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (nowState[0] == RecyclerView.SCROLL_STATE_IDLE) {
                ViewAnimUtils.animateTranslation(ivLink, 500, 0);
            }
            return false;
        }
    });

    /**
     * Each change of scroll state cancels any pending restore. A move out of idle slides ivLink
     * 37dp aside, and a return to idle schedules the restore. For example, in drag, then settling,
     * then idle, the icon is pushed aside twice and comes back one second after idle.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Repeated reports of the same state are ignored so that a pending restore is not
            // cancelled by them.
            if (nowState[0] == newState) {
                return;
            }
            mHandler.removeMessages(1);
            nowState[0] = newState;
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mHandler.sendEmptyMessageDelayed(1, 1000);
            } else {
                ViewAnimUtils.animateTranslation(ivLink, 500, DensityUtil.dp2px(ivLink.getContext(), 37));
            }
        }
    };
    /**
     * 点击单个商品
     */
    View.OnClickListener checkGoodsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The adapter stores the MallGoodsInfo in the view's R.id.tag. Wiki items open through
            // openWiki with their middle_link, and every other item opens as goods.
            MallGoodsInfo goodsInfo = (MallGoodsInfo) v.getTag(R.id.tag);
            ServiceLocator.getService(AnalyticsService.class).trackGoodsClick(goodsInfo.id, "mall_goods");
            FromAnalysisInfo info = new FromAnalysisInfo();
            info.act_from = "Cart";
            if (goodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
                Router.openWiki(getContext().getClass().getSimpleName(), goodsInfo.id, goodsInfo.middle_link, info);

            } else {
                Router.openGoods(getContext().getClass().getSimpleName(), goodsInfo.id, info);

            }
        }
    };
    /**
     * banner点击
     */
    View.OnClickListener onBannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Builds its own FromAnalysisInfo instead of the shared fromAnalysisInfo, so a banner
            // click leaves the cart's tracking parameters alone.
            ItemBannerInfo itemBannerInfo = (ItemBannerInfo) view.getTag(R.id.tag);
            FromAnalysisInfo fromAnalysisInfo=new FromAnalysisInfo();
            fromAnalysisInfo.act_from=itemBannerInfo.statType;
            fromAnalysisInfo.act_params.put("banner_id",itemBannerInfo.id);
            ServiceLocator.getService(AnalyticsService.class).trackBannerClick(itemBannerInfo.id,itemBannerInfo.statType);
            LinkRouter.open(view.getContext(), itemBannerInfo.link, "", fromAnalysisInfo, null);
        }
    };
    View.OnClickListener onAllCheckedChangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ServiceLocator.getService(AnalyticsService.class).trackCartEdit();
            mLoadingView.showLoading();
            // The checkbox has already toggled when the click arrives, so isChecked is the
            // requested state. initSkuSelectAll applies it to every eligible row, and request
            // reloads with those ids.
            CheckBox checkBox = (CheckBox) v;
            skuIds = initSkuSelectAll(checkBox.isChecked());
            request();
        }
    };
    View.OnClickListener onShopCheckedChangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.check_box:

                    ServiceLocator.getService(AnalyticsService.class).trackCartEdit();
                    mLoadingView.showLoading();
                    // The adapter puts the row index into R.id.tag_position. initShopIsChecked
                    // edits the SkuInfo objects of mShoppingCartEntity, and the 102 rows refer to
                    // those same objects, so initValidSkuIds sees the change right away.
                    int position = (int) v.getTag(R.id.tag_position);
                    ShoppingCartFormatInfo shoppingCartFormatInfo = mDataList.get(position);
                    initShopIsChecked(shoppingCartFormatInfo.shop_info, ((CheckBox) v).isChecked());
                    mAdapter.notifyDataSetChanged();
                    skuIds = initValidSkuIds();
                    request();
                    break;
                case R.id.tv_coupon:
                    // For the coupon label, R.id.tag holds the ShopInfo whose shop_id opens the
                    // shop coupon dialog.
                    ShopInfo shopInfo = (ShopInfo) v.getTag(R.id.tag);
                    DialogFragment dialogFragment = MallGoodsCouponDialog.newInstance(null, shopInfo.shop_id);
                    dialogFragment.show(getChildFragmentManager(), MallGoodsCouponDialog.class.getSimpleName());
                    ServiceLocator.getService(AnalyticsService.class).trackShopCoupon(shopInfo.shop_id);
                    break;
            }

        }
    };
    View.OnClickListener onSkuCheckedChangeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ServiceLocator.getService(AnalyticsService.class).trackCartEdit();
            mLoadingView.showLoading();
            int position = (int) v.getTag(R.id.tag_position);
            ShoppingCartFormatInfo shoppingCartFormatInfo = mDataList.get(position);
            // Writes the new state straight onto the row's SkuInfo and rebuilds skuIds from every
            // selected row, so the request carries the whole selection and not just this SKU.
            shoppingCartFormatInfo.sku_info.is_selected=  ((CheckBox) v).isChecked();
            skuIds = initValidSkuIds();
            request();
        }
    };
    View.OnClickListener onRemoveAllInvalidListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Collects the ids of every 103 row, which are the entries of the fail list, and asks
            // for confirmation before sending them with operation "0".
            initRemoveAllDialog(initInvalidSkuIds(), "0");
        }
    };
    View.OnClickListener onPromotionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String shopId = (String) v.getTag(R.id.tag);
            MallActivityInfo activityInfo = (MallActivityInfo) v.getTag(R.id.tag_object);
            ShopActivityGoodsListActivity.EntryParams entryParams = new ShopActivityGoodsListActivity.EntryParams().setShopActivityInfo
                    (activityInfo).setShopId(shopId);
            // The promotion view carries the shop id in R.id.tag and the MallActivityInfo in
            // R.id.tag_object. Both go into the entry parameters of the shop activity goods list.
            Router.openShopActivityGoods(getActivity().getClass().getSimpleName(), entryParams);
            ServiceLocator.getService(AnalyticsService.class).trackActivityClick(shopId,"mall_goods");
        }
    };
    View.OnClickListener onEditSkuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Resets the shared act_params for every edit action. Later batchOperate calls send
            // whatever was written here last.
            fromAnalysisInfo.act_params.clear();
            fromAnalysisInfo.act_params.put("is_able","1");
            fromAnalysisInfo.act_params.put("is_edit","1");
            int position = (int) v.getTag(R.id.tag_position);
            ShoppingCartFormatInfo shoppingCartFormatInfo = mDataList.get(position);
            switch (v.getId()) {
                case R.id.iv_goods_reduce:
                    // Reducing stops at 1. With buy_num 2 the row drops to 1, and with buy_num 1
                    // nothing happens.
                    if (shoppingCartFormatInfo.sku_info.buy_num >= 2) {
                        mLoadingView.showLoading();
                        // The count changes locally before the server call with a delta of "-1" or
                        // "1". updateBuyNumData later replaces it with the server's
                        // current_buy_num when one is returned.
                        --shoppingCartFormatInfo.sku_info.buy_num;
                        shappingCartViewModel.updateBuyNum(shoppingCartFormatInfo.sku_info.sku_id, "-1", null, position);
                    }
                    break;
                case R.id.iv_goods_plus:
                    mLoadingView.showLoading();
                    ++shoppingCartFormatInfo.sku_info.buy_num;
                    shappingCartViewModel.updateBuyNum(shoppingCartFormatInfo.sku_info.sku_id, "1", null, position);
                    break;
                case R.id.et_goods_num:

                    initSkuNumDialog(shoppingCartFormatInfo.sku_info, position);
                    break;
                case R.id.tv_goods_attr:
                    // Remembers the row so that confirmSku and changeSkuData know which SKU the
                    // filter dialog is replacing.
                    changSkuPosition = position;
                    DialogFragment dialogFragment = SkuFilterFragment.newInstance(null, shoppingCartFormatInfo
                            .sku_info.goods_id, shoppingCartFormatInfo.sku_info, false, 1);
                    dialogFragment.show(getActivity().getSupportFragmentManager(), SkuFilterFragment
                            .class.getSimpleName());
                    break;
                case R.id.tv_goods_collect:
                    // Operation type "1" here and "0" for tv_goods_del. The bottom collect and
                    // delete buttons use the same codes for the whole selection.
                    shappingCartViewModel.batchOperate(shoppingCartFormatInfo.sku_info.sku_id, "1", shoppingCartFormatInfo.sku_info
                            .is_selected, fromAnalysisInfo);
                    break;
                case R.id.tv_goods_del:
                    shappingCartViewModel.batchOperate(shoppingCartFormatInfo.sku_info.sku_id, "0", shoppingCartFormatInfo.sku_info
                            .is_selected, fromAnalysisInfo);
                    break;
                case R.id.tv_goods_title:
                    // Opens the goods page only when the row's is_edit is 0. Otherwise the tap
                    // does nothing.
                    if (shoppingCartFormatInfo.sku_info.is_edit==0) {
                        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                        fromAnalysisInfo.act_from = "Cart";
                        Router.openGoods(getActivity().getClass().getSimpleName(), shoppingCartFormatInfo.sku_info.goods_id, fromAnalysisInfo);
                    }
                    break;
                case R.id.tv_name:
                    if (shoppingCartFormatInfo.sku_info.is_edit==0) {
                        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                        fromAnalysisInfo.act_from = "Cart";
                        Router.openGoodsSku(getActivity().getClass().getSimpleName(), shoppingCartFormatInfo.sku_info.goods_id, 9, fromAnalysisInfo);
                    }
                    break;
                case R.id.tv_meal:
                    // Opens the meal link only when one is set.
                    if (!TextUtils.isEmpty(shoppingCartFormatInfo.sku_info.meal_tip.meal_link)) {
                        ServiceLocator.getService(AnalyticsService.class).trackMealClick();
                        LinkRouter.open(v.getContext(), shoppingCartFormatInfo.sku_info.meal_tip.meal_link, v.getContext().getClass().getSimpleName(), null, null);
                    }
                    break;
            }

        }
    };
    View.OnClickListener onInvalidSkuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Marks the tracking parameters for the invalid rows (is_able "2", is_edit "0") before
            // any action.
            fromAnalysisInfo.act_params.clear();
            fromAnalysisInfo.act_params.put("is_able","2");
            fromAnalysisInfo.act_params.put("is_edit","0");
            int position = (int) v.getTag(R.id.tag_position);
            ShoppingCartFormatInfo shoppingCartFormatInfo = mDataList.get(position);
            switch (v.getId()) {
                case R.id.tv_goods_del:
                    shappingCartViewModel.batchOperate(shoppingCartFormatInfo.sku_info.sku_id, "0", shoppingCartFormatInfo.sku_info
                            .is_selected, fromAnalysisInfo);
                    break;
                case R.id.tv_goods_collect:
                    // Collecting an invalid SKU always passes false for the selection flag, while
                    // deleting passes the row's own is_selected.
                    shappingCartViewModel.batchOperate(shoppingCartFormatInfo.sku_info.sku_id, "1", false, fromAnalysisInfo);
                    break;
                case R.id.tv_goods_title:
                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                    fromAnalysisInfo.act_from ="Cart";
                    Router.openGoods(getActivity().getClass().getSimpleName(), shoppingCartFormatInfo.sku_info.goods_id, fromAnalysisInfo);
                    break;
            }
        }
    };

    private void bindViewModel() {
        // Each stream below is observed on the main thread and tied to the fragment's lifecycle
        // through bindToLifecycle. Errors from the cart streams are sent to errorData, which the
        // last subscription handles.
        shappingCartViewModel = new ShoppingCartViewModel(null);
        mallBannerViewModel = new MallBannerViewModel(null);
        mallBannerViewModel.bannerData
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(data -> {
                    // The banner header is set only when a banner is present. A missing
                    // suspend_icon hides ivLink. A present one is stored in R.id.tag so that
                    // onClick can route the iv_link tap.
                    if (data.data.banner != null) {
                        mAdapter.setBannerInfo(data.data.banner);
                        mAdapter.notifyDataSetChanged();
                        StatHelper.trackShow(data.data.statSign);
                    }
                    ItemBannerInfo suspend_icon = data.data.suspend_icon;
                    if(suspend_icon==null){
                        ivLink.setVisibility(View.GONE);
                    }else{
                        ivLink.setVisibility(View.VISIBLE);
                        ivLink.setTag(R.id.tag, suspend_icon);
                        BaseHhzImageLoader.loadImage(ivLink, suspend_icon.banner);
                        StatHelper.trackView(suspend_icon.statSign,ivLink);
                    }
                }, SafeConsumer.create(throwable -> {
                    mallBannerViewModel.handleError(throwable, mallBannerViewModel.errorSubject);
                })));
        // Receives the result of request (loadCart). It hides the loading view that the checkbox
        // and quantity handlers showed.
        shappingCartViewModel.cartData.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(data -> {
                    mSwipeRefresh.setRefreshing(false);
                    mLoadingView.hideLoading();
                    // An empty skuIds means nothing is selected, so the result is used as is.
                    // Otherwise it is merged into the held entity so that rows the server returned
                    // unfiltered are kept.
                    if (TextUtils.isEmpty(skuIds)) {
                        forMattingList(data.data);
                    } else {
                        reForMattingList(data.data);
                    }
                    loadMorePageHelper.updateLoadState(1, "");
                }, SafeConsumer.create(throwable -> {
                    shappingCartViewModel.handleError(throwable, shappingCartViewModel.errorData);
                })));
        // Result of onRefresh. skuIds was cleared there, so the forMattingList branch is the one
        // normally taken.
        shappingCartViewModel.refreshData.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(data -> {
                    mSwipeRefresh.setRefreshing(false);
                    if (TextUtils.isEmpty(skuIds)) {
                        forMattingList(data.data);
                    } else {
                        reForMattingList(data.data);
                    }
                    loadMorePageHelper.updateLoadState(1, "");
                }, SafeConsumer.create(throwable -> {
                    shappingCartViewModel.handleError(throwable, shappingCartViewModel.errorData);
                })));
        shappingCartViewModel.updateBuyNumData.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.b())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(data -> {
                    mLoadingView.hideLoading();
                    // data.second is the mDataList index passed to updateBuyNum. The adapter
                    // position adds the header count, and the payload lets the adapter refresh
                    // only the quantity part of the row.
                    ShoppingCartFormatInfo shoppingCartFormatInfo = mDataList.get(data.second);
                    if (data.first.data != null && !TextUtils.isEmpty(data.first.data.current_buy_num)) {
                        shoppingCartFormatInfo.sku_info.buy_num = Integer.valueOf(data.first.data.current_buy_num);
                    }
                    mAdapter.notifyItemChanged(data.second + mAdapter.getHeaderCount(), R.id.iv_goods_plus);

                    if (data.first.data != null && !TextUtils.isEmpty(data.first.data.tip_msg)) {
                        ToastUtil.show(getActivity(), data.first.data.tip_msg);
                    }
                    // The totals only depend on selected SKUs, so the cart is requested again only
                    // when the changed row is selected.
                    if(shoppingCartFormatInfo.sku_info.is_selected) {
                        request();
                    }
                }, SafeConsumer.create(throwable -> {
                    shappingCartViewModel.handleError(throwable, shappingCartViewModel.errorData);
                })));
        shappingCartViewModel.changeSkuData.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.b())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(data -> {
                    mLoadingView.hideLoading();
                    // A swap result with no pending row is ignored.
                    if (changSkuPosition == -1) {
                        return;
                    }
                    ShoppingCartFormatInfo shoppingCartFormatInfo = mDataList.get(changSkuPosition);
                    SkuInfo skuInfo = shoppingCartFormatInfo.sku_info;
                    String old_sku_id = skuInfo.sku_id;
                    // The replacement SKU keeps the row's selection and edit flags, so swapping a
                    // variant does not change the selection.
                    data.first.data.is_selected = skuInfo.is_selected;
                    data.first.data.is_edit = skuInfo.is_edit;
                    shoppingCartFormatInfo.sku_info = data.first.data;
                    if (changSkuPosition != -1) {
                        mAdapter.notifyItemChanged(changSkuPosition + mAdapter.getHeaderCount(), R.id.tv_goods_attr);
                    }
                    skuIds = initValidSkuIds();
                    // Replaces every match of the old sku_id in the entity's nested lists, so a
                    // later rebuild from mShoppingCartEntity shows the new SKU and not the old
                    // one.
                    for (int i = 0; i < mShoppingCartEntity.list.size(); i++) {
                        ArrayList<ShoppingCartActivityInfo> shopInfo = mShoppingCartEntity.list.get(i).activity_sku_list;
                        for (int j = 0; j < shopInfo.size(); j++) {
                            ArrayList<SkuInfo> skuList = shopInfo.get(j).sku_list;
                            for (int k = 0; k < skuList.size(); k++) {
                                if (TextUtils.equals(old_sku_id, skuList.get(k).sku_id)) {
                                    skuList.set(k, shoppingCartFormatInfo.sku_info);
                                }
                            }
                        }
                    }

                    if(shoppingCartFormatInfo.sku_info.is_selected) {
                        request();
                    }
                }, SafeConsumer.create(throwable -> {
                    shappingCartViewModel.handleError(throwable, shappingCartViewModel.errorData);
                })));
        shappingCartViewModel.favData.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.b())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(data -> {
                    // When to_fav is "1", the collected-items toast is shown.
                    if ("1".equals(data.second.to_fav)) {
                        ToastUtil.show(getActivity(),"收藏成功");
                    }
                    // When the server asks for a refresh, the whole cart reloads. Otherwise the
                    // processed ids are removed from the held entity, the rows are rebuilt and
                    // skuIds is recomputed from the remaining selected rows.
                    if (data.second.refresh) {
                        onRefresh();
                    } else {
                        removeSkuBySkuIds(mShoppingCartEntity, data.second.sku_ids);
                        forMattingList(mShoppingCartEntity);
                        skuIds = initValidSkuIds();
                    }
                }, SafeConsumer.create(throwable -> {
                    shappingCartViewModel.handleError(throwable, shappingCartViewModel.errorData);
                })));
        shappingCartViewModel.errorData.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(throwable -> {
                    mSwipeRefresh.setRefreshing(false);
                    mLoadingView.hideLoading();
                    // ErrorHandler gets the first chance. When it reports the error as handled,
                    // nothing more is shown.
                    if (ErrorHandler.handle(throwable, getActivity())) {
                        return;
                    }
                    if (throwable instanceof HHZToastException) {
                        // Toast exceptions whose message is the network-failure text, or contains
                        // the system-error text, show the error page with a retry that refreshes.
                        // Other toast messages are shown as a toast over the current content.
                        if (TextUtils.equals(throwable.getMessage(), "网络异常，请检查网络后重试") || throwable.getMessage()
                                .contains("系统错误")) {
                            mLoadingView.showError(getString(R.string.network_error_2), view -> onRefresh());
                        } else {
                            ToastUtil.show(getActivity(),throwable.getMessage());
                            mLoadingView.showContent();
                        }
                    } else {
                        // Errors that are not toast exceptions open a dialog, and dismissing it
                        // with OK reloads the cart.
                        Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.CustomTipDialog).setTitle(R.string.tip)
                                .setMessage(throwable.getMessage()).setNegativeButton(R.string.ok, (dialogInterface, i) -> {
                                    dialogInterface.dismiss();
                                    onRefresh();
                                }).create();
                        dialog.show();
                    }
                });
    }

    /**
     * Order of rows: for each shop, a 100 header, then for each activity group its 102 SKU rows
     * followed by an optional 108 activity row, then an optional 104 tips row. Next come a 101 row
     * and 103 rows for failed SKUs, an optional 107 row, a 105 row and 106 rows for
     * recommendations. The method also sets the shop and select-all checkboxes, the total price,
     * the go_pay state and the loading view.
     */
    private void forMattingList(ShoppingCartEntity shoppingCartEntity) {
        // A response without recommendations keeps the previous ones, so merges and local removals
        // don't wipe them.
        if (shoppingCartEntity.recommGoods.size() == 0 && mShoppingCartEntity != null && mShoppingCartEntity.recommGoods.size() > 0) {
            shoppingCartEntity.recommGoods = mShoppingCartEntity.recommGoods;
        }
        mShoppingCartEntity = shoppingCartEntity;
        // Notifying right after clearing keeps the adapter from holding stale positions while the
        // list is rebuilt.
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        if (shoppingCartEntity.coupon != null && !TextUtils.isEmpty(shoppingCartEntity.coupon.tip)) {
            tvCouponPrice.setVisibility(View.VISIBLE);
            tvCouponPrice.setText(Html.fromHtml(shoppingCartEntity.coupon.tip));
        } else {
            tvCouponPrice.setVisibility(View.GONE);
        }
        mVhTvRight.setVisibility(shoppingCartEntity.list.size() > 0 ? View.VISIBLE : View.GONE);
        // An empty cart leaves edit mode and restores the price bar, so the header button, which
        // is hidden when the list is empty, cannot leave the screen stuck in edit mode.
        if (shoppingCartEntity.list.size() == 0 && isEditModel) {
            isEditModel = false;
            mVhTvRight.setText("编辑");
            mManageGoods.setVisibility(View.GONE);
            mOrderInfo.setVisibility(View.VISIBLE);
            mAdapter.setEditMode(isEditModel);
        }

        boolean isSelectedAll = false;
        int skuNum = shoppingCartEntity.list.size();
        ArrayList<Boolean> shopAllSelectedList = new ArrayList<>();
        for (int i = 0; i < skuNum; i++) {
            ShoppingCartFormatInfo shopInfo = new ShoppingCartFormatInfo();
            shopInfo.type = 100;
            shopInfo.shop_info = shoppingCartEntity.list.get(i).shop_info;
            shopInfo.shop_info.coupon_info=shoppingCartEntity.list.get(i).coupon_info;
            mDataList.add(shopInfo);
            ArrayList<Integer> skuSelectedList = new ArrayList<>();//单个商铺下的所有sku是否是选择的状态

            ArrayList<ShoppingCartActivityInfo> activitySkuList = shoppingCartEntity.list.get(i).activity_sku_list;
            for (int j = 0; j < activitySkuList.size(); j++) {
                ArrayList<SkuInfo> skuList = activitySkuList.get(j).sku_list;
                for (int k = 0; k < skuList.size(); k++) {
                    ShoppingCartFormatInfo shoppingCartFormatInfo = new ShoppingCartFormatInfo();
                    shoppingCartFormatInfo.type = 102;
                    shoppingCartFormatInfo.sku_info = skuList.get(k);
                    mDataList.add(shoppingCartFormatInfo);
                    if (skuList.get(k).activity_prepare_status == 1) {
                        skuSelectedList.add(TYPE_PRESELL_SKU);
                    } else {
                        skuSelectedList.add(shoppingCartFormatInfo.sku_info.is_selected ? TYPE_CHECKED_SKU :
                                TYPE_UNCHECKED_SKU);
                    }
                }
                MallActivityInfo mallActivityInfo = activitySkuList.get(j).activityInfo;
                if (mallActivityInfo != null && !TextUtils.isEmpty(mallActivityInfo.activityTip)) {
                    ShoppingCartFormatInfo activityTitle = new ShoppingCartFormatInfo();
                    activityTitle.type = 108;
                    activityTitle.activityInfo = mallActivityInfo;
                    activityTitle.shop_info = shoppingCartEntity.list.get(i).shop_info;
                    mDataList.add(activityTitle);
                }
            }
            ArrayList<String> displayShopTip;
            // shop_tips_default is captured only from loads without a selection. The tips returned
            // for a selection are shown while at least one SKU of the shop is checked, and the
            // default tips are shown otherwise.
            if (TextUtils.isEmpty(skuIds)) {
                shoppingCartEntity.list.get(i).shop_tips_default = shoppingCartEntity.list.get(i).shop_tips;
            }
            displayShopTip = shoppingCartEntity.list.get(i).shop_tips_default;
            for (int z = 0; z < skuSelectedList.size(); z++) {
                if (skuSelectedList.get(z) == TYPE_CHECKED_SKU) {
                    displayShopTip = shoppingCartEntity.list.get(i).shop_tips;
                    break;
                }
            }
            //判断该商铺下所有sku全选和部分选择的配置，非预售商品才能设置全选和单选
            for (int z = 0; z < skuSelectedList.size(); z++) {
                if (skuSelectedList.get(z) == TYPE_CHECKED_SKU) {
                    shopInfo.shop_info.is_selected = true;
                } else if (skuSelectedList.get(z) == TYPE_PRESELL_SKU) {

                } else if (skuSelectedList.get(z) == TYPE_UNCHECKED_SKU) {
                    shopInfo.shop_info.is_selected = false;
                    break;
                }
            }
            //多个商铺判断是否全选
            shopAllSelectedList.add(shopInfo.shop_info.is_selected);
            if (displayShopTip != null && displayShopTip.size() > 0) {
                ShoppingCartFormatInfo shoppingCartFormatInfo = new ShoppingCartFormatInfo();
                shoppingCartFormatInfo.type = 104;
                shoppingCartFormatInfo.shop_tips = displayShopTip;
                shoppingCartFormatInfo.shop_info = shoppingCartEntity.list.get(i).shop_info;
                mDataList.add(shoppingCartFormatInfo);
            }

        }
        // isSelectedAll stays true only if every shop is selected, and it becomes false at the
        // first shop that is not. With no shops it stays at its initial false.
        for (int z = 0; z < shopAllSelectedList.size(); z++) {
            isSelectedAll = shopAllSelectedList.get(z);
            if (!isSelectedAll) {
                break;
            }
        }

        mAllCheckBox.setChecked(isSelectedAll);
        int invalidNum = shoppingCartEntity.fail.size();
        if (invalidNum > 0) {
            ShoppingCartFormatInfo shoppingCartFormatInfo = new ShoppingCartFormatInfo();
            shoppingCartFormatInfo.type = 101;
            mDataList.add(shoppingCartFormatInfo);
            for (int i = 0; i < invalidNum; i++) {
                shoppingCartFormatInfo = new ShoppingCartFormatInfo();
                shoppingCartFormatInfo.type = 103;
                shoppingCartFormatInfo.sku_info = shoppingCartEntity.fail.get(i);
                mDataList.add(shoppingCartFormatInfo);
            }
        }
        ((CoordinatorLayout.LayoutParams) mSwipeRefresh.getLayoutParams()).bottomMargin = mDataList.size() == 0 ?
                0 : DensityUtil.dp2px(linBottom.getContext(),60);
        linBottom.setVisibility(mDataList.size() == 0 ? View.GONE : View.VISIBLE);
        int recommendNum = shoppingCartEntity.recommGoods.size();
        // The 107 row is added only when the cart has no rows at all, so it appears just above the
        // recommendations of an empty cart.
        if (mDataList.size() == 0 && recommendNum > 0) {
            //显示猜你喜欢title
            ShoppingCartFormatInfo shoppingCartFormatInfo = new ShoppingCartFormatInfo();
            shoppingCartFormatInfo.type = 107;
            mDataList.add(shoppingCartFormatInfo);
        }
        if (recommendNum > 0) {
            //显示猜你喜欢title
            ShoppingCartFormatInfo shoppingCartFormatInfo = new ShoppingCartFormatInfo();
            shoppingCartFormatInfo.type = 105;
            mDataList.add(shoppingCartFormatInfo);

            for (int i = 0; i < recommendNum; i++) {
                shoppingCartFormatInfo = new ShoppingCartFormatInfo();
                shoppingCartFormatInfo.type = 106;
                shoppingCartFormatInfo.recomm_sku_info = shoppingCartEntity.recommGoods.get(i);
                mDataList.add(shoppingCartFormatInfo);
            }
        }

        mAdapter.notifyDataSetChanged();
        // The total is read from mShoppingCartEntity, which is the entity just formatted.
        // formatAmount produces the text that BigDecimal parses for the price view.
        BigDecimal number = new BigDecimal(PriceFormatter.formatAmount(mShoppingCartEntity.summary.goods_amount));
        mTotalPrice.setRmbValue(number);
        // With no selection, go_pay is drawn at alpha 35 and made unclickable.
        if(TextUtils.isEmpty(skuIds)){
            mGoPay.setTextColor(ColorAlphaUtils.applyAlpha(getContext().getResources().getColor(R.color.bg_666666),35));
        }else{
            mGoPay.setTextColor(getContext().getResources().getColor(R.color.bg_666666));
        }
        mGoPay.setClickable(!TextUtils.isEmpty(skuIds));
        if (mDataList.size() == 0) {
            mLoadingView.showEmpty(R.drawable.img_shoping, "购物车是空的");
        } else {
            mLoadingView.showContent();
        }
    }

    private void reForMattingList(ShoppingCartEntity object) {
        // Shops are matched by shop_id. A matched shop takes the new tips, shop info and activity
        // lists. A shop missing from the response keeps its old lists, and a shop only in the
        // response is not added.
        for (int i = 0; i < mShoppingCartEntity.list.size(); i++) {
            for (int z = 0; z < object.list.size(); z++) {
                ShoppingCartEntity.ShoppingCartInfo listInfo1 = mShoppingCartEntity.list.get(i);
                ShoppingCartEntity.ShoppingCartInfo listInfo2 = object.list.get(z);
                if (TextUtils.equals(listInfo1.shop_info.shop_id, listInfo2.shop_info.shop_id)) {
                    listInfo1.shop_tips = listInfo2.shop_tips;
                    listInfo1.shop_info = listInfo2.shop_info;
                    ArrayList<String> checkedSkuList = getCheckedSkuList(skuIds);
                    ArrayList<ShoppingCartActivityInfo> activities = listInfo2.activity_sku_list;
                    for (int y = 0; y < activities.size(); y++) {
                        ArrayList<SkuInfo> skuInfos = listInfo2.activity_sku_list.get(y).sku_list;
                        for (int j = 0; j < skuInfos.size(); j++) {
                            SkuInfo skuInfo = skuInfos.get(j);
                            // Selection comes from skuIds and not from the server. With skuIds
                            // "a,b" and returned SKUs a and c, a is selected and c is not.
                            skuInfo.is_selected = checkedSkuList.contains(skuInfo.sku_id);
                        }
                    }
                    listInfo1.activity_sku_list = listInfo2.activity_sku_list;
                }
            }
        }
        // Failed SKUs leave the active lists and go to the front of the held fail list. Their ids
        // are also dropped from skuIds, so the rebuilt rows and later requests leave them out.
        if (object.fail.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < object.fail.size(); i++) {
                sb.append(object.fail.get(i).sku_id).append(",");
            }
            String failSkuIds = subStringSkuIds(sb.toString());
            removeSkuBySkuIds(mShoppingCartEntity, failSkuIds);
            mShoppingCartEntity.fail.addAll(0, object.fail);
            // mDataList still holds the rows built before this merge, so the failed ids are taken
            // out of the current selection.
            ArrayList<String> validSkuIds = getCheckedSkuList(skuIds);
            validSkuIds.removeAll(getCheckedSkuList(failSkuIds));
            skuIds = TextUtils.join(",", validSkuIds);
        }
        // Totals and coupon always come from the newest response before the rows are rebuilt.
        mShoppingCartEntity.summary = object.summary;
        mShoppingCartEntity.coupon = object.coupon;
        forMattingList(mShoppingCartEntity);
    }

    /**
     * Reloads the cart for the current selection and province. The result comes back through
     * cartData.
     */
    private void request() {
        shappingCartViewModel.loadCart(skuIds, provinceId, fromAnalysisInfo);
    }

    public static ShoppingCartFragment newInstance(FromAnalysisInfo fromAnalysisInfo) {
        ShoppingCartFragment fragment = new ShoppingCartFragment();
        Bundle args = new Bundle();
        // The analytics info travels in the arguments under "fromAna", which onCreate reads.
        args.putParcelable("fromAna", fromAnalysisInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The copy is cloned so that clearing act_params in this fragment leaves the caller's
            // object alone. Any failure, such as a missing parcelable, falls back to an empty
            // FromAnalysisInfo.
            try {
                fromAnalysisInfo = getArguments().getParcelable("fromAna");
                fromAnalysisInfo=fromAnalysisInfo.clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo=new FromAnalysisInfo();
            }

        }
    }

    @Override
    public void onRefresh() {
        // Clears skuIds and the pending swap before asking for the whole cart. The response
        // therefore goes through forMattingList, which also captures the default shop tips again.
        loadMorePageHelper.reset();
        mAdapter.setCloseOpenedSwipe(true);
        changSkuPosition = -1;
        skuIds = "";
        shappingCartViewModel.refreshCart("", provinceId, fromAnalysisInfo);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_shopping_cart;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVhTvTitle.setText("购物车");
        mVhTvRight.setVisibility(View.VISIBLE);
        mVhTvRight.setTextSize(16);
        mVhTvRight.setText("编辑");
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
        // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving items to
        // fill gaps.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mAllCheckBox.setOnClickListener(onAllCheckedChangeListener);
        // provinceId stays empty when no location is known. Otherwise it is derived from the
        // current location and sent with every cart request.
        if(LocationManager2.getInstance().getLocation()!=null){
            provinceId = AcceptAreaUtil.getProvinceId(getActivity(), LocationManager2.getInstance().getLocation());
        }
        // The adapter gets the same mDataList instance, so every rebuild only has to notify it.
        mAdapter = new ShoppingCartAdapter(getActivity(), mDataList,fromAnalysisInfo, onShopCheckedChangeListener,
                onRemoveAllInvalidListener, onPromotionClickListener,
                onSkuCheckedChangeListener, onEditSkuClickListener, onInvalidSkuClickListener,
                onBannerClickListener, checkGoodsListener);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setLayoutManager(mStaggeredGridLayoutManager);
        mRecycleView.addOnScrollListener(mOnScrollListener);
        mLoadingView.init();
        bindViewModel();
        // A load-more trigger reloads the whole cart through onRefresh.
        loadMorePageHelper = new HhzLoadMorePageHelper<String>((p) -> {
            onRefresh();
        }, "");
        loadMorePageHelper.addScrollListener(mRecycleView);
        mallBannerViewModel.loadBanner("1200");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads the cart and clears the selection.
        onRefresh();
    }

    private void setReduceStatus(ImageView iv_goods_reduce, boolean canReduce) {
        // The selected state serves as the visual enabled look, and clickability follows it.
        iv_goods_reduce.setClickable(canReduce);
        iv_goods_reduce.setSelected(canReduce);
    }

    private void removeSkuBySkuIds(ShoppingCartEntity shoppingCartEntity, String skuIds) {
        // Works backwards so that a removal does not shift indices not yet visited. Activity
        // groups left without SKUs and shops left without groups are removed too, and matching
        // failed SKUs are dropped. Removing "a" from a shop with one group [a] removes the whole
        // shop.
        ArrayList<String> tempList = getCheckedSkuList(skuIds);
        for (int i = shoppingCartEntity.list.size() - 1; i >= 0; i--) {
            ArrayList<ShoppingCartActivityInfo> shopInfo = shoppingCartEntity.list.get(i).activity_sku_list;
            for (int j = shopInfo.size() - 1; j >= 0; j--) {
                ArrayList<SkuInfo> skuList = shopInfo.get(j).sku_list;
                for (int k = skuList.size() - 1; k >= 0; k--) {
                    if (tempList.contains(skuList.get(k).sku_id)) {
                        skuList.remove(k);
                    }
                }
                if (skuList.size() == 0) {
                    shopInfo.remove(j);
                }
            }
            if (shopInfo.size() == 0) {
                shoppingCartEntity.list.remove(i);
            }
        }
        int invalidSkuNum = shoppingCartEntity.fail.size();
        if (invalidSkuNum > 0) {
            for (int i = invalidSkuNum - 1; i >= 0; i--) {
                if (tempList.contains(shoppingCartEntity.fail.get(i).sku_id)) {
                    shoppingCartEntity.fail.remove(i);
                }
            }
        }
    }

    /**
     * Only 102 rows are checked, so failed and recommended items are never sent to settlement.
     */
    private ArrayList<SkuInfo> getSelectSkuInfos() {
        ArrayList<SkuInfo> selectedSkuInfos = new ArrayList<>();
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            ShoppingCartFormatInfo shoppingCartFormatInfo = mDataList.get(i);
            if (shoppingCartFormatInfo.type == 102) {
                SkuInfo skuInfo = shoppingCartFormatInfo.sku_info;
                if (skuInfo.is_selected) {
                    selectedSkuInfos.add(skuInfo);
                }
            }
        }
        return selectedSkuInfos;
    }

    private String subStringSkuIds(String skuIds) {
        // Drops one trailing comma, so "a,b," becomes "a,b" and "" stays "".
        if (skuIds.endsWith(",")) {
            skuIds = skuIds.substring(0, skuIds.length() - 1);
        }
        return skuIds;
    }

    private String initInvalidSkuIds() {
        StringBuilder sb = new StringBuilder();
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            ShoppingCartFormatInfo shoppingCartFormatInfo = mDataList.get(i);
            if (shoppingCartFormatInfo.type == 103) {
                sb.append(shoppingCartFormatInfo.sku_info.sku_id).append(",");
            }
        }
        return subStringSkuIds(sb.toString());
    }

    private String initValidSkuIds() {
        StringBuilder sb = new StringBuilder();
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            ShoppingCartFormatInfo shoppingCartFormatInfo = mDataList.get(i);
            if (shoppingCartFormatInfo.type == 102) {
                SkuInfo skuInfo = shoppingCartFormatInfo.sku_info;
                if (skuInfo.is_selected) {
                    sb.append(skuInfo.sku_id).append(",");
                }
            }
        }
        return subStringSkuIds(sb.toString());
    }

    private String initSkuSelectAll(boolean is_select) {
        // Swiped-open rows are closed before the selection changes.
        mAdapter.setCloseOpenedSwipe(true);
        StringBuilder sb = new StringBuilder();
        int size = mDataList.size();
        for (int i = 0; i < size; i++) {
            ShoppingCartFormatInfo shoppingCartFormatInfo = mDataList.get(i);
            if (shoppingCartFormatInfo.type == 102) {
                SkuInfo skuInfo = shoppingCartFormatInfo.sku_info;
                // Pre-sale SKUs keep their state. Clearing the selection returns "", and setting
                // it returns the ids of the non-pre-sale rows.
                if (skuInfo.activity_prepare_status != 1) {
                    skuInfo.is_selected = is_select;
                    if (is_select) {
                        sb.append(skuInfo.sku_id).append(",");
                    }
                }
            }
        }
        return subStringSkuIds(sb.toString());
    }

    private void initShopIsChecked(ShopInfo shop_info, boolean is_select) {
        int size = mShoppingCartEntity.list.size();
        for (int i = 0; i < size; i++) {
            ShoppingCartEntity.ShoppingCartInfo shoppingCartInfo = mShoppingCartEntity.list.get(i);
            if (TextUtils.equals(shoppingCartInfo.shop_info.shop_id, shop_info.shop_id)) {
                shoppingCartInfo.shop_info.is_selected = is_select;
                ArrayList<ShoppingCartActivityInfo> shopInfo = mShoppingCartEntity.list.get(i).activity_sku_list;
                for (int j = 0; j < shopInfo.size(); j++) {
                    ArrayList<SkuInfo> skuList = shopInfo.get(j).sku_list;
                    for (int k = 0; k < skuList.size(); k++) {
                        SkuInfo skuInfo = skuList.get(k);
                        // Only SKUs with activity_prepare_status 0 take the new state. Any other
                        // status is forced to unselected, and the search stops at the first shop
                        // with the same id.
                        if (skuInfo.activity_prepare_status == 0) {
                            skuInfo.is_selected = is_select;
                        } else {
                            skuInfo.is_selected = false;
                        }
                    }
                }
                break;
            }
        }
    }

    private ArrayList<String> getCheckedSkuList(String skuIds) {
        ArrayList<String> checkedSkuList = new ArrayList<>();
        if (!TextUtils.isEmpty(skuIds)) {
            // "a,b" becomes [a, b], "a" becomes [a] and "" becomes an empty list. split also drops
            // trailing empty parts.
            if (skuIds.contains(",")) {
                String[] skuArray = skuIds.split(",");
                checkedSkuList.addAll(Arrays.asList(skuArray));
            } else {
                checkedSkuList.add(skuIds);
            }
        }
        return checkedSkuList;
    }

    /**
     * The counter lives only in the dialog's text field. The plus and minus buttons change the
     * text, and only confirm writes buy_num and sends an absolute quantity in place of a delta.
     */
    private void initSkuNumDialog(SkuInfo skuInfo, int position) {

        final AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.CustomSkuNumDialog).
                setView(R.layout.view_sku_edit_num)
                .create();
        dialog.show();
        Display d = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The dialog is sized after show() so that its window exists, and it is made 70% of the
        // display width.
        p.width = (int) (d.getWidth() * 0.7);    //宽度设置为屏幕的0.7
        dialog.getWindow().setAttributes(p);     //设置生效
        final ImageView iv_goods_reduce = (ImageView) dialog.findViewById(R.id.iv_goods_reduce);
        final EditText et_goods_num = (EditText) dialog.findViewById(R.id.et_goods_num);
        final ImageView iv_goods_plus = (ImageView) dialog.findViewById(R.id.iv_goods_plus);
        final TextView tv_confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        setReduceStatus(iv_goods_reduce, skuInfo.buy_num > 1);
        et_goods_num.setText(String.valueOf(skuInfo.buy_num));

        iv_goods_reduce.setSelected(skuInfo.buy_num > 1);
        iv_goods_plus.setSelected(true);
        et_goods_num.requestFocus();
        KeyboardUtils.showKeyboard(getContext());

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is looked up again at click time through the position captured when the
                // dialog opened.
                ShoppingCartFormatInfo shoppingCartFormatInfo = mDataList.get(position);
                String goodsNumStr = et_goods_num.getText().toString().trim();
                // Empty input counts as 0, and confirm turns it away with a toast. Minus never
                // goes below 1, and plus has no upper limit here.
                int goodsNum = goodsNumStr.length() > 0 ? Integer.valueOf(goodsNumStr) : 0;
                switch (v.getId()) {
                    case R.id.iv_goods_reduce:
                        if (goodsNum > 1) {
                            --goodsNum;
                            et_goods_num.setText(String.valueOf(goodsNum));
                        }
                        setReduceStatus(iv_goods_reduce, goodsNum > 1);
                        break;
                    case R.id.iv_goods_plus:
                        ++goodsNum;
                        et_goods_num.setText(String.valueOf(goodsNum));
                        setReduceStatus(iv_goods_reduce, goodsNum > 1);
                        break;
                    case R.id.tv_confirm:
                        if (goodsNum < 1) {
                            ToastUtil.show(JApplication.getInstance().getApplicationContext(),"输入内容有误");
                        } else {
                            mLoadingView.showLoading();
                            shoppingCartFormatInfo.sku_info.buy_num = goodsNum;
                            shappingCartViewModel.updateBuyNum(shoppingCartFormatInfo.sku_info.sku_id, null, String.valueOf(goodsNum), position);
                        }
                        dialog.dismiss();
                        break;
                }
            }
        };
        DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                KeyboardUtils.hideKeyboard(getActivity());
            }
        };
        iv_goods_reduce.setOnClickListener(onClickListener);
        iv_goods_plus.setOnClickListener(onClickListener);
        tv_confirm.setOnClickListener(onClickListener);
        dialog.setOnDismissListener(onDismissListener);
    }

    /**
     * Sends a swap only when the chosen SKU differs from the row's current one. changeSkuData then
     * replaces the row.
     */
    public void confirmSku(SkuInfo skuInfo) {
        if (changSkuPosition == -1) {
            return;
        }
        ShoppingCartFormatInfo shoppingCartFormatInfo = mDataList.get(changSkuPosition);
        SkuInfo curSkuInfo = shoppingCartFormatInfo.sku_info;
        String old_sku_id = curSkuInfo.sku_id;
        if (!TextUtils.equals(old_sku_id, skuInfo.sku_id)) {
            mLoadingView.showLoading();
            shappingCartViewModel.changeSku(old_sku_id, skuInfo.sku_id);
        }
    }

    private void initDialog(String title, String confirm) {
        Dialog dialog = new AlertDialog.Builder(getContext(), R.style.CustomRemoveDialog).setTitle(title)
                .setPositiveButton(confirm, (dialogInterface, i) ->
                        dialogInterface.dismiss()
                ).create();
        dialog.show();
    }

    /**
     * Both callers of this dialog send the confirmed ids with the given operation type and true as
     * the selection flag, after marking the tracking as invalid items.
     */
    private void initRemoveAllDialog(String invalidSkuIds, String operateType) {
        Dialog dialog = new AlertDialog.Builder(getContext(), R.style.CustomRemoveDialog).setTitle("确认清空失效商品吗？")
                .setNegativeButton("取消", (dialogInterface, i) ->
                        dialogInterface.dismiss()
                ).setPositiveButton("确认", (dialogInterface, i) -> {
                    fromAnalysisInfo.act_params.clear();
                    fromAnalysisInfo.act_params.put("is_able","2");
                    fromAnalysisInfo.act_params.put("is_edit","0");
                    shappingCartViewModel.batchOperate(invalidSkuIds, operateType, true, fromAnalysisInfo);
                }).create();
        dialog.show();
    }

    @OnClick({R.id.vh_tv_right, R.id.tv_all_collect, R.id.tv_del_goods, R.id.go_pay, R.id.iv_link,R.id.tv_coupon_price})
    public void onClick(View view) {
        // The shared act_params is reset for each of the six bound views. The iv_link branch also
        // overwrites act_from on that same object, and later requests carry it.
        fromAnalysisInfo.act_params.clear();
        fromAnalysisInfo.act_params.put("is_able","1");
        fromAnalysisInfo.act_params.put("is_edit","1");
        switch (view.getId()) {
            case R.id.iv_link:
                ItemBannerInfo itemBannerInfo = (ItemBannerInfo) view.getTag(R.id.tag);
                fromAnalysisInfo.act_from=itemBannerInfo.statType;
                fromAnalysisInfo.act_params.put("banner_id",itemBannerInfo.id);
                ServiceLocator.getService(AnalyticsService.class).trackBannerClick(itemBannerInfo.id,itemBannerInfo.statType);
                LinkRouter.open(view.getContext(), itemBannerInfo.link, "", fromAnalysisInfo, null);
                break;
            case R.id.vh_tv_right:
                // Edit mode swaps the price bar for the collect and delete bar, and the adapter
                // redraws every row in the new mode.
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
            case R.id.tv_all_collect:
                // Collect and delete both rebuild skuIds from the rows first, so they act on the
                // current checkbox state.
                skuIds = initValidSkuIds();
                if (TextUtils.isEmpty(skuIds)) {
                    ToastUtil.show(getActivity(),"还没有选择商品哦");
                } else {
                    shappingCartViewModel.batchOperate(skuIds, "1", true, fromAnalysisInfo);
                }
                break;
            case R.id.tv_coupon_price:
                // The coupon dialog gets the current selection and the promoType of the last cart
                // response.
                DialogFragment dialogFragment = ShippingCartCouponDialog.newInstance(skuIds,mShoppingCartEntity.coupon.promoType);
                dialogFragment.show(getChildFragmentManager(), "CouponDialog");
                ServiceLocator.getService(AnalyticsService.class).trackCouponClick();
                break;
            case R.id.tv_del_goods:
                skuIds = initValidSkuIds();
                if (TextUtils.isEmpty(skuIds)) {
                    ToastUtil.show(getActivity(),"还没有选择商品哦");
                } else {
                    shappingCartViewModel.batchOperate(skuIds, "0", true, fromAnalysisInfo);
                }
                break;
            case R.id.go_pay:
                // Checkout needs a click that is not too fast, a user who is logged in and at
                // least one selected row. It is then refused above 50 rows or an amount over
                // 50000, and otherwise the selected SkuInfo objects go to order confirmation.
                if (!Router.isFastClick()) {
                    if (!CollectDialogHelper.isLoginRequired(getActivity())) {
                        ArrayList<SkuInfo> selectedSkuInfos = getSelectSkuInfos();
                        int selectedSkuNum = selectedSkuInfos.size();
                        if (selectedSkuNum > 0) {
                            ServiceLocator.getService(AnalyticsService.class).trackCheckout();
                            // Counts selected SKU rows, not quantities: 50 rows pass and 51 get
                            // the limit dialog. An amount over 50000 is refused as well.
                            if (selectedSkuNum <= 50) {
                                if (mShoppingCartEntity.summary.goods_amount > 50000) {
                                    initDialog("金额超过5万的订单无法支付，请分开下单", "我知道了");
                                } else {
                                    ConfirmOrderActivity.EntryParams entryParams = new ConfirmOrderActivity.EntryParams(1)
                                            .setSettleSkus(selectedSkuInfos);
                                    Router.openConfirmOrder(getActivity().getClass().getSimpleName(), entryParams, getActivity(), 1);
                                }
                            } else {
                                initDialog("最多可以购买50个商品", "我知道了");
                            }
                        } else {
                            ToastUtil.show(getActivity(),"还没有选择商品哦");
                        }
                    }
                }
                break;
        }
    }
}
