package com.lorroro.m.ui.trade.mall.settlement;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.entity.ThirdPlatformPayStrInfo;

import java.util.Map;

/**
 * Hands the order's Alipay string to Alipay (off the main thread) and its answer to the cashier's
 * payHandler as a PAY_CODE message.
 */
public class AlipayTask implements Runnable {

    private final Activity activity;
    private final Handler payHandler;
    private final ThirdPlatformPayStrInfo payInfo;

    public AlipayTask(CashierFragment fragment, ThirdPlatformPayStrInfo payInfo) {
        this(fragment.getActivity(), fragment.payHandler, payInfo);
    }

    /** The course cashier's form: its activity and its own payHandler. */
    public AlipayTask(Activity activity, Handler payHandler, ThirdPlatformPayStrInfo payInfo) {
        this.activity = activity;
        this.payHandler = payHandler;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        Map<String, String> result = new PayTask(activity).payV2(payInfo.alipay_order_info, true);
        payHandler.sendMessage(payHandler.obtainMessage(CashierFragment.PAY_CODE, result));
    }
}
