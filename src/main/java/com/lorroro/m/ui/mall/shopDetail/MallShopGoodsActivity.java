/*
 * Shows a shop's goods list by adding a MallShopGoodsFragment to the default container, built from
 * the routed GoodsListEntryParams and tagged with its simple class name.
 */
package com.lorroro.m.ui.mall.shopDetail;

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
    @Autowired
    public GoodsListEntryParams entryParams;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_default_layout);
        // On recreation the fragment manager restores the tagged fragment, so returning early
        // avoids adding a duplicate.
        if (savedInstanceState != null) {
            return;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // entryParams is passed as injected and may be null if the route sent no extra.
        MallShopGoodsFragment fragment = MallShopGoodsFragment.newInstance(entryParams);
        String tag = MallShopGoodsFragment.class.getSimpleName();
        FragmentTransaction added = transaction.add(R.id.container, fragment, tag);
        VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, fragment, tag, added);
        added.commit();
    }
}
