/*
 * Hosts the pay-result screen at its route path. It builds a PaySuccessFragment from orderNum,
 * payResult and payWay, the fields marked for ARouter injection, and places it in the fragContent
 * container.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

//支付结果
@Route(path = "/mall/settleCenter/paySuccess")
public class PaySuccessActivity extends BaseLifyCycleActivity {

    /**
     * Argument keys. The first three match the injected field names below.
     */
    public static final String ARG_ORDER_NO = "orderNum";
    public static final String ARG_PAY_RESULT = "payResult";
    public static final String ARG_PAY_WAY = "payWay";
    public static final String ARG_PACKET = "redPacket";

    @Autowired
    public String orderNum;
    @Autowired
    public String payResult;
    @Autowired
    public String payWay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_fragment);

        getSupportFragmentManager().beginTransaction().add(R.id.fragContent,
                PaySuccessFragment.newInstance(orderNum, payResult, payWay),
                PaySuccessFragment.class.getSimpleName())
                .commit();
    }



}
