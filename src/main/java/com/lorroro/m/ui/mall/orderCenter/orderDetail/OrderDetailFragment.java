/*
 * Shows one order's detail. It fetches the order, fills a goods list and an action bar from it,
 * and sends taps on goods, shops, refunds, shipping and order actions either to other screens or
 * to view-model calls. onViewCreated builds the list, subscribes to both view models' streams on
 * the main thread for the fragment's lifetime, and then requests the detail and the cancel
 * reasons. Each detail result goes through initData, which stores it in shopSkusInfo, passes it to
 * the host activity and redraws the list and the action bar. Action results return through those
 * subscriptions. They either patch shopSkusInfo in place through refresh or fetch the detail
 * again.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.FromAnalysisInfo;
import com.entity.OrderCancelReason;
import com.entity.OrderConfirmReceiveTip;
import com.entity.OrderShopSkusInfo;
import com.entity.ShareInfoWithAna;
import com.entity.ShopInfo;
import com.entity.SkuInfo;
import com.entity.TeamJoinInfo;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.logicwidget.shareWidget.ShareBoardDialog;
import com.lorroro.m.router.Router;
import com.lorroro.m.ui.mall.orderCenter.OrderHandleView;
import com.lorroro.m.ui.mall.orderCenter.OrderHandleViewModel;
import com.lorroro.m.utils.CommonUtils;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.widget.HHZLoadingView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Must be hosted in an OrderDetailActivity, because onCreate casts the activity to that type to
 * get the listener that receives each loaded order.
 */
public class OrderDetailFragment extends BaseLifeCycleSupportFragment {

    @BindView(R.id.list)
    RecyclerView                list;
    @BindView(R.id.handleview)
    OrderHandleView             handleview;
    @BindView(R.id.view_split_line)
    View                        viewSplitLine;
    @BindView(R.id.loading)
    HHZLoadingView              loading;

    /**
     * Set from the arguments in onCreate. Every fetch, pay, appraise, delete, cancel and confirm
     * call sends this value.
     */
    public String                       order_no;
    OrderGoodsAdapter                   adapter;
    LinearLayoutManager                 linearLayoutManager;
    /**
     * The adapter is built over this same list object, so initData clears and refills it in place.
     * Assigning a new list would not reach the adapter.
     */
    List<SkuInfo>                       skuInfos = new ArrayList<>();
    /**
     * Stays null until the first detail result reaches initData. Code that reads it before then
     * must null-check it, as shipListener does; refresh(1) and refresh(5) do not check.
     */
    OrderShopSkusInfo                   shopSkusInfo;
    RefreshDataListener                 refreshDataListener;
    private OrderDetailViewModel        orderDetailViewModel;
    private OrderHandleViewModel        mOrderHandleViewModel;
    /**
     * Appended to by cancelReasonsObs, and the same list object is passed to every setOrderState
     * call.
     */
    private ArrayList<OrderCancelReason> mOrderCancelReasons = new ArrayList<>();
    private int                         type                 = 0;
    private FromAnalysisInfo            fromAnalysisInfo;


