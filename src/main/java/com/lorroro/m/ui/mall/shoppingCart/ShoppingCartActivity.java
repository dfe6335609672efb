/*
 * Hosts the shopping cart screen reached through the "/shoppingCart/List" route. onCreate updates
 * the analytics source info and then places a single ShoppingCartFragment in the flContent
 * container. SKU choices made in a SkuFilterFragment arrive through confirmSku and are passed on
 * to that fragment.
 */
package com.lorroro.m.ui.mall.shoppingCart;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.FromAnalysisInfo;
import com.entity.SkuInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.ui.mall.skuFilter.SkuFilterFragment;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

@Route(path = "/shoppingCart/List")
public class ShoppingCartActivity extends BaseLifyCycleActivity implements SkuFilterFragment.ConfirmSkuListener {
    private static final String FROM_NAME = "-Cart";
    public static final int REQUEST_CONFIRM_ORDER = 1;
    @Autowired
    public FromAnalysisInfo fromAna;
    private ShoppingCartFragment mShoppingCartFragment;

    @Override
    public void confirmSku(SkuInfo item, int cartItemPosition) {
        mShoppingCartFragment.confirmSku(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558528);

        if(fromAna == null){
            fromAna = new FromAnalysisInfo();
        }

        // The incoming act_from becomes from, and act_from gets the "-Cart" suffix. For example,
        // "Home" gives from "Home" and act_from "Home-Cart". The fragment receives this updated
        // object.
        fromAna.from = fromAna.act_from;
        fromAna.act_from = fromAna.act_from + FROM_NAME;

        // After recreation the fragment manager has already restored the fragment into flContent,
        // so that one is reused rather than adding a second. If none is found, a new one is
        // created and added below.
        if (savedInstanceState != null) {
            mShoppingCartFragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentById(R.id.flContent);
        }
        if (mShoppingCartFragment == null) {
            mShoppingCartFragment = ShoppingCartFragment.newInstance(fromAna);
            
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction addTransaction = transaction.add(R.id.flContent, mShoppingCartFragment);
            // The analytics agent is told about the add before the transaction is committed.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.flContent, mShoppingCartFragment, addTransaction);
            addTransaction.commit();
        }
        
        BaseHhzImageLoader.clearMemoryCache();
        NetRequestUtil.addPageStatic(getIntent(), this);
    }
}
