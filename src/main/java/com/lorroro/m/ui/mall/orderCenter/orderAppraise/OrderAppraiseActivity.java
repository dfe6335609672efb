/*
 * Hosts the order appraisal screen as a single fragment. onCreate inflates a one-container layout
 * and, only on a fresh start, adds an OrderAppraiseFragment built from the injected orderNo,
 * tagged with its class simple name.
 */
package com.lorroro.m.ui.mall.orderCenter.orderAppraise;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/order/appraise")
public class OrderAppraiseActivity extends BaseLifyCycleActivity {
    public static final String          ARG_ORDER_NO     = "orderNo";
    @Autowired
    public String orderNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_fragment);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        OrderAppraiseFragment fragment = OrderAppraiseFragment.newInstance(orderNo);
        String tag = OrderAppraiseFragment.class.getSimpleName();
        FragmentTransaction added = transaction.add(R.id.data_replaceview, fragment, tag);
        // Reports the add to the analytics agent with the same container, fragment and tag before
        // the transaction commits.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.data_replaceview, fragment, tag, added);
        added.commit();
    }
}