    View.OnClickListener checkGoodsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each list listener reads its data from the view tag under R.id.tv_data: a URL here,
            // a ShopInfo or SkuInfo in the others.
            String url = (String) v.getTag(R.id.tv_data);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "OrderDetail";
            Router.toGoodsDetail(getActivity().getClass().getSimpleName(), url, fromAnalysisInfo);
        }
    };

    /**
     * 选择店铺
     */
    View.OnClickListener choiceShopListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ShopInfo info = (ShopInfo) view.getTag(R.id.tv_data);
            // A shop with status 6 is not opened; a toast is shown instead.
            if (info.status == 6) {
                ToastUtil.show(view.getContext(), "此店铺已关闭");
            } else {
                String shopId = info.shop_id;
                // Unlike the goods listener, which builds a fresh info, this passes the fragment's
                // fromAnalysisInfo taken from the arguments.
                Router.toShop(shopId, view.getContext().getClass().getSimpleName(), "", "", fromAnalysisInfo);
            }
        }
    };

    View.OnClickListener choiceServiceListener = (v) -> {
        mOrderHandleViewModel.contactService();
    };

    View.OnClickListener refundListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SkuInfo skuInfo = (SkuInfo) v.getTag(R.id.tv_data);
            // A refund status of 0 opens the apply page for this SKU, and any other status opens
            // the existing refund order's page; both use request code 5. For example, order_no A1
            // and sku_id 7 give the apply base URL plus "A1.html?sku_id=7&again=0".
            if (skuInfo.refund_info.status == 0){
                //无售后申请
                String url = CommonUtils.getRefundApplyUrl() + order_no + ".html?sku_id=" + skuInfo.sku_id + "&again=0";
                Router.toWebView(getActivity().getClass().getSimpleName(),
                        url, getActivity(), 5);
            } else {
                //售后申请
                String url = CommonUtils.getRefundDetailUrl() + skuInfo.refund_info.refund_order_no + ".html";
                Router.toWebView(getActivity().getClass().getSimpleName(),
                        url, getActivity(), 5);
            }
        }
    };

    View.OnClickListener shipListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only shopSkusInfo is null-checked here; delivery_tracking is dereferenced as is.
            if (shopSkusInfo != null) {
                Router.toDeliveryInfo(getActivity().getClass().getSimpleName(), order_no, shopSkusInfo.delivery_tracking.package_id);
            }
        }
    };
    View.OnClickListener extendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    /**
     * The callbacks that act on the order use order_no, except the two team-join ones, which read
     * the order from the tapped view's tag.
     */
    OrderHandleView.OrderHandleListener listener = new OrderHandleView.OrderHandleListener() {
        @Override
        public void onGoPay(View view) {
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.from = "OrderDetail";
            // Opens payment with request code 4, so the result is delivered to the activity.
            Router.toPay(getActivity().getClass().getSimpleName(), order_no, 1, fromAnalysisInfo, getActivity(), 4);
        }

        @Override
        public void onViewDelivery(View view) {
            Router.toDeliveryInfo(getActivity().getClass().getSimpleName(), order_no, null);
        }

        @Override
        public void onGoAppraise(View view) {
            ServiceLocator.create(AnalyticsService.class).clickAppraise(order_no);
            Router.toAppraise(getActivity().getClass().getSimpleName(), order_no, getActivity(), 3);
        }

        @Override
        public void onInviteFriends(View view) {
            // The order is read from the tapped view's tag.
            OrderShopSkusInfo orderShopSkusInfo = (OrderShopSkusInfo) view.getTag(R.id.tv_data);
            ShareInfoWithAna shareInfo = new ShareInfoWithAna();
            shareInfo.type = "goods";
            // The share's value is the team-join id, and its content is the order's own
            // share_info.
            shareInfo.value = orderShopSkusInfo.team_join_info.team_join_id;
            shareInfo.fromAnalysisInfo = fromAnalysisInfo;
            shareInfo.shareInfo = orderShopSkusInfo.share_info;
            DialogFragment newFragment = ShareBoardDialog.newInstance(shareInfo);
            newFragment.show(getChildFragmentManager(), ShareBoardDialog.class.getSimpleName());
        }

        @Override
        public void onDeleteOrder(View view) {
            mOrderHandleViewModel.deleteOrder(order_no);
        }

        @Override
        public void onCancelReasonSelected(View view, String text) {
            mOrderHandleViewModel.cancelOrder(order_no, text);
        }

        @Override
        public void onNoticeSend(View view) {

        }

        @Override
        public void onConfirmReceive(View view) {
            // Loading stays on until confirmReceiveTipObs or errorObs clears it. The receipt is
            // confirmed only after the user accepts the tip dialog.
            loading.showLoading();
            mOrderHandleViewModel.getConfirmReceiveTip(order_no);
        }

        @Override
        public void onSpellGroupDetails(View view) {
            OrderShopSkusInfo orderShopSkusInfo = (OrderShopSkusInfo) view.getTag(R.id.tv_data);
            String url = CommonUtils.getTeamJoinDetailUrl() + orderShopSkusInfo.team_join_info.team_join_id;
            Router.toWebView(view.getContext().getClass().getSimpleName(), url, null, 0);
        }

        @Override
        public void onExtendConfirmReceive(View view) {
            mOrderHandleViewModel.extendReceive(order_no);
        }
    };

    private void bindViewMode() {
        // Both view models share one error subject, so errors from either one reach the same
        // lifecycle-bound handler.
        io.reactivex.subjects.PublishSubject<Throwable> errorAction = LifecycleUtils.createErrorHandler(this.bindToLifecycle(), getActivity());
        orderDetailViewModel = new OrderDetailViewModel(errorAction);
        mOrderHandleViewModel = new OrderHandleViewModel(errorAction);

        // Only the detail stream switches to the error state on failure; the action streams below
        // only hide the loading indicator.
        orderDetailViewModel.orderDetailObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(refresh -> initData(refresh.data),
                        SafeConsumer.errorConsumer(throwable -> loading.showError("网络异常"))));

        mOrderHandleViewModel.cancelOrderObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(reason -> refresh(4),
                        SafeConsumer.errorConsumer(throwable -> loading.loadingComplete())));

        mOrderHandleViewModel.confirmReceiveObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(reason -> {
                    // Refetches the detail and, at the same time, opens the appraise screen with
                    // request code 3.
                    refresh(6);
                    Router.toAppraise(getActivity().getClass().getSimpleName(), order_no, getActivity(), 3);
                }, SafeConsumer.errorConsumer(throwable -> loading.loadingComplete())));

        mOrderHandleViewModel.confirmReceiveTipObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(pair -> {
                            loading.loadingComplete();
                            // pair.first carries the tip to show, and pair.second is passed to
                            // confirmReceive only if the user presses OK; Cancel sends nothing.
                            OrderConfirmReceiveTip tip = pair.first.data;
                            Dialog dlg = new AlertDialog.Builder(getContext(), R.style.AppCompatAlertDialogStyle)
                                    .setTitle(R.string.dialog_title)
                                    .setMessage(tip.tip_msg)
                                    .setPositiveButton(R.string.dialog_ok, (dialog, which) -> {
                                        dialog.dismiss();
                                        loading.showLoading();
                                        // This loading indicator is cleared later by initData,
                                        // after confirmReceiveObs calls refresh(6), or by
                                        // errorObs.
                                        mOrderHandleViewModel.confirmReceive(pair.second);
                                    })
                                    .setNegativeButton(R.string.dialog_cancel, (dialog, which) -> {
                                        dialog.dismiss();
                                    }).create();
                            dlg.show();
                        },
                        SafeConsumer.errorConsumer(throwable -> loading.loadingComplete())));

        mOrderHandleViewModel.deleteOrderObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(reason -> {
                    // This writes status 90 into this screen's order object before the activity
                    // finishes. Anything else holding that object sees the change; initData shows
                    // status 90 as the empty state.
                    shopSkusInfo.status = 90;
                    getActivity().finish();
                }, SafeConsumer.errorConsumer(throwable -> loading.loadingComplete())));

        mOrderHandleViewModel.extendReceiveObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(refresh -> refresh(5),
                        SafeConsumer.errorConsumer(throwable -> loading.loadingComplete())));

        // Clears loading for any error the handle view model reports.
        mOrderHandleViewModel.errorObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(error -> {
                    loading.loadingComplete();
                });

        // Each emission appends to the list, so a second getCancelReasons call would add the same
        // reasons twice.
        mOrderHandleViewModel.cancelReasonsObs.observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new SafeConsumer<>(orderCancelReasons ->
                        mOrderCancelReasons.addAll(orderCancelReasons.data.list),
                        SafeConsumer.errorConsumer(throwable -> loading.loadingComplete())));
    }

    /**
     * A status of 90 returns early and shows the empty state, while shopSkusInfo, the host and the
     * list keep their previous values.
     */
    private void initData(OrderShopSkusInfo shopskuinfo) {
        if (shopskuinfo.status == 90) {
            loading.showEmpty(R.mipmap.pic_empty, getString(R.string.be_canceled));
            return;
        }
        if (shopskuinfo.team_join_info != null) {
            TeamJoinInfo teamJoinInfo = shopskuinfo.team_join_info;
            // Records arrival time on the monotonic clock. elapsedRealtime keeps counting during
            // sleep and ignores changes to the wall clock.
            teamJoinInfo.time_down.phone_time = SystemClock.elapsedRealtime();
        }
        loading.showContent();
        loading.loadingComplete();
        shopSkusInfo = shopskuinfo;
        // The host activity receives every loaded order before the views are redrawn.
        refreshDataListener.setData(shopskuinfo);
        skuInfos.clear();
        handleview.setVisibility(View.VISIBLE);
        // An order without team-join info passes 0 as the team-join status.
        if (shopskuinfo.team_join_info != null) {
            handleview.setOrderState(shopskuinfo.status, shopskuinfo.team_join_info.team_join_status, shopskuinfo.time_info, mOrderCancelReasons);

        } else {
            handleview.setOrderState(shopskuinfo.status, 0, shopskuinfo.time_info, mOrderCancelReasons);
        }
        handleview.setOnOrderHandleListener(listener);
        // time_info and sku_list are used without checks, so any result with a status other than
        // 90 must carry both.
        shopskuinfo.time_info.phone_elapsed_time = SystemClock.elapsedRealtime();
        skuInfos.addAll(shopskuinfo.sku_list);
        adapter.setOrderInfo(shopskuinfo);
        adapter.notifyDataSetChanged();
        // The split line is hidden for statuses 20, 60 and 32 and shown for every other status;
        // for example, status 40 shows it.
        if (shopskuinfo.status == 20 ||
                shopskuinfo.status == 60 ||
                shopskuinfo.status == 32) {
            viewSplitLine.setVisibility(View.GONE);
        } else {
            viewSplitLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implemented by the host activity, which onCreate casts to OrderDetailActivity, to receive
     * each order shown here.
     */
    public interface RefreshDataListener {
        void setData(OrderShopSkusInfo orderShopSkusInfo);
    }

    /**
     * 初始化组件
     */
    private void initView() {
        // Shows the first-load state until initData or the detail error handler replaces it.
        loading.showFirstLoading();
        linearLayoutManager = new LinearLayoutManager(getContext());
        adapter = new OrderGoodsAdapter(getContext(), skuInfos, checkGoodsListener, choiceShopListener, choiceServiceListener,
                refundListener, shipListener, extendListener);

        list.setLayoutManager(linearLayoutManager);
        list.setAdapter(adapter);
    }


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_order_detail;
    }

    /**
     * The keys "order_no" and "fromAna" must match the keys onCreate reads back.
     */
    public static OrderDetailFragment newInstance(String orderNo, FromAnalysisInfo fromAnalysisInfo) {
        Bundle args = new Bundle();
        args.putString("order_no", orderNo);
        args.putParcelable("fromAna", fromAnalysisInfo);
        OrderDetailFragment fragment = new OrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, order_no, refreshDataListener and fromAnalysisInfo all stay null.
        if (getArguments() != null) {
            order_no = getArguments().getString("order_no");
            // Throws ClassCastException if the host is any other activity.
            refreshDataListener = (OrderDetailActivity) getActivity();
            try {
                // Uses a clone of the passed info. If the argument is missing, the null
                // dereference falls into the catch, which substitutes an empty info.
                fromAnalysisInfo = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        // Closes through the activity's back handling rather than removing the fragment directly.
        getActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first so the adapter exists when initData runs. bindViewMode creates
        // both view models, so it must come before the two requests that use them.
        initView();
        bindViewMode();
        orderDetailViewModel.getOrderDetail(order_no, fromAnalysisInfo);
        mOrderHandleViewModel.getCancelReasons();
    }

    /**
     * 刷新
     *
     * @param refresh 刷新类型
     */
    public void refresh(int refresh) {
        // Codes 2, 4, 6 and 7 show loading and fetch the detail again. Codes 1 and 5 patch
        // shopSkusInfo in place. Any other code only records type.
        type = refresh;
        switch (refresh) {
            case 1:
                // Code 1 sets status 32 locally, redraws row 0 and the action bar, and tells the
                // host, all without a fetch.
                shopSkusInfo.status = 32;
                adapter.notifyItemChanged(0);
                handleview.setOrderState(32, 0, shopSkusInfo.time_info, mOrderCancelReasons);
                refreshDataListener.setData(shopSkusInfo);
                break;
            case 2:
                loading.showLoading();
                orderDetailViewModel.getOrderDetail(order_no, fromAnalysisInfo);
                break;
            case 4:
                loading.showLoading();
                orderDetailViewModel.getOrderDetail(order_no, fromAnalysisInfo);
                break;
            case 5:
                // Copies maxprolong_time into autoconfirm_time. For example, autoconfirm_time 100
                // and maxprolong_time 200 both end up at 200. The action bar is then redrawn as
                // status 32 with team-join status 0.
                shopSkusInfo.time_info.autoconfirm_time = shopSkusInfo.time_info.maxprolong_time;
                adapter.notifyItemChanged(0);
                handleview.setOrderState(32, 0, shopSkusInfo.time_info, mOrderCancelReasons);
                break;
            case 6:
                loading.showLoading();
                orderDetailViewModel.getOrderDetail(order_no, fromAnalysisInfo);
                break;
            case 7:
                loading.showLoading();
                orderDetailViewModel.getOrderDetail(order_no, fromAnalysisInfo);
                break;
        }

    }
}
