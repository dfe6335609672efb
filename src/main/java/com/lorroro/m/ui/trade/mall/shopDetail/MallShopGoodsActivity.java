/*
 * Hosts the shop goods screen reached by the ARouter path /mall/shop/goods/list. It sets a layout
 * that contains a fragment container, then adds one MallShopGoodsFragment built from the autowired
 * entryParams.
 */
package com.lorroro.m.ui.trade.mall.shopDetail;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.GoodsListEntryParams;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;

@Route(path = "/mall/shop/goods/list")
public class MallShopGoodsActivity extends BaseLifyCycleActivity {
    /**
     * Filled from the intent extra "entryParams" by ARouter injection. onCreate reads it, so
     * injection has to happen before then.
     */
    @Autowired
    public GoodsListEntryParams entryParams;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_fragment);
        // On recreation the fragment manager restores the fragment that was already added. Adding
        // another one here would stack a second copy in fly_fragment.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        MallShopGoodsFragment fragment = MallShopGoodsFragment.newInstance(entryParams);
        String tag = MallShopGoodsFragment.class.getSimpleName();
        FragmentTransaction addedTransaction = transaction.add(R.id.fly_fragment, fragment, tag);
        // Reports the add to the analytics SDK, passing both the original and the returned
        // transaction, before the commit.
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.fly_fragment, fragment, tag, addedTransaction);
        addedTransaction.commit();
    }
}
