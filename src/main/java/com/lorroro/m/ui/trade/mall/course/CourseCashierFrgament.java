/*
 * Bottom dialog that lets the user pay for a course order. On dialog creation it subscribes to
 * CashierViewModel streams, then asks for the order's cashier info. It lists the pay ways,
 * dropping WeChat when it is not installed, and shows the total. The pay button asks the view
 * model to create a payment for the chosen way; payInfoObs then starts Alipay on a worker thread
 * or sends a WeChat pay request. Alipay results come back through payHandler as a PayResultEvent
 * on EventBus, which payResult turns into a server result query. Results and order-state errors
 * end in refreshActivity, which dismisses the dialog and reports a status code to a
 * CourseDetailActivity host.
 */
package com.lorroro.m.ui.trade.mall.course;

import com.lorroro.m.utils.ToastUtil;
import com.lorroro.mobile.utils.ErrorUtils;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.entity.CashierInfo;
import com.entity.PayCallBackInfo;
import com.entity.PayInfo;
import com.entity.PayResult;
import com.entity.PayWayInfo;
import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.utils.LogUtil;
import com.lorroro.lib.web.exception.HHZMallOrderClosedException;
import com.lorroro.lib.web.exception.HHZMallOrderPayedException;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.course.CourseDetailActivity;
import com.lorroro.m.ui.trade.course.viewholder.CourseCashierPayWayAdapter;
import com.lorroro.m.ui.trade.mall.settlement.AlipayTask;
import com.lorroro.m.ui.trade.mall.settlement.PayResultEvent;
import com.lorroro.m.ui.trade.mall.settlement.viewmodel.CashierViewModel;
import com.lorroro.m.utils.ResponseUtil;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.m.utils.SafeConsumer;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.mobile.utils.PriceUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.utils.aop.aop.ViewOnClickListenerAspectj;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseCashierFrgament extends RxDialogFragment {

    public static final String PAY_WAY_WECHAT = "wechat";
    public static final String PAY_WAY_ALIPAY = "alipay";

    /**
     * Status codes passed to the host through refreshActivity: success, failure, and an error
     * while querying the result.
     */
    public static final int PAY_CALLBACK_SUCCESS= 1;
    public static final int PAY_CALLBACK_FAILED = 2;
    public static final int PAY_CALLBACK_ERROR  = 3;

    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    public static final String PARAMS_ORDER_NO = "order_no";
    /**
     * Stays null if the fragment was created without arguments.
     */
    String order_no;

    // join point of the pay way click lambda, used by the click aspect
    private static JoinPoint.StaticPart payWayClickPart;

    ImageView tvClose;
    RelativeLayout rlTitle;
    TextView tvTitle;
    TextView tvPay;
    LinearLayout llBase;
    RecyclerView recycleView;
    TextView totalPrice;
    LinearLayout linPay;

    CourseCashierPayWayAdapter adapter;
    /**
     * The same object the adapter shows; onLoadData may remove WeChat from its pay_ways, and the
     * pay-way listener flips its isSelect flags.
     */
    private CashierInfo cashierInfo;
    /**
     * Created anew for each WeChat payment in the payInfoObs subscriber.
     */
    private IWXAPI wechatApi;
    CashierViewModel cashierViewModel;

    /**
     * The only message what payHandler acts on; messages with any other what are ignored.
     */
    private static final int PAY_CODE = 1222;

    static {
        // Runs once when the class loads, before any instance can create the pay-way listener that
        // uses payWayClickPart.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CourseCashierFrgament.java", CourseCashierFrgament.class);
        // The method signature here must match the lambda's synthetic method name for the click
        // aspect to treat the join point as that lambda.
        payWayClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$new$1", "com.lorroro.m.ui.trade.mall.course.CourseCashierFrgament",
                        "android.view.View", "view", "", "void"), 0);
    }

    /**
     * The order number travels in the arguments Bundle so the fragment manager can restore it on
     * recreation.
     */
    public static CourseCashierFrgament newInstance(String orderNo) {
        Bundle args = new Bundle();
        args.putString(PARAMS_ORDER_NO, orderNo);
        CourseCashierFrgament workFg = new CourseCashierFrgament();
        workFg.setArguments(args);
        return workFg;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroyView; while registered, payResult receives every
        // PayResultEvent posted to the default bus.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            order_no = getArguments().getString(PARAMS_ORDER_NO);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragemnt_course_cashier);
        // Tapping outside the sheet cancels the dialog.
        dialog.setCanceledOnTouchOutside(true);


        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        // Removes the window's default background so the layout's own background is what shows.
        window.setBackgroundDrawable(null);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Bottom gravity and full width make the dialog sit across the foot of the screen.
        lp.gravity = Gravity.BOTTOM;   //可设置dialog的位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度占满屏
        window.setAttributes(lp);

        // initView must run before the RecyclerView is configured below, because it is what
        // assigns recycleView.
        initView(dialog);


        recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new CourseCashierPayWayAdapter(getActivity(), onPayWayChooseListener);
        recycleView.setAdapter(adapter);

        // Subscriptions are set up before the load request, so the cashier-info result cannot
        // arrive with no subscriber; the 3 passed here is also passed to pay and getPayResult.
        bindViewModel();
        cashierViewModel.getCashierInfo(order_no, 3);


        return dialog;
    }


    private void bindViewModel() {
        // The error subject is bound to this fragment's lifecycle and activity.
        cashierViewModel = new CashierViewModel(ErrorUtils.createErrorSubject(bindToLifecycle(), getActivity()));

        // Every subscription in this method delivers on the main thread and is disposed with the
        // fragment; cashier-info failures are rerouted into errorObs.
        cashierViewModel.cashierInfoObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).
                subscribe(new SafeConsumer<>(this::onLoadData,
                        SafeConsumer.wrapError(e -> cashierViewModel.handleError(e, cashierViewModel.errorObs))));


        cashierViewModel.errorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e -> {
                    // Mall-specific handling runs only when ErrorHandler.handle returns false. A
                    // closed order reports FAILED to the host. An already-paid order reports SUCCESS
                    // to the host. Any other error backs out of the screen.
                    if (!ResponseUtil.isHandled(e)) {
                        if (e instanceof HHZMallOrderClosedException) {
                            AlertDialog dialog = new AlertDialog
                                    .Builder(getActivity(), R.style.HHZMallAlerDialogStyle)
                                    .setTitle(R.string.prompt)
                                    .setMessage(e.getMessage())
                                    .setNegativeButton(R.string.i_know, (dialog1, which) -> {
                                        VdsAgent.lambdaOnDialogClick(dialog1, which);
                                        refreshActivity(PAY_CALLBACK_FAILED);
                                    })
                                    .create();
                            dialog.show();
                            VdsAgent.showDialog(dialog);
                        } else if (e instanceof HHZMallOrderPayedException) {
                            refreshActivity(PAY_CALLBACK_SUCCESS);
                        } else {
                            AlertDialog dialog = new AlertDialog
                                    .Builder(getActivity(), R.style.HHZMallAlerDialogStyle)
                                    .setTitle(R.string.prompt)
                                    .setMessage(e.getMessage())
                                    .setNegativeButton(R.string.i_know, (dialog1, which) -> {
                                        VdsAgent.lambdaOnDialogClick(dialog1, which);
                                        getActivity().onBackPressed();
                                    })
                                    .create();
                            dialog.show();
                            VdsAgent.showDialog(dialog);
                        }
                    }
                });


        // Emitted after cashierViewModel.pay; the pay_way field picks the payment route, and any
        // other value does nothing.
        cashierViewModel.payInfoObs
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SafeConsumer<>(payWayInfo -> {
                    if (TextUtils.equals(PAY_WAY_ALIPAY, payWayInfo.pay_way)) {
                        // AlipayTask runs on a new thread and reports back through payHandler,
                        // which runs on the looper of the thread that built this fragment.
                        Runnable alipayRunnable = new AlipayTask(getActivity(), payHandler, payWayInfo);
                        Thread payThread = new Thread(alipayRunnable);
                        payThread.start();
                    } else if (TextUtils.equals(PAY_WAY_WECHAT, payWayInfo.pay_way)) {
                        // The app is registered with the SDK before sendReq; each PayReq field is
                        // copied one-to-one from wechat_order_info.
                        wechatApi = WXAPIFactory
                                .createWXAPI(getActivity(), AppConstants.WECHAT_APP_ID, true);
                        wechatApi.registerApp(AppConstants.WECHAT_APP_ID);
                        PayReq payReq = new PayReq();
                        PayInfo orderInfo = payWayInfo.wechat_order_info;
                        payReq.appId = orderInfo.appid;
                        payReq.partnerId = orderInfo.partnerid;
                        payReq.prepayId = orderInfo.prepayid;
                        payReq.packageValue = orderInfo.packagee;
                        payReq.nonceStr = orderInfo.noncestr;
                        payReq.timeStamp = orderInfo.timestamp;
                        payReq.sign = orderInfo.sign;
                        wechatApi.sendReq(payReq);
                    }

                }, SafeConsumer.wrapError(e -> cashierViewModel.handleError(e, cashierViewModel.errorObs))));


        // Order-state errors: a closed order shows a dialog and then reports FAILED, an
        // already-paid order reports SUCCESS, and any other error type is ignored.
        cashierViewModel.orderStatusErrorObs.observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(e->{
                    if (e instanceof HHZMallOrderClosedException) {
                        AlertDialog dialog = new AlertDialog
                                .Builder(getActivity(), R.style.HHZMallAlerDialogStyle)
                                .setTitle(R.string.prompt)
                                .setMessage(e.getMessage())
                                .setNegativeButton(R.string.i_know, (dialog1, which) -> {
                                    VdsAgent.lambdaOnDialogClick(dialog1, which);
                                    refreshActivity(PAY_CALLBACK_FAILED);
                                })
                                .create();
                        dialog.show();
                        VdsAgent.showDialog(dialog);
                    } else if (e instanceof HHZMallOrderPayedException) {
                        refreshActivity(PAY_CALLBACK_SUCCESS);
                    }
                });

        cashierViewModel.payResultObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(model->{


                    // A success count above zero reports SUCCESS; zero or a negative value reports
                    // FAILED. Query errors go to loadingExceptionObs, which reports ERROR.
                    if(model.data.success > 0){
                        refreshActivity(PAY_CALLBACK_SUCCESS);
                    }else{
                        refreshActivity(PAY_CALLBACK_FAILED);
                    }

                },SafeConsumer.wrapError(e ->
                        cashierViewModel.handleError(e, cashierViewModel.loadingExceptionObs)));

        cashierViewModel.loadingExceptionObs.observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(e-> refreshActivity(PAY_CALLBACK_ERROR));



    }


    private void initView(Dialog dialog) {
        tvClose = (ImageView) dialog.findViewById(R.id.tv_close);
        tvTitle = (TextView) dialog.findViewById(com.lorroro.base.R.id.tv_title);
        recycleView = (RecyclerView) dialog.findViewById(com.alvolia.commonui.R.id.recycleView);
        rlTitle = (RelativeLayout) dialog.findViewById(R.id.rlTitle);
        tvPay = (TextView) dialog.findViewById(R.id.tvPay);
        totalPrice = (TextView) dialog.findViewById(R.id.total_price);
        linPay = (LinearLayout) dialog.findViewById(R.id.lin_pay);
        llBase = (LinearLayout) dialog.findViewById(R.id.ll_base);
        // The pay bar and the close icon share onClick, which branches on the view id.
        dialog.findViewById(R.id.lin_pay).setOnClickListener(this::onClick);
        dialog.findViewById(R.id.tv_close).setOnClickListener(this::onClick);
    }

    /**
     * Keeps the info for the pay-way listener, trims WeChat when unavailable, refreshes the list
     * and shows the total.
     */
    private void onLoadData(CashierInfo cashierInfo) {
        this.cashierInfo = cashierInfo;
        if (!NetRequestUtil.isWeixinAvilible(getActivity())) {
            // Only the first "wechat" entry is looked for; if none exists, findFirst gives null
            // and remove(null) leaves the list unchanged unless it holds a null.
            PayWayInfo wechatPayWay = Stream.of(this.cashierInfo.pay_ways)
                    .filter((Predicate<PayWayInfo>) p->TextUtils.equals(p.pay_way, PAY_WAY_WECHAT))
                    .findFirst().orElse(null);
            this.cashierInfo.pay_ways.remove(wechatPayWay);
        }
        adapter.setCashierInfo(this.cashierInfo);
        adapter.notifyDataSetChanged();


        // The formatted total is parsed back into a BigDecimal, whose text keeps the formatter's
        // scale; for example, "99.00" is shown as ¥99.00. A non-numeric formatted string would
        // make this constructor throw NumberFormatException.
        BigDecimal b = new BigDecimal(PriceUtils.formatPriceSmart(this.cashierInfo.summary.total_amount));
        totalPrice.setText("¥"+b);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Instrumented
    public void onClick(View view){
        VdsAgent.onClick(this, view);
        VdsAgent.lambdaOnClick(view);
        int id = view.getId();
        if (id == R.id.tv_close) {
            getActivity().onBackPressed();
        } else if (id == R.id.lin_pay) {
            // payWay is null until a row is tapped, so paying without a choice only shows a prompt
            // toast.
            if (!TextUtils.isEmpty(payWay)) {
                cashierViewModel.pay(order_no, payWay, 3);
            } else {
                ToastUtil.show((Context)getActivity(),"请选择支付方式");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Set by onPayWayChooseListener and sent with both pay and getPayResult.
     */
    private String payWay;
    /**
     * The row tag is compared by reference, so it must be the same instance held in
     * cashierInfo.pay_ways. Tapping an already-selected row changes nothing. Otherwise only the
     * tapped entry becomes selected: with [alipay, wechat], tapping wechat sets alipay false,
     * wechat true, and payWay to "wechat".
     */
    View.OnClickListener onPayWayChooseListener = view -> {
        JoinPoint joinPoint = Factory.makeJP(payWayClickPart, this, this, view);
        try {
            VdsAgent.lambdaOnClick(view);
            if (view.getTag(R.id.tag_item) != null) {
                PayWayInfo payWayInfo = (PayWayInfo) view.getTag(R.id.tag_item);
                if (!payWayInfo.isSelect) {
                    Stream.of(cashierInfo.pay_ways)
                            .forEach(p -> {
                                p.isSelect = p == payWayInfo;
                                if (p.isSelect) {
                                    payWay = p.pay_way;
                                }
                            });
                }
                // The whole list is refreshed because both the old and the new selected rows
                // change their check image.
                adapter.notifyDataSetChanged();
            }
        } finally {
            // In finally so the aspect receives the join point even if the click handling throws.
            ViewOnClickListenerAspectj.aspectOf().dealWithLambda(joinPoint);
        }
    };


    @SuppressLint("HandlerLeak")
    Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtil.log("cashier","支付宝回调"+msg.what);
            switch (msg.what) {
                case PAY_CODE: {
                    // msg.obj is cast unchecked to a String-to-String map; any other payload fails
                    // here.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 9000 means the payment succeeded
                    PayResultEvent payResultEvent = new PayResultEvent();
                    Gson gson = new Gson();

                    // Only the exact status "9000" counts as success; every other status,
                    // including null, posts a failed event. Both events carry the Gson-serialized
                    // PayResult.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payResultEvent.success = true;
                        payResultEvent.result = gson.toJson(payResult);
                        EventBus.getDefault().post(payResultEvent);
                    } else {
                        payResultEvent.success = false;
                        payResultEvent.result = gson.toJson(payResult);
                        EventBus.getDefault().post(payResultEvent);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResult(PayResultEvent payResultEvent) {
        LogUtil.log("cashier","支付宝订单返回结果"+payResultEvent.result);
        // The base panel is hidden before the result query; when the event's result is empty no
        // query runs, and the panel stays hidden.
        llBase.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(llBase, View.GONE);
        // Success and failure make the same server call; the server's answer, delivered on
        // payResultObs, decides the status reported.
        if(payResultEvent.success){
            if(!TextUtils.isEmpty(payResultEvent.result)){
                cashierViewModel.getPayResult(order_no, payWay, payResultEvent.result, 3);
            }
        }else{
            if(!TextUtils.isEmpty(payResultEvent.result)){
                cashierViewModel.getPayResult(order_no, payWay, payResultEvent.result, 3);
            }
        }
    }

    public void refreshActivity(int status){
        // dismissAllowingStateLoss does not throw if the activity's state has already been saved.
        // Only a CourseDetailActivity host is told the status; any other host sees only the
        // dismissal.
        dismissAllowingStateLoss();
        if(getActivity() != null && getActivity() instanceof CourseDetailActivity){
            CourseDetailActivity courseDetailActivity = (CourseDetailActivity) getActivity();
            courseDetailActivity.refreshFromPay(status);
        }
    }
}
