/*
 * Hosts ExpectGoodsAcceptTimeFragment in R.id.container and builds it from the ship_time and
 * receipt_time fields. Back presses and activity results are forwarded to that fragment.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ShipTimeInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

/**
 * 用户填写自己能收货时间界面
 */

@Route(path = "/expect/time")
public class ExpectGoodsAcceptTimeActivity extends BaseLifyCycleActivity {

    @Autowired
    public ShipTimeInfo ship_time;

    @Autowired
    public String receipt_time;

    public static final String SHIP_TIME = "ship_time";
    public static final String REPECT_TIME = "receipt_time";

    public static final int CHOSE_TIME = 1;

    public ExpectGoodsAcceptTimeFragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expect_goods_accept_time);
        // After a recreation, the fragment the manager restored is reused instead of adding a
        // duplicate.
        mFragment = (ExpectGoodsAcceptTimeFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (mFragment == null) {
            // The fragment is built from the @Autowired fields, which are null unless injection
            // ran before this line.
            mFragment = ExpectGoodsAcceptTimeFragment.newInstance(ship_time, receipt_time);
            FragmentTransaction t = getSupportFragmentManager().beginTransaction();
            FragmentTransaction added = t.add(R.id.container, mFragment);
            VdsAgent.onFragmentTransactionAdd(t, R.id.container, mFragment, added);
            added.commit();
        }
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity only closes if the fragment closes
        // it.
        if (mFragment != null) {
            mFragment.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the fragment, whatever the request code.
        if (mFragment != null) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
