/*
 * Drives the order confirmation screen: it fills a list adapter from the server's
 * ConfirmOrderInfo, keeps the chosen address, platform coupon and per-shop coupons, and shows the
 * payable total. Each user change (address, coupon, shop coupon, integral, red packet) updates
 * local state and calls confirmOrder, which asks ConfirmOrderViewModel for a new quote. The quote
 * arrives on confirmOrderObs, replaces confirmOrderInfo and resets acceptInfo and couponInfo to
 * its own objects. Until then the local picks can differ by reference from the quote's, and the
 * click handlers refuse actions on that mismatch. Submitting goes through submitOrderObs to the
 * order detail; errors from either call reach exception streams that show a toast or a dialog that
 * finishes the activity.
 */
package com.lorroro.m.ui.mall.settlement;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.AcceptInfo;
import com.entity.ConfirmOrderFormatInfo;
import com.entity.ConfirmOrderInfo;
import com.entity.ContentInfo;
import com.entity.CouponInfo;
import com.entity.FromAnalysisInfo;
import com.entity.IntegralInfo;
import com.entity.RedPacketInfo;
import com.entity.SubmitOrderInfo;
import com.google.gson.Gson;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.base.net.ApiModel;
import com.lorroro.base.net.exception.HHZMallConfirmOrderException;
import com.lorroro.base.net.exception.HHZToastException;
import com.lorroro.base.net.exception.HhzMallGoodsInfoExpired;
import com.lorroro.base.net.exception.HhzMallSkuInfoExpired;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.location.LocationManager2;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.viewmodel.mall.MallBannerViewModel;
import com.lorroro.m.ui.mall.acceptManage.AcceptListActivity;
import com.lorroro.m.utils.AcceptAreaUtil;
import com.lorroro.m.utils.ErrorHandler;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.RmbView;
import com.jakewharton.rxbinding3.view.RxView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 确认订单
 */
