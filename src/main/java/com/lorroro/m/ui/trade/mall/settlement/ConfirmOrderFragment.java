/*
 * Drives the mall order-confirmation screen. It loads a priced order preview for the entry
 * parameters, shows it as flat rows, lets the user change the address, the platform coupon,
 * per-shop coupons, points and red packet, and then submits the order. Each change first updates
 * fragment state and then calls confirmOrder, whose reply on confirmOrderInfoSubject replaces
 * confirmOrderInfo, acceptInfo and couponInfo together. While a reload is pending, the local
 * acceptInfo or couponInfo can differ by reference from the copies inside confirmOrderInfo, or
 * refreshShopCoupon is set, and the choosers and submit refuse to act on that basis. Errors become
 * a toast or a dialog, and some dialogs finish the activity with a result code.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.mobile.utils.ErrorUtils;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Predicate;
import com.entity.AcceptInfo;
import com.entity.ConfirmOrderFormatInfo;
import com.entity.ConfirmOrderInfo;
import com.entity.ContentInfo;
import com.entity.CouponInfo;
import com.entity.FromAnalysisInfo;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.base.utils.KeyboardUtils;
import com.lorroro.lib.web.exception.HHZMallConfirmOrderException;
import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.lib.web.exception.HhzMallGoodsInfoExpired;
import com.lorroro.lib.web.exception.HhzMallSkuInfoExpired;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentConfirmOrderBinding;
import com.lorroro.m.location.LocationCenter;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.banner.viewModel.MallBannerViewModel;
import com.lorroro.m.ui.trade.mall.acceptManage.AcceptListActivity;
import com.lorroro.m.ui.trade.mall.settlement.adapter.ConfirmOrderAdapter;
import com.lorroro.m.ui.trade.mall.settlement.viewholder.ConfirmOrderUseIntegralViewHolder;
import com.lorroro.m.ui.trade.mall.settlement.viewmodel.ShopCouponParams;
import com.lorroro.m.ui.trade.mall.settlement.viewmodel.ConfirmOrderViewModel;
import com.lorroro.m.utils.ResponseUtil;
import com.lorroro.m.utils.LocationUtils;
import com.lorroro.m.widget.HHZLoadingView;
import com.jakewharton.rxbinding3.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ConfirmOrderFragment extends BaseFragment<FragmentConfirmOrderBinding> {

    HHZLoadingView                 loadAnimationView;
    /**
     * Rows the adapter renders. This same list object is passed to the adapter constructor and is
     * later cleared and refilled, never reassigned.
     */
    private ArrayList<ConfirmOrderFormatInfo> confirmOrderFormatInfos = new ArrayList<>();
    ConfirmOrderAdapter            confirmOrderAdapter;
    LinearLayoutManager            linearLayoutManager;
    private ConfirmOrderViewModel  confirmOrderViewModel;
    private MallBannerViewModel mallBannerViewModel;

    /**
     * Last preview returned by the server. It stays null until the first confirm response arrives.
     */
    private ConfirmOrderInfo confirmOrderInfo;
    /**
     * Address and platform coupon as the user last chose them. The guards compare them by
     * reference with confirmOrderInfo.accept_info and confirmOrderInfo.coupon to detect a reload
     * still in flight.
     */
    private AcceptInfo acceptInfo;
    private CouponInfo couponInfo;
    private ConfirmOrderActivity.EntryParams entryParams;
    private String                 provinceId;
    /**
     * True from a shop-coupon change until the next confirm response or toast error clears it.
     */
    private boolean refreshShopCoupon = false;

    /**
     * The entry parameters travel in the arguments bundle under "entryParams", which onCreate
     * reads back.
     */
    public static ConfirmOrderFragment newInstance(ConfirmOrderActivity.EntryParams entryParams) {
        ConfirmOrderFragment fragment = new ConfirmOrderFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("entryParams", entryParams);

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Creates both view models and subscribes to their streams. Every callback touches
     * confirmOrderAdapter and loadAnimationView, so onViewCreated sets those up before calling
     * this.
     */
    private void bindViewModel() {

        confirmOrderViewModel = new ConfirmOrderViewModel(null);

        mallBannerViewModel = new MallBannerViewModel(
                ErrorUtils.createErrorSubject(this.bindToLifecycle(), getActivity()));

        mallBannerViewModel.bannerResult
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(model -> {
                    // Only row 0 is redrawn after the banner data is handed to the adapter.
                    confirmOrderAdapter.setItemBannerInfo(model.data.banner);
                    confirmOrderAdapter.notifyItemChanged(0);
                }, SafeConsumer.wrapError(throwable -> {
                    // banner errors are ignored
                })));

        //确认订单
        confirmOrderViewModel.confirmOrderInfoSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(confirmOrderInfo -> {
                    // Any successful response ends a pending shop-coupon sync.
                    refreshShopCoupon = false;
                    loadAnimationView.loadingComplete();

                    // Carries each shop's buyer message over from the previous preview by list
                    // index, so typed text survives a reload.
                    if (ConfirmOrderFragment.this.confirmOrderInfo != null) {
                        for (int i = 0; i < confirmOrderInfo.list.size(); i++)
                            confirmOrderInfo.list.get(i).shop_info.message = ConfirmOrderFragment.this.confirmOrderInfo.list.get(i).shop_info.message;
                    }
                    // These three assignments make the local selections equal by reference to the
                    // response again, which unlocks the guarded handlers.
                    ConfirmOrderFragment.this.confirmOrderInfo = confirmOrderInfo;
                    acceptInfo = confirmOrderInfo.accept_info;
                    couponInfo = confirmOrderInfo.coupon;

                    // Must run after the assignments above, because getTotalPay reads both
                    // this.confirmOrderInfo and couponInfo.
                    getViewBinding().tvSummary.setRmbValue(getTotalPay());

                    confirmOrderFormatInfos.clear();
                    confirmOrderFormatInfos
                            .addAll(ConfirmOrderFormatInfo.confirmOrderFormat(confirmOrderInfo.list));
                    confirmOrderAdapter.setConfirmOrderInfo(ConfirmOrderFragment.this.confirmOrderInfo);
                    confirmOrderAdapter.setAcceptInfo(acceptInfo);
                    confirmOrderAdapter.setCouponInfo(couponInfo);
                    confirmOrderAdapter.notifyDataSetChanged();
                    // The delay lets the layout pass from notifyDataSetChanged finish before
                    // scrolling to the last row.
                    getViewBinding().recycleView
                            .postDelayed(() -> getViewBinding().recycleView.scrollToPosition(confirmOrderAdapter.getItemCount() - 1), 100);
                }, SafeConsumer.wrapError(throwable ->
                        confirmOrderViewModel.handleError(throwable, confirmOrderViewModel.errorSubject))));

        //提交订单
        confirmOrderViewModel.submitOrderSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(submitOrderInfo -> {
                    loadAnimationView.loadingComplete();
                    // The pay screen is opened with the new order number and a "buyNow" source.
                    // This activity then finishes, so back navigation cannot return to a submitted
                    // order.
                    FromAnalysisInfo from = new FromAnalysisInfo();
                    from.from = "buyNow";
                    Router.toPayOrder(ConfirmOrderActivity.class.getSimpleName(),
                            submitOrderInfo.order_no, 0, from, getActivity(), 0);
                    getActivity().finish();
                }, SafeConsumer.wrapError(throwable ->
                        confirmOrderViewModel.handleError(throwable, confirmOrderViewModel.errorSubject))));

        // Hard errors always stop the loading view and go to the dialog path.
        confirmOrderViewModel.errorSubject.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(throwable -> {
            loadAnimationView.loadingComplete();
            showReturnDialog(throwable);
        });

        // Toast-level errors from any reload or submit arrive here.
        confirmOrderViewModel.toastErrorSubject.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(throwable -> {
            loadAnimationView.loadingComplete();
            // A failed shop-coupon sync falls back to the last order response so the choosers unlock.
            if (refreshShopCoupon && confirmOrderInfo != null) {
                refreshShopCoupon = false;
                couponInfo = confirmOrderInfo.coupon;
                confirmOrderAdapter.setCouponInfo(couponInfo);
                confirmOrderAdapter.notifyItemChanged(confirmOrderAdapter.getItemCount() - 1);
            }
            // Toast errors whose message contains the check-network-and-retry text only toast.
            // Everything else goes through showReturnDialog.
            if (throwable instanceof HHZToastException
                    && !TextUtils.isEmpty(throwable.getMessage())
                    && throwable.getMessage().contains("请检查网络后重试")) {
                ToastUtil.show(getActivity(), throwable.getMessage());
            } else {
                showReturnDialog(throwable);
            }
        });
    }

    /**
     * Sends the current preview and selections to the view model. Callers therefore update
     * acceptInfo, couponInfo or the preview's flags before calling this.
     */
    public void confirmOrder() {
        confirmOrderViewModel.loadConfirmOrder(entryParams, provinceId, confirmOrderInfo, acceptInfo, couponInfo);
    }

    /**
     * The total is the preview amount minus the points discount when toUse is 1, the coupon's
     * detract_amount, and the red packet when use_packet is 1. For example, 100 − 10.5 − 5 − 0
     * gives 84.5. The result is built from Double.toString, so the BigDecimal holds the double's
     * short decimal form, not its binary expansion. confirmOrderInfo must be non-null.
     */
    public BigDecimal getTotalPay() {
        return new BigDecimal(Double.toString(confirmOrderInfo.summary.total_amount -
                (confirmOrderInfo.integral != null && confirmOrderInfo.integral.toUse == 1 ? confirmOrderInfo.integral.discount : 0d) -
                (couponInfo != null ? couponInfo.detract_amount : 0) -
                (confirmOrderInfo.red_packet != null && confirmOrderInfo.red_packet.use_packet == 1 ? confirmOrderInfo.red_packet.packet_amount : 0d)));
    }

    /**
     * Only the back button is handled. The keyboard is hidden first so it does not linger over the
     * previous screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideKeyboard(getActivity());
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * Does nothing until a preview exists, and asks for an address if the preview has none.
     */
    public void onClickSubmit() {
        KeyboardUtils.hideKeyboard(getActivity());
        if (confirmOrderInfo == null) return;
        if (confirmOrderInfo.accept_info == null) {
            ToastUtil.show(getActivity(), "请添加收货地址");
            return;
        }

        // Example: after refreshAcceptInfo, acceptInfo is a new object, so this check blocks
        // submission until the reload response reassigns both references.
        if (confirmOrderInfo.accept_info != acceptInfo || confirmOrderInfo.coupon != couponInfo) {
            ToastUtil.show(getActivity(), "正在同步收货地址，请稍后");
            return;
        }

        // Only shops whose buyer message is non-empty have their shop_info sent with the order.
        final ArrayList list = new ArrayList<>();
        Stream.of(confirmOrderInfo.list).filter(info -> !TextUtils.isEmpty(info.shop_info.message))
                .forEach(info -> list.add(info.shop_info));

        loadAnimationView.showLoading();
        confirmOrderViewModel.submitOrder(list, confirmOrderInfo, entryParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If arguments are missing, entryParams stays null.
        if (getArguments() != null) {
            entryParams = getArguments().getParcelable("entryParams");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is attached before bindViewModel, so responses always have somewhere to
        // render.
        view.findViewById(R.id.iv_back).setOnClickListener(this::onClick);
        loadAnimationView = getViewBinding().loadAnimationView;

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getViewBinding().recycleView.setLayoutManager(linearLayoutManager);
        confirmOrderAdapter = new ConfirmOrderAdapter(getActivity(),
                confirmOrderFormatInfos,
                onUserIntegralListener,
                onChooseAcceptInfoListener,
                onChooseCouponListener,
                onChooseShopCoupontListener);
        getViewBinding().recycleView.setAdapter(confirmOrderAdapter);
        bindViewModel();
        // provinceId stays null when no location is known, and the preview request goes out
        // without it.
        if (LocationCenter.getInstance().getLocationInfo() != null)
            provinceId = LocationUtils.getProvinceId(getActivity(), LocationCenter.getInstance().getLocationInfo());

        // The first preview load starts here with the full loading view, and the banner request
        // follows.
        loadAnimationView.showLoading();
        confirmOrder();

        mallBannerViewModel.getBanner("1201");

        // throttleFirst submits on the first tap and drops further taps for two seconds, which
        // prevents duplicate orders from rapid clicks.
        RxView.clicks(getViewBinding().tvSubmit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(aVoid -> onClickSubmit());
    }

    /**
     * Address chooser, opened with request code 1. It is blocked while a coupon or shop-coupon
     * sync is pending. It opens the address list at the current address, or the edit screen when
     * no address exists.
     */
    View.OnClickListener onChooseAcceptInfoListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (confirmOrderInfo.coupon != couponInfo || refreshShopCoupon) {
                ToastUtil.show(getActivity(), "正在同步优惠券信息，请稍后");
                return;
            }
            if (acceptInfo != null)
                Router.toAcceptList(ConfirmOrderActivity.class.getSimpleName(), acceptInfo.id, false, getActivity(), 1);
            else
                Router.toAcceptEdit(AcceptListActivity.class.getSimpleName(), null, getActivity(), 1);
        }
    };

    /**
     * Updates only the local address and row 0. confirmOrderInfo.accept_info stays stale until the
     * reload response arrives, and that is the mismatch the guards detect.
     */
    public void refreshAcceptInfo(AcceptInfo acceptInfo) {
        this.acceptInfo = acceptInfo;
        confirmOrderAdapter.setAcceptInfo(acceptInfo);
        confirmOrderAdapter.notifyItemChanged(0);
        loadAnimationView.showLoading();
        confirmOrder();
    }

    /**
     * Platform coupon chooser, opened with request code 2. It is blocked while an address or
     * shop-coupon sync is pending.
     */
    View.OnClickListener onChooseCouponListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (confirmOrderInfo.accept_info != acceptInfo || refreshShopCoupon) {
                ToastUtil.show(getActivity(), "正在同步收货地址，请稍后");
                return;
            }
            // Each shop's currently selected coupon is sent along as JSON. An empty string is sent
            // when no shop has one.
            ArrayList<ShopCouponParams.ShopCoupon> shopCoupons = new ArrayList<>();
            Stream.of(confirmOrderInfo.list).filter(new Predicate<ConfirmOrderInfo.ConfirmOrderShopSkusInfo>() {
                @Override
                public boolean test(ConfirmOrderInfo.ConfirmOrderShopSkusInfo info) {
                    return info.coupon != null;
                }
            }).forEach(new Consumer<ConfirmOrderInfo.ConfirmOrderShopSkusInfo>() {
                @Override
                public void accept(ConfirmOrderInfo.ConfirmOrderShopSkusInfo info) {
                    shopCoupons.add(new ShopCouponParams.ShopCoupon(info.shop_info.shop_id, info.coupon));
                }
            });
            Gson gson = new Gson();
            String shop_coupons = "";
            if (!shopCoupons.isEmpty())
                shop_coupons = gson.toJson(shopCoupons);
            AnalysisProxyFactory.create3(AnalysisAPI.class).trackChooseCoupon();
            Router.toChooseCoupon(getActivity(), 2, confirmOrderInfo.sku_token, couponInfo.coupon_vid, "", shop_coupons, entryParams.mealId);
        }
    };

    /**
     * Shop coupon chooser, opened with request code 3. It returns silently while any sync is
     * pending. The row's shop entry is read from the clicked view's R.id.tag_item tag.
     */
    View.OnClickListener onChooseShopCoupontListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (confirmOrderInfo.accept_info != acceptInfo || confirmOrderInfo.coupon != couponInfo || refreshShopCoupon)
                return;
            ConfirmOrderInfo.ConfirmOrderShopSkusInfo shopSkusInfo = (ConfirmOrderInfo.ConfirmOrderShopSkusInfo) view.getTag(R.id.tag_item);
            Router.toChooseCoupon(getActivity(), 3, confirmOrderInfo.sku_token, shopSkusInfo.coupon.coupon_vid, shopSkusInfo.shop_info.shop_id, "", entryParams.mealId);
        }
    };

    /**
     * A null choice becomes a placeholder with ids "-1", a zero amount and the "don't use a
     * coupon" title. The summary is updated at once, before the reload confirms it.
     */
    public void refreshCouponInfo(CouponInfo couponInfo) {
        if (couponInfo == null) {
            couponInfo = new CouponInfo();
            couponInfo.coupon_id = "-1";
            couponInfo.coupon_vid = "-1";
            couponInfo.detract_amount = 0;
            couponInfo.title = "暂不使用优惠券";
        }

        this.couponInfo = couponInfo;
        confirmOrderAdapter.setCouponInfo(couponInfo);
        confirmOrderAdapter.notifyItemChanged(confirmOrderAdapter.getItemCount() - 1);
        getViewBinding().tvSummary.setRmbValue(getTotalPay());
        loadAnimationView.showLoading();
        confirmOrder();
    }

    /**
     * The chosen coupon is written into every type-2 row whose shop id matches shopId. A null
     * choice becomes the same "-1" placeholder used by refreshCouponInfo.
     */
    public void refreshShopCoupon(CouponInfo couponInfo, String shopId) {
        // Clearing couponInfo makes it differ from confirmOrderInfo.coupon whenever the preview
        // holds a coupon. If the reload fails, the toast-error handler restores it from the last
        // preview.
        this.couponInfo = null;
        refreshShopCoupon = true;

        if (couponInfo == null) {
            couponInfo = new CouponInfo();
            couponInfo.coupon_id = "-1";
            couponInfo.coupon_vid = "-1";
            couponInfo.detract_amount = 0;
            couponInfo.title = "暂不使用优惠券";
        }
        final CouponInfo finalCouponInfo = couponInfo;
        Stream.of(confirmOrderFormatInfos)
                .filter(new Predicate<ConfirmOrderFormatInfo>() {
                    @Override
                    public boolean test(ConfirmOrderFormatInfo info) {
                        return info.type == 2
                                && TextUtils.equals(info.shopInfo.shop_info.shop_id, shopId);
                    }
                }).forEach(new Consumer<ConfirmOrderFormatInfo>() {
            @Override
            public void accept(ConfirmOrderFormatInfo info) {
                info.shopInfo.coupon = finalCouponInfo;
            }
        });

        confirmOrderAdapter.notifyDataSetChanged();
        loadAnimationView.showLoading();
        confirmOrder();
    }

    /**
     * Points and red-packet toggles change flags directly on confirmOrderInfo, so no reference
     * mismatch arises. An unchanged value returns early without a reload. Otherwise the total is
     * refreshed and a reload runs behind the smaller progress bar.
     */
    ConfirmOrderUseIntegralViewHolder.OnUserIntegralListener onUserIntegralListener = new ConfirmOrderUseIntegralViewHolder.OnUserIntegralListener() {
        @Override
        public void onRedPacketChecked(boolean isChecked) {
            if (confirmOrderInfo.red_packet.use_packet == (isChecked ? 1 : 0)) return;
            confirmOrderInfo.red_packet.use_packet = (isChecked ? 1 : 0);
            getViewBinding().tvSummary.setRmbValue(getTotalPay());
            loadAnimationView.showProgressBar();
            confirmOrder();
        }

        @Override
        public void onIntegralChecked(boolean isChecked) {
            if (confirmOrderInfo.integral.toUse == (isChecked ? 1 : 0)) return;
            confirmOrderInfo.integral.toUse = (isChecked ? 1 : 0);
            getViewBinding().tvSummary.setRmbValue(getTotalPay());
            loadAnimationView.showProgressBar();
            confirmOrder();
        }
    };


    /**
     * Each dialog has one button that finishes the activity. Expired goods finish with result 10,
     * expired SKU with 12, and confirm-order errors with 11. Unhandled toast errors with the
     * network or system-error message also finish with 11, as do other unhandled non-toast errors.
     * Remaining toast errors only toast, and errors that ResponseUtil reports as handled show
     * nothing.
     */
    public void showReturnDialog(Throwable throwable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.HHZMallAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage(throwable.getMessage());

        if (throwable instanceof HhzMallGoodsInfoExpired) {
            AlertDialog alertDialog = builder.setNegativeButton(R.string.i_know, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    getActivity().setResult(10);
                    getActivity().finish();
                }
            }).create();
            alertDialog.show();
            // After each dialog is shown, it is also passed to VdsAgent.showDialog.
            VdsAgent.showDialog(alertDialog);
        } else if (throwable instanceof HhzMallSkuInfoExpired) {
            AlertDialog alertDialog = builder.setNegativeButton(R.string.i_know, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    getActivity().setResult(12);
                    getActivity().finish();
                }
            }).create();
            alertDialog.show();
            VdsAgent.showDialog(alertDialog);
        } else if (throwable instanceof HHZMallConfirmOrderException) {
            AlertDialog alertDialog = builder.setNegativeButton(R.string.i_know, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    getActivity().setResult(11);
                    getActivity().finish();
                }
            }).create();
            alertDialog.show();
            VdsAgent.showDialog(alertDialog);
        } else if (!ResponseUtil.isHandled(throwable)) {
            if (throwable instanceof HHZToastException) {
                if (TextUtils.equals("网络异常，请检查网络后重试", throwable.getMessage()) ||
                        throwable.getMessage().contains("系统错误")) {
                    AlertDialog alertDialog1 = builder.setNegativeButton(R.string.i_know, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            getActivity().setResult(11);
                            getActivity().finish();
                        }
                    }).create();
                    alertDialog1.show();
                    VdsAgent.showDialog(alertDialog1);
                } else {
                    ToastUtil.show(getActivity(), throwable.getMessage());
                }
            } else {
                AlertDialog alertDialog1 = builder.setNegativeButton(R.string.i_know, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        getActivity().setResult(11);
                        getActivity().finish();
                    }
                }).create();
                alertDialog1.show();
                VdsAgent.showDialog(alertDialog1);
            }
        }
    }
}
