/*
 * Shows the payment-result screen by adding a PaySuccessFragment to the default container, tagged
 * with its simple class name. The fragment is built from the routed order number, pay result and
 * pay way.
 */
package com.lorroro.m.ui.mall.settlement;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/mall/settleCenter/paySuccess")
public class PaySuccessActivity extends BaseLifyCycleActivity {
    /**
     * These keys equal the extra names the injector reads, so building the route with them keeps
     * both sides matched.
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
        setContentView(R.layout.activity_default_layout);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Any of the three strings may be null if the route omitted it; they are passed to the
        // fragment unchanged.
        PaySuccessFragment fragment = PaySuccessFragment.newInstance(orderNum, payResult, payWay);
        String tag = PaySuccessFragment.class.getSimpleName();
        FragmentTransaction added = transaction.add(R.id.container, fragment, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, fragment, tag, added);
        added.commit();

    }

}
