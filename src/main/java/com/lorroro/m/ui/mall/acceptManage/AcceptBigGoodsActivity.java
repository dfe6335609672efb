/*
 * Hosts a single AcceptBigGoodsFragment in R.id.inner_frame for the /accept/goods route. It
 * forwards to that fragment the number chosen in ChooseNumFragment, activity results and the back
 * press. mFragment is set in onCreate, either recovered from the container after a restore or
 * newly created with the routed order number and address id. Each forwarding method does nothing
 * or falls back while mFragment is null.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.im.ui.decorationInfo.ChooseNumFragment;

@Route(path = "/accept/goods")
public class AcceptBigGoodsActivity extends BaseLifyCycleActivity implements ChooseNumFragment.NumChoosedListener {

    /**
     * ORDER_NO and ADDRESS_ID equal the extra keys that injection reads into order_no and
     * address_id.
     */
    public static final String ORDER_NO = "order_no";
    public static final String RECEIPT_TIME = "receipt_time";
    public static final String ADDRESS_ID = "address_id";
    @Autowired public String order_no;
    @Autowired public String address_id;

    public AcceptBigGoodsFragment mFragment;

    @Override public void chooseNum(String num, String info) {
        if (mFragment != null) {
            mFragment.chooseNum(num, info);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mFragment != null) mFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When the fragment exists, it alone decides whether to close, and super.onBackPressed is not
     * called.
     */
    @Override public void onBackPressed() {
        if (mFragment != null) mFragment.onBackPressed();
        else super.onBackPressed();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_layout);
        // After a restore the fragment is looked up by its container id so a second copy is not
        // added; a new one is created only if none is found.
        if (savedInstanceState != null) {
            mFragment = (AcceptBigGoodsFragment) getSupportFragmentManager().findFragmentById(R.id.inner_frame);
            if (mFragment != null) return;
        }
        // Passes the routed order_no and address_id to the new fragment.
        mFragment = AcceptBigGoodsFragment.newInstance(order_no, address_id);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Added without a tag; after a restore it is found again by its container id.
        FragmentTransaction addTransaction = transaction.add(R.id.inner_frame, mFragment);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.inner_frame, mFragment, addTransaction);
        addTransaction.commit();
    }
}
