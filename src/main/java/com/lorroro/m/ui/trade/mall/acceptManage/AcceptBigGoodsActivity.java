/*
 * An ARouter-routed screen that hosts AcceptBigGoodsFragment, where the user fills in receipt
 * information for an order. The order_no and address_id fields are annotated for injection and
 * passed to the fragment when it is first created. Floor choices from ChooseNumFragment, activity
 * results and back presses are all forwarded to that fragment.
 */
package com.lorroro.m.ui.trade.mall.acceptManage;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment;

/**
 * 填写签收信息
 */
@Route(path = "/accept/goods")
public class AcceptBigGoodsActivity extends BaseLifyCycleActivity implements ChooseNumFragment.NumChoosedListener {
    public static final String ORDER_NO = "order_no";
    public static final String ADDRESS_ID = "address_id";
    public static final String RECEIPT_TIME = "receipt_time";
    @Autowired
    public String order_no;
    @Autowired
    public String address_id;

    public AcceptBigGoodsFragment mFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // After recreation, the FragmentManager has already restored the fragment, so it is reused
        // rather than a second copy being added on top of it.
        if (savedInstanceState != null) {
            mFragment = (AcceptBigGoodsFragment) getSupportFragmentManager().findFragmentById(R.id.fragContent);
            if (mFragment != null) return;
        }
        mFragment = AcceptBigGoodsFragment.newInstance(order_no, address_id);
        getSupportFragmentManager().beginTransaction().add(R.id.fragContent, mFragment).commit();
    }

    @Override
    public void chooseNum(String floor_num, String whichFloor) {
        if (mFragment != null) {
            mFragment.chooseNum(floor_num, whichFloor);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null) {
            // Forwarding ensures the fragment also receives results for requests that were
            // launched through the activity.
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // While the fragment exists, it alone handles back. super.onBackPressed is not called, so
        // the activity closes only if the fragment makes it close.
        if (mFragment != null) {
            mFragment.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
