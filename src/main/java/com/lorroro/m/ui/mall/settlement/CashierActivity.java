/*
 * Hosts the cashier (payment) screen at its ARouter path and places a single CashierFragment in
 * it. The order number, pay-origin code and analysis info arrive as injected fields and are passed
 * to the fragment unchanged. Leaving by back always shows a toast and finishes the activity. When
 * the screen was opened straight from buying, it first routes to the order list.
 */
package com.lorroro.m.ui.mall.settlement;

import com.lorroro.m.utils.ToastUtil;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.router.Router;

@Route(path = "/mall/settleCenter/cashier")
public class CashierActivity extends BaseLifyCycleActivity {

    /**
     * The argument key and the result key share the value "orderNum", so a caller reads the
     * returned order number with the same key it launched with.
     */
    public static final String ARG_ORDER_NO = "orderNum";
    public static final String RESULT_ORDER_NO = "orderNum";
    public static final String RESULT_COURSE_PAY_STATE = "paystate";
    public static final String RESULT_VIEW_ORDER_DETAIL = "viewOrderDetail";
    public static final String RESULT_PAY_SUCCES = "paySuccess";
    public static final String ARG_PAY_FROM = "payFrom";

    /**
     * These are the values payFrom can take. The fragment branches on them to decide between
     * setting an activity result and going through back handling.
     */
    public static final int PAY_FROM_BUY = 0;
    public static final int PAY_FROM_ORDER_DETAIL = 1;
    public static final int PAY_FROM_ORDER_LIST = 2;

    @Autowired public String orderNum;

    @Autowired public int payFrom;

    @Autowired public FromAnalysisInfo fromAna;

    @Override
    public void onBackPressed() {
        ToastUtil.show(this, "订单会保留60分钟，请尽快支付");
        if (payFrom == 0) {
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "cashier";
            Router.toOrderList(CashierActivity.class.getSimpleName(), 0, fromAnalysisInfo);
        }
        finish();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier);
        // On recreation the FragmentManager restores the existing fragment, so adding only when
        // there is no saved state keeps a second CashierFragment from stacking in R.id.layout.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.layout, CashierFragment.newInstance(orderNum, payFrom, fromAna), CashierFragment.class.getSimpleName())
                    .commit();
        }
    }
}
