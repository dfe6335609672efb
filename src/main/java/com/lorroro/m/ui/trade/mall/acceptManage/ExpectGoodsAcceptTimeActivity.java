/*
 * Routed at "/expect/time", this activity hosts ExpectGoodsAcceptTimeFragment in R.id.fragContent
 * and hands it the ship_time and receipt_time extras. It forwards activity results and back
 * presses to that fragment, which decides when the screen closes.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.ShipTimeInfo;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/expect/time")
public class ExpectGoodsAcceptTimeActivity extends BaseLifyCycleActivity {

    @Autowired
    public ShipTimeInfo ship_time;
    @Autowired
    public String receipt_time;
    public ExpectGoodsAcceptTimeFragment mFragment;
    public static final String SHIP_TIME = "ship_time";
    /**
     * Extra key for the chosen time; AcceptBigGoodsFragment reads the result under this key.
     */
    public static final String REPECT_TIME = "receipt_time";

    /**
     * Request code that AcceptBigGoodsFragment uses when it starts this screen.
     */
    public static final int CHOSE_TIME = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);

        // A fragment restored after recreation is reused, and a new one is added only when none
        // exists, so the screen never holds two copies.
        mFragment = (ExpectGoodsAcceptTimeFragment) getSupportFragmentManager().findFragmentById(R.id.fragContent);
        if (mFragment == null) {
            mFragment = ExpectGoodsAcceptTimeFragment.newInstance(ship_time,receipt_time);
            getSupportFragmentManager().beginTransaction().add(R.id.fragContent, mFragment).commit();
        }
    }


    /**
     * Every result is passed on to the fragment whatever the request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment!=null){
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBack(View v) {
        onBackPressed();
    }

    /**
     * super is not called, so back does not close the activity by itself; only the fragment's
     * handling can finish it.
     */
    @Override
    public void onBackPressed() {
        if (mFragment != null) {
            mFragment.onBackPressed();
        }

    }
}
