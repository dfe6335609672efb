/*
 * Hosts the logistics detail screen by placing one LogisticsTabFragment, built from the order
 * number and package id, into the shared container layout.
 */
package com.lorroro.m.ui.main.msg.logistics.detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/mall/logistics")
public class LogisticsActivity extends BaseLifyCycleActivity {

    /**
     * These key names match the ones the injector reads for order_no and package_id.
     */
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

        setContentView(R.layout.activity_with_fragment);

        // Only the first creation adds the fragment, because after recreation the fragment manager
        // restores the existing one. No tag is set, so it cannot be looked up by tag.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();;
            LogisticsTabFragment fragment = LogisticsTabFragment.newInstance(order_no, package_id);
            transaction.add(R.id.container, fragment);
            transaction.commit();
        }
        BaseHhzImageLoader.initFresco(this);
        NetRequestUtil.addPageStatic(getIntent(), this);
    }

}
