/*
 * Shows the logistics page by hosting a LogisticsTabFragment built from the order number and
 * package id. Those fields must hold their intent values before onCreate builds the fragment,
 * since they are read only there. The fragment is added only on a fresh start; after recreation
 * the fragment manager restores the one added before. Each creation also clears the image loader's
 * memory cache and records a page visit from the intent.
 */
package com.lorroro.m.ui.msg.logistics.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/mall/logistics")
public class LogisticsActivity extends BaseLifyCycleActivity {
    public static final String PARAM_ORDER_NO = "order_no";
    public static final String PARAM_PACKAGE_ID = "package_id";
    @Autowired
    public String order_no;
    @Autowired
    public String package_id;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_fragment);
        // Adding again on a restored start would put a second fragment over the restored one.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            LogisticsTabFragment fragment = LogisticsTabFragment.newInstance(order_no, package_id);
            FragmentTransaction addTransaction = transaction.add((int) R.id.fragment_container, fragment);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.fragment_container, fragment, addTransaction);
            addTransaction.commit();
        }
        // This and the next call run on every creation, restored or not.
        BaseHhzImageLoader.clearMemoryCache();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

}