public class ConfirmOrderFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.tvSummary)
    RmbView tvSummary;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.loadAnimationView)
    HHZLoadingView loadAnimationView;

    LinearLayoutManager linearLayoutManager;
    ConfirmOrderAdapter confirmOrderAdapter;
    /**
     * Rows backing the adapter; refilled in place on every quote, so the adapter keeps holding the
     * same list object.
     */
    private ArrayList<ConfirmOrderFormatInfo> confirmOrderFormatInfos = new ArrayList<>();

    /**
     * Latest server quote; null until the first confirmOrderObs result, and the row listeners read
     * it without a null check.
     */
    private ConfirmOrderInfo confirmOrderInfo;

    /**
     * The user's current address and platform coupon. Right after a quote they are the very
     * objects inside confirmOrderInfo, and they diverge as soon as the user picks something new.
     */
    private AcceptInfo acceptInfo;
    private CouponInfo couponInfo;

    private ConfirmOrderViewModel confirmOrderViewModel;
    private MallBannerViewModel mallBannerViewModel;

    private ConfirmOrderActivity.EntryParams entryParams;
    private String provinceId;
    /**
     * True from a shop coupon change until the next quote arrives; while set, the address and
     * coupon choosers are blocked.
     */
    private boolean refreshShopCoupon = false;

    /**
     * entryParams travel in the arguments bundle, so onCreate can restore them when the fragment
     * is recreated.
     */
    public static ConfirmOrderFragment newInstance(ConfirmOrderActivity.EntryParams entryParams) {
        ConfirmOrderFragment fragment = new ConfirmOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("entryParams", entryParams);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entryParams = getArguments().getParcelable("entryParams");
        }
    }

    @Override
    protected int getFragmentLayout() {
        return 2131558902;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(linearLayoutManager);
        confirmOrderAdapter = new ConfirmOrderAdapter(getActivity(), confirmOrderFormatInfos,
                onUserIntegralListener, onChooseAcceptInfoListener, onChooseCouponListener, onChooseShopCoupontListener);
        recycleView.setAdapter(confirmOrderAdapter);

        // bindViewModel creates both view models, so it has to run before confirmOrder and
        // getBanner use them.
        bindViewModel();

        // With no known location provinceId stays null, and it is sent that way with every quote.
        if (LocationManager2.getInstance().getLocation() != null) {
            provinceId = AcceptAreaUtil.getProvinceId(getActivity(),LocationManager2.getInstance().getLocation()) ;
        }

        loadAnimationView.showLoading();
        confirmOrder();
        mallBannerViewModel.getBanner("1201");

        // throttleFirst drops taps within two seconds of an accepted one, so a double tap submits
        // only once.
        RxView.clicks(tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> onClickSubmit());
    }

    ConfirmOrderUseIntegralViewHolder.UseIntegralListener onUserIntegralListener
            = new ConfirmOrderUseIntegralViewHolder.UseIntegralListener() {
        @Override
        public void useToolBean(boolean isToUse) {
            // Only re-quotes when the flag really changes; tapping "use" while use_packet is
            // already 1 does nothing. The total is updated locally right away, then replaced by
            // the server's reply.
            if (confirmOrderInfo.red_packet.use_packet != (isToUse ? 1 : 0)) {
                confirmOrderInfo.red_packet.use_packet = isToUse ? 1 : 0;
                tvSummary.setRmbValue(getTotalPay());
                loadAnimationView.showLoadingOnContent();
                confirmOrder();
            }
        }

        @Override
        public void useIntegral(boolean isToUse) {
            if (confirmOrderInfo.integral.toUse != (isToUse ? 1 : 0)) {
                confirmOrderInfo.integral.toUse = isToUse ? 1 : 0;
                tvSummary.setRmbValue(getTotalPay());
                loadAnimationView.showLoadingOnContent();
                confirmOrder();
            }
        }
    };

    @OnClick(R.id.toolbar_back)
    public void onClick(View view) {
        if (view.getId() == R.id.toolbar_back) {
            KeyboardUtils.hideSoftInput(getActivity());
            getActivity().onBackPressed();
        }
    }

    /**
     * 选择收货地址
     */
    View.OnClickListener onChooseAcceptInfoListener = (v) -> {
        // A pending coupon quote shows up as couponInfo no longer being the same object as
        // confirmOrderInfo.coupon, or as refreshShopCoupon set; opening the address list then is
        // refused with a toast.
        if (confirmOrderInfo.coupon != couponInfo || refreshShopCoupon) {
            ToastUtil.show(getActivity(), "正在同步优惠券信息，请稍后");
            return;
        }
        // With an address, open the list with it preselected; without one, go straight to creating
        // one. Both paths use request code 1.
        if (acceptInfo != null) {
            Router.toAcceptList(ConfirmOrderActivity.class.getSimpleName(), acceptInfo.id, false, getActivity(), 1);
        } else {
            Router.toAcceptEdit(AcceptListActivity.class.getSimpleName(), null, getActivity(), 1);
        }
    };

    /**
     * 选择优惠券
     */
    View.OnClickListener onChooseCouponListener = (v) -> {
        if (confirmOrderInfo.accept_info != acceptInfo || refreshShopCoupon) {
            ToastUtil.show(getActivity(), "正在同步收货地址，请稍后");
            return;
        }
        // Collect each shop's current coupon with its shop id; shops without a coupon are skipped,
        // and when none remain shopCoupons stays the empty string rather than a JSON array.
        List<ShopCouponData.ShopCouponItem> shopCouponItemInfoList = new ArrayList<>();
        Stream.of(confirmOrderInfo.list)
                .filter((Predicate<ConfirmOrderInfo.ConfirmOrderShopSkusInfo>) value -> value.coupon != null)
                .forEach(value -> {
                    shopCouponItemInfoList.add(new ShopCouponData.
                            ShopCouponItem(value.shop_info.shop_id, value.coupon));
                });
        String shopCoupons = "";
        if (!shopCouponItemInfoList.isEmpty()) {
            shopCoupons = new Gson().toJson(shopCouponItemInfoList);
        }
        ServiceLocator.get(AnalyticsService.class).clickChooseCoupon();
        // Request code 2 marks a platform coupon pick; the current shop coupons are passed along
        // so the picker can see them.
        Router.toChooseCoupon(getActivity(), 2, confirmOrderInfo.sku_token, couponInfo.coupon_vid, "", shopCoupons, entryParams.mealId);
    };

    /**
     * 选择商铺优惠券
     */
    View.OnClickListener onChooseShopCoupontListener = (v) -> {
        // Any unsynced address or platform coupon, or a pending shop coupon quote, silently
        // ignores the tap.
        if (confirmOrderInfo.accept_info != acceptInfo || confirmOrderInfo.coupon != couponInfo) {
            return;
        }
        if (refreshShopCoupon) {
            return;
        }
        // The shop row carries its shop entry under tag_data; request code 3 together with the
        // shop id marks a per-shop pick.
        ConfirmOrderInfo.ConfirmOrderShopSkusInfo orderShopSkusInfo = (ConfirmOrderInfo.ConfirmOrderShopSkusInfo) v.getTag(R.id.tag_data);
        Router.toChooseCoupon(getActivity(), 3,
                confirmOrderInfo.sku_token, orderShopSkusInfo.coupon.coupon_vid,
                orderShopSkusInfo.shop_info.shop_id, "", entryParams.mealId);
    };

    @SuppressLint("CheckResult")
    private void bindViewModel() {
        // The confirm model is created with null, while the banner model gets a lifecycle wrapper;
        // every subscription below is tied to the lifecycle through bindToLifecycle.
        confirmOrderViewModel = new ConfirmOrderViewModel(null);

        mallBannerViewModel = new MallBannerViewModel(LifecycleUtils.wrap(bindToLifecycle(), getActivity()));
        mallBannerViewModel.bannerObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<ApiModel<ContentInfo>>(apiModel -> {
                    // The banner lives in the first adapter row, so only position 0 is redrawn;
                    // banner errors are swallowed.
                    confirmOrderAdapter.setBanner(apiModel.data.banner);
                    confirmOrderAdapter.notifyItemChanged(0);
                }, SafeConsumer.onError(throwable -> {
                })));

        confirmOrderViewModel.confirmOrderObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<ConfirmOrderInfo>(confirmOrderInfo1 -> {
                    // A quote answers whatever change was pending, so the shop coupon lock is
                    // released here.
                    refreshShopCoupon = false;
                    loadAnimationView.loadingComplete();
                    // keep the shop messages the user already typed
                    if (confirmOrderInfo != null) {
                        // Messages are copied by position, so the new list must not be longer than
                        // the old one and shops must keep their order.
                        for (int i = 0; i < confirmOrderInfo1.list.size(); i++) {
                            confirmOrderInfo1.list.get(i).shop_info.message = confirmOrderInfo.list.get(i).shop_info.message;
                        }
                    }
                    confirmOrderInfo = confirmOrderInfo1;
                    // Pointing acceptInfo and couponInfo at the quote's own objects is what lifts
                    // the reference checks in the click handlers.
                    acceptInfo = confirmOrderInfo1.accept_info;
                    couponInfo = confirmOrderInfo1.coupon;

                    tvSummary.setRmbValue(getTotalPay());

                    confirmOrderFormatInfos.clear();
                    confirmOrderFormatInfos.addAll(ConfirmOrderFormatInfo.confirmOrderFormat(confirmOrderInfo1.list));
                    confirmOrderAdapter.setConfirmOrderInfo(confirmOrderInfo);
                    confirmOrderAdapter.setAcceptInfo(acceptInfo);
                    confirmOrderAdapter.setCouponInfo(couponInfo);
                    confirmOrderAdapter.notifyDataSetChanged();

                    // Posted with a delay so the scroll runs after the adapter has laid out the
                    // new rows; inside the lambda, this is the fragment.
                    recycleView.postDelayed(new ScrollToBottomRunnable(this), 100);
                }, SafeConsumer.onError(throwable -> confirmOrderViewModel
                        .handleError(throwable, confirmOrderViewModel.loadingExceptionObs))));

        confirmOrderViewModel.submitOrderObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<SubmitOrderInfo>(submitOrderInfo -> {
                    loadAnimationView.loadingComplete();
                    FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                    fromAnalysisInfo.from = "buyNow";
                    // After a successful submit the order detail opens and this activity finishes,
                    // so going back does not return to the submitted order.
                    Router.toOrderDetail(ConfirmOrderActivity.class.getSimpleName(), submitOrderInfo.order_no, 0, fromAnalysisInfo, getActivity(), 0);
                    getActivity().finish();
                }, SafeConsumer.onError(throwable -> confirmOrderViewModel
                        .handleError(throwable, confirmOrderViewModel.submitExceptionObs))));

        // Quote errors arrive here and submit errors on submitExceptionObs, because handleError
        // was given a different stream in each subscription above.
        confirmOrderViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    loadAnimationView.loadingComplete();
                    this.showReturnDialog(throwable);
                });

        confirmOrderViewModel.submitExceptionObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(throwable -> {
                    loadAnimationView.loadingComplete();
                    // A network toast error on submit only shows the toast, leaving the user on
                    // the page to retry; any other failure goes to the return dialog.
                    if (throwable instanceof HHZToastException && !TextUtils.isEmpty(throwable.getMessage()) && throwable.getMessage().contains("请检查网络后重试")) {
                        ToastUtil.show(getActivity(), throwable.getMessage());
                    } else {
                        this.showReturnDialog(throwable);
                    }
                });
    }

    /**
     * Called with the picked address. The local acceptInfo then differs from
     * confirmOrderInfo.accept_info until the quote returns, which keeps coupon choosing and submit
     * blocked; row 0 is redrawn to show the new address at once.
     */
    public void refreshAcceptInfo(AcceptInfo acceptInfo) {
        this.acceptInfo = acceptInfo;
        confirmOrderAdapter.setAcceptInfo(acceptInfo);
        confirmOrderAdapter.notifyItemChanged(0);
        loadAnimationView.showLoading();
        confirmOrder();
    }

    public void refreshCouponInfo(CouponInfo couponInfo) {
        // A null pick means no coupon; it becomes a placeholder with ids "-1" and zero deduction,
        // so both the quote and the total treat it as an explicit opt-out.
        if (couponInfo == null) {
            couponInfo = new CouponInfo();
            couponInfo.coupon_id = "-1";
            couponInfo.coupon_vid = "-1";

            couponInfo.detract_amount = 0;

            couponInfo.title = "暂不使用优惠券";
        }
        this.couponInfo = couponInfo;
        confirmOrderAdapter.setCouponInfo(couponInfo);
        // The coupon row is the adapter's last item, so only that position is redrawn.
        confirmOrderAdapter.notifyItemChanged(confirmOrderAdapter.getItemCount() - 1);
        tvSummary.setRmbValue(getTotalPay());
        loadAnimationView.showLoading();
        confirmOrder();
    }

    public void refreshShopCoupon(CouponInfo newCouponInfo, String shopId) {
        // Clearing couponInfo leaves the platform coupon out of the quote and out of getTotalPay
        // until the server sends one back; the flag locks the other choosers in the meantime.
        couponInfo = null;
        refreshShopCoupon = true;
        if (newCouponInfo == null) {
            newCouponInfo = new CouponInfo();
            newCouponInfo.coupon_id = "-1";
            newCouponInfo.coupon_vid = "-1";

            newCouponInfo.detract_amount = 0;

            newCouponInfo.title = "暂不使用优惠券";
        }
        CouponInfo finalNewCouponInfo = newCouponInfo;
        // Type 2 rows are shop rows; each one whose shop id matches gets the new coupon, with a
        // null pick replaced by the same "-1" placeholder as above.
        Stream.of(confirmOrderFormatInfos)
                .filter((Predicate<ConfirmOrderFormatInfo>) value -> value.type == 2
                        && TextUtils.equals(value.shopInfo.shop_info.shop_id, shopId))
                .forEach(value -> {
                    value.shopInfo.coupon = finalNewCouponInfo;
                });
        confirmOrderAdapter.notifyDataSetChanged();

        loadAnimationView.showLoading();
        confirmOrder();
    }

    /**
     * Requires a quote. Starts from the server total and subtracts the integral discount when
     * toUse is 1, the chosen coupon's deduction, and the red packet when use_packet is 1. For
     * example, a total of 100 with a 5 integral discount on, a 10 coupon and the packet off gives
     * 85. Passing through Double.toString builds the BigDecimal from the printed value 85.0 rather
     * than from the double's binary expansion.
     */
    public BigDecimal getTotalPay() {
        double totalPay = confirmOrderInfo.summary.total_amount;

        IntegralInfo integral = confirmOrderInfo.integral;
        totalPay -= (integral != null && integral.toUse == 1 ? integral.discount : 0);

        totalPay -= (couponInfo != null ? couponInfo.detract_amount : 0);

        RedPacketInfo redPacketInfo = confirmOrderInfo.red_packet;
        totalPay -= (redPacketInfo != null && redPacketInfo.use_packet == 1 ? redPacketInfo.packet_amount : 0);
        return new BigDecimal(Double.toString(totalPay));
    }

    public void confirmOrder() {
        // The previous quote goes out together with the local address and coupon, so the server
        // recomputes from the user's latest picks.
        confirmOrderViewModel.confirmOrder(entryParams, provinceId, confirmOrderInfo, acceptInfo, couponInfo);
    }

    public void onClickSubmit() {
        KeyboardUtils.hideSoftInput(getActivity());
        // Before the first quote there is nothing to submit.
        if (confirmOrderInfo == null) {
            return;
        }
        if (confirmOrderInfo.accept_info == null) {
            ToastUtil.show(getActivity(), "请添加收货地址");
            return;
        }
        // A reference mismatch means a changed address or coupon has not been re-quoted yet, so
        // the shown prices could be stale.
        if (confirmOrderInfo.accept_info != acceptInfo || confirmOrderInfo.coupon != couponInfo) {
            ToastUtil.show(getActivity(), "正在同步收货地址，请稍后");
            return;
        }

        // Only shops whose message is non-empty are sent.
        List shopInfos = new ArrayList<>();
        Stream.of(confirmOrderInfo.list)
                .filter((Predicate<ConfirmOrderInfo.ConfirmOrderShopSkusInfo>) value -> !TextUtils.isEmpty(value.shop_info.message))
                .forEach(value -> {
                    shopInfos.add(value.shop_info);
                });
        loadAnimationView.showLoading();
        confirmOrderViewModel.submitOrder(shopInfos, confirmOrderInfo, entryParams);
    }

    /**
     * The goods, SKU and confirm-order exception types always show a dialog whose button finishes
     * the activity with result 10, 12 or 11. Any other error goes to ErrorHandler first. If it is
     * not handled there, a toast error with the network message or containing the system error
     * text, or any non-toast error, also finishes with 11; other toast errors just show a toast.
     */
    public void showReturnDialog(Throwable throwable) {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity(), 2131951907)
                .setTitle(2131886964)
                .setMessage(throwable.getMessage());
        if (throwable instanceof HhzMallGoodsInfoExpired) {
            AlertDialog alert = alertBuilder.setNegativeButton(2131886679, (dialogInterface, i) -> {
                getActivity().setResult(10);
                getActivity().finish();
            }).create();
            alert.show();
        } else if (throwable instanceof HhzMallSkuInfoExpired) {
            AlertDialog alert = alertBuilder.setNegativeButton(2131886679, (dialogInterface, i) -> {
                getActivity().setResult(12);
                getActivity().finish();
            }).create();
            alert.show();
        } else if (throwable instanceof HHZMallConfirmOrderException) {
            AlertDialog alert = alertBuilder.setNegativeButton(2131886679, (dialogInterface, i) -> {
                getActivity().setResult(11);
                getActivity().finish();
            }).create();
            alert.show();
        } else if (!ErrorHandler.handle(throwable, getActivity())) {
            if (throwable instanceof HHZToastException) {
                if (TextUtils.equals(throwable.getMessage(), "网络异常，请检查网络后重试") || throwable.getMessage().contains("系统错误")) {
                    AlertDialog alert = alertBuilder.setNegativeButton(2131886679, (dialogInterface, i) -> {
                        getActivity().setResult(11);
                        getActivity().finish();
                    }).create();
                    alert.show();
                } else {
                    ToastUtil.show(getActivity(), throwable.getMessage());
                }
            } else {
                AlertDialog alert = alertBuilder.setNegativeButton(2131886679, (dialogInterface, i) -> {
                    getActivity().setResult(11);
                    getActivity().finish();
                }).create();
                alert.show();
            }
        }
    }
}
