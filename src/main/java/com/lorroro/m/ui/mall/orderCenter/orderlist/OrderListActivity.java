/*
 * Hosts the order list screen in one fragment container. onCreate extends the analytics origin
 * chain, restores the existing OrderListFragment after recreation or adds a new one for the
 * injected status, and then records the page. Activity results are forwarded straight to the
 * fragment.
 */
package com.lorroro.m.ui.mall.orderCenter.orderlist;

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
    public static final int ORDER_DETAIL_CODE = 0x58;
    @Autowired
    public int status;
    @Autowired
    public FromAnalysisInfo fromAna;
    private OrderListFragment mOrderListFragment;
    private static final String FROM_NAME = "-OrderList";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_fragment);

        if (fromAna == null) {
            fromAna = new FromAnalysisInfo();
        }
        // Example: act_from "Home" becomes from "Home" and act_from "Home-OrderList", and the
        // fragment receives this updated object.
        fromAna.from = fromAna.act_from;
        fromAna.act_from = fromAna.act_from + FROM_NAME;
        // Looked up by container id because this fragment is added without a tag; on a fresh start
        // the field is still null, so a new fragment is made.
        if (savedInstanceState != null) {
            mOrderListFragment = (OrderListFragment) getSupportFragmentManager().findFragmentById(R.id.data_replaceview);
        }
        if (mOrderListFragment == null) {
            mOrderListFragment = OrderListFragment.newInstance(status,fromAna);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction added = transaction.add(R.id.data_replaceview, mOrderListFragment);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.data_replaceview, mOrderListFragment, added);
            added.commit();
        }
        BaseHhzImageLoader.clearMemoryCache();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every request code through unfiltered, without calling super.
        mOrderListFragment.onActivityResult(requestCode, resultCode, data);
    }
}
