/*
 * Screen that hosts one OrderListFragment in fl_content, built from the routed status and fromAna,
 * and forwards activity results to it.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderlist;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/oder/list")
public class OrderListActivity extends BaseLifyCycleActivity {

    public static final String PARAM_ORDER_STATUS = "status";
    public static final int ORDER_DETAIL_CODE = 88;
    private static final String FROM_NAME = "-OrderList";
    @Autowired
    public int status;
    @Autowired
    public FromAnalysisInfo fromAna;
    private OrderListFragment mOrderListFragment;

    /**
     * Every result goes to the fragment; the field is assigned in onCreate, which runs before any
     * result is delivered.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        mOrderListFragment.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        if (fromAna == null){
            fromAna = new FromAnalysisInfo();
        }
        // Shifts the source chain one step: an act_from of "home" becomes from "home" and act_from
        // "home-OrderList", which the fragment then receives.
        fromAna.from = fromAna.act_from;
        fromAna.act_from = fromAna.act_from + FROM_NAME;
        // After a recreation the fragment manager restores the fragment already added to
        // fl_content, and reusing it avoids adding a second copy.
        if (savedInstanceState != null) {
            mOrderListFragment = (OrderListFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        }
        if (mOrderListFragment == null) {
            mOrderListFragment = OrderListFragment.newInstance(status, fromAna);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction addTransaction = transaction.add(R.id.fl_content, mOrderListFragment);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fl_content, mOrderListFragment, addTransaction);
            addTransaction.commit();
        }

        BaseHhzImageLoader.clearMemoryCache();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

}
