/*
 * Hosts the cashier screen. ARouter fills the order number, entry source and analysis info from
 * the intent, and onCreate hands them to a CashierFragment placed in the content container. Back
 * navigation reminds the user that the order is kept and, for the buy flow, opens the order list.
 * The fragment's dialogs and back icon call onBackPressed too, so they share this exit path.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import com.lorroro.m.utils.ToastUtil;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.router.Router;

@Route(path = "/mall/settleCenter/cashier")
public class CashierActivity extends BaseLifyCycleActivity {
    public static final String ARG_ORDER_NO = "orderNum"; // 订单号
    public static final String ARG_PAY_FROM = "payFrom"; // 哪个页面进来
    public static final String RESULT_ORDER_NO = "orderNum"; // 订单号 for result
    public static final String RESULT_VIEW_ORDER_DETAIL = "viewOrderDetail"; // 结果：是否查看了订单详情
    public static final String RESULT_PAY_SUCCES = "paySuccess"; // 结果：是否支付成功

    /**
     * These are the values of payFrom; BUY is 0, so it is also what the field holds when no extra
     * was passed.
     */
    public static final int PAY_FROM_BUY = 0;
    public static final int PAY_FROM_ORDER_DETAIL = 1;
    public static final int PAY_FROM_ORDER_LIST = 2;
    public static final String RESULT_COURSE_PAY_STATE = "paystate";

    @Autowired
    public String orderNum;
    @Autowired
    public int payFrom;
    @Autowired
    public FromAnalysisInfo fromAna;

    @Override
    public void onBackPressed() {
        ToastUtil.show(this, "订单会保留60分钟，请尽快支付");
        if (payFrom == PAY_FROM_BUY) {
            FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
            analysisInfo.act_from = "cashier";
            Router.toOrderList(CashierActivity.class.getSimpleName(), 0, analysisInfo);
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        // After a recreation the fragment manager restores the existing fragment, so adding it
        // only on a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.content, CashierFragment.newInstance(orderNum, payFrom, fromAna), CashierFragment.class.getSimpleName()).commit();
        }
    }
}
