package com.lorroro.m.ui.trade.mall.settlement;

import com.alipay.sdk.app.PayTask;
import com.entity.ThirdPlatformPayStrInfo;

import java.util.Map;

/**
 * Hands the order's Alipay string to Alipay (off the main thread) and its answer to the cashier's
 * payHandler as a PAY_CODE message.
 */
public class AlipayTask implements Runnable {

    private final CashierFragment fragment;
    private final ThirdPlatformPayStrInfo payInfo;

    public AlipayTask(CashierFragment fragment, ThirdPlatformPayStrInfo payInfo) {
        this.fragment = fragment;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        Map<String, String> result = new PayTask(fragment.getActivity()).payV2(payInfo.alipay_order_info, true);
        fragment.payHandler.sendMessage(fragment.payHandler.obtainMessage(CashierFragment.PAY_CODE, result));
    }
}
