/*
 * Hosts one SetMealDetailsFragment for the routed meal_id in the default container. It passes SKU
 * confirmation, activity results and back presses on to that fragment. onCreate sets mFragment on
 * both paths: it reuses a restored fragment or adds a new one, so every forwarding method relies
 * on onCreate having run.
 */
package com.lorroro.m.ui.mall.setmealdetails;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.log.Logger;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.utils.IntentUtils;
import com.lorroro.piclooker.imageloader.ImageLoaderHelper;

@Route(path = "/mall/setmealDetails")
public class SetMealDetailsActivity extends BaseLifyCycleActivity implements SkuFilterFragment.ConfirmSkuListener {
    SetMealDetailsFragment mFragment;
    public static final String PARAM_MEAL_ID = "meal_id";
    public final static int CODE_REPLACE_GOODS = 0x01;
    @Autowired
    public String meal_id;

    @Override
    public void confirmSku(SkuInfo skuInfo, int buyCount) {
        // buyCount is dropped here; only the chosen SKU reaches the fragment.
        mFragment.confirmSku(skuInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_layout);
        if (savedInstanceState != null) {
            // Reusing the fragment restored into the container keeps a recreation from stacking a
            // second copy on top.
            mFragment = (SetMealDetailsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        if (mFragment == null) {
            mFragment = SetMealDetailsFragment.newInstance(meal_id);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction added = transaction.add(R.id.container, mFragment);
            // Reports the add to the GrowingIO tracking agent before the transaction is committed.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, mFragment, added);
            added.commit();
        }
        ImageLoaderHelper.prepare();
        IntentUtils.process(getIntent(), this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log("SetMealDetailsActivity","onActivityResult");
        // super is not called, so the fragment alone decides how each result is handled.
        mFragment.onSolveActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether the screen closes depends entirely on the
        // fragment.
        mFragment.onBackPressed();
    }
}
