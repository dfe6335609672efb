/*
 * Runs payment for one order. It loads cashier data through CashierViewModel, shows the pay ways
 * in a RecyclerView and, on the pay button, requests pay parameters for the chosen way. It then
 * starts either an Alipay runnable on a worker thread or a WeChat pay request. Alipay results from
 * payHandler and already-paid errors are posted as a PayResultEvent on EventBus and handled in
 * payResult, which finishes the activity or offers a retry dialog. The selected way is kept in
 * payWay, which only the selection listener sets and the pay click reads.
 */
package com.lorroro.m.ui.mall.settlement;

import static com.lorroro.m.ui.mall.settlement.CashierActivity.ARG_ORDER_NO;
import static com.lorroro.m.ui.mall.settlement.CashierActivity.ARG_PAY_FROM;
import static com.lorroro.m.ui.mall.settlement.CashierActivity.PAY_FROM_BUY;
import static com.lorroro.m.ui.mall.settlement.CashierActivity.PAY_FROM_ORDER_DETAIL;
import static com.lorroro.m.ui.mall.settlement.CashierActivity.RESULT_ORDER_NO;
import static com.lorroro.m.ui.mall.settlement.CashierActivity.RESULT_PAY_SUCCES;
import static com.lorroro.m.ui.mall.settlement.CashierActivity.RESULT_VIEW_ORDER_DETAIL;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.entity.CashierInfo;
import com.entity.FromAnalysisInfo;
import com.entity.PayResult;
import com.entity.PayWayInfo;
import com.entity.TeamJoinInfo;
import com.google.gson.Gson;
import com.lorroro.base.net.exception.HHZMallOrderClosedException;
import com.lorroro.base.net.exception.HHZMallOrderPayedException;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifeCycleSupportFragment;
import com.lorroro.m.router.Router;
import com.lorroro.m.utils.CommonUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.utils.PriceFormatter;
import com.lorroro.m.utils.ErrorHandler;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.RmbView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashierFragment extends BaseLifeCycleSupportFragment {


    /**
     * These are filled from the fragment arguments in onCreate. payFrom holds one of
     * CashierActivity's PAY_FROM_* codes.
     */
    private String orderNo;
    private int payFrom;
    private FromAnalysisInfo fromAnalysisInfo;
    public static final String PAY_WAY_WECHAT = "wechat";
    public static final String PAY_WAY_ALIPAY = "alipay";
    /**
     * This is the Message.what value payHandler acts on; it ignores any other code.
     */
    private static final int PAY_CODE = 1222;
    /**
     * payWay stays null until the user picks a way, and the pay click refuses to go on while it is
     * empty.
     */
    private String payWay;
    /**
     * Holds the latest response from cashierInfoObs. It is null until the first load succeeds,
     * which onResume and payResult check for.
     */
    private CashierInfo cashierInfo;
    private IWXAPI wechatApi;



    @BindView(R.id.tvPay) TextView tvPay;
    @BindView(R.id.mTotalPrice) RmbView mTotalPrice;
    @BindView(R.id.recycleView) RecyclerView recycleView;
    @BindView(R.id.loadAnimationView) HHZLoadingView loadAnimationView;
    /**
     * Created in bindViewModel. Network results reach this fragment through its observable
     * streams, not through return values.
     */
    CashierViewModel cashierViewModel;
    CashierPayWayAdapter cashierPayWayAdapter;

    /**
     * Each row carries its PayWayInfo as a view tag under R.id.rootLayout. Tapping an unselected
     * row marks that object selected, clears every other entry by reference comparison and copies
     * its pay_way into payWay. Tapping the row already selected changes nothing, but the refresh
     * below still runs.
     */
    View.OnClickListener onPayWayChooseListener = (view) -> {
        PayWayInfo payWayInfo = (PayWayInfo) view.getTag(R.id.rootLayout);
        if (!payWayInfo.isSelect) {
            Stream.of(cashierInfo.pay_ways)
                                .forEach((payInfo) -> {
                                    payInfo.isSelect = payInfo == payWayInfo;
                                    if (payInfo.isSelect) {
                                        payWay = payInfo.pay_way;
                                    }
                                });

        }
        // A non-null payload asks for a partial rebind of the rows from adapter position 1,
        // covering as many rows as there are pay ways.
        cashierPayWayAdapter.notifyItemRangeChanged(1,cashierInfo.pay_ways.size(), new Object());
    };

    private void bindViewModel() {
        // The view model is tied to this fragment's lifecycle and its host activity. This must run
        // before getCashierInfo in onViewCreated, because the subscriptions below are what receive
        // its results.
        cashierViewModel = new CashierViewModel(LifecycleUtils.create(bindToLifecycle(),getActivity()));
        cashierViewModel.cashierInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((cashierInfo) -> {
                    loadAnimationView.hideLoading();
                    this.cashierInfo = cashierInfo;
                    // Stamps the response with SystemClock.elapsedRealtime() at the moment it
                    // arrives; that clock is not affected by changes to the wall clock.
                    cashierInfo.time_info.phone_elapsed_time = SystemClock.elapsedRealtime();
                    // When WeChat is not available on the device, the wechat entry is removed
                    // before the adapter gets the list, so it cannot be chosen.
                    if(!NetRequestUtil.isWeixinAvilible(getActivity())){
                        PayWayInfo payWayInfo = Stream.of(this.cashierInfo.pay_ways).filter((Predicate<PayWayInfo>) input -> TextUtils.equals(input.pay_way,PAY_WAY_WECHAT)).b();
                        this.cashierInfo.pay_ways.remove(payWayInfo);
                    }
                    cashierPayWayAdapter.setCashierInfo(this.cashierInfo);
                    cashierPayWayAdapter.notifyDataSetChanged();
                    // The formatted total is parsed back into a BigDecimal for the RMB view, so
                    // PriceFormatter.format must return plain numeric text here.
                    BigDecimal bigDecimal = new BigDecimal(PriceFormatter.format(this.cashierInfo.summary.total_amount));
                    mTotalPrice.setRmbValue(bigDecimal);

                }, SafeConsumer.wrapError(e -> cashierViewModel.handleError(e, cashierViewModel.errorObs))));

        cashierViewModel.errorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    loadAnimationView.hideLoading();
                    // ErrorHandler gets the first chance at every error. The order-specific cases
                    // below run only when it returns false.
                    if (!ErrorHandler.handleError(e,getActivity())) {
                        // A closed order cannot be paid. For order-detail or order-list launches,
                        // confirming returns RESULT_OK with the order number and paySuccess false.
                        // A buy-flow launch goes through the activity's back handling, which
                        // routes to the order list.
                        if (e instanceof HHZMallOrderClosedException){
                            Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle)
                                    .setTitle(R.string.text_notice)
                                    .setMessage(e.getMessage())
                                    .setNegativeButton(R.string.text_sure, (di, which) -> {
                                        if (payFrom != PAY_FROM_BUY) {
                                            Intent intent = new Intent();
                                            intent.putExtra(RESULT_ORDER_NO, orderNo);
                                            intent.putExtra(RESULT_PAY_SUCCES, false);
                                            getActivity().setResult(Activity.RESULT_OK, intent);
                                            getActivity().finish();
                                        } else {
                                            getActivity().onBackPressed();
                                        }
                                    })
                                    .create();
                            dialog.show();
                        }  else if (e instanceof HHZMallOrderPayedException){
                            PayResultEvent resultEvent = new PayResultEvent();
                            resultEvent.success = true;
                            EventBus.getDefault().post(resultEvent);
                        } else {
                            // Any other error shows its message, and confirming leaves through
                            // back handling.
                            Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle)
                                    .setTitle(R.string.text_notice)
                                    .setMessage(e.getMessage())
                                    .setNegativeButton(R.string.text_sure, (di, which) -> {
                                                getActivity().onBackPressed();
                                            }
                                    )
                                    .create();
                            dialog.show();
                        }
                    }
                });

        cashierViewModel.payInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>((payInfo) -> {
                    loadAnimationView.hideLoading();
                    // The Alipay runnable is given this fragment and started on its own thread, so
                    // its work does not run on the main thread.
                    if (TextUtils.equals(PAY_WAY_ALIPAY, payInfo.pay_way)) {
                        Runnable payRunnable = new AlipayPayRunnable(this,payInfo);
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else if (TextUtils.equals(PAY_WAY_WECHAT, payInfo.pay_way)) {
                        // The WeChat API is created and registered on each WeChat payment. The
                        // PayReq fields are copied one for one from the server's
                        // wechat_order_info, and nothing comes back through this subscriber.
                        wechatApi = WXAPIFactory.createWXAPI(getActivity(), "WECHAT_APP_ID_PLACEHOLDER",true);
                        wechatApi.registerApp("WECHAT_APP_ID_PLACEHOLDER");
                        PayReq payReq = new PayReq();
                        payReq.appId = payInfo.wechat_order_info.appid;
                        payReq.partnerId = payInfo.wechat_order_info.partnerid;
                        payReq.prepayId = payInfo.wechat_order_info.prepayid;
                        payReq.packageValue = payInfo.wechat_order_info.packagee;
                        payReq.nonceStr = payInfo.wechat_order_info.noncestr;
                        payReq.timeStamp = payInfo.wechat_order_info.timestamp;
                        payReq.sign = payInfo.wechat_order_info.sign;
                        wechatApi.sendReq(payReq);
                    }
                }, SafeConsumer.wrapError(e -> cashierViewModel.handleError(e, cashierViewModel.errorObs))));

        // Unlike errorObs, these errors skip ErrorHandler. Any exception other than a closed or
        // already-paid order only hides the loading view and shows no message.
        cashierViewModel.orderErrorObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    loadAnimationView.hideLoading();
                    if (e instanceof HHZMallOrderClosedException){
                        Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle)
                                .setTitle(R.string.text_notice)
                                .setMessage(e.getMessage())
                                .setNegativeButton(R.string.text_sure, (di, which) -> {
                                    // Same closed-order handling as on errorObs: it returns a
                                    // failed result for non-buy launches, and buy-flow launches go
                                    // through back handling.
                                    if (payFrom != PAY_FROM_BUY) {
                                        Intent intent = new Intent();
                                        intent.putExtra(RESULT_ORDER_NO, orderNo);
                                        intent.putExtra(RESULT_PAY_SUCCES, false);
                                        getActivity().setResult(Activity.RESULT_OK, intent);
                                        getActivity().finish();
                                    } else {
                                        getActivity().onBackPressed();
                                    }
                                })
                                .create();
                        dialog.show();
                    }  else if (e instanceof HHZMallOrderPayedException){
                        PayResultEvent resultEvent = new PayResultEvent();
                        resultEvent.success = true;
                        EventBus.getDefault().post(resultEvent);
                    }
                });
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment. For PAY_CODE it wraps the Map in a PayResult and posts a
     * PayResultEvent. The event counts as success only when the status equals the literal "9000",
     * and it carries the whole result serialized by Gson as resultJson.
     */
    @SuppressLint("HandlerLeak") Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_CODE:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    PayResultEvent resultEvent = new PayResultEvent();
                    Gson gson = new Gson();
                    resultEvent.success = TextUtils.equals(resultStatus, "9000");
                    resultEvent.resultJson = gson.toJson(payResult);
                    EventBus.getDefault().post(resultEvent);
                    break;
            }
        }

    };

    /**
     * Packs the three values under the keys onCreate reads back. The "fromAna" literal must match
     * the one used there.
     */
    public static CashierFragment newInstance(String orderNo, int payFrom, FromAnalysisInfo fromAnalysisInfo) {

        Bundle args = new Bundle();
        args.putString(ARG_ORDER_NO, orderNo);
        args.putInt(ARG_PAY_FROM,payFrom);
        args.putParcelable("fromAna",fromAnalysisInfo);
        CashierFragment fragment = new CashierFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Paying needs a chosen way. With one, this shows the loader and asks the view model for pay
     * parameters, whose reply arrives on payInfoObs. Without one, it only shows a toast.
     */
    @OnClick({R.id.backView, R.id.payView}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backView:
                getActivity().onBackPressed();
                break;

            case R.id.payView:
              if(!TextUtils.isEmpty(payWay)){
                  loadAnimationView.showLoading();
                  cashierViewModel.getPayInfo(orderNo,payWay,1);
              }else {
                  ToastUtil.show(getActivity(),"请选择支付方式");
              }

                break;
        }
    }


    /**
     * If there are no arguments, all three fields keep their defaults. If "fromAna" is missing,
     * the null cast fails on clone() with a NullPointerException, and the catch replaces it with
     * an empty FromAnalysisInfo.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderNo = getArguments().getString(ARG_ORDER_NO);
            payFrom = getArguments().getInt(ARG_PAY_FROM);
            try {
                fromAnalysisInfo = ((FromAnalysisInfo)getArguments().getParcelable("fromAna")).clone();
            } catch (Exception e) {
                e.printStackTrace();
                fromAnalysisInfo = new FromAnalysisInfo();
            }
        }
    }

    @Override protected int getFragmentLayout() {
        return R.layout.activity_cashier_fragment;
    }

    /**
     * Pairs with register in onViewCreated. EventBus throws if the same subscriber registers
     * twice, so a recreated view depends on this unregister.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override public void onResume() {
        super.onResume();
        // Skips the refresh before the first cashier load. Otherwise it rebinds row 0 with a
        // payload each time the fragment resumes, such as on coming back from a payment app.
        if(cashierPayWayAdapter != null && cashierInfo!= null){
            cashierPayWayAdapter.notifyItemChanged(0,new Object());
        }
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before loading starts, so pay result events posted while this view exists are
        // delivered.
        EventBus.getDefault().register(this);
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
        cashierPayWayAdapter = new CashierPayWayAdapter(getActivity(),onPayWayChooseListener);
        recycleView.setAdapter(cashierPayWayAdapter);
        bindViewModel();
        // Whichever of the cashier, error, order-error or pay-info streams answers hides this
        // loader.
        loadAnimationView.showLoading();
        cashierViewModel.getCashierInfo(orderNo, 1);
    }

    /**
     * Runs on the main thread. On success it opens the pay result page only when the event carries
     * resultJson, as events from payHandler do, and it finishes the activity either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResult(PayResultEvent event) {
        if (event.success) {
            if(cashierInfo != null && cashierInfo.reception_group_ids.size() > 0){
                for (String id:cashierInfo.reception_group_ids){
                }
            }
            if(!TextUtils.isEmpty(event.resultJson)){
              Router.toPayResult(getActivity().getClass().getSimpleName(),orderNo,payWay,event.resultJson, getActivity(), 0);
            }
            getActivity().finish();
        } else {
            // On failure, a dialog offers to try again later or to retry. "Later" returns a failed
            // result with the order number only for order-detail launches and uses back handling
            // otherwise. "Retry" only dismisses, leaving payWay and the list in place for another
            // attempt.
            Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle)
                    .setTitle(R.string.text_notice)
                    .setMessage("出了点问题，订单没有支付成功，是否重新支付？")
                    .setNegativeButton("晚点再说", (di, which) -> {
                                di.dismiss();
                                if (payFrom == PAY_FROM_ORDER_DETAIL) {
                                    Intent intent = new Intent();
                                    intent.putExtra(RESULT_ORDER_NO, orderNo);
                                    intent.putExtra(RESULT_PAY_SUCCES, false);
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                } else {
                                    getActivity().onBackPressed();
                                }
                            }
                    )
                    .setPositiveButton("重新支付", (di, which) -> {
                        di.dismiss();
                    })
                    .create();
            dialog.show();
        }
    }

    /**
     * Confirming sets a success result for non-buy launches and finishes. "View order" routes
     * buy-flow launches to the order list, and for other launches returns a result flagged with
     * viewOrderDetail and paySuccess.
     */
    void showPaySuccessAlert(){
        Dialog dialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogStyle)
                .setTitle(R.string.text_notice)
                .setMessage("订单支付成功")
                .setNegativeButton("确定", (di, which) -> {
                            di.dismiss();
                            if (payFrom != PAY_FROM_BUY) {
                                Intent intent = new Intent();
                                intent.putExtra(RESULT_ORDER_NO, orderNo);
                                intent.putExtra(RESULT_PAY_SUCCES, true);
                                getActivity().setResult(Activity.RESULT_OK, intent);
                            }
                            getActivity().finish();
                        }
                )
                .setPositiveButton("查看订单", (di, which) -> {
                    di.dismiss();
                    if (payFrom == PAY_FROM_BUY) {
                        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
                        fromAnalysisInfo.act_from = "cashier";
                        Router.toOrderList(CashierActivity.class.getSimpleName(), 0, fromAnalysisInfo);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra(RESULT_ORDER_NO, orderNo);
                        intent.putExtra(RESULT_VIEW_ORDER_DETAIL, true);
                        intent.putExtra(RESULT_PAY_SUCCES, true);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                    }
                    getActivity().finish();
                })
                .create();
        dialog.show();
    }

    /**
     * With team-join info, this opens the detail page at CommonUtils' team-join URL plus the id,
     * sets a success result for non-buy launches and finishes. Without it, the code falls back to
     * the success alert.
     */
    private void checkOrderType(TeamJoinInfo teamJoinInfo) {
        if (teamJoinInfo != null){
            Router.toTeamJoinDetail(getActivity().getClass().getSimpleName(), CommonUtils.getTeamJoinUrl() + teamJoinInfo.team_join_id);
            if (payFrom != PAY_FROM_BUY) {
                Intent intent = new Intent();
                intent.putExtra(RESULT_ORDER_NO, orderNo);
                intent.putExtra(RESULT_PAY_SUCCES, true);
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
            getActivity().finish();
        }else {
            showPaySuccessAlert();
        }
    }
}
