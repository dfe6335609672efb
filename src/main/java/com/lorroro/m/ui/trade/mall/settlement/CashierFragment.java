/*
 * Drives the cashier screen for one order: it loads cashier info through CashierViewModel, lists
 * the pay ways in a RecyclerView, and starts a payment for the chosen way. An alipay order goes to
 * AlipayTask on a new thread, and a WeChat order is sent as a PayReq. Results flow through four
 * view-model streams subscribed in bindViewModel, while payment outcomes arrive as PayResultEvent
 * on the EventBus, posted here by payHandler or by the already-paid branches. Shared state is
 * cashierInfo, set when info loads, and payWay, set only when the user taps a pay way; the pay
 * button needs payWay.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.mobile.utils.ErrorUtils;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.annimon.stream.Stream;
import com.entity.CashierInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PayResult;
import com.entity.PayWayInfo;
import com.entity.TeamJoinInfo;
import com.google.gson.Gson;
import com.lorroro.base.base.BaseFragment;
import com.lorroro.lib.web.exception.HHZMallOrderClosedException;
import com.lorroro.lib.web.exception.HHZMallOrderPayedException;
import com.lorroro.m.R;
import com.lorroro.m.databinding.FragmentCashierBinding;
import com.lorroro.m.router.Router;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.trade.mall.settlement.adapter.CashierPayWayAdapter;
import com.lorroro.m.ui.trade.mall.settlement.viewmodel.CashierViewModel;
import com.lorroro.m.utils.ResponseUtil;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.mobile.utils.PriceUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashierFragment extends BaseFragment<FragmentCashierBinding> {
    /**
     * Compared with the pay_way strings in the server data to pick the payment branch and to find
     * the WeChat entry to hide.
     */
    public static final String PAY_WAY_ALIPAY = "alipay";
    public static final String PAY_WAY_WECHAT = "wechat";
    /**
     * Null until the first cashier info arrives; onResume and payResult check it before use.
     */
    private CashierInfo cashierInfo;
    private String orderNo;
    private int payFrom;
    CashierPayWayAdapter cashierPayWayAdapter;
    CashierViewModel cashierViewModel;
    private FromAnalysisInfo fromAnalysisInfo;

    /**
     * Packs the three values into arguments under the same keys onCreate reads, so they survive
     * the system recreating the fragment.
     */
    public static CashierFragment newInstance(String orderNo, int payFrom, FromAnalysisInfo fromAnalysisInfo) {
        CashierFragment courseCashierFragment = new CashierFragment();
        Bundle args = new Bundle();
        args.putString(CashierActivity.ARG_ORDER_NO, orderNo);
        args.putInt(CashierActivity.ARG_PAY_FROM, payFrom);
        args.putParcelable("fromAna", fromAnalysisInfo);
        courseCashierFragment.setArguments(args);
        return courseCashierFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: orderNo null, payFrom 0 (PAY_FROM_BUY)
        // and fromAnalysisInfo null.
        if (getArguments() != null) {
            orderNo = getArguments().getString(CashierActivity.ARG_ORDER_NO);
            payFrom = getArguments().getInt(CashierActivity.ARG_PAY_FROM);
            try {
                // Works on a clone of the parceled info; if the extra is absent the null cast
                // makes clone() throw, and any exception falls back to an empty FromAnalysisInfo.
                fromAnalysisInfo = ((FromAnalysisInfo) getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onViewCreated, so payResult is only delivered while the
        // view exists.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes row 0, the row ahead of the pay-way rows that start at position 1, with a
        // non-null payload so the adapter can rebind it partially; this is skipped until cashier
        // info has loaded.
        if (cashierPayWayAdapter != null&&cashierInfo!=null) {
            cashierPayWayAdapter.notifyItemChanged(0, new Object());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventBus.getDefault().register(this);
        // The listeners read cashierViewModel only when clicked, so wiring them before
        // bindViewModel creates it is fine within this synchronous method.
        setEvent();
        getViewBinding().recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        cashierPayWayAdapter = new CashierPayWayAdapter(getActivity(), onPayWayChooseListener);
        getViewBinding().recycleView.setAdapter(cashierPayWayAdapter);

        // Subscriptions are set up before the first request so that the loading result and any
        // error have observers when they arrive.
        bindViewModel();
        getViewBinding().loadAnimationView.showLoading();
        // The loading view shown just above is hidden by whichever subscriber in bindViewModel
        // handles the outcome.
        cashierViewModel.getCashierInfo(orderNo, 1);
    }

    private void bindViewModel() {
        cashierViewModel = new CashierViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));
        // 收银台信息
        cashierViewModel.cashierInfoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(cashierInfo -> {
                    getViewBinding().loadAnimationView.loadingComplete();

                    this.cashierInfo = cashierInfo;
                    // Stamps the info with SystemClock.elapsedRealtime(), a monotonic clock
                    // unaffected by wall-clock changes, at the moment it arrived.
                    this.cashierInfo.time_info.phone_elapsed_time = SystemClock.elapsedRealtime();
                    // When the WeChat app is not available, its pay way is removed from the list
                    // before the adapter sees it, so it cannot be chosen.
                    if (!NetRequestUtil.isWeixinAvilible(getActivity())) {
                        PayWayInfo wechatPayWayInfo = Stream.of(this.cashierInfo.pay_ways)
                                .filter(payWayInfo -> TextUtils.equals(payWayInfo.pay_way, PAY_WAY_WECHAT)).findFirst().orElse(null);
                        this.cashierInfo.pay_ways.remove(wechatPayWayInfo);
                    }
                    cashierPayWayAdapter.setCashierInfo(this.cashierInfo);
                    cashierPayWayAdapter.notifyDataSetChanged();

                    // The formatted price string is parsed back into a BigDecimal for the price
                    // view; the constructor throws NumberFormatException on a string that is not a
                    // plain number.
                    BigDecimal totalAmount = new BigDecimal(PriceUtils.formatPriceSmart(this.cashierInfo.summary.total_amount));
                    getViewBinding().totalPrice.setRmbValue(totalAmount);
                }, SafeConsumer.errorConsumer(error -> cashierViewModel.handleError(error, cashierViewModel.errorObs))));

        // 错误信息
        cashierViewModel.errorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(error -> {
            getViewBinding().loadAnimationView.loadingComplete();
            // Errors that ResponseUtil reports as handled only stop the loading view; the rest get
            // a dialog or, for an already-paid order, a success event.
            boolean isHandled = ResponseUtil.isHandled(error);
            if (!isHandled) {
                if (error instanceof HHZMallOrderClosedException) {
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZMallAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage(error.getMessage())
                            .setNegativeButton(R.string.i_know, (dialog, which) -> {
                                // Callers from order detail or the order list get RESULT_OK with
                                // paySuccess false; from the buy flow, onBackPressed shows the
                                // toast and opens the order list instead.
                                if (payFrom != CashierActivity.PAY_FROM_BUY) {
                                    Intent intent = new Intent();
                                    intent.putExtra(CashierActivity.RESULT_ORDER_NO, orderNo);
                                    intent.putExtra(CashierActivity.RESULT_PAY_SUCCES, false);
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                } else {
                                    getActivity().onBackPressed();
                                }
                            }).create();

                    alertDialog.show();

                } else if (error instanceof HHZMallOrderPayedException) {
                    // An order the server reports as already paid is treated as a successful
                    // payment; this event carries no result text, so payResult closes the cashier
                    // without the success page.
                    PayResultEvent payResultEvent = new PayResultEvent();
                    payResultEvent.success = true;
                    EventBus.getDefault().post(payResultEvent);
                } else {
                    // Any other error shows its message and leaves through the activity's back
                    // handling.
                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZMallAlerDialogStyle)
                            .setTitle(R.string.prompt)
                            .setMessage(error.getMessage())
                            .setNegativeButton(R.string.i_know, (dialog, which) -> getActivity().onBackPressed()).create();
                    alertDialog.show();
                }
            }
        });

        // 付款信息
        cashierViewModel.payInfoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(orderPayInfo -> {
                    getViewBinding().loadAnimationView.loadingComplete();
                    // The branch depends on the pay_way the server returns in the pay info; a
                    // value matching neither constant does nothing beyond hiding the loading view.
                    if (TextUtils.equals(PAY_WAY_ALIPAY, orderPayInfo.pay_way)) {
                        AlipayTask task = new AlipayTask(this, orderPayInfo);
                        // AlipayTask runs on a new thread rather than on the main thread this
                        // subscriber uses.
                        new Thread(task).start();
                    } else if (TextUtils.equals(PAY_WAY_WECHAT, orderPayInfo.pay_way)) {
                        // The API is created and registered with the app id on each payment,
                        // before the request is sent.
                        wechatApi = WXAPIFactory.createWXAPI(getActivity(), AppConstants.WECHAT_APP_ID, true);
                        wechatApi.registerApp(AppConstants.WECHAT_APP_ID);
                        PayReq req = new PayReq();
                        // Each PayReq field is copied one for one from the server's
                        // wechat_order_info, and the request is then passed to the SDK's sendReq.
                        req.appId = orderPayInfo.wechat_order_info.appid;
                        req.partnerId = orderPayInfo.wechat_order_info.partnerid;
                        req.prepayId = orderPayInfo.wechat_order_info.prepayid;
                        req.packageValue = orderPayInfo.wechat_order_info.packagee;
                        req.nonceStr = orderPayInfo.wechat_order_info.noncestr;
                        req.timeStamp = orderPayInfo.wechat_order_info.timestamp;
                        req.sign = orderPayInfo.wechat_order_info.sign;
                        wechatApi.sendReq(req);
                    }
                }, SafeConsumer.errorConsumer(error -> cashierViewModel.handleError(error, cashierViewModel.errorObs))));

        // 订单状态错误
        cashierViewModel.orderStatusErrorObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(throwable -> {
            getViewBinding().loadAnimationView.loadingComplete();
            // This is the same closed and already-paid handling as in errorObs, but without the
            // ResponseUtil check; any other throwable here only stops the loading view.
            if (throwable instanceof HHZMallOrderClosedException) {
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZMallAlerDialogStyle)
                        .setTitle(R.string.prompt)
                        .setMessage(throwable.getMessage())
                        .setNegativeButton(R.string.i_know, (dialog, which) -> {
                            if (payFrom != CashierActivity.PAY_FROM_BUY) {
                                Intent intent = new Intent();
                                intent.putExtra(CashierActivity.RESULT_ORDER_NO, orderNo);
                                intent.putExtra(CashierActivity.RESULT_PAY_SUCCES, false);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            } else {
                                getActivity().onBackPressed();
                            }
                        }).create();

                alertDialog.show();

            } else if (throwable instanceof HHZMallOrderPayedException) {
                PayResultEvent payResultEvent = new PayResultEvent();
                payResultEvent.success = true;
                EventBus.getDefault().post(payResultEvent);
            }
        });
    }
    @SuppressLint("HandlerLeak")
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PAY_CODE) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                PayResultEvent payResultEvent = new PayResultEvent();
                Gson gson = new Gson();
                payResultEvent.success = TextUtils.equals(resultStatus, "9000");
                // The whole PayResult is serialized to JSON; that text is never empty, so a
                // success here always goes on to the pay success page.
                payResultEvent.result = gson.toJson(payResult);
                EventBus.getDefault().post(payResultEvent);
            }
        }
    };

    private IWXAPI wechatApi;

    /**
     * Single-selects the tapped pay way. When it was not already selected, each entry's isSelect
     * is set by identity with the tapped one and payWay takes its pay_way. For example, with
     * [alipay, wechat] and a tap on wechat, alipay becomes false, wechat becomes true and payWay
     * becomes "wechat".
     */
    View.OnClickListener onPayWayChooseListener = v -> {
        // 点击支付方式
        PayWayInfo payWayInfo = (PayWayInfo) v.getTag(R.id.tag_item);
        if (!payWayInfo.isSelect) {
            Stream.of(cashierInfo.pay_ways).forEach(info -> {
                info.isSelect = (info == payWayInfo);
                if (info.isSelect) {
                    payWay = info.pay_way;
                }
            });
        }
        // Pay-way rows start at position 1, so for two ways positions 1 and 2 are refreshed with a
        // payload for partial rebinding; this runs even when the tap re-selects the current way.
        cashierPayWayAdapter.notifyItemRangeChanged(1, cashierInfo.pay_ways.size(), new Object());
    };

    /**
     * Null until the user taps a pay way, since only the click listener assigns it; the pay button
     * refuses to pay while it is empty.
     */
    private String payWay;
    static final int PAY_CODE = 1222;

    /**
     * Receives PayResultEvent on the main thread while the view is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResult(PayResultEvent event) {
        if (event.success) {
            if (cashierInfo != null && cashierInfo.reception_group_ids.size() > 0) {
                for (String id : cashierInfo.reception_group_ids) {

                }
            }
            // Only events that carry result text open the pay success page; the already-paid
            // branches post none, so they just close the cashier.
            if (!TextUtils.isEmpty(event.result)) {
                RouterBase.toPaySuccessPage(getActivity().getClass().getSimpleName(), orderNo, payWay, event.result,getActivity(), 0);
            }
            getActivity().finish();
        } else {
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZMallAlerDialogStyle)
                    .setTitle(R.string.prompt)
                    .setMessage("出了点问题，订单没有支付成功，是否重新支付？")
                    .setNegativeButton("晚点再说", (dialog, which) -> {
                        dialog.dismiss();
                        // Only callers from order detail get an explicit failed result. The buy
                        // and order-list entries leave through onBackPressed, which for the buy
                        // flow also opens the order list.
                        if (payFrom == CashierActivity.PAY_FROM_ORDER_DETAIL) {
                            Intent intent = new Intent();
                            intent.putExtra(CashierActivity.RESULT_ORDER_NO, orderNo);
                            intent.putExtra(CashierActivity.RESULT_PAY_SUCCES, false);
                            getActivity().setResult(Activity.RESULT_OK, intent);
                            getActivity().finish();
                        } else {
                            getActivity().onBackPressed();
                        }
                    })
                    .setPositiveButton("重新支付", (dialog, which) -> {
                        dialog.dismiss();
                    }).create();
            alertDialog.show();
        }
    }


    public void setEvent() {
        // Uses the activity's back handling, so the back icon shows the same reminder and routing
        // as the system back key.
        getViewBinding().ivBack.setOnClickListener(v -> getActivity().onBackPressed());
        getViewBinding().linPay.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(payWay)) {
                // The loading view stays until payInfoObs or an error subscriber hides it.
                getViewBinding().loadAnimationView.showLoading();
                cashierViewModel.pay(orderNo, payWay, 1);
            } else {
                ToastUtil.show(getActivity(), "请选择支付方式");
            }
        });
    }

    private void checkOrderType(TeamJoinInfo teamJoinInfo) {
        if (teamJoinInfo != null) {
            Router.toWebPage(getActivity().getClass().getSimpleName(), AppConstants.getTeamJoinUrl() + teamJoinInfo.team_join_id);
            if (payFrom != 0) {
                Intent intent = new Intent();
                intent.putExtra(CashierActivity.RESULT_ORDER_NO, orderNo);
                intent.putExtra(CashierActivity.RESULT_PAY_SUCCES, true);
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
            getActivity().finish();
        } else {
            showPaySuccessAlert();
        }
    }

    void showPaySuccessAlert() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity(), R.style.HHZMallAlerDialogStyle)
                .setTitle(R.string.prompt)
                .setMessage("订单支付成功")
                .setNegativeButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    if (payFrom != 0) {
                        Intent intent = new Intent();
                        intent.putExtra(CashierActivity.RESULT_ORDER_NO, orderNo);
                        intent.putExtra(CashierActivity.RESULT_PAY_SUCCES, true);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                    }
                    getActivity().finish();
                })
                .setPositiveButton("查看订单", (dialog, which) -> {
                    dialog.dismiss();
                    if (payFrom == 0) {
                        FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
                        analysisInfo.act_from = "cashier";
                        Router.toOrderList(CashierActivity.class.getSimpleName(), 0, analysisInfo);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(CashierActivity.RESULT_ORDER_NO, orderNo);
                        intent.putExtra(CashierActivity.RESULT_VIEW_ORDER_DETAIL, true);
                        intent.putExtra(CashierActivity.RESULT_PAY_SUCCES, true);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                    }
                    getActivity().finish();
                })
                .create();
        alertDialog.show();
    }
}
