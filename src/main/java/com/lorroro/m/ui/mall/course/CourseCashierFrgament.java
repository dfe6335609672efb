/*
 * Shows a bottom-anchored payment sheet for one order number, lists its pay ways and starts the
 * chosen Alipay or WeChat payment. newInstance stores the order number in the arguments, onCreate
 * reads it and registers with EventBus, and onCreateDialog binds views, builds the adapter,
 * subscribes to the view model's subjects and then asks it to load the cashier. A tap on a pay way
 * records it in payWay, and the pay button sends it to the view model, whose pay info drives the
 * SDK call. Payment outcomes arrive as PayResultEvent and are reported back through payCallback.
 * The outcomes handled here end in refreshActivity, which dismisses the sheet and notifies the
 * host.
 */
package com.lorroro.m.ui.mall.course;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.m.utils.SafeConsumer;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.entity.CashierInfo;
import com.entity.PayInfo;
import com.entity.PayResult;
import com.entity.PayWayInfo;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.AppLogger;
import com.lorroro.base.net.exception.HHZMallOrderClosedException;
import com.lorroro.base.net.exception.HHZMallOrderPayedException;
import com.lorroro.m.R;
import com.lorroro.m.ui.mall.settlement.CourseCashierPayWayAdapter;
import com.lorroro.m.ui.mall.settlement.CashierViewModel;
import com.lorroro.m.ui.mall.settlement.PayResultEvent;
import com.lorroro.m.utils.LifecycleUtils;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.m.utils.PriceFormatter;
import com.lorroro.m.utils.ErrorHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseCashierFrgament extends RxDialogFragment {
    /**
     * The what value that payHandler acts on; messages with any other value are ignored.
     */
    private static final int PAY_CODE = 1222;

    /**
     * Result codes handed to the host by refreshActivity: success, failure, and an error while
     * reporting the payment result.
     */
    public static final int PAY_CALLBACK_SUCCESS = 1;
    public static final int PAY_CALLBACK_FAILED = 2;
    public static final int PAY_CALLBACK_ERROR = 3;
    public static final String PAY_WAY_WECHAT = "wechat";
    public static final String PAY_WAY_ALIPAY = "alipay";
    public static final String PARAMS_ORDER_NO = "order_no";

    @BindView(R.id.tv_close)
    ImageView tvClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.total_price)
    TextView totalPrice;
    @BindView(R.id.lin_pay)
    LinearLayout linPay;
    @BindView(R.id.ll_base)
    LinearLayout llBase;

    CashierViewModel cashierViewModel;
    CourseCashierPayWayAdapter adapter;
    private IWXAPI wechatApi;
    /**
     * pay_way of the selected entry; stays null until a pay way is tapped, and onClick refuses to
     * pay while it is empty.
     */
    private String payWay;
    String order_no;
    private CashierInfo cashierInfo;

    /**
     * Views without a payway tag are ignored; tagged ones carry the PayWayInfo entry they show.
     */
    View.OnClickListener onPayWayChooseListener = v -> {
        if (v.getTag(R.id.payway) != null) {
            PayWayInfo tag = (PayWayInfo) v.getTag(R.id.payway);
            // Tapping the way that is already selected changes nothing but still refreshes the
            // list.
            if (!tag.isSelect) {
                Stream.of(cashierInfo.pay_ways).forEach(info -> {
                    // Selection is by reference: the tapped instance is marked and every other
                    // entry cleared. Example: alipay selected, tap wechat, so alipay becomes
                    // false, wechat true and payWay becomes "wechat".
                    boolean select = info == tag ? info.isSelect = true : info.isSelect = false;
                    if (select) {
                        payWay = info.pay_way;
                    }
                });
            }
            adapter.notifyDataSetChanged();
        }
    };

    // 支付宝支付结果回调，resultStatus 为 9000 表示支付成功
    @SuppressLint("HandlerLeak")
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            AppLogger.debug("paylog", "支付宝回调" + message.what);
            if (message.what == PAY_CODE) {
                // The message object is the result map; it is wrapped, serialized to JSON and
                // posted as a PayResultEvent so payResult handles it on the main thread.
                PayResult result = new PayResult((Map) message.obj);
                result.getResult();
                String resultStatus = result.getResultStatus();
                PayResultEvent event = new PayResultEvent();
                Gson gson = new Gson();
                event.success = TextUtils.equals(resultStatus, "9000");
                event.resultJson = gson.toJson(result);
                EventBus.getDefault().post(event);
            }
        }
    };

    private void bindViewModel() {
        // The view model's work is tied to this fragment's lifecycle and to the host activity.
        cashierViewModel = new CashierViewModel(LifecycleUtils.lifecycleOf(bindToLifecycle(), getActivity()));
        cashierViewModel.cashierInfoSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(info -> {
                    this.cashierInfo = info;
                    // Without WeChat installed the wechat entry is removed from the list before
                    // the adapter receives it, so it cannot be chosen.
                    if (!NetRequestUtil.isWeixinAvilible(getActivity())) {
                        PayWayInfo payWayInfo = (PayWayInfo) Stream.of(this.cashierInfo.pay_ways)
                                .filter((Predicate<PayWayInfo>) item -> TextUtils.equals(item.pay_way, PAY_WAY_WECHAT))
                                .b();
                        this.cashierInfo.pay_ways.remove(payWayInfo);
                    }
                    adapter.setCashierInfo(this.cashierInfo);
                    adapter.notifyDataSetChanged();

                    // The total is formatted by PriceFormatter, parsed into a BigDecimal and shown
                    // after a yuan sign.
                    BigDecimal kt_price = new BigDecimal(PriceFormatter.format(cashierInfo.summary.total_amount));
                    totalPrice.setText("¥" + kt_price);
                }, SafeConsumer.withErrorHandler(t -> {
                    // Failures here go through handleError into errorSubject, so they end in the
                    // dialog logic below.
                    cashierViewModel.handleError(t,cashierViewModel.errorSubject);
                })));
        cashierViewModel.errorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(t -> {
                    // Errors that ErrorHandler does not take are handled here. A closed order
                    // shows a dialog whose OK reports failure to the host, and any other error
                    // shows a dialog whose OK acts like Back.
                    if (! ErrorHandler.handle(t, getActivity())) {
                        if (t instanceof HHZMallOrderClosedException){
                            Dialog dialog = new AlertDialog.Builder(getActivity(), (R.style.myAlertDialog))
                                    .setTitle(R.string.coupon_use_title)
                                    .setMessage(t.getMessage())
                                    .setNegativeButton(R.string.ok, (dialog1, which) -> refreshActivity(PAY_CALLBACK_FAILED))
                                    .create();
                            dialog.show();
                            VdsAgent.showDialog(dialog);
                        }else if (t instanceof HHZMallOrderPayedException){
                            // An already paid order counts as success. The host is refreshed as
                            // paid and the sheet is dismissed directly.
                            refreshActivity(PAY_CALLBACK_SUCCESS);
                        } else {
                            Dialog dialog = new AlertDialog.Builder(getActivity(), (R.style.myAlertDialog))
                                    .setTitle(R.string.coupon_use_title)
                                    .setMessage(t.getMessage())
                                    .setNegativeButton(R.string.ok, (dialog1, which) -> getActivity().onBackPressed())
                                    .create();
                            dialog.show();
                            VdsAgent.showDialog(dialog);
                        }
                    }
                });

        cashierViewModel.payInfoSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(info -> {
                    // Alipay work is handed to AlipayPayRunnable on a new thread with this
                    // fragment and the pay info. A pay_way other than alipay or wechat does
                    // nothing.
                    if (TextUtils.equals(PAY_WAY_ALIPAY, info.pay_way)) {
                        AlipayPayRunnable alipayRunnable = new AlipayPayRunnable(this, info);
                        Thread payThread = new Thread(alipayRunnable);
                        payThread.start();
                    } else if (TextUtils.equals(PAY_WAY_WECHAT, info.pay_way)) {
                        // For WeChat, the prepay fields of wechat_order_info are copied one by one
                        // into a PayReq and sent through a newly created and registered API
                        // instance.
                        wechatApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
                        wechatApi.registerApp("YOUR_WECHAT_APP_ID");
                        PayReq req = new PayReq();
                        PayInfo orderInfo = info.wechat_order_info;
                        req.appId = orderInfo.appid;
                        req.partnerId = orderInfo.partnerid;
                        req.prepayId = orderInfo.prepayid;
                        req.packageValue = orderInfo.packagee;
                        req.nonceStr = orderInfo.noncestr;
                        req.timeStamp = orderInfo.timestamp;
                        req.sign = orderInfo.sign;
                        wechatApi.sendReq(req);
                    }
                }, SafeConsumer.withErrorHandler(t -> {
                    cashierViewModel.handleError(t,cashierViewModel.errorSubject);
                })));

        // Only closed-order and paid-order errors react here; any other error on this subject is
        // ignored.
        cashierViewModel.orderErrorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(t -> {
                    if (t instanceof HHZMallOrderClosedException){
                        Dialog dialog = new AlertDialog.Builder(getActivity(), (R.style.myAlertDialog))
                                .setTitle(R.string.coupon_use_title)
                                .setMessage(t.getMessage())
                                .setNegativeButton(R.string.ok, (dialog1, which) -> refreshActivity(PAY_CALLBACK_FAILED))
                                .create();
                        dialog.show();
                        VdsAgent.showDialog(dialog);
                    } else if (t instanceof HHZMallOrderPayedException){
                        refreshActivity(PAY_CALLBACK_SUCCESS);
                    }
                });

        cashierViewModel.payCallbackSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(info -> {
                    // A positive success value reports success; zero or negative reports failure.
                    if (info.data.success > 0) {
                        refreshActivity( PAY_CALLBACK_SUCCESS);
                    } else {
                        refreshActivity(PAY_CALLBACK_FAILED);
                    }
                }, SafeConsumer.withErrorHandler(t -> {
                    // Failures while reporting the result go to refreshErrorSubject, which closes
                    // the sheet with PAY_CALLBACK_ERROR.
                    cashierViewModel.handleError(t,cashierViewModel.refreshErrorSubject);
                }));
        cashierViewModel.refreshErrorSubject
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(t -> {
                    refreshActivity(PAY_CALLBACK_ERROR);
                });

    }

    /**
     * The order number travels in the arguments so onCreate can read it back.
     */
    public static CourseCashierFrgament newInstance(String order_no) {
        Bundle bundle=new Bundle();
        bundle.putString(PARAMS_ORDER_NO,order_no);
        CourseCashierFrgament fragment = new CourseCashierFrgament();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.lin_pay, R.id.tv_close})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.lin_pay) {
            // Paying needs a way chosen in the list first; otherwise a toast asks the user to
            // choose one.
            if (!TextUtils.isEmpty(payWay)) {
                cashierViewModel.pay(order_no, payWay, 3);
            } else {
                ToastUtil.show((Context) getActivity(), "请选择支付方式");
            }
        } else if (i == R.id.tv_close) {
            // Closing goes through the activity's Back handling.
            getActivity().onBackPressed();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResult(PayResultEvent event) {
        AppLogger.debug("paylog","支付宝订单返回结果"+event.resultJson);

        llBase.setVisibility(View.GONE);

        if (event.success) {
            if (!TextUtils.isEmpty(event.resultJson)) {
                cashierViewModel.payCallback(order_no,payWay,event.resultJson, 3);
            }
        } else {
            if (!TextUtils.isEmpty(event.resultJson)) {
                cashierViewModel.payCallback(order_no, payWay,event.resultJson, 3);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so PayResultEvent reaches payResult; unregistered in onDestroyView.
        EventBus.getDefault().register(this);

        // Without arguments order_no stays null and is passed as null to the view model.
        if (getArguments() !=null){
            order_no = getArguments().getString(PARAMS_ORDER_NO);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.MyDialogFragment);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.course_cashier_dialog_fragment);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.dialogWindowAnim);
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams wlp = window.getAttributes();
        // The window sits at the bottom of the screen at full width, with its own animation and no
        // background drawable.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        // Views must be bound before the RecyclerView is set up, and the adapter must exist before
        // bindViewModel, whose observers use it.
        ButterKnife.bind(this, dialog);

        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        adapter = new CourseCashierPayWayAdapter(getActivity(), onPayWayChooseListener);
        recycleView.setAdapter(adapter);

        bindViewModel();

        // Loading starts only after all subscriptions exist, so the observers are already in place
        // when the cashier result arrives.
        cashierViewModel.loadCashier(order_no, 3);
        return dialog;
    }

    public void refreshActivity(int errorCode) {
        // The sheet is dismissed first, allowing state loss. Only a CourseDetailActivity host is
        // told the result code; any other host just sees the sheet close.
        dismissAllowingStateLoss();
        if (getActivity() == null) {
            return;
        }

        if (getActivity() instanceof CourseDetailActivity) {
            ((CourseDetailActivity) getActivity()).refreshFromPay(errorCode);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the EventBus registration made in onCreate, so payResult receives no events after
        // the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
