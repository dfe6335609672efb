/*
 * Hosts the order-appraisal screen at route /order/appraise and hands the injected orderNo to a
 * single OrderAppraiseFragment in the layout's container.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderAppraise;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/order/appraise")
public class OrderAppraiseActivity extends BaseLifyCycleActivity {

    public static final String ARG_ORDER_NO = "orderNo";

    @Autowired
    public String orderNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_with_fragment);
        // On recreation the fragment manager restores the earlier fragment, so returning here
        // keeps a second one from being added on top.
        if (savedInstanceState != null) {
            return;
        }

        getSupportFragmentManager().beginTransaction()
                .add(R.id.container, OrderAppraiseFragment.newInstance(orderNo), OrderAppraiseFragment.class.getSimpleName())
                .commit();
    }
}
